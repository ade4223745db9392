package seq;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Stands in for kotlin.sequences.GeneratorSequence (package-private there); hands on to it. */
public final class GeneratedSequence<T> implements Sequence<T> {

    private final Sequence<T> sequence;

    GeneratedSequence(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
