package R0;

import java.util.List;

/**
 * Stands in for Compose's TextLayoutInput under its R8 name: a plain holder of its fields. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it.
 */
public class c0_2 {
    public final b_2 a;
    public final g0_2 b;
    public final List<b_2.b_3<s_2>> c;
    public final int d;
    public final boolean e;
    public final int f;
    public final e1.c_2 g;
    public final e1.m_2 h;
    public final U0.d_2.a_2 i;
    public final long j;

    public c0_2(b_2 text, g0_2 style, List<b_2.b_3<s_2>> placeholders, int maxLines, boolean softWrap,
            int overflow, e1.c_2 density, e1.m_2 layoutDirection, U0.d_2.a_2 fontFamilyResolver,
            long constraints) {
        this.a = text;
        this.b = style;
        this.c = placeholders;
        this.d = maxLines;
        this.e = softWrap;
        this.f = overflow;
        this.g = density;
        this.h = layoutDirection;
        this.i = fontFamilyResolver;
        this.j = constraints;
    }
}
