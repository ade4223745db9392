package app.transport;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import app.rpc.RpcCall;

/**
 * Stands in for gRPC's DelayedClientCall (grpc-core 1.85.1), whose real call, timeout and queue are
 * private there: steps taken before the real call is set are queued and passed to it in order once
 * it is.
 */
public class CameraFitTask {
    public RpcCall realCall;
    public Future<?> timeoutFuture;
    private List<Runnable> pendingCalls = new ArrayList<>();
    private boolean passThrough;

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

    /** Cancels the real call once it runs; a call with no real call yet drops its queued steps. */
    public void cancel(String message, Throwable cause) {
        synchronized (this) {
            if (this.realCall == null) {
                this.pendingCalls.clear();
                return;
            }
            if (!this.passThrough) {
                this.pendingCalls.add(() -> this.realCall.cancel(message, cause));
                return;
            }
        }
        this.realCall.cancel(message, cause);
    }
}
