package V4;

/**
 * Stands in for Play Asset Delivery's AssetPackLocation under its R8 name: d is the folder that
 * holds the installed pack's files (assetsPath()).
 */
public class N_2 {
    public final String d;

    public N_2(String path) {
        this.d = path;
    }
}
