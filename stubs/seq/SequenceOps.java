package seq;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stands in for kotlin.sequences.SequencesKt.filterNotNull. */
public final class SequenceOps {

    private SequenceOps() {
    }

    public static <T> FilteredSequence<T> withoutNulls(Sequence<? extends T> sequence) {
        return new FilteredSequence<>(SequencesKt.filterNotNull(sequence));
    }
}
