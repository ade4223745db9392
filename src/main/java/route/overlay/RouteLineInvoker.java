/*
 * Restart callback that RouteLineRenderer registers when it draws nothing because fewer than two
 * points were given. Invoked by Compose, it re-runs the renderer with the stored points, colours
 * and widths.
 */
package route.overlay;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import uniffi.ferrostar.GeographicCoordinate;

public final class RouteLineInvoker implements Function2 {
    public final List<? extends GeographicCoordinate> points;
    public final long fillColor;
    public final float lineWidth;
    public final long borderColor;
    public final float fillWidth;
    public final float borderWidth;
    public final float outlineWidth;

    public RouteLineInvoker(List<? extends GeographicCoordinate> points, long fillColor, float lineWidth, long borderColor, float fillWidth, float borderWidth, float outlineWidth, int changed) {
        this.points = points;
        this.fillColor = fillColor;
        this.lineWidth = lineWidth;
        this.borderColor = borderColor;
        this.fillWidth = fillWidth;
        this.borderWidth = borderWidth;
        this.outlineWidth = outlineWidth;
    }

    @Override
    public final Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Integer) changedValue).intValue();
        int binaryInt = h5.a_2.m(1);
        float borderWidth = this.borderWidth;
        float outlineWidth = this.outlineWidth;
        // The layer id is fixed here rather than stored, so a re-run after an empty render always
        // uses "ferrostar-route", whatever id the first call received.
        RouteLineRenderer.renderRouteLine(this.points, "ferrostar-route", this.fillColor, this.lineWidth, this.borderColor, this.fillWidth, borderWidth, outlineWidth, composer, binaryInt);
        return Unit.INSTANCE;
    }
}
