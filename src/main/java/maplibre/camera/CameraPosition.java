/*
 * Immutable camera description made of bearing, target, tilt, zoom and padding. It has value
 * equality and a mask-driven copy that keeps chosen fields from an existing position.
 */
package maplibre.camera;

import F.X_2;
import F.Z_2;

import X8.n_2;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class CameraPosition {
   public final double bearing;
   public final n_2 target;
   public final double tilt;
   public final double zoom;
   public final X_2 padding;

   // Each set bit of mask takes the matching value from source instead of the given one.
   public static CameraPosition copy(CameraPosition source, double bearing, n_2 target, double tilt, double zoom, X_2 padding, int mask) {
      // Example: mask 0x1A sets bits 2, 8 and 16, so target, zoom and padding come from source
      // while bearing and tilt take the given values; mask 0 uses every argument.
      double newBearing = (mask & 1) != 0 ? source.bearing : bearing;
      n_2 newTarget = (mask & 2) != 0 ? source.target : target;
      double newTilt = (mask & 4) != 0 ? source.tilt : tilt;
      double newZoom = (mask & 8) != 0 ? source.zoom : zoom;
      X_2 newPadding = (mask & 0x10) != 0 ? source.padding : padding;
      return new CameraPosition(newBearing, newTarget, newTilt, newZoom, newPadding);
   }

   @Override
   public String toString() { return "CameraPosition(bearing=" + this.bearing + ", target=" + this.target + ", tilt=" + this.tilt + ", zoom=" + this.zoom + ", padding=" + this.padding + ")"; }

   /**
    * Combines the five fields with the usual multiply-by-31 scheme, and hashes the target through
    * its y array.
    */
   @Override
   public int hashCode() { return (((Double.hashCode(this.bearing) * 31 + Arrays.hashCode(this.target.y)) * 31 + Double.hashCode(this.tilt)) * 31 + Double.hashCode(this.zoom)) * 31 + this.padding.hashCode(); }

   @Override
   public boolean equals(Object other) {
      if (this == other) return true;
      else if (!(other instanceof CameraPosition)) return false;
      else {
         CameraPosition position = (CameraPosition)other;
         // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
         if (Double.compare(this.bearing, position.bearing) != 0) return false;
         else if (!Intrinsics.areEqual(this.target, position.target)) return false;
         else if (Double.compare(this.tilt, position.tilt) != 0) return false;
         else if (Double.compare(this.zoom, position.zoom) != 0) return false;
         else if (!Intrinsics.areEqual(this.padding, position.padding)) return false;
         else return true;
      }
   }

   public CameraPosition(double bearing, n_2 target, double tilt, double zoom, X_2 padding) {
      this.bearing = bearing;
      this.target = target;
      this.tilt = tilt;
      this.zoom = zoom;
      this.padding = padding;
   }

   public CameraPosition() { this(0); }

   /**
    * Defaults are bearing 0, target (0, 0), tilt 0, zoom 1 and zero padding on all four sides.
    */
   public CameraPosition(int flags) { this(0.0, new n_2(0.0, 0.0), 0.0, 1.0, new Z_2(0.0F, 0.0F, 0.0F, 0.0F)); }
}
