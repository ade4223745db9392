/*
 * Keeps the paints and path for drawing a shadow, plus static gradient stop positions shared by
 * every instance; the base shadow colour is turned into three alpha variants, the strongest of
 * which becomes shadowPaint's colour.
 */
package app.home.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public static final int[] threeStopColors = new int[3];
    public static final float[] threeStopPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] fourStopColors = new int[4];
    public static final float[] fourStopPositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Path shadowPath;
    public int shadowColor;
    public int shadowGreen;
    public int shadowBlue;
    public final Paint shadowPaint;
    public final Paint clearPaint;

    public ShadowPainter() {
        this.shadowPath = new Path();
        this.clearPaint = new Paint();
        this.shadowPaint = new Paint();
        // shadowPaint is created first because setShadowColor writes to it and would fail on a
        // null field.
        this.setShadowColor(-16777216);
        this.clearPaint.setColor(0);
        this.edgePaint = new Paint(4);
        this.edgePaint.setStyle(Paint.Style.FILL);
        // cornerPaint copies edgePaint's flags and fill style but is a separate Paint, so later
        // changes to one do not reach the other.
        this.cornerPaint = new Paint(this.edgePaint);
    }

    // Derives the three gradient colours from the base colour with decreasing alpha.
    public final void setShadowColor(int colour) {
        // The given alpha out of 255 replaces the colour's own: for 0xFF336699 this gives
        // 0x44336699, then 0x14336699 and 0x00336699 below.
        this.shadowColor = ColorUtils.setAlphaComponent(colour, 68);
        this.shadowGreen = ColorUtils.setAlphaComponent(colour, 20);
        this.shadowBlue = ColorUtils.setAlphaComponent(colour, 0);
        // Only the alpha-68 colour reaches shadowPaint; the other two are just kept in fields.
        this.shadowPaint.setColor(this.shadowColor);
    }
}
