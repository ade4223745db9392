package K7;

import C6.p_2;

import kotlin.jvm.internal.Intrinsics;

import u7.q_2;

/**
 * A value stored as an integer with a fixed number of decimal digits.*/
public final class a_2 implements Comparable {

    /* unscaled integer value */
    public final int y;
    /* number of decimal digits of the unscaled value */
    public final int z;

    /**
     * @param value Unscaled value.
     * @param digits Number of decimal digits, must be non-negative.*/
    public a_2(int value, int digits) {
        this.y = value;
        this.z = digits;
        // The digit count is used as an index into the scale table in e, so negative values are
        // rejected here.
        if (digits < 0) {
            String message = p_2.a(digits, "Digits must be non-negative, but was ");
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Compares both values after bringing them to the larger number of digits.*/
    @Override
    public final int compareTo(Object other) {
        a_2 fraction = (a_2) other;
        Intrinsics.checkNotNullParameter(fraction, "other");
        // Rescaling to the larger digit count only multiplies, so no digits are lost and equal
        // amounts with different scales compare equal.
        int digits = Math.max(z, fraction.z);
        return Intrinsics.compare(e(digits), fraction.e(digits));
    }

    /** Returns the unscaled value rescaled to the given number of digits. */
    public final int e(int digits) {
        int value = this.y;
        int scale = this.z;
        if (digits == scale) {
            return value;
        }
        int[] powers = b_2.a;
        if (digits > scale) {
            // Scaling up multiplies, so a large unscaled value or digit gap can exceed the int
            // range.
            return value * powers[digits - scale];
        }
        // Scaling down divides and drops the lost digits, truncating toward zero.
        return value / powers[scale - digits];
    }


    @Override
    public final boolean equals(Object other) {
        if (other instanceof a_2) {
            a_2 fraction = (a_2) other;
            Intrinsics.checkNotNullParameter(fraction, "other");
            int digits = Math.max(z, fraction.z);
            if (Intrinsics.compare(e(digits), fraction.e(digits)) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // equals ignores the digit count, so no matching hash is offered; any hash-based use fails
        // at once.
        throw new UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key");
    }

    @Override
    public final String toString() {
        int base = b_2.a[z];
        int value = this.y;
        // Adding the base keeps leading zeros of the fraction; the leading "1" is stripped again.
        String sign = value < 0 && value / base == 0 ? "-" : "";
        return sign + value / base + "." + q_2.N(String.valueOf(Math.abs(value % base) + base), "1");
    }
}
