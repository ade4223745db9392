package app.serialization;

/** Stands in for an outside marker interface under a renamed name; it declares nothing. */
public interface TypeMarker {
}
