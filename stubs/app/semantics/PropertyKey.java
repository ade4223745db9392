package app.semantics;

/** Stands in for Compose's SemanticsPropertyKey (ui 1.10.5) under a renamed name: a named key. */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }
}
