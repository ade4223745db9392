/*
 * Function2 whose behaviour is chosen by y. Kind 0 passes a Long through only when s_2.a accepts
 * it for the stored q_2. Kind 1 merges an incoming set into an observer's pending value with a
 * compare-and-set loop. Any other kind searches a CharSequence using the stored char array and
 * reports the found index with length 1.
 */
package util.callback;

import N.q_2;
import N.s_2;

import T.y_2;

import V4.q0_2;

import kotlin.Unit;
import kotlin.Pair;

import Y6.r_2;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 implements Function2 {

    public final int y;

    public final Object z;

    public b_2(int kind, Object target) {

        this.y = kind;
        this.z = target;
    }


    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.y) {
            case 0:
                {
                    Long l = (Long) second;
                    long longValue = l;
                    // Returns the same boxed Long when s_2.a is true and null otherwise; d_2 uses
                    // kind 0 as the save half of its saver.
                    return !s_2.a((q_2) this.z, longValue) ? null : l;
                }
            case 1:
                {
                    Set set = (Set) first;
                    while (true) {
                        f0.q_2 observer = (f0.q_2) this.z;
                        AtomicReference<Object> pending = observer.b;
                        Object old = pending.get();
                        Collection updated;
                        // Nothing pending keeps the set itself, a pending Set is combined with it
                        // by q0_2.e, and a pending List gets the set appended via r_2.Y. Any other
                        // pending type ends in an exception.
                        if (old == null) {
                            updated = (Collection) set;
                        } else if (old instanceof Set) {
                            updated = q0_2.e(new Set[]{(Set) old, set});
                        } else {
                            if (!(old instanceof List)) {
                                y_2.b("Unexpected notification");
                                throw new kotlin.KotlinNothingValueException();
                            }
                            updated = r_2.Y((Collection) old, A2.a_2.n(set));
                        }
                        // Retry the swap while the pending value is unchanged; reload otherwise.
                        do {
                            if (pending.compareAndSet(old, updated)) {
                                // Only the thread whose swap succeeded checks observer.a() and may
                                // post an R7.f_2 task through observer.a.
                                if (observer.a()) {
                                    R7.f_2 task = new R7.f_2(2, observer);
                                    observer.a.d(task);
                                }
                                return Unit.INSTANCE;
                            }
                        } while (pending.get() == old);
                    }
                }
            default:
                {
                    CharSequence charSequence = (CharSequence) first;
                    int intValue = (Integer) second;
                    Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                    // The search starts at the Integer index; a negative result becomes null,
                    // otherwise e.g. index 5 yields the pair (5, 1).
                    int index = u7.q_2.I(charSequence, (char[]) this.z, intValue, false);
                    if (index < 0) {
                        return null;
                    }
                    Integer num = index;
                    Integer length = 1;
                    return new Pair<>(num, length);
                }
        }
    }
}
