package D5;

import java.util.ArrayList;

/**
 * Plain stand-in for firebase-common's heartbeat storage under its R8 name (see f_2): c() is the
 * stored heartbeats, b() clears them. Nothing stores any.
 */
public final class j_2 {
    private final ArrayList<k> heartbeats = new ArrayList<>();

    public ArrayList c() {
        return new ArrayList<>(heartbeats);
    }

    public void b() {
        heartbeats.clear();
    }
}
