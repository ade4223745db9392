package h2;

/** Stands in for an outside class under its R8 name (not identified) that a merged lambda makes and registers with d.q_2; plain. */
public final class a_2 {
}
