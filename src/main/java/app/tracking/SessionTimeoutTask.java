/*
 * Deferred work that applies a new session timeout to the session components' poiCategory and then
 * logs the value. The owner's component graph is reached through its owner field, cast to
 * MeasurementComponent.
 */
package app.tracking;

import app.dashboard.DashboardComponent;

public final class SessionTimeoutTask implements Runnable {
    public final MeasurementHandler owner;
    public final long durationMillis;

    public SessionTimeoutTask(MeasurementHandler owner, long durationMillis) {
        this.owner = owner;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        DashboardComponent component = this.owner;
        SessionComponents sessionComponents = ((MeasurementComponent) component.owner).sessionComponents;
        // Guard called before the session components are dereferenced. The log components get the
        // same treatment below.
        MeasurementComponent.requireSessionComponents(sessionComponents);
        PoiCategory poiCategory = sessionComponents.poiCategory;
        long durationMillis = this.durationMillis;
        poiCategory.setSessionTimeoutMillis(durationMillis);
        LogComponents logComponents = ((MeasurementComponent) component.owner).logComponents;
        MeasurementComponent.requireLogComponents(logComponents);
        // Boxed to Long before being handed to the logger along with the message.
        Long millis = durationMillis;
        logComponents.logger.log(millis, "Session timeout duration set");
    }
}
