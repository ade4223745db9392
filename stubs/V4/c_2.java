package V4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import Z4.a_2;

/**
 * Stands in for Play Asset Delivery's AssetPackManager (com.google.android.play:asset-delivery, not
 * served), with a folder on this machine in place of Play's servers: the system property
 * "assetpacks.dir" names it, and a pack is its subfolder of the pack's name. fetch copies the
 * pack's files into the app's files (files/assetpacks/PACK) on a worker thread and reports each
 * state to the registered listeners on the main thread: pending, downloading with the bytes
 * copied of the pack's total, then completed; failed when a file can't be copied, canceled after
 * cancel. A pack with no folder there fails to fetch, as an unavailable pack does on Play. The
 * app's R8 names: c(List) is getPackStates and f() getPackLocation of the pack this manager
 * serves (the app's one pack name folded in).
 */
public class c_2 {
    public static final String SOURCE_PROPERTY = "assetpacks.dir";
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_FAILED = 5;
    public static final int STATUS_CANCELED = 6;
    public static final int STATUS_NOT_INSTALLED = 8;
    /** Play's error codes: the pack is not available; an internal error (here: a failed copy). */
    public static final int ERROR_PACK_UNAVAILABLE = -2;
    public static final int ERROR_INTERNAL = -100;

    private final Context context;
    private final String packName;
    private final List<a_2> listeners = new CopyOnWriteArrayList<>();
    /** States of the packs being fetched; installed and missing packs are read from the disk. */
    private final Map<String, O_2> activeStates = new ConcurrentHashMap<>();
    private final Set<String> canceled = ConcurrentHashMap.newKeySet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "asset-packs");
        thread.setDaemon(true);
        return thread;
    });

    public c_2(Context context, String packName) {
        this.context = context.getApplicationContext();
        this.packName = packName;
    }

    public File installFolder(String pack) {
        return new File(context.getFilesDir(), "assetpacks/" + pack);
    }

    /** The pack's folder where packs are served from, or null when none is named. */
    public File sourceFolder(String pack) {
        String folder = System.getProperty(SOURCE_PROPERTY);
        return folder == null ? null : new File(folder, pack);
    }

    public O_2 stateOf(String pack) {
        O_2 active = activeStates.get(pack);
        if (active != null) {
            return active;
        }
        File installed = installFolder(pack);
        if (installed.isDirectory()) {
            long size = sizeOf(installed);
            return new O_2(pack, STATUS_COMPLETED, 0, size, size);
        }
        File source = sourceFolder(pack);
        return new O_2(pack, STATUS_NOT_INSTALLED, 0, 0, source != null && source.isDirectory() ? sizeOf(source) : 0);
    }

    public Task<AssetPackStates> c(List<String> packs) {
        Map<String, AssetPackState> states = new HashMap<>();
        for (String pack : packs) {
            states.put(pack, stateOf(pack));
        }
        return Tasks.forResult(new AssetPackStates(states));
    }

    public N_2 f() {
        File installed = installFolder(packName);
        return installed.isDirectory() ? new N_2(installed.getPath()) : null;
    }

    public void registerListener(a_2 listener) {
        listeners.add(listener);
    }

    public void unregisterListener(a_2 listener) {
        listeners.remove(listener);
    }

    /** Starts the download of each pack; fails at once when a pack is not available. */
    public Task<AssetPackStates> fetch(List<String> packs) {
        for (String pack : packs) {
            File source = sourceFolder(pack);
            if (source == null || !source.isDirectory()) {
                return Tasks.forException(new IllegalStateException(
                        "Asset Pack Download Error(" + ERROR_PACK_UNAVAILABLE + "): the pack " + pack + " is not available"));
            }
        }
        for (String pack : packs) {
            if (activeStates.containsKey(pack) || installFolder(pack).isDirectory()) {
                continue;
            }
            canceled.remove(pack);
            File source = sourceFolder(pack);
            long total = sizeOf(source);
            report(new O_2(pack, STATUS_PENDING, 0, 0, total));
            worker.execute(() -> download(pack, source, total));
        }
        return c(packs);
    }

    public void cancel(List<String> packs) {
        canceled.addAll(packs);
    }

    public Task<Void> removePack(String pack) {
        return Tasks.call(worker, () -> {
            deleteAll(installFolder(pack));
            return null;
        });
    }

    private void download(String pack, File source, long total) {
        File partial = new File(installFolder(pack).getPath() + ".part");
        deleteAll(partial);
        long[] copied = {0};
        try {
            if (!copyAll(pack, source, partial, copied, total)) {
                deleteAll(partial);
                report(new O_2(pack, STATUS_CANCELED, 0, copied[0], total));
                return;
            }
            if (!partial.renameTo(installFolder(pack))) {
                throw new IOException("Cannot install " + partial);
            }
            report(new O_2(pack, STATUS_COMPLETED, 0, total, total));
        } catch (IOException e) {
            deleteAll(partial);
            report(new O_2(pack, STATUS_FAILED, ERROR_INTERNAL, copied[0], total));
        }
    }

    /** Copies from into to, reporting progress; false when the download was canceled. */
    private boolean copyAll(String pack, File from, File to, long[] copied, long total) throws IOException {
        if (from.isDirectory()) {
            if (!to.isDirectory() && !to.mkdirs()) {
                throw new IOException("Cannot create " + to);
            }
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!copyAll(pack, child, new File(to, child.getName()), copied, total)) {
                        return false;
                    }
                }
            }
            return true;
        }
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int read;
            while ((read = in.read(buffer)) > 0) {
                if (canceled.contains(pack)) {
                    return false;
                }
                out.write(buffer, 0, read);
                copied[0] += read;
                report(new O_2(pack, STATUS_DOWNLOADING, 0, copied[0], total));
            }
        }
        return true;
    }

    private void report(O_2 state) {
        int status = state.g();
        if (status == STATUS_PENDING || status == STATUS_DOWNLOADING) {
            activeStates.put(state.f(), state);
        } else {
            activeStates.remove(state.f());
        }
        mainHandler.post(() -> {
            for (a_2 listener : listeners) {
                listener.a(state);
            }
        });
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
