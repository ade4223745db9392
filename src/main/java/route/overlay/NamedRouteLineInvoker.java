/*
 * Restart callback that RouteLineRenderer stores through updateScope, so Compose can re-run the
 * renderer later with the same points, layer id, colours and widths.
 */
package route.overlay;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import java.util.List;

import kotlin.jvm.functions.Function2;

import uniffi.ferrostar.GeographicCoordinate;

public final class NamedRouteLineInvoker implements Function2 {
    public final List<? extends GeographicCoordinate> points;
    public final String routeId;
    public final long fillColor;
    public final float lineWidth;
    public final long borderColor;
    public final float fillWidth;
    public final float borderWidth;
    public final float outlineWidth;

    /**
     * The constructor captures exactly the values renderRouteLine takes. routeId holds whichever
     * layer id the renderer chose on its last run.
     */
    public NamedRouteLineInvoker(List<? extends GeographicCoordinate> points, String routeId, long fillColor, float lineWidth, long borderColor, float fillWidth, float borderWidth, float outlineWidth, int changed) {
        this.points = points;
        this.routeId = routeId;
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
        // The flags handed to the renderer come from h5.a_2.m(1), not from the value the runtime
        // passes in.
        int binaryInt = h5.a_2.m(1);
        float borderWidth = this.borderWidth;
        float outlineWidth = this.outlineWidth;
        // The fields are forwarded in the renderer's parameter order, together with the composer
        // the runtime supplies at recomposition.
        RouteLineRenderer.renderRouteLine(this.points, this.routeId, this.fillColor, this.lineWidth, this.borderColor, this.fillWidth, borderWidth, outlineWidth, composer, binaryInt);
        return Unit.INSTANCE;
    }
}
