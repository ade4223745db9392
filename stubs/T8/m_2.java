package T8;

/**
 * Stands in for the map composable library's Android map (maplibre-compose, not served) under its
 * R8 name: {@code d} its callbacks, whose frame handler app.nav.SliderPreferenceListener (the map's
 * frame-rate listener) calls. The map here is T8.H_2, which reports no frame rate and makes none.
 */
public final class m_2 {
    public G_2 d;
}
