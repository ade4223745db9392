package seq;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** Stands in for kotlin.sequences.SequencesKt.generateSequence(seed, nextFunction). */
public final class Sequences {

    private Sequences() {
    }

    /**
     * Takes nextFunction before seed, the reverse of generateSequence's order, and swaps them
     * back.
     */
    public static <T> GeneratedSequence<T> generate(Function1<? super T, ? extends T> nextFunction, T seed) {
        return new GeneratedSequence<>(SequencesKt.generateSequence(seed, nextFunction));
    }
}
