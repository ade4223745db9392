package N;

/** Plain stand-in for Compose foundation's text selection adjustment under its R8 name; util.callback.j_2 only passes it. */
public interface f_2 {
}
