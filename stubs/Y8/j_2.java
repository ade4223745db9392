package Y8;

import java.util.Collection;
import java.util.Map;

/**
 * Stands in for an R8-merged class under its R8 name; only a dead merged branch (kind 2) of
 * app.navigation.ui.SwitchedFunction0 names it, and nothing in the app builds that branch.
 */
public final class j_2 {
    public static kotlin.Lazy<Map<Object, Object>> e;
    public Collection<Object> c;

    private j_2() {
    }
}
