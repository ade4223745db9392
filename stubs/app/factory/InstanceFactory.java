package app.factory;

/** Stands in for an outside factory interface under a renamed name: {@code create} makes one instance. */
public interface InstanceFactory {
    Object create();
}
