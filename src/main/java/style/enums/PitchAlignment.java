/*
 * Enum of two pitch alignments, map and viewport, each carrying the StringLiteral returned by
 * literal().
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PitchAlignment implements LiteralValued<PitchAlignment> {
    Map(new StringLiteral("map")),
    Viewport(new StringLiteral("viewport"));

    private static final EnumEntries<PitchAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Assigned once by the private constructor and never reassigned.
     */
    private final StringLiteral literal;

    private PitchAlignment(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
