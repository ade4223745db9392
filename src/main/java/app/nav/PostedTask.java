/*
 * A Runnable posted to the main thread whose kind decides how target and value are read. Kind 0
 * hands value to an AsyncExecutor.Callback's onSuccess; AsyncRunner posts it to deliver a finished
 * copy result. Any other kind treats target as a DashboardFragment and value as a
 * NavAssetManager.DownloadState, and switches the fragment's download card, ready view, button,
 * progress and status text to match. The fragment's downloading flag is shared across posts: it is
 * set on the first DOWNLOADING state and cleared by the finished and not-downloaded states.
 */
package app.nav;

import android.view.View;
import com.google.android.gms.tasks.TaskExecutors;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import app.dashboard.TimeUpdateCallback;

public final class PostedTask implements Runnable
    {
        public final Object target;
        public final Object value;
        public final int kind;

        public PostedTask(final int kind, final Object target, final Object value) {
            this.kind = kind;
            this.target = target;
            this.value = value;
        }

        @Override
        public final void run() {
            switch (this.kind) {
                case 0: {
                    // Delivers a finished task's result on the main thread.
                    ((AsyncExecutor.Callback)this.target).onSuccess(this.value);
                    break;
                }
                default: {
                    // Applies a download state to the dashboard views.
                    final DashboardFragment target = (DashboardFragment)this.target;
                    switch ((NavAssetManager.DownloadState)this.value) {
                        case DOWNLOADING: {
                            target.downloadCard.setVisibility(View.VISIBLE);
                            target.mapReadyView.setVisibility(View.GONE);
                            target.updateView.setVisibility(View.GONE);
                            // The button is disabled while downloading, so it cannot start a
                            // second download.
                            target.downloadButton.setEnabled(false);
                            target.downloadButton.setText(R.string.nav_downloading);
                            target.downloadProgress.setVisibility(View.VISIBLE);
                            target.statusText.setVisibility(View.VISIBLE);
                            // Progress updates start only on the first DOWNLOADING post; repeated
                            // posts leave them running, and the flag is cleared by the other
                            // states so the next download starts them again.
                            if (!target.downloading) {
                                target.downloading = true;
                                target.startProgressUpdates();
                                break;
                            }
                            break;
                        }
                        case DOWNLOADED: {
                            target.downloading = false;
                            target.downloadCard.setVisibility(View.GONE);
                            target.mapReadyView.setVisibility(View.VISIBLE);
                            target.updateView.setVisibility(View.GONE);
                            break;
                        }
                        case NOT_DOWNLOADED: {
                            target.downloading = false;
                            target.downloadCard.setVisibility(View.VISIBLE);
                            target.mapReadyView.setVisibility(View.GONE);
                            target.updateView.setVisibility(View.GONE);
                            // The failure flag is consumed: the message shows once and is cleared,
                            // so a later NOT_DOWNLOADED post hides the status text.
                            if (target.navAssetManager.downloadFailed) {
                                target.statusText.setVisibility(View.VISIBLE);
                                target.statusText.setText(R.string.nav_download_failed);
                                target.navAssetManager.downloadFailed = false;
                            }
                            else {
                                target.statusText.setVisibility(View.GONE);
                            }
                            final NavAssetManager manager = target.navAssetManager;
                            // PackSizeCallable runs against the manager; its task is passed a
                            // TimeUpdateCallback bound to this fragment together with the
                            // main-thread executor.
                            final h4.x_2 sizeTask = h4.k.c(new PackSizeCallable(manager), manager.executor);
                            final TimeUpdateCallback sizeListener = new TimeUpdateCallback(target);
                            sizeTask.e(TaskExecutors.MAIN_THREAD, sizeListener);
                            sizeTask.n(new B1.f_2());
                            target.downloadButton.setText(target.getString(R.string.nav_download_size, DashboardFragment.formatBytes(1048576L)));
                            // Re-enabling the button in this state lets the user start a download,
                            // including a retry after a failure.
                            target.downloadButton.setEnabled(true);
                            target.downloadProgress.setVisibility(View.GONE);
                            break;
                        }
                        // Other states leave the views unchanged.
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }
