package com.google.android.gms.internal.ads;

import androidx.work.RunnableScheduler;

/**
 * Stands in for WorkManager's RunnableScheduler (work-runtime 2.10.0) under the R8 name it shares with a
 * Mobile Ads SDK class; it is the real interface.
 */
public interface RS extends RunnableScheduler {
}
