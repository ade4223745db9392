package R0;

import kotlin.jvm.functions.Function1;
import uniffi.ferrostar.GeographicCoordinate;

/**
 * Stands in for an R8-merged lambda class under its R8 name. Kind 2: a route coordinate as a GeoJSON
 * position, "[lng,lat]".
 */
public final class w_2 implements Function1 {
    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinate) {
        if (kind != 2) {
            throw new IllegalStateException("kind " + kind);
        }
        GeographicCoordinate point = (GeographicCoordinate) coordinate;
        return "[" + point.getLng() + "," + point.getLat() + "]";
    }
}
