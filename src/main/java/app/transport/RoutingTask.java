package app.transport;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Dc;
import com.google.android.gms.internal.ads.Ec;
import com.google.android.gms.internal.ads.eE;
import com.google.android.gms.internal.ads.ho;
import com.google.android.gms.internal.ads.oo;

import java.net.HttpURLConnection;
import java.util.Objects;

import app.logging.Logger;
import app.tabs.CallbackWrapper;

/**
 * Runnable whose body is selected by {@code kind}:
 *
 * <ul>
 *   <li>0 - flushes the real stream of a {@link StopSearchFallbackTask}</li>
 *   <li>1 - writes a clearcut log entry through {@link Dc} under its lock</li>
 *   <li>2 - calls on the {@link oo} held by {@link ho}</li>
 *   <li>3 - {@link eE#a()}</li>
 *   <li>4 - {@link HttpURLConnection#disconnect}</li>
 *   <li>otherwise - null check on a {@link CallbackWrapper}'s callback</li>
 * </ul>
 */
public final class RoutingTask implements Runnable {

    /**
     * Selects the branch in run(); values above 4 go to the callback null check, and the bundle
     * constructor uses 5.
     */
    public final int kind;
    public final Object target;

    public RoutingTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                StopSearchFallbackTask callbackInvoker = (StopSearchFallbackTask) target;
                callbackInvoker.realStream.flush();
                return;
            }
            case 1: {
                Dc marker = (Dc) target;
                // The lock on target keeps the five calls of one kind-1 task together with respect
                // to other holders of that lock.
                synchronized (marker) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        Ec clearcut = marker.c;
                        if (clearcut.b) {
                            clearcut.a.t3(marker.a);
                            clearcut.a.S(0);
                            clearcut.a.W(marker.b);
                            clearcut.a.Y0();
                            clearcut.a.e();
                        }
                    } catch (RemoteException pe) {
                        // The RemoteException is logged and swallowed, and the lock is released
                        // normally.
                        Logger.error("Clearcut log failed", pe);
                    }
                }
                return;
            }
            case 2: {
                ho fade = (ho) target;
                oo b = fade.O;
                if (b != null) {
                    // Once P is true, later runs skip k() and call only f().
                    if (!fade.P) {
                        b.k();
                        fade.P = true;
                    }
                    fade.O.f();
                }
                return;
            }
            case 3: {
                ((eE) target).a();
                return;
            }
            case 4: {
                ((HttpURLConnection) target).disconnect();
                return;
            }
            default: {
                ((CallbackWrapper) target).callback.getClass();
                return;
            }
        }
    }

    // Kind 2 constructor.
    public RoutingTask(ho tagged) {
        this.kind = 2;
        // A null argument fails here, at construction, rather than when run.
        Objects.requireNonNull(tagged);
        this.target = tagged;
    }

    // Kind 5 constructor; the bundle is not kept.
    public RoutingTask(CallbackWrapper frag, Bundle barcodeBasketCheck) {
        // Any kind above 4 reaches the default branch of run().
        this.kind = 5;
        this.target = frag;
    }
}
