package app.tracking;

/** Stands in for Firebase Analytics' a conditional user property parcel (play-services-measurement, not served); only passed along. */
public class ConditionalProperty {
}
