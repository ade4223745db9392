package app.nav;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The routing graph for navigation as the asset pack "navassets" (its graph in the folder nav-gh):
 * its state, its download with a listener for progress and errors, and its removal when it was
 * downloaded for another version of the app.
 */
public final class NavAssetManager {
    public static final String PACK_NAME = "navassets";

    /** The pack's state as the planner shows it; PackStatus and Asset are its other names. */
    public enum DownloadState implements PackStatus, Asset {
        NOT_DOWNLOADED,
        DOWNLOADING,
        DOWNLOADED
    }

    public interface PackStatus {
        DownloadState NOT_DOWNLOADED = DownloadState.NOT_DOWNLOADED;
        DownloadState DOWNLOADING = DownloadState.DOWNLOADING;
        DownloadState DOWNLOADED = DownloadState.DOWNLOADED;
    }

    public interface Asset {
    }

    public final Context context;
    public final SharedPreferences prefs;
    /** Where the pack's state and size are asked, one thread for the app. */
    public static final Executor QUERIES = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "nav-assets");
        thread.setDaemon(true);
        return thread;
    });

    public final Executor executor = QUERIES;
    /** The app's one pack manager, as Play gives one to the app, and the app it serves. */
    private static V4.c_2 packManager;
    private static Context packManagerApp;
    public final V4.c_2 assetPackManager;
    public boolean downloadFailed;
    /** Set when the pack on the device was downloaded for another version of the app. */
    public boolean forceRedownload;
    public NavDownloadListener downloadListener;
    public PackStateListener packStateListener;

    public NavAssetManager(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.assetPackManager = packManager(this.context);
        if (prefs.getBoolean("nav_data_downloaded", false) && prefs.getLong("nav_data_version_code", -1L) != appVersionCode()) {
            forceRedownload = true;
            assetPackManager.removePack(PACK_NAME).addOnSuccessListener(new PackRemovalSuccessListener());
        }
    }

    public static synchronized V4.c_2 packManager(Context context) {
        if (packManager == null || packManagerApp != context.getApplicationContext()) {
            packManagerApp = context.getApplicationContext();
            packManager = new V4.c_2(packManagerApp, PACK_NAME);
        }
        return packManager;
    }

    public long appVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1L;
        }
    }

    /** The version of the navigation data last downloaded, or null. */
    public String getNavDataVersion() {
        return prefs.getString("nav_data_version", null);
    }

    /** The graph folder of the downloaded pack, or null while it is not downloaded. */
    public String getPath() {
        V4.N_2 location = assetPackManager.f();
        return location == null || location.d == null ? null : new File(location.d, "nav-gh").getPath();
    }

    /** Starts the download; listener hears its progress, its end and its errors. */
    public void startDownload(NavDownloadListener listener) {
        downloadFailed = false;
        listen(listener);
        assetPackManager.fetch(Collections.singletonList(PACK_NAME)).addOnFailureListener(new FetchFailureHandler(this));
    }

    /** listener hears the download under way (one started on an earlier screen, too). */
    public void listen(NavDownloadListener listener) {
        downloadListener = listener;
        cleanupDownload();
        packStateListener = new PackStateListener(this);
        assetPackManager.registerListener(packStateListener);
    }

    public void cancelDownload() {
        assetPackManager.cancel(Collections.singletonList(PACK_NAME));
    }

    /** The download has ended: its state listener is dropped. */
    public void cleanupDownload() {
        if (packStateListener != null) {
            assetPackManager.unregisterListener(packStateListener);
            packStateListener = null;
        }
    }
}
