/*
 * Enum of the three line join styles, bevel, round and miter, each paired with the literal
 * returned by literal().
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LineJoin implements LiteralValued<LineJoin> {
    Bevel(new StringLiteral("bevel")),
    Round(new StringLiteral("round")),
    Miter(new StringLiteral("miter"));

    private static final EnumEntries<LineJoin> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each constant's literal is fixed at construction and never changed.
     */
    private final StringLiteral literal;

    private LineJoin(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
