package app.config;

/**
 * Stands in for the navigation SDK's navigation view settings, under the name the app's compiled
 * code uses: whether the mute button, the zoom buttons and the recenter button show.
 */
public class ColumnWidgetConfig {
    public final boolean showSpeed;
    public final boolean showZoom;
    public final boolean showCompass;

    public ColumnWidgetConfig(boolean showSpeed, boolean showZoom, boolean showCompass) {
        this.showSpeed = showSpeed;
        this.showZoom = showZoom;
        this.showCompass = showCompass;
    }
}
