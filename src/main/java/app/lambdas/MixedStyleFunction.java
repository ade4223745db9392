/*
 * Bundles six two-argument functions under one kind switch. Kind 0 converts a list element by
 * element with the saver V_2.c. Kinds 1 to 3 change a layer object: a boolean through R8.u_2.c,
 * then text-pitch-alignment and text-translate-anchor. Kinds 4 and up are Compose content
 * functions taking a Composer and an int of flags. Only kind 4 emits anything; the default merely
 * honours the skip check.
 */
package app.lambdas;

import R0.V_2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MixedStyleFunction implements Function2 {
    public final int kind;

    public MixedStyleFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                e0.o_2 scope = (e0.o_2) first;
                List list = (List) second;
                // The result keeps the input's size and order, and an empty list gives a new empty
                // list.
                ArrayList arrayList = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(V_2.a((R0.b_2.b_3) list.get(i), V_2.c, scope));
                }
                return arrayList;
            }
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                // Unboxing comes before the null check, so a null Boolean throws
                // NullPointerException even when the node is valid.
                boolean booleanValue = ((Boolean) second).booleanValue();
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                ((R8.u_2) layerNode.b).c(booleanValue);
                return Unit.INSTANCE;
            }
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setPitchAlignment = (R8.z_2) layerNode.b;
                setPitchAlignment.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] texPitchAlignment = {new M8.a_2<>(expression, "text-pitch-alignment")};
                setPitchAlignment.b.d(texPitchAlignment);
                return Unit.INSTANCE;
            }
            case 3: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setTranslateAnchor = (R8.z_2) layerNode.b;
                setTranslateAnchor.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] translateAnchor = {new M8.b_2<>(expression, "text-translate-anchor")};
                setTranslateAnchor.b.d(translateAnchor);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int number = ((Integer) second).intValue();
                // (number & 3) != 2 is passed as the first argument and bit 0 as the second. When
                // shouldExecute returns false, the group is skipped and nothing is drawn; for
                // number = 2, the first argument is false.
                if (!composer.shouldExecute((number & 3) != 2, number & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // M0.b_2.a and B1.o_2.o each take one fixed int and the composer. Their
                    // results and the trailing 8 and 12 are passed to Q.M_2.a exactly as given.
                    Q.M_2.a(M0.b_2.a(2131231280, composer), B1.o_2.o(2132017791, composer), null, 0L, composer, 8, 12);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) first;
                int number = ((Integer) second).intValue();
                if (!composer.shouldExecute((number & 3) != 2, number & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
