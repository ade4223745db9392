package app.transport;

/** Stands in for gRPC's ClientStreamListener (grpc-core 1.85.1, io.grpc.internal): how far a failed call got. */
public interface StreamListener {
    enum Progress {
        PROCESSED,
        REFUSED
    }
}
