package p0;

/**
 * Plain stand-in for Compose UI graphics' colour-space DoubleFunction under its R8 name (d is
 * invoke), which app.nav.FetchFailureHandler implements in a dead branch R8 merged in.
 */
public interface k {
    double d(double input);
}
