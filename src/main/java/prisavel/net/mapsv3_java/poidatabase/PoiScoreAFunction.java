/*
 * Casts its argument to PoiSearch.Scored and returns PoiSearch.transitKey for it, for use as a key
 * selector.
 */
package prisavel.net.mapsv3_java.poidatabase;

import kotlin.jvm.functions.Function1;

public final class PoiScoreAFunction implements Function1 {
    @Override
    public final Object invoke(Object scored) {
        return PoiSearch.transitKey((PoiSearch.Scored) scored);
    }
}
