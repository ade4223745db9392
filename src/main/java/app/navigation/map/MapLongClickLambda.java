package app.navigation.map;

import kotlin.jvm.functions.Function2;

/**
 * The map's long-click handler: hands the pressed position on to the screen's handler, if any, and
 * lets the press through unless it took it.
 */
public final class MapLongClickLambda implements Function2 {
    public final Function2 onMapLongClick;

    public MapLongClickLambda(Function2 onMapLongClick) {
        this.onMapLongClick = onMapLongClick;
    }

    @Override
    public final Object invoke(Object position, Object offset) {
        return this.onMapLongClick != null && Boolean.TRUE.equals(this.onMapLongClick.invoke(position, offset));
    }
}
