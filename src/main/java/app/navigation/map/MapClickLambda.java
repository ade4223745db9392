package app.navigation.map;

import kotlin.jvm.functions.Function2;

/**
 * The map's click handler: hands the clicked position on to the screen's handler, if any, and lets
 * the click through unless it took it.
 */
public final class MapClickLambda implements Function2 {
    public final Function2 onMapClick;

    public MapClickLambda(Function2 onMapClick) {
        this.onMapClick = onMapClick;
    }

    @Override
    public final Object invoke(Object position, Object offset) {
        return this.onMapClick != null && Boolean.TRUE.equals(this.onMapClick.invoke(position, offset));
    }
}
