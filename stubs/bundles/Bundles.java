package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Stands in for androidx.core.os.BundleKt.bundleOf(Pair...); hands on to it. */
public final class Bundles {

    private Bundles() {
    }

    @SafeVarargs
    public static Bundle of(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
