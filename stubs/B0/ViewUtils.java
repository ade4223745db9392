package B0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Stands in for kotlin-stdlib's coroutine intrinsics under a renamed name: {@code intercepted} hands on. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
