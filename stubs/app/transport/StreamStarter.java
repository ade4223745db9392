package app.transport;

/**
 * Stands in for the Runnable gRPC's DelayedStream.setStream returns (grpc-core 1.85.1,
 * io.grpc.internal): it passes the calls queued on the stream to its real stream.
 */
public final class StreamStarter implements Runnable {
    public final StopSearchFallbackTask stream;

    public StreamStarter(StopSearchFallbackTask stream) {
        this.stream = stream;
    }

    @Override
    public void run() {
        stream.drainPending();
    }
}
