/*
 * Callback contract that yields a camera position for a given map instance.
 */
package map.parcel;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.maps.l_2;

public interface CameraPositionProvider {
    CameraPosition getCameraPosition(l_2 maplibreMap);
}
