package X8;

import java.util.List;

/**
 * Plain stand-in for the map composable library's (spatial-k) line string, under its R8 name: its
 * positions and bounding box; only a dead merged branch of util.callback.c_2 makes one.
 */
public final class h_2 {
    public final List<?> coordinates;
    public final Object bbox;

    public h_2(List<?> coordinates, Object bbox) {
        this.coordinates = coordinates;
        this.bbox = bbox;
    }
}
