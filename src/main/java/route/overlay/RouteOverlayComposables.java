/*
 * Builds, once at class load, the composable lambda that wraps RouteOverlayContent, which
 * RouteOverlayBuilder reports as its content.
 */
package route.overlay;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class RouteOverlayComposables {
    public static final ComposableLambdaImpl routeOverlayContent;

    static {
        RouteOverlayContent content = new RouteOverlayContent();
        routeOverlayContent = new ComposableLambdaImpl(-998704548, false, content);
    }
}
