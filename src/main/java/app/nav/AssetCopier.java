/*
 * Copies bundled offline data from the app's assets into internal storage as a Callable that
 * reports success. call() can first wipe the copied map folder and the transit packs, then copies
 * each entry of the asset folder map-gh into files/maps/map-gh, and then looks for transit packs.
 * findTransitPacks finds folders holding transit.sqlite and passes each to copyTransitPack, which
 * picks a city folder and copies the pack's files through copyAssetFile's
 * write-to-temp-then-rename step. A failed map copy makes call() return false; transit failures
 * are only logged and never change its result.
 */
package app.nav;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONObject;

    public final class AssetCopier implements Callable<Boolean> {
        public final Context context;
        /**
         * When true, call() removes files/maps/map-gh and files/transit before copying, so every
         * asset is written again; when false, files already on disk are kept.
         */
        public final boolean deleteExisting;

        public AssetCopier(Context context, boolean deleteExisting) {
            this.context = context;
            this.deleteExisting = deleteExisting;
        }

        /**
         * Recursively delete a file or directory.
         */
        public static void deleteRecursively(File file) {
            // A path that is already gone returns at once, so deleting a missing tree does
            // nothing.
            if (!file.exists()) {
                return;
            }
            if (file.isDirectory()) {
                // Children go first because File.delete removes only an empty directory; listFiles
                // gives null for a non-directory or an I/O error, and then no children are
                // visited.
                File[] children = file.listFiles();
                if (children != null) {
                    for (File child : children) {
                        deleteRecursively(child);
                    }
                }
            }
            file.delete();
        }

        @Override
        public Boolean call() {
            final Context contextCopy = context;

            // Each delete has its own try block, so an exception in one still lets the later
            // deletes run.
            if (deleteExisting){
            try{
                // Delete all existing data in the target dir
                deleteRecursively(new File(contextCopy.getFilesDir() + "/maps/map-gh"));
            } catch(Exception e){
                e.printStackTrace();
            }

            try{
                if (new File(contextCopy.getFilesDir() + "/maps/map-gh/map1.map").exists()) {
                    deleteRecursively(new File(contextCopy.getFilesDir() + "/maps/map-gh/map1.map"));
                }
            } catch(Exception e){
                e.printStackTrace();
            }

                try{
                    // Delete existing transit packs.
                    deleteRecursively(new File(contextCopy.getFilesDir() + "/transit"));
                } catch(Exception ignored){
                    ignored.printStackTrace();
                }
            }

            AssetManager assetManager = contextCopy.getAssets();
            String[] assetfileList;


            try {
                // Lists the entries of the asset folder map-gh; an IOException here returns false
                // before any file is written.
                assetfileList = assetManager.list("map-gh");
            } catch (IOException e) {
                Log.e("tag", "Failed to get asset file list.", e);
                return false;
            }

            if (assetfileList == null) {
                return false;
            }

            for (String filename : assetfileList) {
                InputStream in = null;
                OutputStream out = null;
                File checkFile;

                try {
                    checkFile = new File(contextCopy.getFilesDir() + "/maps/map-gh/" + filename);
                    // A target that already exists is skipped, not overwritten, so without
                    // deleteExisting a file copied on an earlier run stays as it is.
                    if (checkFile.exists()){
                        continue;
                    }

                    File directory = new File(contextCopy.getFilesDir() + "/maps/map-gh");
                    // The directory is made on demand for each file; the mkdirs result is not
                    // checked, and if it fails the FileOutputStream below throws and lands in the
                    // catch.
                    if(!directory.isDirectory())
                        directory.mkdirs();

                    in = assetManager.open("map-gh/" + filename);
                    out = new FileOutputStream(contextCopy.getFilesDir() + "/maps/map-gh" + "/" + filename);

                    // Copies in 1024-byte chunks until read returns -1, writing only the bytes
                    // actually read.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    in.close();
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    Log.e("tag", "Failed to copy asset file: " + filename, e);
                    // The file did not exist before this copy, so a partial one is removed.
                    new File(contextCopy.getFilesDir() + "/maps/map-gh/" + filename).delete();
                    // Returning here stops the loop, so later entries are not copied; files copied
                    // before the failure stay and are skipped by the exists check on the next run.
                    return false;
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

            // Copy bundled transit packs; failures are only logged.
            try {
                // The package-qualified asset folder is searched first; the plain transit folder
                // is tried only when that search copied nothing.
                boolean copied = findTransitPacks(contextCopy, assetManager,
                        "net.prisavel.rangoon_myanmar.offline.navigation/transit");
                if (!copied) {
                    findTransitPacks(contextCopy, assetManager, "transit");
                }
            } catch (Exception e) {
                // Any exception from the transit step is only logged.
                Log.w("tag", "Transit assets copy skipped: " + e.getMessage());
            }

            // Reached once every map entry is copied or skipped, whatever happened to the transit
            // packs.
            return true;
        }

        /**
         * Returns true if at least one pack was copied: either base itself is a pack, or each
         * direct subfolder holding transit.sqlite is copied with its folder name as the fallback
         * city id.
         */
        public boolean findTransitPacks(Context ctx, AssetManager am, String base) {
            String[] entries = null;
            try {
                entries = am.list(base);
            } catch (IOException ignored) {
            }
            // A listing error is treated like an empty folder and returns false.
            if (entries == null || entries.length == 0) {
                return false;
            }

            boolean copiedAny = false;
            for (String entry : entries) {
                // When base itself holds transit.sqlite it is copied as a single pack with no
                // fallback id, and its result is returned without looking at subfolders.
                if ("transit.sqlite".equals(entry)) {
                    return copyTransitPack(ctx, am, base, null);
                }
            }
            // For example, base transit with subfolders cityA and cityB, each holding
            // transit.sqlite, copies two packs with fallback ids cityA and cityB; a subfolder
            // without transit.sqlite is skipped.
            for (String entry : entries) {
                String packPath = base + "/" + entry;
                String[] files = null;
                try {
                    files = am.list(packPath);
                } catch (IOException ignored) {
                }
                if (files == null || files.length == 0) continue;
                for (String file : files) {
                    if ("transit.sqlite".equals(file)) {
                        if (copyTransitPack(ctx, am, packPath, entry)) {
                            copiedAny = true;
                        }
                        // One copy per subfolder; the break ends the scan of its files once
                        // transit.sqlite is seen.
                        break;
                    }
                }
            }
            return copiedAny;
        }

        /**
         * Returns true once transit.sqlite is copied; metadata.json and checksum.txt are copied as
         * well when present, but their outcome does not change the result.
         */
        public boolean copyTransitPack(Context ctx, AssetManager am, String packPath, String fallbackCityId) {
            String cityId = null;
            InputStream metaIn = null;
            try {
                // Reads the whole metadata file into memory and decodes it as UTF-8 before parsing
                // it as JSON.
                metaIn = am.open(packPath + "/metadata.json");
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int n;
                while ((n = metaIn.read(buf)) != -1) {
                    bos.write(buf, 0, n);
                }
                String json = bos.toString(StandardCharsets.UTF_8.name());
                JSONObject obj = new JSONObject(json);
                // optString falls back to an empty string, and an empty or whitespace-only city_id
                // is treated as missing.
                cityId = obj.optString("city_id", "");
                if (cityId == null || cityId.trim().isEmpty()) {
                    cityId = null;
                }
            } catch (Exception ignored) {
            } finally {
                // Any failure in reading or parsing metadata is swallowed, leaving cityId null so
                // the fallback id is used.
                if (metaIn != null) {
                    try {
                        metaIn.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Precedence: the city_id from metadata, then fallbackCityId, then the fixed id below.
            String targetCityId = (cityId != null && !cityId.trim().isEmpty()) ? cityId : fallbackCityId;
            if (targetCityId == null || targetCityId.trim().isEmpty()) {
                targetCityId = "rangoon_myanmar".toLowerCase(Locale.ROOT);
                if (targetCityId.isEmpty()) {
                    targetCityId = "default";
                } else if (!targetCityId.contains("_") && "singapore".equals(targetCityId)) {
                    targetCityId = "sg_singapore";
                }
            }

            // Lowercases and replaces each character outside a-z, 0-9, underscore and hyphen with
            // an underscore, so the id is a single folder name; for example São Paulo becomes
            // s_o_paulo.
            String safeId = targetCityId.trim().toLowerCase(Locale.ROOT)
                    .replaceAll("[^a-z0-9_\\-]", "_");
            // Each pack lives in files/transit/<safeId>, so two packs with the same id write into
            // the same folder and the later copy replaces the earlier files.
            File outDir = new File(ctx.getFilesDir(), "transit/" + safeId);
            if (!outDir.isDirectory()) {
                outDir.mkdirs();
            }

            File outDb = new File(outDir, "transit.sqlite");
            // transit.sqlite is the one required file; without it the pack counts as not copied.
            if (!copyAssetFile(am, packPath + "/transit.sqlite", outDb)) {
                Log.w("tag", "Transit pack missing transit.sqlite at " + packPath);
                return false;
            }
            // Optional files: their results are ignored.
            copyAssetFile(am, packPath + "/metadata.json", new File(outDir, "metadata.json"));
            copyAssetFile(am, packPath + "/checksum.txt", new File(outDir, "checksum.txt"));
            return true;
        }

        /**
         * Writes the asset to outFile.tmp, forces it to storage, then swaps it in for outFile;
         * returns false and removes the temp file on any failure.
         */
        public boolean copyAssetFile(AssetManager am, String assetPath, File outFile) {
            InputStream in = null;
            FileOutputStream out = null;
            File tmpFile = new File(outFile.getAbsolutePath() + ".tmp");
            // The asset is opened before anything on disk is touched, so a missing asset returns
            // false and leaves outFile as it was.
            try {
                in = am.open(assetPath);
                // Ensure parent directory exists
                File parent = outFile.getParentFile();
                // The mkdirs result is not checked; if it fails, opening the temp stream throws
                // and the catch handles it.
                if (!parent.isDirectory()) {
                    parent.mkdirs();
                }
                // Safely delete previous temp file if it exists
                if (tmpFile.exists()) {
                    // A temp file left by an earlier interrupted copy is removed first; if that
                    // fails the copy gives up, and the finally block still closes the input.
                    boolean delTmp = tmpFile.delete();
                    if (!delTmp) {
                        return false;
                    }
                }
                out = new FileOutputStream(tmpFile);
                byte[] buffer = new byte[1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
                // Syncing forces the bytes to storage before the rename, so the file that appears
                // under the final name holds the full content.
                out.getFD().sync();
            } catch (IOException e) {
                // On a read or write error only the temp file is removed; outFile keeps its old
                // content.
                if (tmpFile.exists()) {
                    tmpFile.delete();
                }
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // After successful copy, remove any stale WAL/SHM files and replace target
            if (outFile.getName().endsWith(".sqlite")) {
                // SQLite keeps write-ahead-log and shared-memory files next to the database path;
                // left in place they would belong to the database being replaced.
                File wal = new File(outFile.getAbsolutePath() + "-wal");
                if (wal.exists()) wal.delete();
                File shm = new File(outFile.getAbsolutePath() + "-shm");
                if (shm.exists()) shm.delete();
            }
            // If the old target cannot be deleted, the temp file is removed and the old file
            // stays.
            if (outFile.exists()) {
                boolean del = outFile.delete();
                if (!del) {
                    if (tmpFile.exists()) tmpFile.delete();
                    return false;
                }
            }
            // A failed rename after the old target was deleted leaves nothing at outFile, and the
            // temp file is removed too.
            boolean renamed = tmpFile.renameTo(outFile);
            if (!renamed) {
                if (tmpFile.exists()) tmpFile.delete();
                return false;
            }
            return true;
        }
    }
