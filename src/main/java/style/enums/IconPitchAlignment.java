/*
 * Enum whose three constants each carry the string literal map, viewport or auto, which literal()
 * hands out for the LiteralValued contract.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconPitchAlignment implements LiteralValued<IconPitchAlignment> {
    Map(new StringLiteral("map")),
    Viewport(new StringLiteral("viewport")),
    Auto(new StringLiteral("auto"));

    private static final EnumEntries<IconPitchAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Set once in the constructor and never reassigned.
     */
    private final StringLiteral literal;

    private IconPitchAlignment(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
