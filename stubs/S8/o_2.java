package S8;

import androidx.compose.runtime.MutableState;

/** Stands in for the map composable library's user location state (the tracked location and bearing), under the name the app's compiled code uses. */
public final class o_2 {
    public final MutableState a;
    public final MutableState b;

    public o_2(MutableState location, MutableState bearing) {
        this.a = location;
        this.b = bearing;
    }
}
