package p3;

import android.os.RemoteException;

/** Stands in for a Mobile Ads SDK remote interface under its R8 name (not served): c gives its text; plain. */
public interface u0_2 {
    String c() throws RemoteException;
}
