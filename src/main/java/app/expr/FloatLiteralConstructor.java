/*
 * A Kotlin function reference to FloatLiteral's float constructor, used as the factory inside
 * FloatLiteral.SAVER.
 */
package app.expr;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FloatLiteralConstructor extends FunctionReferenceImpl implements Function1 {
    public static final FloatLiteralConstructor CONSTRUCTOR = new FloatLiteralConstructor(1, FloatLiteral.class, "<init>", "<init>(F)V", 0);

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and narrowed, so Integer 3 becomes FloatLiteral(3.0f); a
        // non-Number throws ClassCastException.
        float floatValue = ((Number) obj).floatValue();
        return new FloatLiteral(floatValue);
    }

    public FloatLiteralConstructor(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
