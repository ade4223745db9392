/*
 * Enum of two text rotation alignments, map and viewport, each paired with the literal that
 * literal() returns.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextRotationAlignment implements LiteralValued<TextRotationAlignment> {
    Map(new StringLiteral("map")),
    Viewport(new StringLiteral("viewport"));

    private static final EnumEntries<TextRotationAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Fixed per constant at construction.
     */
    private final StringLiteral literal;

    private TextRotationAlignment(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
