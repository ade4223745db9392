package app.transport;

import java.util.ArrayList;
import java.util.List;

import app.diagnostics.DetailBuilder;
import app.rpc.StreamTracer;
import io.grpc.Status;

/**
 * Stands in for gRPC's DelayedStream (grpc-core 1.85.1, package-private there): calls made before
 * the real stream is set are queued and passed to it in order once it is; a stream cancelled before
 * that gets a failed stream instead.
 */
public class StopSearchFallbackTask implements RpcStream {
    public RpcStream realStream;
    private List<Runnable> pendingCalls = new ArrayList<>();
    private boolean passThrough;

    /** Sets the real stream unless one is set; the returned starter drains the queue into it. */
    public final StreamStarter setStream(RpcStream stream) {
        synchronized (this) {
            if (this.realStream != null) {
                return null;
            }
            this.realStream = stream;
        }
        return new StreamStarter(this);
    }

    public final void drainPending() {
        while (true) {
            List<Runnable> toRun;
            synchronized (this) {
                if (this.pendingCalls.isEmpty()) {
                    this.passThrough = true;
                    return;
                }
                toRun = this.pendingCalls;
                this.pendingCalls = new ArrayList<>();
            }
            for (Runnable call : toRun) {
                call.run();
            }
        }
    }

    private void delayOrExecute(Runnable call) {
        synchronized (this) {
            if (!this.passThrough) {
                this.pendingCalls.add(call);
                return;
            }
        }
        call.run();
    }

    @Override
    public void flush() {
        delayOrExecute(new RoutingTask(0, this));
    }

    @Override
    public void cancel(Status status) {
        boolean delegateToRealStream;
        synchronized (this) {
            delegateToRealStream = this.realStream != null;
            if (!delegateToRealStream) {
                this.realStream = new FailedStream(status, StreamListener.Progress.PROCESSED, new StreamTracer[0]);
            }
        }
        if (delegateToRealStream) {
            delayOrExecute(() -> this.realStream.cancel(status));
        } else {
            drainPending();
            checkOptions();
        }
    }

    /** appendTimeoutInsight. */
    public void appendDetails(DetailBuilder builder) {
        synchronized (this) {
            if (this.realStream == null) {
                builder.entries.add("waiting_for_connection");
            }
        }
    }

    /** onEarlyCancellation: what a subclass does when the stream is cancelled before it has a real one. */
    public void checkOptions() {
    }
}
