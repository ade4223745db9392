package V4;

import com.google.android.play.core.assetpacks.AssetPackState;

/**
 * Stands in for Play Asset Delivery's AssetPackState under the R8 name the state listener
 * receives (the library's own implementation of it); see AssetPackState for its members.
 */
public class O_2 extends AssetPackState {

    public O_2(String name, int status, int errorCode, long bytesDownloaded, long totalBytesToDownload) {
        super(name, status, errorCode, bytesDownloaded, totalBytesToDownload);
    }
}
