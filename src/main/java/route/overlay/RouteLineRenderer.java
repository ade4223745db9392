/*
 * Composable that turns a coordinate list into a GeoJSON LineString source and draws it as two
 * round-capped, round-joined line layers: a border 16 wide and a fill 10 wide. When the body runs,
 * it replaces the colours and widths it was given with fixed values. Every exit closes the restart
 * group and registers an invoker, so Compose can re-run it with the same points.
 */
package route.overlay;

import F.o0_2;

import N4.h_2;

import O8.j_2;

import R0.w_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.ColorKt;

import U0.s_2;

import Y6.r_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import o0.C_2;

import kotlin.text.StringsKt;

import uniffi.ferrostar.GeographicCoordinate;

public final class RouteLineRenderer {
    public static final void renderRouteLine(List<? extends GeographicCoordinate> points, String routeId, long fillColor, float lineWidth, long borderColor, float fillWidth, float borderWidth, float outlineWidth, Composer composer, int updateChangedFlags) {
        Intrinsics.checkNotNullParameter(points, "points");
        Composer composerImpl = composer.startRestartGroup(-65160366);
        // An unchanged points list adds 2 and a new instance adds 4. The constant sets every other
        // bit the mask checks, so the body is skipped only when bit 1 is set and bit 0 is clear.
        int dirty = updateChangedFlags | (composerImpl.changedInstance(points) ? 4 : 2) | 0xdb6db0;
        String layerId;
        if (composerImpl.shouldExecute((0x492493 & dirty) != 4793490, dirty & 1)) {
            // The caller's fill and border colours are replaced on this path.
            fillColor = ColorKt.Color(4281697245L);
            borderColor = C_2.d;
            String geoJson;
            // A LineString needs at least two positions, so shorter lists are logged and nothing
            // is drawn.
            if (points.size() < 2) {
                RouteGeoJsonLogger.logger.warning("Skipping route line render because fewer than 2 points were provided.");
                geoJson = null;
            } else {
                // The points are joined with commas into one Feature's coordinates, and trimIndent
                // strips the surrounding blank lines and indentation.
                geoJson = StringsKt.trimIndent("\n    {\"type\":\"FeatureCollection\",\"features\":[{\"type\":\"Feature\",\"geometry\":{\"type\":\"LineString\",\"coordinates\":["
                        + r_2.S(points, ",", null, null, new w_2(2), 30) + "]},\"properties\":{}}]}\n  ");
            }
            if (geoJson == null) {
                // nothing to draw: only register the restart lambda
                ScopeUpdateScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new RouteLineInvoker(points, fillColor, 1.0F, borderColor, 1.0F, 10.0F, 3.0F, updateChangedFlags));
                }
                return;
            }
            // Both layers read this single source, so the border and fill follow the same
            // geometry.
            U8.d_2 source = h_2.f(new U8.b_2.b_3(geoJson), composerImpl, 0);
            // the layer ids are built from the fixed id, not from routeId
            String borderLayerId = s_2.c("ferrostar-route", "-border");
            O8.c_2 borderColorExpression = P8.e_2.g(C_2.b(borderColor, 1.0F));
            j_2 borderWidthExpression = P8.e_2.f(16.0F);
            Q8.g_2 lineCap = Q8.g_2.Round;
            O8.m_2 lineCapExpression = P8.e_2.b(lineCap);
            Q8.h_2 lineJoin = Q8.h_2.Round;
            O8.m_2 lineJoinExpression = P8.e_2.b(lineJoin);
            layerId = "ferrostar-route";
            // The border layer is emitted before the fill, at width 16 against the fill's 10.
            o0_2.a(borderLayerId, source, null, 0.0F, null, false, null, null, null, null, borderColorExpression, null, null, null, null, borderWidthExpression, null, null,
                    lineCapExpression, lineJoinExpression, null, null, composerImpl, 64);
            o0_2.a(s_2.c("ferrostar-route", "-fill"), source, null, 0.0F, null, false, null, null, null, null,
                    P8.e_2.g(C_2.b(fillColor, 1.0F)), null, null, null, null, P8.e_2.f(10.0F), null, null, P8.e_2.b(lineCap),
                    P8.e_2.b(lineJoin), null, null, composerImpl, 64);
            // These fixed values are what the restart callback stores, whatever the caller passed.
            borderWidth = 10.0F;
            outlineWidth = 3.0F;
            fillWidth = 1.0F;
            lineWidth = 1.0F;
        } else {
            composerImpl.skipToGroupEnd();
            // When the body is skipped, the incoming routeId is carried into the callback in place
            // of the fixed id.
            layerId = routeId;
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NamedRouteLineInvoker(points, layerId, fillColor, lineWidth, borderColor, fillWidth, borderWidth, outlineWidth, updateChangedFlags));
        }
    }
}
