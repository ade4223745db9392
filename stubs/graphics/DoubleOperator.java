package graphics;

/** Stands in for Compose UI graphics' colour-space DoubleFunction (internal there): x to f(x). */
public interface DoubleOperator {
    double apply(double x);
}
