package app.tracking;

/**
 * Stands in for Firebase Analytics' measurement service client (play-services-measurement, not
 * served): the bound service, null while none is bound (none ever is here), and the measurement root
 * that owns it.
 */
public class ServiceClient {
    public final Object host;
    public RemoteAppService service;

    public ServiceClient(MeasurementComponent host) {
        this.host = host;
    }

    /** Called after each call the service took; there is no idle disconnect to put off here. */
    public void onServiceCalled() {
    }
}
