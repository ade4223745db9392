/*
 * Two-way choice between map and viewport alignment, with each constant holding its string literal
 * for literal() to return.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapViewportAlignment implements LiteralValued<MapViewportAlignment> {
    Map(new StringLiteral("map")),
    Viewport(new StringLiteral("viewport"));

    /**
     * ENTRIES lists both constants in declaration order.
     */
    private static final EnumEntries<MapViewportAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private MapViewportAlignment(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
