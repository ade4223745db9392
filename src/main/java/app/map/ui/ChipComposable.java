/*
 * Emits one centered box layout node for a chip and composes the stored content inside it. The
 * caller's modifier gains a click marker, then a ripple modifier built from the packed size, the
 * density and the corner radius. A chip modifier then wires in the interaction source, a ripple
 * indication, the enabled flag and the ripple factory. When the composer reports no work, the
 * whole group is skipped instead.
 */
package app.map.ui;

import app.sqlite.SqliteUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import clickable.ChipKt;
import composable.Content;
import kotlin.Unit;
import foundation.BoxKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import graphics.Brush;
import graphics.Color;
import interaction.InteractionSource;
import layout.LayoutPolicy;
import modifier.Alignment;
import modifier.ComposedModifierKt;
import modifier.Modifier;
import node.ComposeUiNode;
import node.ComposeUiNode.Setters.CompositeKeyHashSetter;
import node.LayoutNode.LayoutNodeFactory;
import runtime.ComposeSetters;
import runtime.Composer;
import runtime.CompositionLocal;
import runtime.SlotTable;
import unit.DpValues;

public final class ChipComposable implements Function2 {
    public final Modifier modifier;
    public final Brush brush;
    public final long size;
    public final float cornerRadius;
    public final float borderWidth;
    public final InteractionSource interactionSource;
    public final boolean enabled;
    public final Function0<Object> rippleFactory;
    public final Content content;

    public ChipComposable(Modifier modifier, Brush brush, long size, float cornerRadius, float borderWidth, InteractionSource interactionSource, boolean enabled, Function0<Object> rippleFactory, Content content) {
        this.modifier = modifier;
        this.brush = brush;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.rippleFactory = rippleFactory;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // shouldExecute receives bit 0 of the incoming flags and whether their low two bits differ
        // from 2. For example, flags 2 give 0 and false, and flags 3 give 1 and true. When it
        // refuses, the else branch skips to the group end.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier then = this.modifier.then(ChipClickModifier.INSTANCE);
            Density density = (Density) composer.consume(LocalDensity.INSTANCE);
            Modifier rippleModifier = ChipUtils.rippleModifier(then, this.brush, ChipUtils.resolveSize(this.size, density, this.cornerRadius, composer), this.borderWidth);
            CompositionLocal compositionLocal = RippleDefaults.LocalRippleConfiguration;
            long j = Color.Unspecified;
            boolean isEqual = DpValues.isEqual(Float.NaN, Float.NaN);
            RippleIndication rippleIndication = RippleDefaults.DefaultRippleIndication;
            // Both comparisons test a value against itself. When they hold, the shared default
            // indication is reused; otherwise a new bounded indication is built. Either way the
            // indication is bounded and carries Color.Unspecified.
            Modifier chip = ChipKt.chip(rippleModifier, this.interactionSource, isEqual && Color.isEqual(j, j) ? rippleIndication : new RippleIndication(j, true), this.enabled, null, this.rippleFactory, 24);
            LayoutPolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, true);
            int compositeKeyHash = composer.compositeKeyHash();
            SlotTable slotTable = composer.slotTable();
            Modifier materialize = ComposedModifierKt.materialize(composer, chip);
            LayoutNodeFactory layoutNodeFactory = ComposeUiNode.Setters.Constructor;
            // Without an applier, invalidApplier is called and the method throws, so no node is
            // started.
            if (composer.applier() == null) {
                SqliteUtilsKt.invalidApplier();
                throw null;
            }
            composer.startNode();
            // A node is created only on first insertion; on recomposition the existing node is
            // reused and only updated by the setters below.
            if (composer.inserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetters.set(composer, boxMeasurePolicy, ComposeUiNode.Setters.SetMeasurePolicy);
            ComposeSetters.set(composer, slotTable, ComposeUiNode.Setters.SetSlotTable);
            CompositeKeyHashSetter compositeKeyHashSetter = ComposeUiNode.Setters.SetCompositeKeyHash;
            // The composite key hash is kept in a remembered slot, so its setter runs only on
            // insertion or when the hash differs from the remembered one.
            if (composer.inserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.updateCompositeKey(Integer.valueOf(compositeKeyHash), compositeKeyHashSetter);
            }
            ComposeSetters.set(composer, materialize, ComposeUiNode.Setters.SetModifier);
            // Content runs between startNode and endNode with flags 0, so whatever it emits is
            // placed under this box.
            this.content.invoke(composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
