package b7;

import kotlin.coroutines.Continuation;

/** Stands in for kotlin-stdlib's Continuation under a renamed name. */
public interface ContinuationCallback<T> extends Continuation<T> {
}
