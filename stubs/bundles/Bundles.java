package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import tuples.KeyValue;

/** Stands in for androidx.core.os.BundleKt.bundleOf(Pair...); hands on to it. */
public final class Bundles {

    private Bundles() {
    }

    @SafeVarargs
    public static Bundle of(KeyValue<String, ?>... pairs) {
        @SuppressWarnings("unchecked")
        Pair<String, ?>[] kotlinPairs = new Pair[pairs.length];
        for (int index = 0; index < pairs.length; index++) {
            kotlinPairs[index] = new Pair<>(pairs[index].first, pairs[index].second);
        }
        return BundleKt.bundleOf(kotlinPairs);
    }
}
