package support;

import prisavel.net.mapsv3_java.ui.home.HomeFragment;

/**
 * A step run on the UI thread. Kind 2: location updates started on the map screen and the last fix
 * arrived (target is the HomeFragment); the symbol and the camera go to it at zoom 17.
 */
public final class FragmentTask implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((HomeFragment) target).updateMyLocation(true);
        }
    }
}
