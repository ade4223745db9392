/*
 * Read-only iterator over the keys of a StringMap's entries, casting each key to String as it is
 * returned.
 */
package app.tracking;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {
    public final Iterator keys;

    public StringKeyIterator(StringMap stringMap) {
        this.keys = stringMap.entries.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.keys.next();
    }

    @Override
    public final void remove() {
        // Removal is refused, so callers cannot drop map entries through this iterator.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
