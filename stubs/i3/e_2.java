package i3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import p3.S0_2;

/**
 * Stands in for Google Mobile Ads' AdLoader under its R8 name (the ads SDK is not served):
 * a is its context and b the channel its requests go through. No ad server is reached: every
 * request is answered, on the main thread, with a "no fill" error to the loader's AdListener, so no
 * native ad is ever shown.
 */
public class e_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final Context a;
    public final Requests b;

    e_2(Context context, Requests requests) {
        this.a = context;
        this.b = requests;
    }

    /** The loader's request channel; u0 sends one request. */
    public static final class Requests {
        private final d_2 adListener;

        Requests(d_2 adListener) {
            this.adListener = adListener;
        }

        public void u0(S0_2 request) throws RemoteException {
            if (adListener != null) {
                new Handler(Looper.getMainLooper()).post(
                        () -> adListener.b(new k(ERROR_CODE_NO_FILL, "No ad to show.")));
            }
        }
    }

    /** AdLoader.Builder: b = forNativeAd, c = withAdListener, a = build. */
    public static class a_2 {
        private final Context context;
        private final String adUnitId;
        private NativeAd.c_2 nativeAdListener;
        private d_2 adListener;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a_2 b(NativeAd.c_2 listener) {
            nativeAdListener = listener;
            return this;
        }

        public a_2 c(d_2 listener) {
            adListener = listener;
            return this;
        }

        public e_2 a() {
            return new e_2(context, new Requests(adListener));
        }
    }
}
