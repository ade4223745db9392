/*
 * Enum of three symbol placements, point, line and line-center, each paired with its style string
 * literal.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SymbolPlacement implements LiteralValued<SymbolPlacement> {
    Point(new StringLiteral("point")),
    Line(new StringLiteral("line")),
    /**
     * Constant names differ from the literals; LineCenter, for example, holds line-center.
     */
    LineCenter(new StringLiteral("line-center"));

    private static final EnumEntries<SymbolPlacement> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private SymbolPlacement(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
