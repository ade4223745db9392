package app.tracking;

/** Stands in for Firebase Analytics' a consent and settings parcel (play-services-measurement, not served); only passed along. */
public class MeasurementConfig {
}
