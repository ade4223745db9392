package app.rpc;

import app.transport.StreamTransport;

/**
 * Stands in for gRPC's LoadBalancer (grpc-api 1.85.1) under a renamed name, with the picker and pick
 * result the transport calls as {@code pick()}; a pick result carries the transport it picked, if any.
 */
public abstract class Balancer {
    public interface Picker {
        PickResult pick();
    }

    public static final class PickResult {
        public final StreamTransport transport;

        public PickResult(StreamTransport transport) {
            this.transport = transport;
        }
    }
}
