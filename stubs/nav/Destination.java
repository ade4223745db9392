package nav;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * Stands in for androidx.navigation.NavDestination as the inlined navigation code reads it: id (R8
 * name F), parent, addDefaultArgs (addInDefaultArgs) and DeepLinkMatch; hands on to the real one.
 */
public class Destination {

    public final NavDestination destination;

    public final int id;

    /** R8 name of id. */
    public final int F;

    public final DestinationGraph parent;

    Destination(NavDestination destination) {
        this.destination = destination;
        this.id = destination.getId();
        this.F = this.id;
        this.parent = (DestinationGraph) of(destination.getParent());
    }

    public static Destination of(NavDestination destination) {
        if (destination == null) {
            return null;
        }
        if (destination instanceof NavGraph) {
            return new DestinationGraph((NavGraph) destination);
        }
        return new Destination(destination);
    }

    public Bundle addDefaultArgs(Bundle args) {
        return destination.addInDefaultArgs(args);
    }

    /** Stands in for NavDestination.DeepLinkMatch: the matched destination and its arguments. */
    public static final class DeepLinkMatch {

        public final Destination destination;

        public final Bundle matchedArgs;

        DeepLinkMatch(NavDestination.DeepLinkMatch match) {
            this.destination = of(match.getDestination());
            this.matchedArgs = match.getMatchingArgs();
        }
    }
}
