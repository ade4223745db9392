/*
 * Groups small helpers: two string builders, a routine that releases a resource according to its
 * runtime type, and a failure handler whose action depends on the variant. Variant 0 logs a failed
 * removal of the navigation asset pack. Any other variant passes the exception to the fuel-details
 * save-failure logger.
 */
package app.nav;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import prisavel.net.mapsv3_java.ui.pois.fuel.AddFuelDetailsFragment$onViewCreated$8$onClick$1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceCloser implements h4.e_2, T.h_2 {
    public final int variant;

    public ResourceCloser(int variant) {
        this.variant = variant;
    }

    /**
     * appendNumber(3, "id") returns "id3", with the prefix first.
     */
    public static String appendNumber(int number, String prefix) {
        return new StringBuilder(prefix).append(number).toString();
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    // Releases the resource in the way its runtime type requires.
    public static void closeResource(AutoCloseable res) throws Exception {
        if (res instanceof AutoCloseable) {
            res.close();
        } else if (res instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService)res;
            // The shared common pool is never shut down here.
            if (executor != ForkJoinPool.commonPool()) {
                boolean terminated = executor.isTerminated();
                if (!terminated) {
                    executor.shutdown();
                    boolean wasInterrupted = false;
                    // Waits in one-day intervals until the executor terminates. The first
                    // interrupt triggers shutdownNow, later interrupts are swallowed, and the
                    // thread's interrupt status is restored afterwards.
                    while (!terminated) {
                        try {
                            terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                        }
                        catch (InterruptedException e2) {
                            if (wasInterrupted) continue;
                            executor.shutdownNow();
                            wasInterrupted = true;
                        }
                    }
                    if (wasInterrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (res instanceof TypedArray) {
            ((TypedArray)res).recycle();
        } else if (res instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)res).release();
        } else if (res instanceof MediaDrm) {
            ((MediaDrm)res).release();
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void i(Exception e) {
        switch (this.variant) {
            case 0:
                Log.e("NavAssetManager", "Failed to remove navigation asset pack", e);
                return;
            default:
                AddFuelDetailsFragment$onViewCreated$8$onClick$1.logSaveFailure(e);
                return;
        }
    }

    @Override
    public void cancel() {
    }
}
