package M8;

/**
 * MapLibre's LayoutPropertyValue (org.maplibre.gl:android-sdk 11.8.0) under its R8 name a_2, made
 * as the tree makes it: (value, name).
 */
public class a_2<T> extends c_2<T> {
    public a_2(T value, String name) {
        super(name, value);
    }
}
