package c7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stands in for kotlin-stdlib's CoroutineSingletons under a renamed name: the suspended marker. */
public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineState() {
    }
}
