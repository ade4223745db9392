package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * Stands in for the Mobile Ads clearcut logger under its R8 name (the SDK is not served): nothing
 * enables it ({@code b}) or binds its remote logger ({@code a}), so no entry is written or sent.
 */
public final class Ec {
    public Writer a;
    public boolean b;

    /** The remote logger's calls, in the order an entry is written. */
    public interface Writer {
        void t3(byte[] payload) throws RemoteException;

        void S(int value) throws RemoteException;

        void W(int eventCode) throws RemoteException;

        void Y0() throws RemoteException;

        void e() throws RemoteException;
    }
}
