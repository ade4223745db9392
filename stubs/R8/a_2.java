package R8;

/**
 * Stands in for the map composable library's (maplibre-compose) layer anchor, under its R8 name:
 * where a layer goes in the style. {@code a} on top of the style; {@code c_2} in place of a base
 * layer (which comes back when the last layer put in its place goes).
 */
public class a_2 {
    public static final a_2 a = new a_2();

    @Override
    public String toString() {
        return "Top";
    }

    /** Replace: the base layer with the given id gives way to the anchored layers. */
    public static final class c_2 extends a_2 {
        public final String layerId;

        public c_2(String layerId) {
            this.layerId = layerId;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof c_2 && ((c_2) other).layerId.equals(layerId);
        }

        @Override
        public int hashCode() {
            return layerId.hashCode();
        }

        @Override
        public String toString() {
            return "Replace(layerId=" + layerId + ")";
        }
    }
}
