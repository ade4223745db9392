package com.google.android.gms.internal.ads;

/** Plain stand-in for a Mobile Ads handler under its R8 name: {@code M} runs a task (at once). */
public final class ix {
    public void M(Runnable task) {
        task.run();
    }
}
