/*
 * Supplies the digit mapping and bias adaptation of Punycode encoding. The ACE prefix is built
 * once as shared byte data.
 */
package app.idna;

import bytes.ByteData;

public final class Punycode {

  public static final ByteData acePrefix;

  public static int digitToBasic(int digit) {
    if (digit < 26) {
      // 0..25 map to ASCII a..z
      return digit + 'a';
    } else if (digit < 36) {
      // 26..35 map to ASCII 0..9
      return digit + ('0' - 26);
    } else {
      throw new IllegalStateException("unexpected digit: " + digit);
    }
  }

  /**
   * For delta 2000, two points, not first: halving gives 1000, adding 500 gives 1500, one division
   * gives 42 with k 36, and the result is 54.
   */
  public static int adaptBias(int delta, int numPoints, boolean first) {
    delta = first
        ? delta / 700
        : (delta / 2);
    delta += delta / numPoints;

    int k = 0;
    while (delta > 455) {
      delta /= 35;
      k += 36;
    }
    return k + (36 * delta / (delta + 38));
  }

  static {
    // Prefix that marks an encoded label.
    acePrefix = ByteData.Companion.fromString("xn--");
  }
}
