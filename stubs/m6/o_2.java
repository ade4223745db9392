// Stands in for the navigation SDK's reference to the core's stopNavigation, under the name the
// app's compiled code uses; the notification service calls it to end navigation.
package m6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class o_2 extends FunctionReferenceImpl implements Function0 {
    public o_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((n_2) this.receiver).d();
        return Unit.INSTANCE;
    }
}
