package location;

import locationrequest.Flags;

/**
 * Stands in for Play services location's client (play-services-location internals) under a renamed
 * name: {@code has} tells whether the service offers a feature, {@code getService} gives the service.
 */
public interface ServiceHolder {
    boolean has(Flags feature);

    Object getService();
}
