package app.ui.map;

import T.o_2;

import X6.E_2;

import l7.p_2;

/**
 * ActionButton stores this in scopeUpdate.d. Invoking it calls ActionButton again with the
 * captured click handler, size, colours and content.
 */
public final class ActionButtonScope implements p_2 {

    public final l7.a_2 $onClick;
    public final long $size;
    public final long $containerColor;
    public final long $contentColor;
    public final b0.g_2 $content;

    /**
     * The changed argument is accepted but not stored.
     */
    public ActionButtonScope(l7.a_2 onClick, long size, long containerColor, long contentColor, b0.g_2 content, int changed) {
        this.$onClick = onClick;
        this.$size = size;
        this.$containerColor = containerColor;
        this.$contentColor = contentColor;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object flags) {
        o_2 composer = (o_2) obj;
        ((Integer) flags).getClass();
        kotlin.Unit unit = E_2.a;
        // Flags come from a fixed constant on every call, not from the changed value ActionButton
        // received.
        int changedFlags = h5.a_2.m(24577);
        long size = this.$size;
        long containerColor = this.$containerColor;
        long contentColor = this.$contentColor;
        b0.g_2 content = this.$content;
        ActionButtonKt.ActionButton(this.$onClick, size, containerColor, contentColor, content, composer, changedFlags);
        return unit;
    }
}
