package app.tracking;

/** Stands in for Firebase Analytics' app metadata parcel that the measurement service calls take (play-services-measurement, not served); only passed along. */
public class ResultCallback {
}
