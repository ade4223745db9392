package app.cache;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for an outside cache folder of unknown origin (with FileCleaner): its files, each with the
 * version it was written for in its first four bytes, and the current version; plain.
 */
public final class CacheDirectory {
    public interface VersionSource {
        int getVersion();
    }

    public final File directory;
    public final VersionSource versionSource;

    public CacheDirectory(File directory, VersionSource versionSource) {
        this.directory = directory;
        this.versionSource = versionSource;
    }

    public List<File> getFiles() {
        File[] files = directory.listFiles(File::isFile);
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    /** The version recorded in file; -1 where it can't be read and quiet is set. */
    public static int readVersion(File file, boolean quiet) {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            return in.readInt();
        } catch (IOException e) {
            if (quiet) {
                return -1;
            }
            throw new UncheckedIOException(e);
        }
    }

    public static void deleteFile(File file) {
        file.delete();
    }
}
