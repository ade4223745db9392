/*
 * Adapts one held object to three unrelated calls: setMediaContent treats it as a NativeAdView,
 * onOverlayEvent as a C_2 task and a() as an r_2 loader. Nothing checks the type at construction,
 * so the object must match the method that is called later, or that method's cast throws
 * ClassCastException. onOverlayEvent maps numeric overlay event codes to named events sent through
 * the task.
 */
package maplibre.camera;

import T8.w_2;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.hg;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.qX;

import i3.l_2;

import java.util.HashMap;

import p3.f1_2;
import p3.s_2;

import r3.C_2;

import t3.k;

import z3.r_2;

// Holds one object whose type depends on which method is called.
public final class MapLibreAdDelegate implements o10 {
    public final Object inner;

    public MapLibreAdDelegate(Object inner) { this.inner = inner; }

    public MapLibreAdDelegate(C_2 inner) { this.inner = inner; }

    public MapLibreAdDelegate(w_2 map) { this.inner = map; }

    public void setMediaContent(l_2 content) {
        // When the view's z field is null, the whole call does nothing.
        hg delegate = ((NativeAdView)(this.inner)).z;
        if (delegate != null) {

            try {
                // An f1_2 is passed to P4 and null clears it. Any other content is only logged and
                // leaves the delegate unchanged.
                if (content instanceof f1_2) {
                    delegate.P4(content);
                } else if (content == null) {
                    delegate.P4(null);
                } else {
                    k.a("Use MediaContent provided by NativeAd.getMediaContent");
                }

            } catch (RemoteException e) {
                k.d("Unable to call setMediaContent on delegate", e);
            }
        }
    }

    public void onOverlayEvent(qX event) {
        C_2 task = (C_2)this.inner;
        int code = event.a;
        String value = event.b;

        // The event's text replaces task.a only when it is non-empty and the flag read for Ce.Jc
        // is false. This runs before the switch, so code 8157 clears the value just stored.
        if (!TextUtils.isEmpty(value) && !(Boolean)s_2.e.c.a(Ce.Jc))
            task.a = value;

        switch (code) {
            case 8152:
                task.d("onLMDOverlayOpened", new HashMap<>());
                return;

            case 8153:
                task.d("onLMDOverlayClicked", new HashMap<>());
                return;

            case 8155:
                task.d("onLMDOverlayClose", new HashMap<>());
                return;

            case 8157:
                task.a = null;
                task.b = null;
                task.e = false;
                return;

            case 8160:
            case 8161:
            case 8162:
                // Example: code 8161 sends onLMDOverlayFailedToOpen with the map {error=8161}.
                HashMap map = new HashMap();
                map.put("error", String.valueOf(code));
                task.d("onLMDOverlayFailedToOpen", map);
                return;

            // Any code not listed, such as 8154, sends nothing and changes nothing beyond the step
            // above.
            default:
                return;
        }
    }

    @Override
    public g5.b_2 a() {
        r_2 loader = ((r_2)this.inner);
        // Requests with loader.A, the string BANNER, an empty Bundle, zero and nulls, then returns
        // a() of that result.
        return loader.j5(loader.A, null, i3.c_2.BANNER.name(), null, null, 0, null, new Bundle(), null).a();
    }

}
