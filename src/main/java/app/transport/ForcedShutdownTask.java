package app.transport;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.grpc.Status;

/**
 * Forced shutdown of the channel: cancels every pending call, shuts the stream registry down,
 * cancels the registered streams with {@link ChannelCore#SHUTDOWN_NOW_STATUS} and shuts down the
 * pending transport.
 */
public final class ForcedShutdownTask implements Runnable {
    public final ChannelCore.CallRouter owner;

    public ForcedShutdownTask(ChannelCore.CallRouter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChannelCore.CallRouter subchannel = owner;
        // Clear the selector only if it still holds the initial placeholder.
        if (subchannel.configSelector.get() == ChannelCore.INITIAL_SELECTOR) {
            subchannel.configSelector.set(null);
        }

        ChannelCore ch = subchannel.outer;
        // Null means no calls are queued; otherwise every queued call is cancelled with the same
        // message before the registry is shut down.
        Collection callbackSet = ch.pendingCalls;
        if (callbackSet != null) {
            Iterator<ChannelCore.CallRouter.QueuedCall> callbackIterator =
                    ((Collection<ChannelCore.CallRouter.QueuedCall>) callbackSet).iterator();
            while (callbackIterator.hasNext()) {
                callbackIterator.next().cancel("Channel is forcefully shutdown", null);
            }
        }

        ChannelCore.StreamRegistry callbackSerializer = ch.streamRegistry;
        Status drainStatus = ChannelCore.SHUTDOWN_NOW_STATUS;
        callbackSerializer.shutdown(drainStatus);
        List<RpcStream> externalIterationPause = null;
        // The streams are copied under the registry lock and cancelled outside it, so cancel
        // callbacks run without that lock held.
        synchronized (callbackSerializer.lock) {
            ArrayList<RpcStream> futureGuard = new ArrayList<>(callbackSerializer.streams);
            externalIterationPause = futureGuard;
        }

        Iterator<RpcStream> futureGuardIterator = externalIterationPause.iterator();
        while (futureGuardIterator.hasNext()) {
            // Every stream gets SHUTDOWN_NOW_STATUS, the same status given to the registry and the
            // pending transport.
            futureGuardIterator.next().cancel(drainStatus);
        }

        // The pending transport is shut down last, after all registered streams were cancelled.
        callbackSerializer.outer.pendingTransport.shutdownPending(drainStatus);
    }
}
