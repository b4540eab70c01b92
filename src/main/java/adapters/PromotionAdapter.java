/*
 * Shows promotion cards, one for each AIOBannersResponse in items. Each card has an image, a
 * title, a description, a know-more button shown only when the promotion has notes, and an action
 * button labelled by the page the banner opens. The fields have no constructor, so items and
 * context must be set before the list first lays out, because getItemCount and binding read them.
 * Click listeners for both buttons are replaced on every bind with ones built from this adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import app.ui.ClickHandler;

import images.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.google.android.gms.internal.ads.BannerPages;
import com.quanonix.games.model.AIOBannersResponse;

import java.util.ArrayList;

import promotions.PromotionsHost;

public final class PromotionAdapter extends RecyclerView.Adapter {
    public PromotionsHost listener;
    public Context context;
    public ArrayList items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PromotionViewHolder promotionViewHolder = (PromotionViewHolder) holder;
        AIOBannersResponse aIOBannersResponse = (AIOBannersResponse) this.items.get(position);
        ImageView imageView = promotionViewHolder.imageView;
        String str = aIOBannersResponse.getmImageUrl();
        Context context = this.context;
        // Image work runs only when ImageLoader.canLoad accepts the context; otherwise the image
        // view keeps whatever an earlier bind left in it.
        if (ImageLoader.canLoad(context)) {
            if (imageView != null && str != null) {
                // Only the two top corners are rounded, by 12 pixels; the bottom two stay square,
                // and a colour resource serves as the placeholder.
                Glide.with(context).load(str).transform(new GranularRoundedCorners(12.0f, 12.0f, 0.0f, 0.0f))
                        .placeholder(context.getResources().getDrawable(ColorIds.primary_light)).into(imageView);
            } else if (imageView != null) {
                // A missing URL shows a colour resource as the image, while a missing view skips
                // image work altogether.
                imageView.setImageDrawable(context.getResources().getDrawable(ColorIds.red_40_E6214E));
            }
        }
        promotionViewHolder.titleText.setText(aIOBannersResponse.getTitle());
        promotionViewHolder.descText.setText(aIOBannersResponse.getDesc());
        // The know-more button appears only for non-empty notes; both branches set visibility, so
        // a recycled card never keeps the previous state.
        boolean hasNotes = aIOBannersResponse.getNotes() != null && !aIOBannersResponse.getNotes().isEmpty();
        TextView textView = promotionViewHolder.knowMoreButton;
        if (hasNotes) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        TextView textView2 = promotionViewHolder.playNowButton;
        // Pages are tried in a fixed order: raf, deposit, home, Casino, Live Casino, sportsbook,
        // exchange, and the first match wins. A banner with no call to action, no page, or no
        // match gets "Let's Go". Each test checks for nulls first, so BannerPages.opensPage is
        // only reached when a page is present.
        if (aIOBannersResponse.getmCallToAction() != null && aIOBannersResponse.getmCallToAction().getmPageToOpen() != null && BannerPages.opensPage(aIOBannersResponse, "raf")) {
            textView2.setText("Refer Now");
        } else if (aIOBannersResponse.getmCallToAction() != null && aIOBannersResponse.getmCallToAction().getmPageToOpen() != null && BannerPages.opensPage(aIOBannersResponse, "deposit")) {
            textView2.setText("Deposit Now");
        } else if (aIOBannersResponse.getmCallToAction() != null && aIOBannersResponse.getmCallToAction().getmPageToOpen() != null && BannerPages.opensPage(aIOBannersResponse, "home")) {
            textView2.setText("Go To Home");
        } else if (aIOBannersResponse.getmCallToAction() != null && aIOBannersResponse.getmCallToAction().getmPageToOpen() != null && BannerPages.opensPage(aIOBannersResponse, "Casino")) {
            textView2.setText("Go To Casino");
        } else if (aIOBannersResponse.getmCallToAction() != null && aIOBannersResponse.getmCallToAction().getmPageToOpen() != null && BannerPages.opensPage(aIOBannersResponse, "Live Casino")) {
            textView2.setText("Go To Live Casino");
        } else if (aIOBannersResponse.getmCallToAction() != null && aIOBannersResponse.getmCallToAction().getmPageToOpen() != null && BannerPages.opensPage(aIOBannersResponse, "sportsbook")) {
            textView2.setText("Go To Sports book");
        } else if (aIOBannersResponse.getmCallToAction() != null && aIOBannersResponse.getmCallToAction().getmPageToOpen() != null && BannerPages.opensPage(aIOBannersResponse, "exchange")) {
            textView2.setText("Go To Exchange");
        } else {
            textView2.setText("Let's Go");
        }
        // The action listener is built from the promotion object itself, while the know-more
        // listener receives the row position instead.
        textView2.setOnClickListener(new androidx.appcompat.widget.c_2(10, this, aIOBannersResponse));
        textView.setOnClickListener(new ClickHandler(position, 4, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type is ignored because every card uses the same layout, inflated without
        // attaching to the parent.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.promotion_list_item, parent, false);
        PromotionViewHolder promotionViewHolder = new PromotionViewHolder(inflate);
        promotionViewHolder.playNowButton = (TextView) inflate.findViewById(ViewIds.txt_play_now);
        promotionViewHolder.knowMoreButton = (TextView) inflate.findViewById(ViewIds.txt_know_more);
        promotionViewHolder.imageView = (ImageView) inflate.findViewById(ViewIds.img_promotion);
        promotionViewHolder.titleText = (TextView) inflate.findViewById(ViewIds.txt_title);
        promotionViewHolder.descText = (TextView) inflate.findViewById(ViewIds.txt_desc);
        return promotionViewHolder;
    }
}
