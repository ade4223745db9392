/*
 * Holds one of two composable bodies, fixed by which constructor ran. The (String, long) form sets
 * mode 0 and draws the string in the stored color at size R3.b_2.i(20). The (long, content) form
 * sets mode 1 and passes T.J_2.a a color built by o0.C_2.d from the stored value, with the b0.g_2
 * content wrapped in O.g0_2.
 */
package app.navigation.ui;

import kotlin.jvm.functions.Function2;
import prisavel.net.mapsv3_java.navigation.FerrostarNavigationFragment;

import kotlin.Unit;

public final class ModeSwitchedLambda implements Function2 {
    public final int mode;
    public final long color;
    /**
     * Typed as Object because it holds a String in mode 0 and a b0.g_2 in mode 1; the cast in
     * invoke must match the mode.
     */
    public final Object content;

    public ModeSwitchedLambda(long j, b0.g_2 content) {
        this.mode = 1;
        this.color = j;
        this.content = content;
    }

    public ModeSwitchedLambda(String str, long j) {
        this.mode = 0;
        this.content = str;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                T.o_2 composer = (T.o_2) obj;
                int intValue = (Integer) obj2;
                int i = FerrostarNavigationFragment.DEFAULT_FLAG;
                if (composer.B(intValue & 1, (intValue & 3) != 2)) {
                    long fontSize = R3.b_2.i(20);
                    U0.l_2 fontStyle = U0.l_2.E;
                    Q.d0_2.a((String) this.content, null, this.color, fontSize, fontStyle, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                } else {
                    composer.v();
                }
                break;
            default:
                T.o_2 composer2 = (T.o_2) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.B(intValue2 & 1, (intValue2 & 3) != 2)) {
                    T.J_2.a(O.x_2.a.b(o0.C_2.d(this.color)), b0.h_2.b(-1072292694, new O.g0_2((b0.g_2) this.content), composer2), composer2, 56);
                    break;
                } else {
                    composer2.v();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
