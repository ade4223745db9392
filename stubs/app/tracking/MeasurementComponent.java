package app.tracking;

/**
 * Stands in for Firebase Analytics' measurement root (play-services-measurement, not served): it holds
 * the session and log components; the require methods fail when one was not made.
 */
public class MeasurementComponent {
    public final SessionComponents sessionComponents = new SessionComponents();
    public final LogComponents logComponents = new LogComponents();

    public static void requireSessionComponents(SessionComponents components) {
        if (components == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireLogComponents(LogComponents components) {
        if (components == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
