package comparisons;

/** Stands in for kotlin.comparisons.compareValues on doubles under a renamed name (Double.compare). */
public final class Doubles {
    private Doubles() {
    }

    public static int compare(double first, double second) {
        return Double.compare(first, second);
    }
}
