/*
 * Enum of four text justification choices, each paired with a literal made by
 * StringLiteral.Factory.of.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextJustify implements LiteralValued<TextJustify> {
    Auto(StringLiteral.Factory.of("auto")),
    Left(StringLiteral.Factory.of("left")),
    Center(StringLiteral.Factory.of("center")),
    Right(StringLiteral.Factory.of("right"));

    /**
     * ENTRIES is built from values() at class initialization, in the order auto, left, center,
     * right.
     */
    private static final EnumEntries<TextJustify> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private TextJustify(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
