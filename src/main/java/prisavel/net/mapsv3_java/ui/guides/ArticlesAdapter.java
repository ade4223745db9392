/*
 * Shows a list of GuideItem rows. Article rows display a title, a type and two location buttons;
 * ad rows build an ad loader and send a request on every bind. getItemViewType maps ArticleItem to
 * 0 and AdItem to 1, onCreateViewHolder inflates the layout for that code, and onBindViewHolder
 * casts the holder back by item type, so the three must change together. ArticleDiffCallback
 * decides which list updates are moves, changes or insertions. The optional bounds decide which
 * article rows show their buttons, and loadedAds is emptied when the adapter leaves its
 * RecyclerView.
 */
package prisavel.net.mapsv3_java.ui.guides;

import app.guides.ui.ArticleClickListener;
import app.guides.ui.ArticleNativeAdBinder;
import app.guides.ui.ArticleRouteClickListener;
import app.guides.ui.ArticlePinDropClickListener;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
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

import geo.Bounds;
import geo.GeoPoint;

import i3.f_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import p3.E1_2;
import p3.S0_2;
import p3.s_2;

import t3.k;

public final class ArticlesAdapter extends ListAdapter<GuideItem, RecyclerView.ViewHolder> {
    /**
     * Callbacks given at construction. The adapter passes itself to its click listeners, and this
     * field is public so they can reach it.
     */
    public final ArticlesFragment.Callbacks listener;
    /**
     * Area limits that may be null; onBindViewHolder compares each article's coordinates against
     * them inclusively.
     */
    public final Bounds bounds;
    /**
     * Shared NativeAd list, public and final so code holding the adapter can append to it.
     * onDetachedFromRecyclerView calls a on each entry and then clears it.
     */
    public final ArrayList<NativeAd> loadedAds;

    public ArticlesAdapter(ArticlesFragment.Callbacks listener, Bounds bounds) {
        super(new ArticleDiffCallback());
        this.listener = listener;
        this.bounds = bounds;
        this.loadedAds = new ArrayList<>();
    }

    /**
     * Codes are 0 for articles and 1 for ads. onCreateViewHolder treats any code other than 1 as
     * an article, and any other GuideItem subclass throws here.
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
     * Every call sets text, visibility and listeners again, so nothing from the row a recycled
     * holder showed before survives. The holder cast relies on ArticleItem pairing with
     * ArticleViewHolder and AdItem with ArticlesAdViewHolder through the view type codes.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        GuideItem item = this.getItem(position);
        if (item instanceof GuideItem.ArticleItem) {
            final ArticleViewHolder articleHolder = (ArticleViewHolder) holder;

            final WikivoyageArticleEn article = ((GuideItem.ArticleItem) item).article;
            // Mutable holder shared by the route and pin-drop listeners. Its element stays null
            // unless both latitude and longitude are present.
            final Ref.ObjectRef<GeoPoint> point = new Ref.ObjectRef<>();
            if (article.getLatitude() != null && article.getLongitude() != null)
                point.element = new GeoPoint(article.getLatitude(), article.getLongitude());
            // Without bounds every article with a position counts as in bounds
            boolean isInBounds = false;
            // An article missing either coordinate stays out of bounds even when bounds is null,
            // so both its buttons are hidden.
            if (point.element != null) {
                if (bounds != null) {
                    GeoPoint geoPoint = point.element;
                    // All four edges are inclusive. With north 50, south 40, east 20 and west 10,
                    // a point at 45, 15 is in and a point at exactly 50, 10 is in. A point at 45,
                    // 25 fails the east test and is out.
                    isInBounds = geoPoint.latitude <= bounds.north && geoPoint.latitude >= bounds.south
                            && geoPoint.longitude <= bounds.east && geoPoint.longitude >= bounds.west;
                } else {
                    isInBounds = true;
                }
            }
            String title = article.getTitle();
            String type = article.getType();
            // Throws when the type is null, so an article with no type fails the whole bind; the
            // title is passed to setText unchecked.
            Intrinsics.checkNotNullParameter(type, "articleDetails");
            articleHolder.titleView.setText(title);
            articleHolder.typeView.setText(type);

            // Both buttons follow the same flag, so either both route and pin-drop are offered or
            // neither is.
            int primaryVisibility = isInBounds ? View.VISIBLE : View.GONE;
            articleHolder.primaryButton.setVisibility(primaryVisibility);

            int secondaryVisibility = isInBounds ? View.VISIBLE : View.GONE;
            articleHolder.secondaryButton.setVisibility(secondaryVisibility);

            // Handle button clicks
            articleHolder.itemView.setOnClickListener(new ArticleClickListener(articleHolder, this));
            // The route and pin-drop listeners share the same point holder along with the holder
            // and adapter. Its element can only be null here when both buttons are GONE.
            articleHolder.primaryButton.setOnClickListener(new ArticleRouteClickListener(point, articleHolder, this));
            articleHolder.secondaryButton.setOnClickListener(new ArticlePinDropClickListener(point, articleHolder, this));
            return;
        }

        if (item instanceof GuideItem.AdItem) {
            ArticlesAdViewHolder adHolder = (ArticlesAdViewHolder) holder;
            // INVISIBLE hides the ad view but keeps its layout space; ArticlesAdListener is the
            // code here that switches it to GONE.
            adHolder.adView.setVisibility(View.INVISIBLE);

            // A new builder, loader and request are made on every bind of an ad row, including a
            // rebind after recycling, so each bind sends another request.
            i3.e_2.a_2 builder = new i3.e_2.a_2(adHolder.itemView.getContext(), "ca-app-pub-0000000000000000/0000000000");
            // b gets the binder, which is given this adapter and the holder, and c gets the
            // listener that collapses the row. Both are set before a builds the loader.
            builder.b(new ArticleNativeAdBinder(this, adHolder));
            builder.c(new ArticlesAdListener(adHolder));
            i3.e_2 loader = builder.a();
            i3.a_2 requestBuilder = new f_2.a_2();
            S0_2 request = new S0_2(requestBuilder.a);
            Context adContext = loader.a;
            // Ce.a is called with the loader's context before either flag below is read.
            Ce.a(adContext);
            // Either hand the request to the executor or load it right here
            if ((Boolean) tf.c.c()) {
                re flag = Ce.tc;
                if ((Boolean) s_2.e.c.a(flag)) {
                    t3.c_2.b.execute(new Ni(5, loader, request));
                    return;
                }
            }
            // On the direct path, a RemoteException from u0 is passed to k.d with a message and
            // swallowed; this method then leaves the ad view INVISIBLE.
            try {
                loader.b.u0(E1_2.a(adContext, request));
            } catch (RemoteException e) {
                k.d("Failed to load ad.", e);
            }
            return;
        }

        // Reached only for a GuideItem subclass other than ArticleItem and AdItem.
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself. Code 1
     * gets item_native_ad and every other code gets item_article.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        switch(viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new ArticlesAdViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new ArticleViewHolder(view);
        }
    }

    /**
     * Calls a on every held NativeAd and clears the list before the superclass call, so the list
     * is empty if the adapter is attached again.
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

    /**
     * Looks up item_native_ad's six views once per created holder. The constructor throws if any
     * ID is missing, and a cast fails if a view has another type.
     */
    public static final class ArticlesAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container whose visibility the bind sets to INVISIBLE and ArticlesAdListener sets to
         * GONE.
         */
        public final NativeAdView adView;
        public final TextView headlineView;
        public final TextView bodyView;
        public final ImageView iconView;
        public final Button callToActionView;
        public final MediaView mediaView;

        public ArticlesAdViewHolder(View view) {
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
     * Looks up item_article's title, type and two buttons once per holder; construction fails if
     * an ID is missing or a view has another type.
     */
    public static final class ArticleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Matches the code getItemViewType returns for articles, though the adapter uses the
         * literal 0.
         */
        public static final int VIEW_TYPE_ARTICLE = 0;
        public final TextView titleView;
        public final TextView typeView;
        public final ImageButton primaryButton;
        public final ImageButton secondaryButton;

        public ArticleViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.titleView = (TextView)findViewById;
            findViewById = view.findViewById(R.id.article_type);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.typeView = (TextView)findViewById;
            findViewById = view.findViewById(R.id.primaryButton);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.primaryButton = (ImageButton)findViewById;
            findViewById = view.findViewById(R.id.secondaryButton);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            this.secondaryButton = (ImageButton)findViewById;
        }
    }

    /**
     * Two ArticleItems are the same row when article, type and title all match. Any two AdItems
     * always match, and an ad compared with an article never does.
     */
    public static final class ArticleDiffCallback extends DiffUtil.ItemCallback<GuideItem> {
        @Override
        public final boolean areItemsTheSame(GuideItem oldItem, GuideItem newItem) {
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

        /**
         * Contents also compare description and address. An update that changes only the
         * description keeps the row in place and rebinds it, while a changed title fails
         * areItemsTheSame and becomes a removal plus an insertion.
         */
        @Override
        public final boolean areContentsTheSame(GuideItem oldItem, GuideItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof GuideItem.AdItem && newItem instanceof GuideItem.AdItem) {
                return true;
            } else if (oldItem instanceof GuideItem.ArticleItem && newItem instanceof GuideItem.ArticleItem) {
                return Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getArticle(), ((GuideItem.ArticleItem) newItem).article.getArticle()) && Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getType(), ((GuideItem.ArticleItem) newItem).article.getType()) && Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getTitle(), ((GuideItem.ArticleItem) newItem).article.getTitle()) && Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getDescription(), ((GuideItem.ArticleItem) newItem).article.getDescription()) && Intrinsics.areEqual(((GuideItem.ArticleItem) oldItem).article.getAddress(), ((GuideItem.ArticleItem) newItem).article.getAddress());
            } else {
                return false;
            }
        }
    }
}
