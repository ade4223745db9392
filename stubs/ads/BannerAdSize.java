package ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stands in for Google Mobile Ads' AdSize under the name the details screen uses (the ads SDK is
 * not served). The stand-in serves no banner, so the adaptive size it gives keeps the width and
 * asks for no height.
 */
public class BannerAdSize {
    public final int width;
    public final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static BannerAdSize getAdaptiveSize(Activity activity, int width) {
        return new BannerAdSize(width, 0);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
