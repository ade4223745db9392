package app.transport;

import java.util.concurrent.Future;

import app.common.Checks;
import io.grpc.Context;
import app.rpc.RpcCall;

/**
 * Creates the real call for a queued call inside the call's context, hands it to the call if
 * none is set yet, and then schedules the call's completion task on the channel executor.
 */
public final class CallStartTask implements Runnable {
    public final ChannelCore.CallRouter.QueuedCall stream;

    public CallStartTask(ChannelCore.CallRouter.QueuedCall stream) {
        this.stream = stream;
    }

    @Override
    public final void run() {
        // createCall runs with the call's context attached; finally restores the previous context
        // even if createCall throws.
        Context previousCtx = this.stream.context.attach();
        RpcCall nextBackend;
        try {
            ChannelCore.CallRouter.QueuedCall e2 = this.stream;
            nextBackend = e2.outer.createCall(e2.method, e2.callOptions);
        } finally {
            this.stream.context.detach(previousCtx);
        }

        CameraFitTask cancellationOperator = this.stream;
        setCall: {
            // The check and the assignment of realCall happen under the call's own lock.
            synchronized (cancellationOperator) {
                RpcCall svcRef = cancellationOperator.realCall;
                if (svcRef != null) {
                    // A call that already has a real call keeps it; the one created above is not
                    // used and drainPending is skipped.
                    break setCall;
                }
                Checks.checkStateArg(svcRef, "realCall already set to %s", svcRef == null);
                Future<?> timeoutTimerHandle = cancellationOperator.timeoutFuture;
                if (timeoutTimerHandle != null) {
                    // cancel(false) stops the timeout without interrupting a timeout task that is
                    // already running.
                    timeoutTimerHandle.cancel(false);
                }
                cancellationOperator.realCall = nextBackend;
            }
            // Pending work is drained after the lock is released.
            cancellationOperator.drainPending();
        }

        ChannelCore.CallRouter.QueuedCall queuedCall = this.stream;
        // Completion is scheduled in both paths, whether or not realCall was set here.
        queuedCall.outer.outer.executor.execute(queuedCall.new Completion());
    }
}
