/*
 * Shows download progress as a whole percentage on the fragment's progress bar. Both byte counts
 * are formatted with formatSize into the nav_download_progress string.
 */
package app.dashboard;

import prisavel.net.mapsv3_java.R;
import android.widget.ProgressBar;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

public final class DownloadProgressUpdater implements Runnable {
    public final long downloaded;
    public final DashboardFragment.DownloadCallback owner;
    public final long total;

    public DownloadProgressUpdater(DashboardFragment.DownloadCallback downloadCallback, long totalBytes, long downloadedBytes) {
        this.owner = downloadCallback;
        this.total = totalBytes;
        this.downloaded = downloadedBytes;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = this.owner.fragment;
        ProgressBar progressBar = fragment.downloadProgressBar;

        // Nothing is updated when either view is null.
        if (progressBar != null && fragment.downloadProgressText != null) {
            // The bar leaves indeterminate mode only once a positive total is known.
            if (progressBar.isIndeterminate() && this.total > 0) {
                progressBar.setIndeterminate(false);
            }
            int max = 0;
            if (this.total > 0) {
                // The percentage is truncated: 512 of 2048 bytes gives 25, and 2047 of 2048 gives
                // 99. A total of zero or less leaves progress at 0.
                max = (int) ((this.downloaded * 100) / this.total);
            }
            progressBar.setProgress(max);
            fragment.downloadProgressText.setText(fragment.getString(R.string.nav_download_progress, DashboardFragment.formatSize(this.downloaded), DashboardFragment.formatSize(this.total)));
        }
    }
}
