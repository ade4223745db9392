/*
 * Holds a ripple color that is always Color.Unspecified, and equality and hashing use only that
 * color.
 */
package app.map.ui;

import graphics.Color;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        this.color = Color.Unspecified;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RippleConfiguration && Color.isEqual(this.color, ((RippleConfiguration) other).color)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = Long.hashCode(this.color) * 31;
        return hashCode;
    }

    public final String toString() {
        String colorToString = Color.colorToString(this.color);
        // rippleAlpha is printed as the fixed text null because the class has no such field.
        return "RippleConfiguration(color=" + colorToString + ", rippleAlpha=null)";
    }
}
