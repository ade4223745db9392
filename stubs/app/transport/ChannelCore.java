package app.transport;

import java.util.Collection;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.rpc.CallOptions;
import app.rpc.RpcCall;
import io.grpc.Context;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

/**
 * Stands in for gRPC's ManagedChannelImpl (grpc-core 1.85.1, package-private there), with the state
 * and steps the tree's channel pieces use: the executor, the shutdown flags, the queued calls (null
 * when none), the retriable-streams registry and the pending transport. It has no name resolver,
 * load balancer or subchannels, so shutting those down does nothing.
 */
public class ChannelCore {
    public static final Object INITIAL_SELECTOR = new Object();
    public static final Status SHUTDOWN_STATUS = Status.UNAVAILABLE.withDescription("Channel shutdown invoked");
    public static final Status SHUTDOWN_NOW_STATUS = Status.UNAVAILABLE.withDescription("Channel shutdownNow invoked");

    public final Executor executor;
    public final ClientChannel pendingTransport;
    public final AtomicBoolean shutdown = new AtomicBoolean(false);
    public final StreamRegistry streamRegistry = new StreamRegistry();
    public Collection<CallRouter.QueuedCall> pendingCalls;
    public boolean terminating;
    public boolean terminated;

    public ChannelCore(Executor executor, ClientChannel pendingTransport) {
        this.executor = executor;
        this.pendingTransport = pendingTransport;
    }

    /** shutdownNameResolverAndLoadBalancer. */
    public void shutdownBalancer(boolean channelIsActive) {
    }

    /** maybeShutdownNowSubchannels. */
    public static void shutdownSubchannels(ChannelCore channel) {
    }

    /** maybeTerminateChannel. */
    public static void maybeTerminate(ChannelCore channel) {
        if (!channel.terminated && channel.shutdown.get()) {
            channel.terminated = true;
        }
    }

    /** The listener of the pending transport (DelayedTransportListener). */
    public final class TransportListener implements ManagedTransport.Listener {
        public final ChannelCore outer = ChannelCore.this;
        public boolean ready;

        /** transportInUse. */
        public void setReady(boolean ready) {
            this.ready = ready;
        }
    }

    /** UncommittedRetriableStreamsRegistry: once shut down with no stream left, the pending transport is shut down. */
    public final class StreamRegistry {
        public final ChannelCore outer = ChannelCore.this;
        public final Object lock = new Object();
        public final Collection<RpcStream> streams = new HashSet<>();
        public Status shutdownStatus;

        public void shutdown(Status reason) {
            synchronized (this.lock) {
                if (this.shutdownStatus != null) {
                    return;
                }
                this.shutdownStatus = reason;
                if (!this.streams.isEmpty()) {
                    return;
                }
            }
            this.outer.pendingTransport.setShutdownStatus(reason);
        }
    }

    /** RealChannel: makes the real calls; the selector holds INITIAL_SELECTOR until a config arrives. */
    public abstract class CallRouter {
        public final ChannelCore outer = ChannelCore.this;
        public final AtomicReference<Object> configSelector = new AtomicReference<>(INITIAL_SELECTOR);

        public abstract RpcCall createCall(MethodDescriptor<?, ?> method, CallOptions callOptions);

        /** PendingCall: a call queued until the channel has its config; it keeps the context it was made in. */
        public final class QueuedCall extends CameraFitTask {
            public final CallRouter outer = CallRouter.this;
            public final Context context;
            public final MethodDescriptor<?, ?> method;
            public final CallOptions callOptions;

            public QueuedCall(Context context, MethodDescriptor<?, ?> method, CallOptions callOptions) {
                this.context = context;
                this.method = method;
                this.callOptions = callOptions;
            }

            /** PendingCallRemoval: leaves the queue; the last one out shuts the registry if the channel is shut down. */
            public final class Completion implements Runnable {
                @Override
                public void run() {
                    ChannelCore channel = CallRouter.this.outer;
                    if (channel.pendingCalls == null) {
                        return;
                    }
                    channel.pendingCalls.remove(QueuedCall.this);
                    if (channel.pendingCalls.isEmpty()) {
                        channel.pendingCalls = null;
                        if (channel.shutdown.get()) {
                            channel.streamRegistry.shutdown(SHUTDOWN_STATUS);
                        }
                    }
                }
            }
        }
    }
}
