package seq;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stands in for kotlin.sequences.TransformingSequence (Sequence.map); hands on to it. */
public final class MappingSequence<T, R> implements Sequence<R> {

    private final Sequence<R> sequence;

    public MappingSequence(Sequence<T> source, Function1<? super T, ? extends R> transformer) {
        this.sequence = SequencesKt.map(source, transformer);
    }

    @Override
    public Iterator<R> iterator() {
        return sequence.iterator();
    }
}
