package app.transport;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Once the channel has no pending calls, clears the initial selector placeholder and shuts the
 * stream registry down.
 */
public final class ShutdownStateTask implements Runnable {
    public final ChannelCore.CallRouter owner;

    public ShutdownStateTask(ChannelCore.CallRouter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChannelCore.CallRouter subchannel = owner;
        ChannelCore ch = subchannel.outer;
        Collection<?> lbGate = ch.pendingCalls;
        // A non-null pending-call collection means calls are still queued; in that case nothing is
        // changed and the registry is not shut down.
        boolean inUseActive = lbGate != null;
        if (!inUseActive) {
            AtomicReference<?> selector = subchannel.configSelector;
            // Identity check: a selector that has already been replaced by another one is left in
            // place.
            if (selector.get() == ChannelCore.INITIAL_SELECTOR) {
                selector.set(null);
            }
            ch.streamRegistry.shutdown(ChannelCore.SHUTDOWN_STATUS);
        }
    }
}
