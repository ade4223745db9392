package util;

/** Stands in for the Firestore SDK's Supplier (not served): a value computed on demand. */
public interface ValueSupplier {
    Object get();
}
