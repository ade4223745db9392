package app.tracking;

/**
 * Stands in for Firebase Analytics' session manager (play-services-measurement, not served) under the
 * name the tree gives it: it keeps the session timeout.
 */
public class PoiCategory {
    public long sessionTimeoutMillis = 1800000L;

    public void setSessionTimeoutMillis(long millis) {
        this.sessionTimeoutMillis = millis;
    }
}
