package app.transport;

import io.grpc.Status;

/** Stands in for gRPC's ClientStream (grpc-core 1.85.1, io.grpc.internal) with the members the transport calls. */
public interface RpcStream {
    void flush();

    void cancel(Status status);
}
