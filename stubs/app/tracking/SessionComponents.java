package app.tracking;

/** Stands in for Firebase Analytics' session components (play-services-measurement, not served). */
public class SessionComponents {
    public final PoiCategory poiCategory = new PoiCategory();
}
