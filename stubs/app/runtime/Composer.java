package app.runtime;

/**
 * Stands in for Compose's Composer (runtime 1.10.5) under a renamed name; it is the real interface,
 * {@code startGroup} / {@code endGroup} being its replace groups.
 */
public interface Composer extends androidx.compose.runtime.Composer {
    default void startGroup(int key) {
        startReplaceGroup(key);
    }

    default void endGroup() {
        endReplaceGroup();
    }
}
