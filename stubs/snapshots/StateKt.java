package snapshots;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** Stands in for Compose's mutableStateOf under the name app.map.ui.DelegatingIntrinsics uses; hands on to it. */
public final class StateKt {
    private StateKt() {
    }

    public static <T> State<T> stateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
