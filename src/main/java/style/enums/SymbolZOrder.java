/*
 * Enum of three symbol ordering modes, auto, viewport-y and source, each holding the literal that
 * literal() returns.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SymbolZOrder implements LiteralValued<SymbolZOrder> {
    Auto(new StringLiteral("auto")),
    /**
     * ViewportY is spelled viewport-y in its literal.
     */
    ViewportY(new StringLiteral("viewport-y")),
    Source(new StringLiteral("source"));

    private static final EnumEntries<SymbolZOrder> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private SymbolZOrder(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
