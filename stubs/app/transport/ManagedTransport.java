package app.transport;

import io.grpc.InternalLogId;
import io.grpc.Status;

/**
 * Stands in for gRPC's ManagedClientTransport (grpc-core 1.85.1, io.grpc.internal): start with a
 * listener ({@code attachTransport}), shutdown ({@code setShutdownStatus}) and shutdownNow
 * ({@code shutdownPending}).
 */
public interface ManagedTransport extends StreamTransport {
    Runnable attachTransport(Listener listener);

    void setShutdownStatus(Status status);

    void shutdownPending(Status status);

    InternalLogId getLogId();

    /** The transport's listener. */
    interface Listener {
    }
}
