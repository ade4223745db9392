/*
 * Completes channel termination: the state check fails unless the channel's shutdown flag is set,
 * then it marks the channel terminating, shuts down its balancer and subchannels, and calls
 * maybeTerminate.
 */
package app.transport;

import app.common.Checks;

public final class TerminationTask implements Runnable {
    public final ChannelCore.TransportListener transport;

    public TerminationTask(ChannelCore.TransportListener transport) {
        this.transport = transport;
    }

    @Override
    public final void run() {
        ChannelCore ch = this.transport.outer;
        boolean wasShut = ch.shutdown.get();
        Checks.checkState("Channel must have been shut down", wasShut);
        ch.terminating = true;
        ch.shutdownBalancer(false);
        ChannelCore.shutdownSubchannels(ch);
        ChannelCore.maybeTerminate(ch);
    }
}
