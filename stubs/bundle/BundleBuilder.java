package bundle;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;

/** Stands in for androidx.core.os.BundleKt under a renamed name; each member hands on to it. */
public final class BundleBuilder {
    private BundleBuilder() {
    }

    /** bundleOf */
    public static Bundle build(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
