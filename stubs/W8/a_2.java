package W8;

/**
 * Stands in for the map composable library's (maplibre-compose) GeoJSON data, under its R8 name: the
 * GeoJSON text a layer node's feature providers give.
 */
public final class a_2 {
    public final String json;

    public a_2(String json) {
        this.json = json;
    }
}
