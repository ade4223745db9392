/*
 * Enum of four fit modes, none, width, height and both, each paired with the literal that
 * literal() returns.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconTextFit implements LiteralValued<IconTextFit> {
    /**
     * Each literal comes from StringLiteral.Factory.of rather than the constructor used by most
     * other enums here.
     */
    None(StringLiteral.Factory.of("none")),
    Width(StringLiteral.Factory.of("width")),
    Height(StringLiteral.Factory.of("height")),
    Both(StringLiteral.Factory.of("both"));

    private static final EnumEntries<IconTextFit> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private IconTextFit(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
