package y7;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Stands in for kotlinx-coroutines' CancellableContinuationImpl (1.9.0) under a renamed name, made as
 * (resumeMode, delegate); {@code initCancellation} is initCancellability.
 */
public class CancellableCall<T> extends CancellableContinuationImpl<T> {
    public CancellableCall(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    public void initCancellation() {
        initCancellability();
    }
}
