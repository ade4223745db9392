package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stands in for the Mobile Ads SDK's native ad view delegate under its R8 name (not served): P4 sets its media content; plain. */
public interface hg {
    void P4(Object mediaContent) throws RemoteException;
}
