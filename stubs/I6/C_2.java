package I6;

/**
 * Plain stand-in for a Compose text saver under its R8 name (an identity saver here); only dead
 * merged branches of app.lambdas name it.
 */
public final class C_2 implements e0.m_2<Object, Object> {
    @Override
    public Object d(e0.o_2 scope, Object value) {
        return value;
    }

    @Override
    public Object a(Object saved) {
        return saved;
    }
}
