package app.style;

import android.graphics.Bitmap;

import app.expr.Expression;
import app.expr.FloatLiteral;
import app.expr.PainterLiteral;
import app.expr.Resolver;
import app.expr.TextSpan;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for the map composable library's (maplibre-compose) style node, under the name app.style
 * uses: the loaded style's root, which the map gives its content. {@code accessor} the style,
 * {@code logger} the library's logger (none here), {@code layers} the tree's LayerTreeManager, which
 * queues and removes the layers the content puts on the style. As the library's node does, it adds
 * the queued layers to the style ({@code add}), resolves expressions for them and hands each resolved
 * value to the tree's property setter for it ({@code set}): the setters in R8 naming take the node as
 * V8.g_2. A painter becomes a style image, drawn once (the map's dp taken as pixels) and kept in the
 * tree's PainterNode under a new id, which is the value; the image goes (the tree's PainterTask) when
 * the last layer that uses it is removed.
 */
public final class StyleNode implements Resolver {
    public final StyleAccessor accessor;
    public final d3.g_2 logger;
    public final LayerTreeManager layers;
    public final PainterNode painters;
    private static final e1.c_2 DENSITY = new e1.c_2() {
        @Override
        public float getDensity() {
            return 1f;
        }

        @Override
        public float getFontScale() {
            return 1f;
        }
    };
    private final Map<LayerNode<?>, Set<PainterNode.PainterKey>> painterUses = new HashMap<>();
    private LayerNode<?> setting;

    public StyleNode(org.maplibre.android.maps.w_2 style) {
        this.accessor = new StyleAccessor(new StyleHolder(style));
        this.logger = null;
        this.layers = new LayerTreeManager(this);
        this.painters = new PainterNode(this);
    }

    /** Queues the node's layer on top of the style and adds it. */
    public void add(LayerNode<?> node) {
        layers.insertLayer(node, layers.pendingLayers.size());
        accessor.addLayer(node.layer);
        layers.markAdded(node);
    }

    public void remove(LayerNode<?> node) {
        int index = layers.pendingLayers.indexOf(node);
        if (index >= 0) {
            layers.removeLayer(node, index);
        }
        Set<PainterNode.PainterKey> used = painterUses.remove(node);
        if (used != null) {
            for (PainterNode.PainterKey key : used) {
                if (painters.resolver.b(key)) {
                    new PainterTask(0, painters, key).invoke();
                }
            }
        }
    }

    /** Resolves the expression and hands it to the setter; null leaves the property as it is. */
    public void set(LayerNode<?> node, Function2<Object, Object, Object> setter, boolean r8Naming, Expression<?> expression) {
        if (expression != null) {
            setting = node;
            try {
                setter.invoke(r8Naming ? new V8.g_2(node) : node, expression.resolve(this));
            } finally {
                setting = null;
            }
        }
    }

    /** An em is MapLibre's default text size, 16 pixels. */
    @Override
    public Expression<Object> getEmResolver() {
        return (Expression) FloatLiteral.Factory.create(16.0F);
    }

    /** An sp is one pixel: the map stand-in takes the density as 1, as it does for dp. */
    @Override
    public Expression<Object> getSpResolver() {
        return (Expression) FloatLiteral.Factory.create(1.0F);
    }

    @Override
    public String resolvePainter(PainterLiteral painterLiteral) {
        PainterNode.PainterKey key = new PainterNode.PainterKey(painterLiteral.value, DENSITY, e1.m_2.Ltr,
                painterLiteral.size, painterLiteral.sdf);
        Map<PainterNode.PainterKey, String> ids = (Map<PainterNode.PainterKey, String>) painters.registry.key;
        String id = ids.get(key);
        if (id == null) {
            long size = painterLiteral.size != null ? painterLiteral.size.a : painterLiteral.value.d();
            Bitmap image = P8.d_2.draw(painterLiteral.value, e1.h_2.b(size), e1.h_2.a(size));
            id = ((D1.c_2) painters.registry.context).a();
            accessor.addImage(id, image, painterLiteral.sdf);
            ids.put(key, id);
            painters.painterKeys.put(key, image);
        }
        if (setting != null && painterUses.computeIfAbsent(setting, node -> new LinkedHashSet<>()).add(key)) {
            painters.resolver.a(key);
        }
        return id;
    }

    @Override
    public String resolveText(TextSpan textSpan) {
        return textSpan.text;
    }
}
