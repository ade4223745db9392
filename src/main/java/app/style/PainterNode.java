/*
 * PainterNode holds painter bookkeeping for one StyleNode. Its registry is a ConfigLookup whose
 * key field is a map that PainterTask reads as PainterKey to image id. It also keeps an e0_2 and a
 * painterKeys map. PainterKey is the value type for those maps, identifying a painter by painter,
 * density, layout direction, optional size and SDF flag.
 */
package app.style;

import B.H_2;
import V4.e0_2;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PainterNode {

    public final StyleNode node;
    public final ConfigLookup registry;
    public final e0_2 resolver;
    public final LinkedHashMap painterKeys;

    public PainterNode(StyleNode node) {
        Intrinsics.checkNotNullParameter(node, "node");
        this.node = node;

        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap<>();

        // The registry is built with the no-argument constructor and then filled in: context gets
        // a D1.c_2 built with "painter", and key gets a fresh map.
        D1.c_2 context = new D1.c_2("painter");
        ConfigLookup lookup = new ConfigLookup();
        lookup.context = context;
        lookup.key = new LinkedHashMap<>();

        this.registry = lookup;
        this.resolver = new e0_2(1);
        this.painterKeys = new LinkedHashMap();

    }

    /**
     * PainterKey is a value key. Painter, density and layoutDirection must be non-null, while size
     * may be null.
     */
    public static final class PainterKey {
        public final e1.h_2 size;
        public final t0.b_2 painter;
        public final boolean drawAsSdf;
        public final e1.m_2 layoutDirection;
        public final e1.c_2 density;

        public PainterKey(t0.b_2 painter, e1.c_2 density, e1.m_2 layoutDirection, e1.h_2 size, boolean drawAsSdf) {
            Intrinsics.checkNotNullParameter(painter, "painter");
            Intrinsics.checkNotNullParameter(density, "density");
            Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
            this.painter = painter;
            this.density = density;
            this.layoutDirection = layoutDirection;
            this.size = size;
            this.drawAsSdf = drawAsSdf;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PainterKey otherPainter)) {
                return false;
            }

            t0.b_2 painter = otherPainter.painter;

            // Keys match only when all five stored fields match. Size is compared with a
            // null-tolerant equality, so two null sizes match.
            return Intrinsics.areEqual(this.painter, painter) && Intrinsics.areEqual(this.density, otherPainter.density) && this.layoutDirection == otherPainter.layoutDirection && Intrinsics.areEqual(this.size, otherPainter.size) && this.drawAsSdf == otherPainter.drawAsSdf && Float.compare(1.0F, 1.0F) == 0;
        }

        @Override
        public final int hashCode() {
            // The hash folds the fields in order with a multiplier of 31, in line with equals. A
            // null size contributes 0. The last two helper calls take drawAsSdf and the constant
            // 1.0F.
            int hashCode = this.painter.hashCode() * 31;
            hashCode = (hashCode + this.density.hashCode()) * 31;
            hashCode = (hashCode + this.layoutDirection.hashCode()) * 31;

            e1.h_2 size = this.size;
            hashCode = (hashCode + (size == null ? 0 : Long.hashCode(size.a))) * 31;
            return androidx.fragment.app.j_2.b(1.0F, H_2.d(hashCode, 961, this.drawAsSdf), 31);
        }

        @Override
        public final String toString() {
            // The text also reports resizeOptions and colorFilter as null and alpha as 1.0,
            // although the key does not store these.
            return "PainterKey(painter=" + this.painter + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", size=" + this.size + ", drawAsSdf=" + this.drawAsSdf + ", resizeOptions=" + ((Object)null) + ", alpha=" + 1.0F + ", colorFilter=" + ((Object)null) + ")";
        }
    }
}
