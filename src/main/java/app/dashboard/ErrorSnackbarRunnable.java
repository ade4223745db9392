/*
 * Reports a failed navigation download. It closes the download dialog and, when the fragment has a
 * CoordinatorLayout, shows a snackbar with the nav_download_error message filled in with the
 * stored text.
 */
package app.dashboard;

import prisavel.net.mapsv3_java.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

public final class ErrorSnackbarRunnable implements Runnable {
    public final String hop;
    public final DashboardFragment.DownloadCallback owner;

    public ErrorSnackbarRunnable(DashboardFragment.DownloadCallback downloadCallback, String str) {
        this.owner = downloadCallback;
        this.hop = str;
    }

    @Override
    public final void run() {
        DashboardFragment fragment = this.owner.fragment;
        fragment.dismissDownloadDialog();
        CoordinatorLayout coordinatorLayout = fragment.coordinatorLayout;
        // Without the layout, only the dialog is dismissed and no message is shown.
        if (coordinatorLayout != null) {
            String message = fragment.getString(R.string.nav_download_error, this.hop);
            Snackbar snackbar = Snackbar.make(coordinatorLayout, message, 0);
            snackbar.show();
        }
    }
}
