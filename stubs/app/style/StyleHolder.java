package app.style;

/**
 * Stands in for the map composable library's (maplibre-compose) holder of the loaded style, under
 * the name app.style uses: {@code style} the MapLibre style (org.maplibre.android.maps.w_2).
 */
public final class StyleHolder {
    public final Object style;

    public StyleHolder(org.maplibre.android.maps.w_2 style) {
        this.style = style;
    }
}
