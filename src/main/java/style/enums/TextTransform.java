/*
 * Enum of three text transforms, none, uppercase and lowercase, each holding its style string
 * literal.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextTransform implements LiteralValued<TextTransform> {
    None(new StringLiteral("none")),
    Uppercase(new StringLiteral("uppercase")),
    Lowercase(new StringLiteral("lowercase"));

    /**
     * ENTRIES is built once from values() when the class initializes.
     */
    private static final EnumEntries<TextTransform> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private TextTransform(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
