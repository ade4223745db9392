/*
 * Enum of four alignment choices, each holding the style string literal that literal() returns.
 * The literals are built through StringLiteral.Factory.of.
 */
package style.enums;

import app.expr.StringLiteral;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GlyphAlignment implements LiteralValued<GlyphAlignment> {
    Map(StringLiteral.Factory.of("map")),
    Viewport(StringLiteral.Factory.of("viewport")),
    ViewportGlyph(StringLiteral.Factory.of("viewport-glyph")),
    Auto(StringLiteral.Factory.of("auto"));

    /**
     * ENTRIES is built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries<GlyphAlignment> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringLiteral literal;

    private GlyphAlignment(StringLiteral literal) {
        this.literal = literal;
    }

    @Override
    public final StringLiteral literal() {
        return this.literal;
    }
}
