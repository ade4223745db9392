package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Stands in for androidx.fragment.app.FragmentManager under its R8 name, with the member a merged
 * runnable reads: {@code n}, the back stack change listeners (the real list is private).
 */
public class C_2 {
    public final ArrayList<l_2> n = new ArrayList<>();

    /** FragmentManager.OnBackStackChangedListener under its R8 name. */
    public interface l_2 extends FragmentManager.OnBackStackChangedListener {
    }
}
