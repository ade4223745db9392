/*
 * Emits one centered box layout node for an icon button and composes its content inside it. The
 * caller's modifier is wrapped by a ripple modifier built from the packed size, the density and
 * the corner radius. It is then made clickable with a remembered ToggleHandler and given a
 * pointer-input element with a remembered no-op handler. Unlike the chip path there is no
 * interaction source or indication.
 */
package app.map.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.parser.ToggleHandler;
import app.sqlite.SqliteUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import composable.Content;
import kotlin.Unit;
import foundation.BoxKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import graphics.Brush;
import layout.LayoutPolicy;
import modifier.Alignment;
import modifier.ComposedModifierKt;
import modifier.Modifier;
import node.ComposeUiNode;
import node.ComposeUiNode.Setters.CompositeKeyHashSetter;
import node.LayoutNode.LayoutNodeFactory;
import pointer.PointerInputModifierElement;
import runtime.ComposeSetters;
import runtime.Composer;
import runtime.SlotTable;
import semantics.ClickableKt;

public final class IconButtonContent implements Function2 {
    public final Modifier modifier;
    public final Brush brush;
    public final long packedSize;
    public final float cornerRadius;
    public final float borderWidth;
    public final Content content;

    public IconButtonContent(Modifier modifier, Brush brush, long packedSize, float cornerRadius, float borderWidth, Content content) {
        this.modifier = modifier;
        this.brush = brush;
        this.packedSize = packedSize;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Bit 0 of the flags and whether their low two bits differ from 2 decide between running
        // the body and skipping to the group end.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Density density = (Density) composer.consume(LocalDensity.INSTANCE);
            Modifier rippleModifier = ChipUtils.rippleModifier(this.modifier, this.brush, ChipUtils.resolveSize(this.packedSize, density, this.cornerRadius, composer), this.borderWidth);
            // Remembered slots are read in order, so this handler slot, the pointer handler slot
            // and the key hash slot must keep their sequence. Each of the first two is filled only
            // while its slot is Empty, so later passes reuse the same objects.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new ToggleHandler(1);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier clickable = ClickableKt.clickable(rippleModifier, false, (Function1) rememberedValue);
            Unit unit = Unit.INSTANCE;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == Composer.Companion.Empty) {
                rememberedValue2 = NoOpPointerHandler.INSTANCE;
                composer.updateRememberedValue(rememberedValue2);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue2;
            // The element is keyed on Unit and always gets the same remembered handler, so both
            // stay the same objects from pass to pass.
            Modifier then = clickable.then(new PointerInputModifierElement(unit, null, handler, 6));
            LayoutPolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Alignment.Companion.Center, true);
            int compositeKeyHash = composer.compositeKeyHash();
            SlotTable slotTable = composer.slotTable();
            Modifier materialize = ComposedModifierKt.materialize(composer, then);
            LayoutNodeFactory layoutNodeFactory = ComposeUiNode.Setters.Constructor;
            // With no applier, invalidApplier runs and the method throws before any node is
            // started.
            if (composer.applier() == null) {
                SqliteUtilsKt.invalidApplier();
                throw null;
            }
            composer.startNode();
            // Insertion creates the node from the constructor factory; recomposition reuses it and
            // only the setters below update it.
            if (composer.inserting()) {
                composer.createNode(layoutNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetters.set(composer, boxMeasurePolicy, ComposeUiNode.Setters.SetMeasurePolicy);
            ComposeSetters.set(composer, slotTable, ComposeUiNode.Setters.SetSlotTable);
            CompositeKeyHashSetter compositeKeyHashSetter = ComposeUiNode.Setters.SetCompositeKeyHash;
            // The hash setter runs only on insertion or when the remembered hash differs, so an
            // unchanged hash leaves the node untouched.
            if (composer.inserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                composer.updateCompositeKey(Integer.valueOf(compositeKeyHash), compositeKeyHashSetter);
            }
            ComposeSetters.set(composer, materialize, ComposeUiNode.Setters.SetModifier);
            // Content is called with flags 0 after the modifier is set, inside the node, so what
            // it emits becomes children of this box.
            this.content.invoke(composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
