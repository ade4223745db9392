package app.tracking;

import app.dashboard.DashboardComponent;

/**
 * Stands in for Firebase Analytics' upload controller (play-services-measurement, not served): a plain
 * stand-in whose uploader sends nothing.
 */
public class UploadManager extends DashboardComponent {
    public final Uploader uploader = () -> { };

    public UploadManager(MeasurementComponent owner) {
        super(owner);
    }

    public void prepare() {
    }
}
