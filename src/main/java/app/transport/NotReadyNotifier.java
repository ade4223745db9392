/*
 * Calls setReady(false) on the transport listener; ClientChannel queues it when its pending
 * streams run out.
 */
package app.transport;

public final class NotReadyNotifier implements Runnable {
    public final ChannelCore.TransportListener transport;

    public NotReadyNotifier(ChannelCore.TransportListener transport) {
        this.transport = transport;
    }

    @Override
    public final void run() {
        this.transport.setReady(false);
    }
}
