package M8;

/**
 * MapLibre's PaintPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under its R8 name b_2, made
 * as the tree makes it: (value, name).
 */
public class b_2<T> extends c_2<T> {
    public b_2(T value, String name) {
        super(name, value);
    }
}
