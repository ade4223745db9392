package app.transport;

import app.rpc.Balancer;

/** Stands in for gRPC's GrpcUtil (grpc-core 1.85.1, io.grpc.internal): the transport a pick yields. */
public final class TransportUtil {
    private TransportUtil() {
    }

    /**
     * getTransportFromPickResult: the picked transport, or null to keep the stream waiting. Picks here
     * carry no error status, so {@code waitForReady} changes nothing.
     */
    public static StreamTransport fromPickResult(Balancer.PickResult result, boolean waitForReady) {
        return result.transport;
    }
}
