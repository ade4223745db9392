package C8;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for an R8-merged class under its R8 name. Coroutines part: BuildersKt.launch, handing
 * on to it. Compose part: p mutableStateOf, e collectAsState of a StateFlow, each handing on to the
 * real one.
 */
public final class a_2 {
    private a_2() {
    }

    /** mutableStateOf (structural equality) */
    public static <T> androidx.compose.runtime.MutableState<T> p(T value) {
        return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value,
                androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }

    /** collectAsState (in the composition's context) */
    public static <T> androidx.compose.runtime.State<T> e(kotlinx.coroutines.flow.StateFlow<? extends T> flow,
            androidx.compose.runtime.Composer composer) {
        return androidx.compose.runtime.SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 1);
    }

    /** launch with its defaults mask (1 = context, 2 = start left out) */
    public static Job m(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int defaults) {
        return BuildersKt.launch(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
