package construct;

/** Stands in for an outside factory of sets under a renamed name (origin unidentified). */
public interface SetFactory {
    Object createSet();
}
