package A1;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

/** Stands in for androidx.core.os.BundleKt under its R8 name; each member hands on to it. */
public final class d_2 {
    private d_2() {
    }

    /** bundleOf */
    public static Bundle a(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
