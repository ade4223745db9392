/*
 * Holds one java.util.logging logger named "RouteGeoJson", created at class load;
 * RouteLineRenderer uses it to warn about routes too short to draw.
 */
package route.overlay;

import java.util.logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class RouteGeoJsonLogger {
    public static final Logger logger;

    static {
        Logger routeLogger = Logger.getLogger("RouteGeoJson");
        Intrinsics.checkNotNullExpressionValue(routeLogger, "getLogger(...)");
        logger = routeLogger;
    }
}
