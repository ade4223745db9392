package app.transport;

import app.rpc.CallOptions;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;

/** Stands in for gRPC's PickSubchannelArgsImpl (grpc-core 1.85.1, io.grpc.internal): a call's method, headers and options. */
public final class PickArgs {
    public final MethodDescriptor<?, ?> method;
    public final Metadata headers;
    public final CallOptions callOptions;

    public PickArgs(MethodDescriptor<?, ?> method, Metadata headers, CallOptions callOptions) {
        this.method = method;
        this.headers = headers;
        this.callOptions = callOptions;
    }
}
