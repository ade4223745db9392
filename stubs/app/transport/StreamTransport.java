package app.transport;

import app.rpc.CallOptions;
import app.rpc.StreamTracer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/** Stands in for gRPC's ClientTransport (grpc-core 1.85.1, io.grpc.internal): it makes streams. */
public interface StreamTransport {
    RpcStream newStream(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions, StreamTracer[] tracers);
}
