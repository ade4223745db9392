package com.google.android.gms.internal.measurement;

/**
 * Plain stand-in for the Play services settings cache's content observer under its R8 name: a change
 * marks the cache (U1_2) stale.
 */
public final class T1_2 extends android.database.ContentObserver {
    public T1_2(android.os.Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange) {
        U1_2.d.set(true);
    }
}
