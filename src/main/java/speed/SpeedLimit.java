/*
 * Closed set of speed-limit cases: a concrete value with a unit, or one of two singleton markers
 * for no limit and unknown limit. Each case has value equality and a readable toString, which
 * SpeedSerializer and AnnotatedSpeed rely on when telling the cases apart by type.
 */
package speed;

public abstract class SpeedLimit {

    public static final class SpeedValue extends SpeedLimit {
        public final double value;
        public final SpeedUnit unit;

        public SpeedValue(double value, SpeedUnit unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SpeedValue)) return false;
            SpeedValue that = (SpeedValue) other;
            // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, unlike ==, which
            // keeps equals consistent with Double.hashCode.
            return Double.compare(this.value, that.value) == 0 && this.unit == that.unit;
        }

        @Override
        public int hashCode() {
            // Enum hashCode is an identity hash, so for the same value this result can differ
            // between runs of the program.
            return Double.hashCode(value) * 31 + unit.hashCode();
        }

        @Override
        public String toString() {
            return "Value(value=" + value + ", unit=" + unit + ")";
        }
    }

    public static final class UnknownLimit extends SpeedLimit {
        
        public static final UnknownLimit instance = new UnknownLimit();

        @Override
        public boolean equals(Object other) {
            // Any UnknownLimit, not only the shared instance, compares equal; the fixed hash keeps
            // hashCode consistent with that.
            return this == other || other instanceof UnknownLimit;
        }

        @Override
        public int hashCode() {
            return -1647001511;
        }

        @Override
        public String toString() {
            return "Unknown";
        }
    }

    public static final class NoLimit extends SpeedLimit {
        
        public static final NoLimit instance = new NoLimit();

        @Override
        public boolean equals(Object other) {
            // Same rule as UnknownLimit: every NoLimit compares equal and shares one fixed hash.
            return this == other || other instanceof NoLimit;
        }

        @Override
        public int hashCode() {
            return 730256009;
        }

        @Override
        public String toString() {
            return "NoLimit";
        }
    }
}
