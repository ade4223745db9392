/*
 * Reads a LatLng from a Parcel through the type-checked readParcelable overload and the supplied
 * class loader.
 */
package map.parcel;

import android.os.Parcel;

import org.maplibre.android.geometry.LatLng;

public final class LatLngParcelReader {
    public static Object readLatLng(Parcel parcel, ClassLoader classLoader) {
        return parcel.readParcelable(classLoader, LatLng.class);
    }
}
