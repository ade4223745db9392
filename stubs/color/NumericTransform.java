package color;

/** Stands in for Compose UI graphics' colour-space DoubleFunction (internal there): x to f(x). */
public interface NumericTransform {
    double apply(double x);
}
