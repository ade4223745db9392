package A1;

import android.os.OutcomeReceiver;

import androidx.core.os.OutcomeReceiverKt;

import kotlin.coroutines.Continuation;

/**
 * Stands in for androidx.core's ContinuationOutcomeReceiver (core-ktx 1.16.0) under a renamed name: an
 * OutcomeReceiver that resumes the continuation; it hands on to OutcomeReceiverKt.asOutcomeReceiver.
 */
public final class ContinuationReceiver<R, E extends Throwable> implements OutcomeReceiver<R, E> {
    private final OutcomeReceiver<R, E> receiver;

    public ContinuationReceiver(Continuation<? super R> continuation) {
        this.receiver = OutcomeReceiverKt.asOutcomeReceiver(continuation);
    }

    @Override
    public void onResult(R result) {
        receiver.onResult(result);
    }

    @Override
    public void onError(E error) {
        receiver.onError(error);
    }
}
