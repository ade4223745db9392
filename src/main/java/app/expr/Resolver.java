/*
 * Callbacks that supply unit expressions and turn painter and text nodes into strings during
 * resolution.
 */
package app.expr;

public interface Resolver {
    Expression<Object> getEmResolver();

    Expression<Object> getSpResolver();

    String resolvePainter(PainterLiteral painterLiteral);

    String resolveText(TextSpan textSpan);
}
