package ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stands in for Google Mobile Ads' AdView under the name the details screen uses (the ads SDK is
 * not served): a plain frame that keeps its unit id and size; loadAd reaches no server and shows
 * nothing.
 */
public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private BannerAdSize adSize;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(BannerAdRequest request) {
    }

    public void destroy() {
        removeAllViews();
    }
}
