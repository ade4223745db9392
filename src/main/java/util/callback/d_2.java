/*
 * Emits one layout node for a text string inside the group opened on the composer. It first folds
 * the caller's change bits and per-parameter checks into dirty. Only when the group accepts that
 * mask does it check the line limits, build an optional k from a registrar found in the group,
 * optionally submit an e_2 to an executor found through f_2.a, choose the modifier element, and
 * emit a ComposeUiNode with h_2.a. In every case it then stores an a_2 in the group's scope that
 * repeats the call with the same arguments.
 */
package util.callback;

import H0.D_2$a;

import I.L_2;

import I0.u0_2;

import I6.C_2;

import M.k;
import M.p_2;

import N.q_2;
import N.s_2;
import N.u_2;

import R0.g0_2;

import T.R1_2;
import T.S0_2;
import T.b1_2;
import T.o_2;
import T.t_2;

import android.os.Build;

import androidx.compose.ui.node.ComposeUiNode;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import o0.E_2;

public final class d_2 {
    public static final void a(String text, h0.g_2 modifier, g0_2 style, Function1 onLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, E_2 color, o_2 composer, int changed, int defaults) {
        t_2 group = composer.p(-1040751001);
        int dirty;
        // Each parameter owns a bit slot in dirty. When the caller left a slot at zero, it is
        // filled from a check on the group: e.g. text gets 4 if group.J(text) is true, else 2, and
        // the same pattern continues at 0x30, 0x180, 0xc00 and upward.
        if ((changed & 6) == 0) {
            dirty = (group.J(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.J(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= group.J(style) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= group.l(onLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= group.i(overflow) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= group.d(softWrap) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= group.i(maxLines) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= group.i(minLines) ? 8388608 : 4194304;
        }
        // Bit 0x100 of defaults marks color as defaulted; its slot is then set to 0x6000000
        // without a check, and the value is nulled before use.
        int colorDefaulted = defaults & 0x100;
        E_2 resolvedColor;
        if (colorDefaulted != 0) {
            dirty |= 0x6000000;
            resolvedColor = color;
        } else if ((0x6000000 & changed) == 0) {
            resolvedColor = color;
            dirty |= group.l(color) ? 67108864 : 33554432;
        } else {
            resolvedColor = color;
        }
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            // Bit 0x40000000 of changed selects group.l instead of group.J for this check.
            dirty |= ((0x40000000 & changed) == 0 ? group.J(null) : group.l(null)) ? 536870912 : 268435456;
        }
        // group.B receives bit 0 and a flag that is false only when bit 0 is clear and each slot's
        // lowest bit is set, such as 2 for text and 16 for modifier. The else branch calls
        // group.v().
        if (group.B(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            if (colorDefaulted != 0) {
                resolvedColor = null;
            }
            // Both limits must be positive and minLines may not exceed maxLines; otherwise E.a_2.a
            // receives the message, e.g. for minLines 3 with maxLines 2.
            if (!(minLines > 0 && maxLines > 0)) {
                E.a_2.a("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
            }
            if (!(minLines <= maxLines)) {
                E.a_2.a("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
            }
            q_2 registrar = (q_2) group.r(s_2.a);
            Object empty = o_2.a_2.a;
            k controller;
            if (registrar != null) {
                group.K(356423075);
                long selectionColor = ((N.t_2) group.r(u_2.a)).b;
                Object[] inputs = {registrar};
                b_2 saveId = new b_2(0, registrar);
                c_2 restoreId = new c_2(0);
                C_2 saver = new C_2(4, saveId, restoreId);
                boolean registrarChanged = group.l(registrar);
                Object idFactory = group.g();
                // The id factory and the k are rebuilt only when their inputs changed or the slot
                // held the o_2.a_2.a value; otherwise the earlier objects are reused.
                if (registrarChanged || idFactory == empty) {
                    idFactory = new L_2(1, registrar);
                    group.D(idFactory);
                }
                long selectableId = ((Number) e0.b_2.c(inputs, saver, (Function0) idFactory, group, 0)).longValue();
                boolean invalid = group.j(selectableId) | group.J(registrar) | group.j(selectionColor);
                Object cached = group.g();
                if (invalid || cached == empty) {
                    cached = new k(selectableId, registrar, selectionColor);
                    group.D(cached);
                }
                controller = (k) cached;
                group.U(false);
            } else {
                group.K(356914239);
                group.U(false);
                controller = null;
            }
            U0.d_2.a_2 fontResolver = (U0.d_2.a_2) group.r(u0_2.k_3);
            // Keeps the text slot (bits 1 to 3) and moves the style slot down from 0x380 to 0x70,
            // so style bits 256 become 32.
            int measureDirty = dirty & 0xe | dirty >> 3 & 0x70;
            Executor executor = (Executor) group.r(f_2.a);
            if (executor != null) {
                int length = text.length();
                // Measure in the background only on multi-core devices and for medium-sized texts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && length >= 8 && length < 1000) {
                    // The processor check runs on the first eligible call, and its result in the
                    // static f_2.b is reused afterwards.
                    if (f_2.b == null) {
                        f_2.b = Runtime.getRuntime().availableProcessors() >= 4;
                    }
                    Boolean multiCore = f_2.b;
                    Intrinsics.checkNotNull(multiCore);
                    if (multiCore) {
                        group.K(1254274527);
                        e1.m_2 layoutDirection = (e1.m_2) group.r(u0_2.n_3);
                        e1.c_2 density = (e1.c_2) group.r(u0_2.h_4);
                        int styleBits = measureDirty & 0x70 ^ 0x30;
                        try {
                            // With style bits 32 in measureDirty, styleBits is 32 ^ 48 = 16, and
                            // the equality test alone makes the style count as changed. With 16,
                            // both tests are false. group.J(style) is consulted only when
                            // styleBits exceeds 32.
                            boolean styleInvalid = (styleBits > 32 && group.J(style) || (measureDirty & 0x30) == 32)
                                    | group.i(layoutDirection.ordinal());
                            boolean invalid = ((measureDirty & 0xe ^ 6) > 4 && group.J(text) || (measureDirty & 6) == 4)
                                    | styleInvalid | group.J(density) | group.l(fontResolver);
                            Object task = group.g();
                            // The cached e_2 is reused unless an input flag is set; either way the
                            // task is handed to the executor on every pass through this branch.
                            if (invalid || task == empty) {
                                e_2 measurement = new e_2(style, layoutDirection, text, density, fontResolver);
                                group.D(measurement);
                                task = measurement;
                            }
                            executor.execute((Runnable) task);
                        } catch (RejectedExecutionException e) {
                            // Background measurement is optional; skip it when the executor refuses.
                        }
                        group.U(false);
                    } else {
                        group.K(1250991751);
                        group.U(false);
                    }
                } else {
                    group.K(1250991751);
                    group.U(false);
                }
            } else {
                group.K(1250991751);
                group.U(false);
            }
            h0.g_2 finalModifier;
            // With no controller and no onLayout, an M.t_2 element takes the plain String.
            // Otherwise the text is wrapped in R0.b_2 and goes to p_2, or to M.h_2 together with
            // the controller after the controller's modifier B.
            if (controller == null && onLayout == null) {
                group.K(357875859);
                group.U(false);
                finalModifier = modifier.k(new M.t_2(text, style, fontResolver, overflow, softWrap, maxLines, minLines,
                        resolvedColor));
            } else {
                group.K(357232113);
                R0.b_2 annotated = new R0.b_2(text);
                U0.d_2.a_2 resolver = (U0.d_2.a_2) group.r(u0_2.k_3);
                if (controller == null) {
                    p_2 node = new p_2(annotated, style, resolver, onLayout, overflow, softWrap, maxLines, minLines,
                            resolvedColor);
                    finalModifier = modifier.k(h0.g_2.a_2.a).k(node);
                } else {
                    M.h_2 node = new M.h_2(annotated, style, resolver, onLayout, overflow, softWrap, maxLines,
                            minLines, controller, resolvedColor);
                    finalModifier = modifier.k(controller.B).k(node);
                }
                group.U(false);
            }
            h_2 policy = h_2.a;
            // The emitted node receives the measure policy h_2.a, the current locals, the modifier
            // materialised against the group, and a hash of group.T_3, each through a
            // ComposeUiNode setter below.
            int compositeKeyHash = Long.hashCode(group.T_3);
            h0.g_2 materialized = h0.f_2.b(group, finalModifier);
            S0_2 locals = group.P();
            ComposeUiNode.Companion.getClass();
            D_2$a factory = ComposeUiNode.Companion.getConstructor();
            group.s();
            if (group.S) {
                group.u(factory);
            } else {
                group.A();
            }
            R1_2.c(group, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
            R1_2.c(group, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            R1_2.b(group, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            R1_2.c(group, materialized, ComposeUiNode.Companion.getSetModifier());
            R1_2.a(group, compositeKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            group.U(true);
        } else {
            group.v();
        }
        b1_2 scope = group.X();
        if (scope != null) {
            // The a_2 stored in scope.d calls this function again with the same arguments, except
            // resolvedColor, which is null when color was defaulted and the body ran.
            scope.d = new a_2(text, modifier, style, onLayout, overflow, softWrap, maxLines, minLines, resolvedColor,
                    changed, defaults);
        }
    }
}
