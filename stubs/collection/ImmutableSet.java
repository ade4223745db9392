package collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stands in for the Firestore SDK's ImmutableSortedSet (not served), as the reference store merged
 * into app.dashboard.DashboardActionRunnable (its last kind) uses it: insert and remove give a new
 * set; its iterator keeps the list's iterator as delegate.
 */
public final class ImmutableSet<T> implements Iterable<T> {
    private final List<T> items;

    public ImmutableSet(List<T> items) {
        this.items = items;
    }

    public ImmutableSet<T> insert(T item) {
        List<T> copy = new ArrayList<>(items);
        copy.add(item);
        return new ImmutableSet<>(copy);
    }

    public ImmutableSet<T> remove(T item) {
        List<T> copy = new ArrayList<>(items);
        copy.remove(item);
        return new ImmutableSet<>(copy);
    }

    @Override
    public Iterator<T> iterator() {
        return new SetIterator<>(items.iterator());
    }

    public static final class SetIterator<T> implements Iterator<T> {
        public final Iterator<T> delegate;

        public SetIterator(Iterator<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean hasNext() {
            return delegate.hasNext();
        }

        @Override
        public T next() {
            return delegate.next();
        }
    }
}
