package model;

/**
 * Stands in for the Firestore SDK's MutableDocument (not served); invalid(key) is the placeholder
 * for a key no document is known for.
 */
public class MutableDoc implements Doc {
    public final DocKey key;
    public final long readTime;

    public MutableDoc(DocKey key, long readTime) {
        this.key = key;
        this.readTime = readTime;
    }

    public static MutableDoc invalid(DocKey key) {
        return new MutableDoc(key, 0L);
    }

    @Override
    public DocKey getKey() {
        return key;
    }

    @Override
    public long getReadTime() {
        return readTime;
    }
}
