/*
 * Enum of the three line cap styles, butt, round and square, each holding its style string
 * literal.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LineCap implements LiteralValued<LineCap> {
    Butt(new StringLiteral("butt")),
    Round(new StringLiteral("round")),
    Square(new StringLiteral("square"));

    /**
     * ENTRIES is filled from values() when the enum class initializes.
     */
    private static final EnumEntries<LineCap> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private LineCap(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
