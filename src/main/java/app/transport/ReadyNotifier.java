/*
 * Calls setReady(true) on the transport listener; ClientChannel queues it when its first pending
 * stream is added.
 */
package app.transport;

public final class ReadyNotifier implements Runnable {
    public final ChannelCore.TransportListener transport;

    public ReadyNotifier(ChannelCore.TransportListener transport) {
        this.transport = transport;
    }

    @Override
    public final void run() {
        this.transport.setReady(true);
    }
}
