package org.maplibre.android.maps;

/**
 * A MapLibre interface (org.maplibre.gl:android-sdk 11.8.0) under its R8 name d_2, which
 * maps.gl.GlMapUtils implements. Nothing calls it through this type, so it declares no members.
 */
public interface d_2 {
}
