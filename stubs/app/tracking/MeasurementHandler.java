package app.tracking;

import android.os.Bundle;

import app.dashboard.DashboardComponent;

/**
 * Stands in for Firebase Analytics' event logger (play-services-measurement, not served): a plain
 * stand-in that writes each event and user property to the device log; nothing leaves the app.
 */
public class MeasurementHandler extends DashboardComponent {
    public MeasurementHandler(MeasurementComponent owner) {
        super(owner);
    }

    public void logEvent(String name, String origin, long timestamp, Bundle params, boolean persisted, boolean critical, boolean internal) {
        ((MeasurementComponent) owner).logComponents.logger.log(name, "Logging event");
    }

    public void logUserProperty(long timestamp, Object value, String name, String origin) {
        ((MeasurementComponent) owner).logComponents.logger.log(name, "Setting user property");
    }
}
