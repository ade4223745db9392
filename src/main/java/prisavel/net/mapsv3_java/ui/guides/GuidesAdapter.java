/*
 * Shows GuideItem rows where article rows display the article name and take a click listener, and
 * ad rows send an ad request on every bind. getItemViewType maps ArticleItem to 0 and AdItem to 1,
 * onCreateViewHolder inflates item_guide or item_native_ad by that code, and onBindViewHolder
 * casts the holder back by item type, so the three must change together. GuideDiffCallback decides
 * how list updates are applied, and loadedAds is emptied when the adapter leaves its RecyclerView.
 */
package prisavel.net.mapsv3_java.ui.guides;

import app.guides.ui.GuideArticleClickListener;
import app.guides.ui.GuideNativeAdBinder;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.Ni;
import com.google.android.gms.internal.ads.re;
import com.google.android.gms.internal.ads.tf;

import prisavel.net.mapsv3_java.R;
import prisavel.net.mapsv3_java.poidatabase.WikivoyageArticleEn;

import i3.f_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import p3.E1_2;
import p3.S0_2;
import p3.s_2;

import t3.k;

public final class GuidesAdapter extends ListAdapter<GuideItem, RecyclerView.ViewHolder> {
    /**
     * RootView given at construction; public so the click listener, which receives this adapter,
     * can reach it.
     */
    public final GuidesFragment.RootView listener;
    /**
     * Shared NativeAd list, appendable by code holding the adapter. onDetachedFromRecyclerView
     * calls a on each entry and then clears it.
     */
    public final ArrayList<NativeAd> loadedAds;

    public GuidesAdapter(GuidesFragment.RootView listener) {
        super(new GuideDiffCallback());
        this.listener = listener;
        this.loadedAds = new ArrayList<>();
    }

    /**
     * Codes are 0 for articles and 1 for ads; any other GuideItem subclass throws here.
     */
    @Override
    public final int getItemViewType(int position) {
        GuideItem item = this.getItem(position);
        if (item instanceof GuideItem.ArticleItem) {
            return 0;
        } else if (item instanceof GuideItem.AdItem) {
            return 1;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The row at a position; the click listeners read it at click time.
     */
    @Override
    public final GuideItem getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Each call resets the text and listener, replacing those left by the holder's previous row.
     * The cast relies on the type pairing set up by getItemViewType and onCreateViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        GuideItem item = this.getItem(position);
        if (item instanceof GuideItem.ArticleItem) {
            final GuideViewHolder articleHolder = (GuideViewHolder)holder;
            WikivoyageArticleEn article = ((GuideItem.ArticleItem)item).article;
            // Shows getArticle rather than getTitle, the same value GuideDiffCallback uses to
            // match rows. The listener set below gets the adapter and holder, not the item.
            articleHolder.titleView.setText(article.getArticle());

            // Handle item clicks
            articleHolder.itemView.setOnClickListener(new GuideArticleClickListener(this, articleHolder));
            return;
        }

        if (item instanceof GuideItem.AdItem) {
            GuideAdViewHolder adHolder = (GuideAdViewHolder) holder;
            // INVISIBLE keeps the ad row's space while hidden; only GuidesAdListener sets it to
            // GONE here.
            adHolder.adView.setVisibility(View.INVISIBLE);

            // Every ad bind, including a rebind after recycling, builds its own loader with the
            // binder via b and the listener via c.
            i3.e_2.a_2 builder = new i3.e_2.a_2(adHolder.itemView.getContext(), "ca-app-pub-0000000000000000/0000000000");
            builder.b(new GuideNativeAdBinder(this, adHolder));
            builder.c(new GuidesAdListener(adHolder));
            i3.e_2 loader = builder.a();
            i3.a_2 requestBuilder = new f_2.a_2();
            S0_2 request = new S0_2(requestBuilder.a);
            Context adContext = loader.a;
            Ce.a(adContext);
            // Either hand the request to the executor or load it right here
            if ((Boolean) tf.c.c()) {
                re flag = Ce.tc;
                if ((Boolean) s_2.e.c.a(flag)) {
                    t3.c_2.b.execute(new Ni(5, loader, request));
                    return;
                }
            }
            // A RemoteException from the direct call is logged through k.d and not rethrown.
            try {
                loader.b.u0(E1_2.a(adContext, request));
            } catch (RemoteException e) {
                k.d("Failed to load ad.", e);
            }
            return;
        }

        // Only a GuideItem subclass other than the two handled above reaches this throw.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Code 1 inflates item_native_ad and any other code inflates item_guide, with attachToRoot
     * false so RecyclerView can attach the view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        switch(viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new GuideAdViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new GuideViewHolder(view);
        }
    }

    /**
     * Calls a on each held ad, then clears the list before the superclass runs.
     */
    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        for(NativeAd ad : this.loadedAds) {
            ad.a();
        }

        this.loadedAds.clear();
        super.onDetachedFromRecyclerView(recyclerView);
    }


    // Other DiffCallback and ViewHolder classes
    public static final class GuideViewHolder extends RecyclerView.ViewHolder {
        /**
         * Equals the article view type code, though getItemViewType returns the literal 0.
         */
        public static final int VIEW_TYPE_ARTICLE = 0;
        public final TextView titleView;

        public GuideViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.titleView = (TextView)findViewById;
        }
    }

    /**
     * Same six lookups as ArticlesAdViewHolder; a missing ID or a wrong view type fails
     * construction.
     */
    public static final class GuideAdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdView adView;
        public final TextView headlineView;
        public final TextView bodyView;
        public final ImageView iconView;
        public final Button callToActionView;
        public final MediaView mediaView;

        public GuideAdViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.adView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.adView = (NativeAdView)findViewById;
            View textView = view.findViewById(R.id.ad_title);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            this.headlineView = (TextView)textView;
            textView = view.findViewById(R.id.ad_subtitle);
            Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
            this.bodyView = (TextView)textView;
            View imageView = view.findViewById(R.id.ad_icon);
            Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
            this.iconView = (ImageView)imageView;
            View button = view.findViewById(R.id.ad_button);
            Intrinsics.checkNotNullExpressionValue(button, "findViewById(...)");
            this.callToActionView = (Button)button;
            View mediaView = view.findViewById(R.id.ad_media);
            Intrinsics.checkNotNullExpressionValue(mediaView, "findViewById(...)");
            this.mediaView = (MediaView)mediaView;
        }
    }

    /**
     * Rows are the same item when getArticle matches, and contents also compare type and title.
     * Data that keeps getArticle but changes the title keeps the row and rebinds it, while a
     * changed getArticle is a removal plus an insertion; description and address are not compared.
     */
    public static final class GuideDiffCallback extends DiffUtil.ItemCallback<GuideItem> {
        @Override
        public final boolean areItemsTheSame(GuideItem oldItem, GuideItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof GuideItem.AdItem && newItem instanceof GuideItem.AdItem) {
                return true;
            } else if (oldItem instanceof GuideItem.ArticleItem && newItem instanceof GuideItem.ArticleItem) {
                return Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getArticle(), ((GuideItem.ArticleItem) newItem).article.getArticle());
            } else {
                return false;
            }
        }

        @Override
        public final boolean areContentsTheSame(GuideItem oldItem, GuideItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof GuideItem.AdItem && newItem instanceof GuideItem.AdItem) {
                return true;
            } else if (oldItem instanceof GuideItem.ArticleItem && newItem instanceof GuideItem.ArticleItem) {
                return Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getArticle(), ((GuideItem.ArticleItem) newItem).article.getArticle()) && Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getType(), ((GuideItem.ArticleItem) newItem).article.getType()) && Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getTitle(), ((GuideItem.ArticleItem) newItem).article.getTitle());
            } else {
                return false;
            }
        }
    }
}
