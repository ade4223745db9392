package mapoptions;

import layout.PaddingSpec;

/**
 * Stands in for the map composable library's ornament options (logo, attribution, compass and
 * scale bar, kept clear of the padding), under the name the app's compiled code uses; the map
 * stand-in draws no ornaments, so only the padding is kept.
 */
public final class OrnamentOptions {
    public final PaddingSpec padding;

    public OrnamentOptions(PaddingSpec padding) {
        this.padding = padding;
    }

    /** All defaults (the defaults mask is the compiled form's). */
    public OrnamentOptions(int defaults) {
        this((PaddingSpec) null);
    }

    /** A copy with padding (the copy's defaults mask leaves the rest as it is). */
    public static OrnamentOptions withPadding(OrnamentOptions options, PaddingSpec padding, int defaults) {
        return new OrnamentOptions(padding);
    }
}
