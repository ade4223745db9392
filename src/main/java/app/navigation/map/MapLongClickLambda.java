package app.navigation.map;

/**
 * The map's long-click handler: hands the pressed position on to the screen's handler, if any, and
 * lets the press through unless it took it.
 */
public final class MapLongClickLambda implements l7.p_2 {
    public final l7.p_2 onMapLongClick;

    public MapLongClickLambda(l7.p_2 onMapLongClick) {
        this.onMapLongClick = onMapLongClick;
    }

    @Override
    public final Object invoke(Object position, Object offset) {
        return this.onMapLongClick != null && Boolean.TRUE.equals(this.onMapLongClick.invoke(position, offset));
    }
}
