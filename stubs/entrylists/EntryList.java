package entrylists;

import java.util.ArrayList;

/** Stands in for the outside list type that {@code maps.gl.GlMapUtils.createEntries} makes (origin unidentified). */
public final class EntryList extends ArrayList<Object> {
}
