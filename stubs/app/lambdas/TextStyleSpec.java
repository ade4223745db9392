package app.lambdas;

import app.fonts.Weight;

/**
 * Stands in for Compose's TextStyle (ui-text 1.10.5) under a renamed name, made as (colour, packed font
 * size, weight, mask of the defaulted arguments); it keeps what it is made with.
 */
public final class TextStyleSpec {
    public static final Object Companion = new Object();

    public final long color;
    public final long fontSize;
    public final Weight fontWeight;

    public TextStyleSpec(long color, long fontSize, Weight fontWeight, int defaultsMask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
