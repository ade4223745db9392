package adapters;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Stands in for kotlinx-coroutines-guava's completion handler of Deferred.asListenableFuture (not
 * served): when the deferred completes, its value, cancellation or failure goes to the completer.
 */
public final class CompletionForwarder implements Function1<Throwable, Unit> {
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final Deferred<?> deferred;

    public CompletionForwarder(CallbackToFutureAdapter.Completer<Object> completer, Deferred<?> deferred) {
        this.completer = completer;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
