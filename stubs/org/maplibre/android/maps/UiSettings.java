package org.maplibre.android.maps;

/**
 * Stand-in for MapLibre's UiSettings (org.maplibre.gl:android-sdk 11.8.0), whose real class
 * drives the map's ornament views. This one keeps the settings the app makes. The tree reaches it
 * as l_2.b and calls d(enabled), R8's name for setCompassEnabled(enabled).
 */
public final class UiSettings {
    private boolean compassEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void d(boolean enabled) {
        setCompassEnabled(enabled);
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
