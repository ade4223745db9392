/*
 * Enum of three text pitch alignments, map, viewport and auto, each carrying its style string
 * literal.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TextPitchAlignment implements LiteralValued<TextPitchAlignment> {
    Map(new StringLiteral("map")),
    Viewport(new StringLiteral("viewport")),
    Auto(new StringLiteral("auto"));

    /**
     * ENTRIES is created once from values() in declaration order.
     */
    private static final EnumEntries<TextPitchAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private TextPitchAlignment(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
