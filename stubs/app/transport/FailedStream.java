package app.transport;

import app.rpc.StreamTracer;
import io.grpc.Status;

/**
 * Stands in for gRPC's FailingClientStream (grpc-core 1.85.1, io.grpc.internal): a stream that has
 * already failed with its status; flush and cancel do nothing.
 */
public final class FailedStream implements RpcStream {
    public final Status error;
    public final StreamListener.Progress progress;
    public final StreamTracer[] tracers;

    public FailedStream(Status error, StreamListener.Progress progress, StreamTracer[] tracers) {
        this.error = error;
        this.progress = progress;
        this.tracers = tracers;
    }

    @Override
    public void flush() {
    }

    @Override
    public void cancel(Status status) {
    }
}
