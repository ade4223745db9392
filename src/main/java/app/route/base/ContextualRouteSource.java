/*
 * Thin RouteSource subclass whose constructor passes all three arguments unchanged to the parent.
 */
package app.route.base;

import android.content.Context;

public class ContextualRouteSource extends RouteSource {
    public ContextualRouteSource(Context context, RouteSourceConfig config, String from_context_loc){
        super(context, config, from_context_loc);
    }
}
