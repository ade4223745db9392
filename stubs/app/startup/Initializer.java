package app.startup;

/**
 * Stands in for androidx.startup's Initializer (startup-runtime 1.1.1) under the name the tree's
 * {@code AppInitializer} uses; it is the real interface (create, dependencies).
 */
public interface Initializer<T> extends androidx.startup.Initializer<T> {
}
