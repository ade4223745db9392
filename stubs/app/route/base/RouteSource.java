package app.route.base;

import android.content.Context;

/**
 * Stands in for the unidentified outside base class of {@code ContextualRouteSource}: it keeps the
 * three values it is made with.
 */
public class RouteSource {
    public final Context context;
    public final RouteSourceConfig config;
    public final String name;

    public RouteSource(Context context, RouteSourceConfig config, String name) {
        this.context = context;
        this.config = config;
        this.name = name;
    }
}
