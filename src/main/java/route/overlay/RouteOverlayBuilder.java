/*
 * Stateless holder whose equality, hash and text come only from the shared route overlay lambda,
 * so any two instances compare equal.
 */
package route.overlay;

public final class RouteOverlayBuilder {
    public RouteOverlayBuilder() {}

    /**
     * The int argument is ignored.
     */
    public RouteOverlayBuilder(int i) {}

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RouteOverlayBuilder)) {
            return false;
        }
        other.getClass();
        return RouteOverlayComposables.routeOverlayContent.equals(RouteOverlayComposables.routeOverlayContent);
    }

    @Override
    public final int hashCode() {
        return RouteOverlayComposables.routeOverlayContent.hashCode();
    }

    @Override
    public final String toString() {
        return "RouteOverlayBuilder(navigationPath=" + RouteOverlayComposables.routeOverlayContent + ")";
    }
}
