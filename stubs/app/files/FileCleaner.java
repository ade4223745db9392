package app.files;

/** Stands in for an outside callback of unknown origin that is handed the names of the cache files to keep; plain. */
public interface FileCleaner {
    void pruneStaleFiles(Object keep);
}
