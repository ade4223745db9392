package app.dashboard;

/**
 * Stands in for Firebase Analytics' component base (play-services-measurement, not served) under the
 * name the tree's measurement pieces use: it keeps the measurement component that owns it.
 */
public class DashboardComponent {
    public final Object owner;

    public DashboardComponent(Object owner) {
        this.owner = owner;
    }
}
