package app.tracking;

/** Stands in for Firebase Analytics' the callback a measurement service call answers through (play-services-measurement, not served); only passed along. */
public class ResultCallback {
}
