/*
 * Binds an AppConfig to a dashboard component built on that config's context.
 */
package app.tracking;

import app.dashboard.DashboardComponent;

public class ServiceContext extends DashboardComponent {
    public final AppConfig config;

    public ServiceContext(AppConfig config) {
        super(config.context);
        this.config = config;
    }
}
