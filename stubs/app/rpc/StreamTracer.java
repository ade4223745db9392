package app.rpc;

import io.grpc.ClientStreamTracer;

/** Stands in for gRPC's ClientStreamTracer (grpc-api 1.85.1) under a renamed name; only passed along. */
public abstract class StreamTracer extends ClientStreamTracer {
}
