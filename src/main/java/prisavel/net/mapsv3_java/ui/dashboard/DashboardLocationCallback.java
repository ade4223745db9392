/*
 * Handles each location fix while navigation is active. It refreshes the speed text, snaps the fix
 * onto the nearest point of the route polyline, updates the current instruction index and
 * recomputes the distance left in that instruction, then decides whether to ask for a new route
 * from the current position. All state is read from and written back to the owning fragment's
 * fields. The snapped coordinates set early in the call are used by the remaining-distance step
 * later in the same call. When navigation is off, the callback only turns follow mode off.
 */
package prisavel.net.mapsv3_java.ui.dashboard;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.graphhopper.util.Instruction;

import prisavel.net.mapsv3_java.R;

import geo.GeoPoint;

import java.text.DateFormat;
import java.util.Date;

/**
 * Location callback for the dashboard fragment.
 * <p>
 * While navigating it updates the speed display, snaps the position to the route,
 * tracks the current instruction and the remaining distance, and reroutes when the
 * user has left the route.
 */
public final class DashboardLocationCallback extends LocationCallback {
    public final DashboardFragment fragment;
    public DashboardLocationCallback(DashboardFragment fragment){this.fragment=fragment;}
    @Override public final void onLocationResult(LocationResult result){
        fragment.lastLocation=result.getLastLocation();
        long now=new Date().getTime();
        // lastUpdateTime changes only when a reroute is requested, so dt is the time since the
        // last reroute request and not since the previous fix.
        long dt=now-fragment.lastUpdateTime;
        fragment.lastUpdateText=DateFormat.getTimeInstance().format(new Date());

        if(fragment.navigating){
            // Speed is shown only when the fix reports an accuracy above 0 and below 10 m; for
            // example, 5 m/s becomes 18 km/h.
            if(fragment.lastLocation!=null&&fragment.lastLocation.hasSpeed()&&fragment.lastLocation.getAccuracy()!=0.0f&&fragment.lastLocation.getAccuracy()<10.0f){
                float kmh=fragment.lastLocation.getSpeed()*3600/1000;
                fragment.speedView.setText(fragment.getString(R.string.kmh_format,(int)kmh));
            }else{
                fragment.speedView.setText(R.string.speed_placeholder);
            }
            if(fragment.routePoints!=null){
                // The snap is cleared on every fix so that a stale snap is never reused when no
                // route segment lies close enough.
                fragment.snapLatitude=Double.NaN;
                fragment.snapLongitude=Double.NaN;
                if(fragment.lastLocation!=null&&fragment.routePoints.getSize()>=2){
                    double lat=fragment.lastLocation.getLatitude(),lon=fragment.lastLocation.getLongitude();
                    double bestDist=Double.MAX_VALUE;
                    double sLat=lat,sLon=lon;
                    // Each segment is treated as a flat line in degree space, and the fix is
                    // projected onto it; distanceBetween then measures the real distance to the
                    // projected point in metres.
                    for(int i2=0;i2<fragment.routePoints.getSize()-1;i2++){
                        double ax=fragment.routePoints.getLatitude(i2),ay=fragment.routePoints.getLongitude(i2);
                        double bx=fragment.routePoints.getLatitude(i2+1),by=fragment.routePoints.getLongitude(i2+1);
                        double dx=bx-ax,dy=by-ay;
                        // t is the projection parameter clamped to 0..1, so the closest point
                        // stays on the segment; a zero-length segment uses its start point.
                        double t=dx*dx+dy*dy==0.0?0.0:Math.max(0.0,Math.min(1.0,((lat-ax)*dx+(lon-ay)*dy)/(dx*dx+dy*dy)));
                        double cLat=ax+t*dx,cLon=ay+t*dy;
                        float[] res=new float[1];
                        Location.distanceBetween(lat,lon,cLat,cLon,res);
                        if(res[0]<bestDist){bestDist=res[0];sLat=cLat;sLon=cLon;}
                    }
                    // A fix counts as snapped only within 25 m of the route; farther away, the raw
                    // position stays in use.
                    if(bestDist<=25.0){fragment.snapLatitude=sLat;fragment.snapLongitude=sLon;}
                }
            }else{
                fragment.snapLatitude=Double.NaN;
                fragment.snapLongitude=Double.NaN;
            }
            fragment.setFollowMode(fragment.followingLocation);
            if(fragment.instructions!=null&&fragment.lastLocation!=null){
                // Looks up the instruction within 50 m of the raw fix; the index kept is the one
                // before it, clamped at 0.
                Instruction curr=fragment.instructions.find(fragment.lastLocation.getLatitude(),fragment.lastLocation.getLongitude(),50.0);
                if(curr!=null){
                    int idx=Math.max(0,fragment.instructions.indexOf(curr)-1);
                    if(idx>=0&&idx!=fragment.currentInstructionIndex){
                        fragment.currentInstructionIndex=idx;
                        GeoPoint me=new GeoPoint(fragment.lastLocation.getLatitude(),fragment.lastLocation.getLongitude());
                        // The heading is turned only while following the location with a route
                        // shown and the fix on screen, using the azimuth from the current
                        // instruction toward the next; a NaN azimuth is ignored.
                        if(fragment.navigating&&fragment.followingLocation&&fragment.routeOverlay!=null&&fragment.isOnScreen(me)){
                            Instruction next=fragment.currentInstructionIndex+1<fragment.instructions.size()?fragment.instructions.get(fragment.currentInstructionIndex+1):null;
                            double az=fragment.instructions.get(fragment.currentInstructionIndex).calcAzimuth(next);
                            if(!Double.isNaN(az))fragment.updateHeading(fragment.lastLocation.getLatitude(),fragment.lastLocation.getLongitude(),az);
                        }
                    }
                }
                double rem=-1;
                if(fragment.instructions!=null&&fragment.lastLocation!=null){
                    // An index past the last instruction means nothing is left, so the remaining
                    // distance is 0.
                    if(fragment.currentInstructionIndex>=fragment.instructions.size()){
                        rem=0;
                    }else{
                        com.graphhopper.util.Instruction ciInstr=fragment.instructions.get(fragment.currentInstructionIndex);
                        // The instruction's last segment runs to the next instruction's first point.
                        com.graphhopper.util.PointList pts=ciInstr.getPoints().clone(false);
                        if(fragment.currentInstructionIndex+1<fragment.instructions.size())pts.add(fragment.instructions.get(fragment.currentInstructionIndex+1).getPoints(),0);
                        // With fewer than two points, no segment can be projected onto, so the
                        // instruction's whole distance is used.
                        if(pts.getSize()<2){
                            rem=ciInstr.getDistance();
                        }else{
                            // The snapped point is preferred, so jitter off the route does not
                            // change the result; the raw fix is the fallback.
                            double curLat=!Double.isNaN(fragment.snapLatitude)?fragment.snapLatitude:fragment.lastLocation.getLatitude();
                            double curLon=!Double.isNaN(fragment.snapLongitude)?fragment.snapLongitude:fragment.lastLocation.getLongitude();
                            int bestIdx=0; double bestD=Double.MAX_VALUE; double bestT=0;
                            for(int i=0;i<pts.getSize()-1;i++){
                                double ax=pts.getLatitude(i),ay=pts.getLongitude(i),bx=pts.getLatitude(i+1),by=pts.getLongitude(i+1);
                                double dx=bx-ax,dy=by-ay;
                                double t=dx*dx+dy*dy==0?0:Math.max(0,Math.min(1,((curLat-ax)*dx+(curLon-ay)*dy)/(dx*dx+dy*dy)));
                                double cx=ax+t*dx,cy=ay+t*dy;float[] r=new float[1];Location.distanceBetween(curLat,curLon,cx,cy,r);if(r[0]<bestD){bestD=r[0];bestIdx=i;bestT=t;}
                            }
                            // The remainder is the part of the best segment from the projected
                            // point to its end, plus every later segment; for example, t=0.5 on a
                            // 100 m segment followed by a 60 m segment gives 50 + 60 = 110 m.
                            double ax=pts.getLatitude(bestIdx),ay=pts.getLongitude(bestIdx),bx=pts.getLatitude(bestIdx+1),by=pts.getLongitude(bestIdx+1);
                            double cx=ax+bestT*(bx-ax),cy=ay+bestT*(by-ay);
                            float[] seg=new float[1];Location.distanceBetween(cx,cy,bx,by,seg);double segDist=seg[0];
                            double total=segDist;
                            for(int i=bestIdx+1;i<pts.getSize()-1;i++){
                                double px=pts.getLatitude(i),py=pts.getLongitude(i),qx=pts.getLatitude(i+1),qy=pts.getLongitude(i+1);
                                float[] rr=new float[1];Location.distanceBetween(px,py,qx,qy,rr);total+=rr[0];
                            }
                            rem=total;
                        }
                    }
                }
                fragment.remainingDistance=rem;
                fragment.updateRemaining();
            }
            // Off-route check, using the raw fix and not the snap, so that distance beyond the 25
            // m snap limit is still measured.
            if(fragment.lastLocation!=null&&fragment.mapLayer!=null){
                double minD=Double.MAX_VALUE;
                double lat=fragment.lastLocation.getLatitude(),lon=fragment.lastLocation.getLongitude();
                if(fragment.routePoints!=null){
                    if(fragment.routePoints.getSize()>=2){
                        for(int i=0;i<fragment.routePoints.getSize()-1;i++){
                            double ax=fragment.routePoints.getLatitude(i),ay=fragment.routePoints.getLongitude(i),bx=fragment.routePoints.getLatitude(i+1),by=fragment.routePoints.getLongitude(i+1);
                            double dx=bx-ax,dy=by-ay;double t;
                            if(dx*dx+dy*dy==0){t=0;}else{t=Math.max(0,Math.min(1,((lat-ax)*dx+(lon-ay)*dy)/(dx*dx+dy*dy)));}
                            double cx=ax+t*dx,cy=ay+t*dy;float[] r=new float[1];Location.distanceBetween(lat,lon,cx,cy,r);if(r[0]<minD)minD=r[0];
                        }
                    }
                    // minD stays at MAX_VALUE when the route has fewer than two points, so that
                    // case also requests a route; requests are spaced at least 10 s apart.
                    if(minD>25&&now-fragment.lastRerouteTime>10000L){
                        Log.d("DashboardNav","Off route by "+(int)minD+"m - rerouting");
                        fragment.setSearchPoint(new GeoPoint(fragment.lastLocation.getLatitude(),fragment.lastLocation.getLongitude()),DashboardFragment.SearchTarget.SEARCHSOURCE,false,true);
                        fragment.lastRerouteTime=now;fragment.lastUpdateTime=now;
                    }
                }else if(fragment.destination!=null){
                    float dist=fragment.lastLocation.distanceTo(fragment.destination);
                    if(dt>30000L&&dist>100){
                        fragment.setSearchPoint(new GeoPoint(fragment.lastLocation.getLatitude(),fragment.lastLocation.getLongitude()),DashboardFragment.SearchTarget.SEARCHSOURCE,false,true);
                        fragment.lastRerouteTime=now;fragment.lastUpdateTime=now;
                    }
                }
            }
        }else{fragment.setFollowMode(false);}
    }
}
