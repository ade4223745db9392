package nav;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Stands in for androidx.navigation.NavDeepLinkBuilder(NavController), whose destinations, graph
 * and intent are private: they are kept here and handed to a real builder by createTaskStack().
 */
public final class DeepLinkBuilder {

    public final NavigationController navController;

    public final ArrayList<Entry> destinations = new ArrayList<>();

    public final DestinationGraph graph;

    /**
     * Unlike the real builder's intent, which targets the app's activity with new-task and
     * clear-task flags, this one starts empty; createTaskStack reads only its deep-link extras.
     */
    public final Intent intent = new Intent();

    public DeepLinkBuilder(NavigationController navController) {
        this.navController = navController;
        this.graph = navController.graph;
    }

    /** Every destination must be in the graph (NavDeepLinkBuilder.verifyAllDestinations). */
    public void verifyDestinations() {
        for (Entry entry : destinations) {
            if (findInGraph(entry.destinationId) == null) {
                // The real builder names the destination by its resource display name; this stub
                // prints the raw id.
                throw new IllegalArgumentException("Navigation destination " + entry.destinationId
                        + " cannot be found in the navigation graph " + graph.graph);
            }
        }
    }

    private NavDestination findInGraph(int destinationId) {
        ArrayDeque<NavDestination> possibleDestinations = new ArrayDeque<>();
        possibleDestinations.add(graph.graph);
        while (!possibleDestinations.isEmpty()) {
            NavDestination destination = possibleDestinations.removeFirst();
            if (destination.getId() == destinationId) {
                return destination;
            }
            if (destination instanceof NavGraph) {
                for (NavDestination child : (NavGraph) destination) {
                    possibleDestinations.add(child);
                }
            }
        }
        return null;
    }

    public TaskStackBuilder createTaskStack() {
        NavDeepLinkBuilder builder = new NavDeepLinkBuilder(navController.controller);
        for (Entry entry : destinations) {
            builder.addDestination(entry.destinationId, entry.arguments);
        }
        builder.setArguments(intent.getBundleExtra("android-support-nav:controller:deepLinkExtras"));
        return builder.createTaskStackBuilder();
    }

    /** Stands in for NavDeepLinkBuilder.DeepLinkDestination. */
    public static final class Entry {

        public final int destinationId;

        public final Bundle arguments;

        public Entry(int destinationId, Bundle arguments) {
            this.destinationId = destinationId;
            this.arguments = arguments;
        }
    }
}
