/*
 * Callback whose behaviour is chosen by kind, and the type of holder follows from it. Kind 0 turns
 * a list of articles into adapter rows with at most one separator. Kind 1 appends to the given
 * list a copy of the holder's current d0_2 with a recoloured style. Kind 2 tests whether the
 * holder collection contains the argument. Any other kind hands the list to the holder adapter
 * unchanged.
 */
package app.guides.ui;

import R0.c0_2;
import R0.d0_2;
import R0.g0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import o0.C_2;

import kotlin.Unit;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;
import prisavel.net.mapsv3_java.ui.guides.ArticlesFragment;
import prisavel.net.mapsv3_java.ui.guides.GuideItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ArticleListConsumer implements Function1 {
    public final int kind;
    public final Object holder;

    public ArticleListConsumer(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.kind) {
            case 0: {
                List list = (List) t;
                // A null list leaves the adapter's current rows in place.
                if (list != null) {
                    androidx.recyclerview.widget.ListAdapter adapter = ((ArticlesFragment) this.holder).getAdapter();
                    if (adapter == null) {
                        // The fragment's adapter must be set first, or this throws
                        // UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("adapterWikivoyageArticles");
                        throw null;
                    }
                    ArrayList items = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    int index = 0;
                    boolean separatorAdded = false;
                    while (iterator.hasNext()) {
                        // Worked example: articles A, B and C give the rows A, B, separator, C.
                        // With only A and B, the check at index 1 has next 2 and size 2, so no
                        // separator is added. A single article gives just that one row.
                        int next = index + 1;
                        WikivoyageArticleEn article = (WikivoyageArticleEn) iterator.next();
                        items.add(new GuideItem.ArticleItem(article));
                        // a single separator follows the second article when more articles come after it
                        if (!separatorAdded && index == 1 && next < list.size()) {
                            items.add(GuideItem.Separator.INSTANCE);
                            separatorAdded = true;
                        }
                        index = next;
                    }
                    // A fresh list is built and submitted on every call.
                    adapter.submitList(items);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) t;
                M.s_2 node = (M.s_2) this.holder;
                // Case 1 acts only when node.w1().n is non-null. Otherwise nothing is added to the
                // list and false is returned.
                d0_2 layoutResult = node.w1().n;
                d0_2 result;
                if (layoutResult != null) {
                    c0_2 input = layoutResult.a;
                    R0.b_2 text = input.a;
                    g0_2 style = node.N;
                    o0.E_2 colorProducer = node.V;
                    // The colour comes from node.V when it is present and from C_2.h otherwise,
                    // and it is merged into node.N through g0_2.e. All other input fields are
                    // copied unchanged from the existing result.
                    g0_2 mergedStyle = g0_2.e(style, colorProducer != null ? colorProducer.a() : C_2.h, 0L, null, 0L, 0, 0L, 16777214);
                    e1.c_2 density = input.g;
                    e1.m_2 layoutDirection = input.h;
                    List<R0.b_2.b_3<R0.s_2>> placeholders = input.c;
                    int maxLines = input.d;
                    boolean softWrap = input.e;
                    int overflow = input.f;
                    U0.d_2.a_2 fontFamilyResolver = input.i;
                    long constraints = input.j;
                    c0_2 newInput = new c0_2(text, mergedStyle, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints);
                    R0.j_2 multiParagraph = layoutResult.b;
                    long size = layoutResult.c;
                    // The new d0_2 reuses the old one's b and c values, so only its input differs.
                    result = new d0_2(newInput, multiParagraph, size);
                    list.add(result);
                } else {
                    result = null;
                }
                // The result is true exactly when an entry was appended to list.
                return result != null;
            }
            case 2:
                // Returns a Boolean telling whether the holder collection contains the argument,
                // as decided by its contains.
                return ((Collection) this.holder).contains(t);
            // Any other kind is the fuel update list's observer, with holder as the adapter.
            default:
                ((androidx.recyclerview.widget.ListAdapter) this.holder).submitList((List) t);
                return Unit.INSTANCE;
        }
    }
}
