package M;

import R0.d0_2;
import R0.g0_2;

import o0.E_2;

/**
 * Stands in for Compose foundation's text node under its R8 name: N is its style, V its colour
 * producer and w1() its layout cache, whose n is the last layout. Only a dead merged branch (kind 1) of app.guides.ui.ArticleListConsumer names it.
 */
public class s_2 {
    public g0_2 N;
    public E_2 V;
    private final LayoutCache layoutCache = new LayoutCache();

    public LayoutCache w1() {
        return layoutCache;
    }

    public static final class LayoutCache {
        public d0_2 n;
    }
}
