package app.tracking;

/** Stands in for Firebase Analytics' service configuration (not served): it keeps the measurement root. */
public class AppConfig {
    public final MeasurementComponent context;

    public AppConfig(MeasurementComponent context) {
        this.context = context;
    }
}
