package app.dashboard;

import android.location.Location;
import android.view.View;

import prisavel.net.mapsv3_java.ui.dashboard.DashboardFragment;

import kotlin.ranges.RangesKt;

import org.maplibre.android.camera.CameraPosition;

import widget.ActionControl;

/**
 * Shared click listener class.
 *
 * For kind 0 (bearing button of DashboardFragment):
 *   - if the bearing mode is NORTH: switch to PATH and animate the camera to the
 *     bearing from the current location (else the source point) to the
 *     destination point
 *   - otherwise: switch to NORTH and animate the camera to bearing 0
 * The tilt is passed through RangesKt.coerceAtMost with 60, and the bearing
 * is normalized into 0-360.
 *
 * For any other kind the click is forwarded to an ActionControl.
 */
public final class NorthBearingClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public NorthBearingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 needs a DashboardFragment target; any other kind needs an ActionControl. A mismatch
     * throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DashboardFragment frag = (DashboardFragment) target;
                CameraPosition cur;
                double tiltClamped, bearingWrapped;
                float computedBearing = 0.0f;
                CameraPosition updated;

                // The mode flips even when the map or camera position is null; in that case the
                // camera does not move.
                if (frag.bearingMode == DashboardFragment.BearingMode.NORTH) {
                    // Currently north-up -- switch to path-aligned mode
                    frag.bearingMode = DashboardFragment.BearingMode.PATH;

                    if (frag.map != null) {
                        cur = frag.map.d.b();
                        if (cur != null) {
                            // bearing from the current location or the source point to the destination
                            if (frag.currentLocation != null && frag.destinationPoint != null) {
                                Location myLoc = new Location("");
                                myLoc.setLatitude(frag.currentLocation.getLatitude());
                                myLoc.setLongitude(frag.currentLocation.getLongitude());

                                Location targetLoc = new Location("");
                                targetLoc.setLatitude(frag.destinationPoint.getLatitude());
                                targetLoc.setLongitude(frag.destinationPoint.getLongitude());

                                // Location.bearingTo returns degrees east of north in the range
                                // -180 to 180, so negative values reach the wrap below.
                                computedBearing = myLoc.bearingTo(targetLoc);
                            } else if (frag.startPoint != null && frag.destinationPoint != null) {
                                Location startLoc = new Location("");
                                startLoc.setLatitude(frag.startPoint.getLatitude());
                                startLoc.setLongitude(frag.startPoint.getLongitude());

                                Location targetLoc2 = new Location("");
                                targetLoc2.setLatitude(frag.destinationPoint.getLatitude());
                                targetLoc2.setLongitude(frag.destinationPoint.getLongitude());

                                computedBearing = startLoc.bearingTo(targetLoc2);
                            }

                            tiltClamped = RangesKt.coerceAtMost(cur.tilt, 60.0);
                            // Example: -90 becomes 270, and 360 becomes 0.
                            bearingWrapped = computedBearing;

                            // Wrap bearing to 0-360 range
                            while (bearingWrapped >= 360.0) bearingWrapped = bearingWrapped - 360.0;
                            while (bearingWrapped < 0.0) bearingWrapped = bearingWrapped + 360.0;

                            // Target and zoom are kept; only tilt and bearing change.
                            updated = new CameraPosition(
                                    cur.target,
                                    cur.zoom,
                                    tiltClamped,
                                    bearingWrapped,
                                    null
                            );
                            frag.map.a(org.maplibre.android.camera.a_2.a(updated), 500, null);
                        }
                    }
                } else {
                    // Currently path-aligned -- switch to north-up
                    frag.bearingMode = DashboardFragment.BearingMode.NORTH;

                    if (frag.map != null) {
                        cur = frag.map.d.b();
                        if (cur != null) {
                            // Tilt uses the same clamp as the PATH branch, so switching modes
                            // never changes it differently.
                            tiltClamped = RangesKt.coerceAtMost(cur.tilt, 60.0);
                            updated = new CameraPosition(
                                    cur.target,
                                    cur.zoom,
                                    tiltClamped,
                                    0.0,
                                    null
                            );
                            frag.map.a(org.maplibre.android.camera.a_2.a(updated), 500, null);
                        }
                    }
                }
                break;

            default:
                ActionControl os = (ActionControl) target;
                os.performAction();
                break;
        }
    }
}
