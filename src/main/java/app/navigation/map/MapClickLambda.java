package app.navigation.map;

/**
 * The map's click handler: hands the clicked position on to the screen's handler, if any, and lets
 * the click through unless it took it.
 */
public final class MapClickLambda implements l7.p_2 {
    public final l7.p_2 onMapClick;

    public MapClickLambda(l7.p_2 onMapClick) {
        this.onMapClick = onMapClick;
    }

    @Override
    public final Object invoke(Object position, Object offset) {
        return this.onMapClick != null && Boolean.TRUE.equals(this.onMapClick.invoke(position, offset));
    }
}
