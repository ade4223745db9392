/*
 * Maps each of three icon rotation alignment constants to its style string literal, created
 * directly with the StringLiteral constructor.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconRotationAlignment implements LiteralValued<IconRotationAlignment> {
    Map(new StringLiteral("map")),
    Viewport(new StringLiteral("viewport")),
    Auto(new StringLiteral("auto"));

    /**
     * ENTRIES wraps values() once at class initialization, keeping declaration order.
     */
    private static final EnumEntries<IconRotationAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private IconRotationAlignment(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
