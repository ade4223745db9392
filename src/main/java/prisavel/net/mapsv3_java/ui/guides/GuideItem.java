/*
 * Defines the rows the guide adapters show: a single shared AdItem and an ArticleItem wrapping one
 * WikivoyageArticleEn. Both adapters tell these apart with instanceof.
 */
package prisavel.net.mapsv3_java.ui.guides;

import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;

import kotlin.jvm.internal.Intrinsics;

public abstract class GuideItem {

    public static final class AdItem extends GuideItem {
        /**
         * AdItem keeps Object's identity equality, while the diff callbacks treat any two AdItems
         * as the same row.
         */
        public static final GuideItem.AdItem INSTANCE = new GuideItem.AdItem();
    }

    /**
     * The separator row a guide's listings get after the second one is the ad row.
     */
    public static final class Separator {
        /**
         * Same object as AdItem.INSTANCE; Separator itself does not extend GuideItem.
         */
        public static final GuideItem.AdItem INSTANCE = GuideItem.AdItem.INSTANCE;
    }

    public static final class ArticleItem extends GuideItem {
        public final WikivoyageArticleEn article;

        public ArticleItem(WikivoyageArticleEn article) {
            super();
            // Throws on a null article, so the adapters can call the article's getters without
            // checks.
            Intrinsics.checkNotNullParameter(article, "article");
            this.article = article;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GuideItem.ArticleItem)) {
                return false;
            }
            GuideItem.ArticleItem other = (GuideItem.ArticleItem) o;
            if (!Intrinsics.areEqual(this.article, other.article)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.article.hashCode();
        }

        @Override
        public final String toString() {
            return "Article(article=" + this.article + ")";
        }
    }
}
