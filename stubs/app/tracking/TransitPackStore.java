package app.tracking;

/** Stands in for Firebase Analytics' the app metadata parcel that the measurement service receives (play-services-measurement, not served); only passed along. */
public class TransitPackStore {
}
