package R0;

/** Plain stand-in for Compose ui-text's SpanStyle under its R8 name; only dead merged branches name it. */
public final class Z_2 {
}
