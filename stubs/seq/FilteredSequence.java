/*
 * Unlike Kotlin's FilteringSequence, neither this class nor FilterIterator holds a predicate; both
 * only iterate a sequence that is already filtered.
 */
package seq;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Stands in for kotlin.sequences.FilteringSequence and its iterator; hands on to them. */
public final class FilteredSequence<T> implements Sequence<T> {

    private final Sequence<T> sequence;

    FilteredSequence(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }

    public static final class FilterIterator<T> implements Iterator<T> {

        private final Iterator<T> iterator;

        public FilterIterator(FilteredSequence<T> sequence) {
            this.iterator = sequence.iterator();
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public T next() {
            return iterator.next();
        }
    }
}
