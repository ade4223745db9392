package T;

/**
 * A Compose runtime interface under its R8 name (not identified) that app.nav.ResourceCloser's
 * merged class implements with an empty cancel(); nothing calls it. A plain stand-in.
 */
public interface h_2 {
    void cancel();
}
