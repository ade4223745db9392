/*
 * Contract for values that can report themselves as a StringLiteral.
 */
package style.enums;

import app.expr.StringLiteral;

public interface LiteralValued<T> {
    StringLiteral literal();
}
