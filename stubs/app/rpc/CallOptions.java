package app.rpc;

import java.util.concurrent.Executor;

/**
 * Stands in for gRPC's CallOptions (grpc-api 1.85.1) under a renamed name: the transport reads its
 * executor and its wait-for-ready flag as fields, which are private there; made from the real options.
 */
public final class CallOptions {
    public final Executor executor;
    public final Boolean waitForReady;

    public CallOptions(io.grpc.CallOptions options) {
        this.executor = options.getExecutor();
        this.waitForReady = options.isWaitForReady();
    }
}
