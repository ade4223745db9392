package app.tracking;

/** Stands in for Firebase Analytics' event parcel that the measurement service receives (play-services-measurement, not served); only passed along. */
public class TransitPackStore {
}
