/*
 * Receives asset pack state updates and acts only on those for the navassets pack. Progress states
 * forward byte counts to the dashboard on the UI thread. Completion records the data version and
 * app version code in preferences, clears the forced-redownload flag and notifies the listener.
 * Failure and cancellation report an error, and all three of these outcomes end with
 * cleanupDownload, while the wait-for-WiFi state only logs.
 */
package app.nav;

import V4.O_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.dashboard.DashboardRunnable;
import app.dashboard.DownloadProgressUpdater;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

public final class PackStateListener implements Z4.a_2 {
    public final NavAssetManager manager;

    public PackStateListener(NavAssetManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(O_2 state) {
        if ("navassets".equals(state.f())) {
            long downloaded = state.c();
            long total = state.h();
            int status = state.g();
            NavAssetManager manager = this.manager;
            switch (status) {
                case 1:
                case 2:
                case 3: {
                    NavDownloadListener listener = manager.downloadListener;
                    if (listener != null) {
                        // A total of zero or less becomes 1048576, so the progress updater always
                        // gets a positive total; for example, 500000 bytes of an unknown total are
                        // reported against 1048576.
                        long totalBytes = total <= 0L ? 1048576L : total;
                        androidx.fragment.app.Fragment fragment = listener.this$0;
                        // If the fragment is detached, break skips the progress update and leaves
                        // the switch without any cleanup.
                        if (fragment.getActivity() == null) {
                            break;
                        }
                        fragment.requireActivity().runOnUiThread(new DownloadProgressUpdater((DashboardFragment.DownloadCallback) listener, totalBytes, downloaded));
                    }
                    break;
                }
                case 4: {
                    Log.d("NavAssetManager", "Asset pack download completed");
                    // The version is read before the editor opens, and a null version is stored as
                    // a fixed default string instead.
                    String version = manager.getNavDataVersion();
                    SharedPreferences.Editor editor = manager.prefs.edit();
                    Context context = manager.context;
                    long versionCode;
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        // getLongVersionCode exists only from API 28, so older devices use the int
                        // versionCode. A failed lookup stores -1.
                        versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("NavAssetManager", "Error getting app version", e);
                        versionCode = -1L;
                    }
                    editor.putLong("nav_data_version_code", versionCode)
                            .putString("nav_data_version", version != null ? version : "5da20d369ef0ae66")
                            .putBoolean("nav_data_downloaded", true).apply();
                    Log.d("NavAssetManager", "Saved nav data version: " + version);
                    // Clearing the flag lets the status check consult disk and pack state again
                    // instead of always reporting not downloaded.
                    manager.forceRedownload = false;
                    NavDownloadListener listener = manager.downloadListener;
                    if (listener != null) {
                        androidx.fragment.app.Fragment fragment = listener.this$0;
                        if (fragment.getActivity() != null) {
                            // DashboardRunnable variant 0 is posted only while the fragment is
                            // attached. The cleanup below runs either way.
                            fragment.requireActivity().runOnUiThread(new DashboardRunnable(0, listener));
                        }
                    }
                    manager.cleanupDownload();
                    break;
                }
                case 5: {
                    Log.e("NavAssetManager", "Asset pack download failed: " + state.d());
                    NavDownloadListener listener = manager.downloadListener;
                    if (listener != null) {
                        listener.onError("Download failed (error code: " + state.d() + ")");
                    }
                    manager.cleanupDownload();
                    return;
                }
                case 6: {
                    Log.w("NavAssetManager", "Asset pack download canceled");
                    NavDownloadListener listener = manager.downloadListener;
                    if (listener != null) {
                        listener.onError("Download canceled");
                    }
                    manager.cleanupDownload();
                    return;
                }
                // Waiting for WiFi triggers no listener call and no cleanup, so the download state
                // stays in place.
                case 7: {
                    Log.d("NavAssetManager", "Waiting for WiFi to download asset pack");
                    return;
                }
                default:
                    break;
            }
        }
    }
}
