package graphics;

/**
 * Stands in for the parts of Compose UI graphics' colour space Rgb (kept internal there) that its
 * transfer lambdas, merged into IndexBackfillTask and LocationSettingsHandler, read: the original
 * opto-electronic (forward) and electro-optical (reverse) transfer functions and the component
 * range.
 */
public class RgbSpace {
    public final DoubleOperator forwardFunction;
    public final DoubleOperator reverseFunction;
    public final double minValue;
    public final double maxValue;

    public RgbSpace(DoubleOperator forwardFunction, DoubleOperator reverseFunction, double minValue, double maxValue) {
        this.forwardFunction = forwardFunction;
        this.reverseFunction = reverseFunction;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
