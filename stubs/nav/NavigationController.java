package nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.List;

/**
 * Stands in for androidx.navigation.NavController as its inlined code reads it. The members hand on
 * to the real controller; activity, deepLinkHandled and backQueue are private there: activity is
 * found as the controller finds it, deepLinkHandled is read from the controller when this is made,
 * and backQueue is a live view of its current back stack. R8 names: g() = getCurrentDestination,
 * n = popBackStack, l = navigate.
 */
public final class NavigationController {

    public final NavController controller;

    public final Activity activity;

    public final DestinationGraph graph;

    public final boolean deepLinkHandled;

    public final List<NavBackStackEntry> backQueue;

    public NavigationController(NavController controller) {
        this.controller = controller;
        Activity found = null;
        for (Context context = controller.getContext(); context instanceof ContextWrapper;
                context = ((ContextWrapper) context).getBaseContext()) {
            if (context instanceof Activity) {
                found = (Activity) context;
                break;
            }
        }
        this.activity = found;
        DestinationGraph currentGraph = null;
        try {
            currentGraph = (DestinationGraph) Destination.of(controller.getGraph());
        } catch (IllegalStateException noGraphYet) {
            // getGraph throws until setGraph is called; the field is then null, as in the controller.
        }
        this.graph = currentGraph;
        this.deepLinkHandled = readDeepLinkHandled(controller);
        this.backQueue = new AbstractList<NavBackStackEntry>() {
            @Override
            public NavBackStackEntry get(int index) {
                return controller.getCurrentBackStack().getValue().get(index);
            }

            @Override
            public int size() {
                return controller.getCurrentBackStack().getValue().size();
            }
        };
    }

    private static boolean readDeepLinkHandled(NavController controller) {
        try {
            Field field = NavController.class.getDeclaredField("deepLinkHandled");
            field.setAccessible(true);
            return field.getBoolean(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void addDestinationListener(NavController.OnDestinationChangedListener listener) {
        controller.addOnDestinationChangedListener(listener);
    }

    /** Back stack entries that are not graphs (the controller's getDestinationCountOnBackStack). */
    public int getDestinationCount() {
        int count = 0;
        for (NavBackStackEntry entry : backQueue) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                count++;
            }
        }
        return count;
    }

    public Destination getCurrentDestination() {
        return Destination.of(controller.getCurrentDestination());
    }

    public Destination g() {
        return getCurrentDestination();
    }

    public DestinationGraph getGraph() {
        return (DestinationGraph) Destination.of(controller.getGraph());
    }

    public boolean popBackStack(int destinationId, boolean inclusive) {
        return controller.popBackStack(destinationId, inclusive);
    }

    public boolean n(int destinationId, boolean inclusive) {
        return popBackStack(destinationId, inclusive);
    }

    public void l(int resId, Bundle args, NavOptions navOptions) {
        controller.navigate(resId, args, navOptions);
    }

    /** The destination with this id: the node itself, else looked up in its graph. */
    public static Destination findDestination(Destination node, int destinationId) {
        if (node.id == destinationId) {
            return node;
        }
        NavGraph currentGraph = node instanceof DestinationGraph ? ((DestinationGraph) node).graph : node.parent.graph;
        return Destination.of(currentGraph.findNode(destinationId));
    }
}
