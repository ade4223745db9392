package map;

import layout.PaddingSpec;

/**
 * Stands in for the navigation SDK's navigation map settings, under the name the app's compiled
 * code uses: whether the logo, attribution and compass show, the camera's content padding and the
 * ornaments' padding.
 */
public final class MapSettings {
    public final boolean logo;
    public final boolean attribution;
    public final boolean compass;
    public final PaddingSpec contentPadding;
    public final PaddingSpec ornamentPadding;

    public MapSettings(boolean logo, boolean attribution, boolean compass, PaddingSpec contentPadding,
            PaddingSpec ornamentPadding) {
        this.logo = logo;
        this.attribution = attribution;
        this.compass = compass;
        this.contentPadding = contentPadding;
        this.ornamentPadding = ornamentPadding;
    }
}
