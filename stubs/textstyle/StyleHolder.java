package textstyle;

/**
 * Plain stand-in for an unidentified value holder (a boxed value, {@code value}) that only a dead
 * merged branch of app.map.ui.ZoomPlacementLambda (kind 1) unwraps.
 */
public final class StyleHolder {
    public final Object value;

    public StyleHolder(Object value) {
        this.value = value;
    }
}
