package app.rpc;

import io.grpc.ClientCall;

/**
 * Stands in for gRPC's ClientCall (grpc-api 1.85.1) under a renamed name: a real ClientCall whose
 * {@code complete()} is halfClose.
 */
public abstract class RpcCall<ReqT, RespT> extends ClientCall<ReqT, RespT> {
    public final void complete() {
        halfClose();
    }
}
