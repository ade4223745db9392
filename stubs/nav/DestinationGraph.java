package nav;

import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * Stands in for androidx.navigation.NavGraph: startDestinationId, matchDeepLink and
 * Companion.findStartDestination hand on to the real graph.
 */
public final class DestinationGraph extends Destination {

    public static final Companion Companion = new Companion();

    public final NavGraph graph;

    /**
     * Copied once at construction, so unlike NavGraph's own property it misses a later
     * setStartDestination.
     */
    public final int startDestinationId;

    DestinationGraph(NavGraph graph) {
        super(graph);
        this.graph = graph;
        this.startDestinationId = graph.getStartDestinationId();
    }

    public DeepLinkMatch matchDeepLink(NavDeepLinkRequest request) {
        NavDestination.DeepLinkMatch match = graph.matchDeepLink(request);
        return match == null ? null : new DeepLinkMatch(match);
    }

    public static final class Companion {

        private Companion() {
        }

        public Destination findStartDestination(DestinationGraph graph) {
            return of(NavGraph.findStartDestination(graph.graph));
        }
    }
}
