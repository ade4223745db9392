/*
 * Five two-argument functions share this class, and kind picks one. Kind 0 saves the four fields
 * of an R0.e0_2 with the saver V_2.i and packs them in order a, b, c, d through A2.a_2.a. Kinds 1
 * to 3 set circle-pitch-scale, line-gap-width or text-radial-offset on a layer object. The default
 * copies each map entry's saved state into the holder's map y and returns that map.
 */
package app.lambdas;

import R0.V_2;
import R0.Z_2;
import R0.e0_2;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ExpressionFunction implements Function2 {
    public final int kind;

    public ExpressionFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                e0.o_2 scope = (e0.o_2) first;
                e0_2 styles = (e0_2) second;
                Z_2 style = styles.a;
                I6.C_2 saver = V_2.i;
                return A2.a_2.a(new Object[]{V_2.a(style, saver, scope), V_2.a(styles.b, saver, scope), V_2.a(styles.c, saver, scope), V_2.a(styles.d, saver, scope)});
            }
            case 1: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.e_2 setPitchScale = (R8.e_2) layerNode.b;
                setPitchScale.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] circlePitchScale = {new M8.b_2<>(expression, "circle-pitch-scale")};
                setPitchScale.b.d(circlePitchScale);
                return Unit.INSTANCE;
            }
            case 2: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.u_2 setWidth = (R8.u_2) layerNode.b;
                setWidth.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] lineGapWidth = {new M8.b_2<>(expression, "line-gap-width")};
                setWidth.b.d(lineGapWidth);
                return Unit.INSTANCE;
            }
            case 3: {
                V8.g_2 layerNode = (V8.g_2) first;
                O8.d_2 resolvedValue = (O8.d_2) second;
                Intrinsics.checkNotNullParameter(layerNode, "$this$set");
                Intrinsics.checkNotNullParameter(resolvedValue, "it");
                R8.z_2 setRadialOffset = (R8.z_2) layerNode.b;
                setRadialOffset.getClass();
                L8.a_2 expression = W8.c_2.e(resolvedValue);
                M8.c_2[] textRadialOffset = {new M8.a_2<>(expression, "text-radial-offset")};
                setRadialOffset.b.d(textRadialOffset);
                return Unit.INSTANCE;
            }
            default: {
                e0.h_2 stateHolder = (e0.h_2) second;
                w.V_2 handlerMap = stateHolder.z;
                Object[] keys = handlerMap.b;
                Object[] values = handlerMap.c;
                long[] metadata = handlerMap.a;
                // The final word of metadata is never read: with 3 words, length is 1, so i takes
                // only 0 and 1. Fewer than two words make length negative, and nothing is read.
                int length = metadata.length - 2;
                // Results are written into the holder's own map, so y changes in place as well as
                // being returned.
                Map<Object, Map<String, List<Object>>> savedStates = stateHolder.y;
                // Visit every occupied slot of the map (8 slots per metadata word) and store its saved state,
                // dropping keys whose state is empty.
                if (length >= 0) {
                    int i = 0;
                    while (true) {
                        long word = metadata[i];
                        // -9187201950435737472L is 0x8080808080808080, the top bit of each byte. A
                        // byte sets its bit in the result only when its top bit is set and its
                        // lowest bit is clear. A word is skipped only when all eight of its bytes
                        // are like that.
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for each earlier word and 7 for the last one: with i ==
                            // length, ~0 is -1 and -1 >>> 31 is 1.
                            int slotCount = 8 - ((~(i - length)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A value below 128 means the low byte's top bit is clear, so the
                                // slot holds an entry.
                                if ((255 & word) < 128) {
                                    // Slot 3 of word 2 gives index 2 * 8 + 3 = 19.
                                    int index = (i << 3) + slot;
                                    Object key = keys[index];
                                    Map<String, List<Object>> saved = ((e0.i_2) values[index]).c();
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key);
                                    } else {
                                        savedStates.put(key, saved);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        // This check is needed as well as the break above, because a last word
                        // that fails the mask test never reaches that break.
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
                // An emptied map returns null, though y has been updated either way.
                return savedStates.isEmpty() ? null : savedStates;
            }
        }
    }
}
