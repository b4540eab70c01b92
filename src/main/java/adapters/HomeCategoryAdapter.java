/*
 * Binds a list of game tiles or a list of banners, depending on the mode set by the constructor.
 * In tile mode each item is a GameDeatailsObject, shown with a capitalized name and its image. In
 * banner mode each item is an AIOBannersResponse, drawn through Glide with rounded corners and a
 * placeholder, and taps go to BannerClickListener, which reads items and context back from this
 * adapter. GamesListAdapter creates one of these in tile mode for every category row.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DrawableRes;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import images.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.quanonix.games.AllGamesActivity;
import com.quanonix.games.model.AIOBannersResponse;
import com.quanonix.games.model.GameDeatailsObject;

import java.util.ArrayList;

public final class HomeCategoryAdapter extends RecyclerView.Adapter {
    // 0 binds game tiles, any other value binds banners
    public final int viewType;

    public final Context context;

    /**
     * Kept by reference from the caller; BannerClickListener looks banners up here by position
     * when tapped.
     */
    public final ArrayList items;

    public final String type;

    public HomeCategoryAdapter(Context context, ArrayList arrayList, String type, int viewType) {
        this.viewType = viewType;
        this.items = arrayList;
        this.context = context;
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        switch (this.viewType) {
            case 0:
                return arrayList.size();
            default:
                return arrayList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList arrayList = this.items;
        Context context = this.context;
        switch (this.viewType) {
            case 0:
                String displayName;
                CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        // Inside AllGamesActivity each tile's root is widened to MATCH_PARENT. The width is never
        // reset in other contexts, but the context field is final, so one adapter's tiles never
        // switch between the two sizes.
        if (context != null && (context instanceof AllGamesActivity)) {
            ViewGroup.LayoutParams layoutParams = categoryViewHolder.parentLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            categoryViewHolder.parentLayout.setLayoutParams(layoutParams);
        }
        GameDeatailsObject gameDeatailsObject = (GameDeatailsObject) arrayList.get(position);
        TextView textView = categoryViewHolder.titleText;
        String gameName = gameDeatailsObject.getGameName();
        // Only the first character is uppercased, so "roulette" shows as "Roulette" and "mega
        // slots" as "Mega slots"; a null or empty name is passed through unchanged.
        if (gameName != null && gameName.length() != 0) {
            displayName = gameName.substring(0, 1).toUpperCase() + gameName.substring(1);
        } else {
            displayName = gameName;
        }
        textView.setText(displayName);
        ImageLoader.load(context, categoryViewHolder.image, gameDeatailsObject.getGameImage());
        categoryViewHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(8, this, gameDeatailsObject));
                return;
            default:
                BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
        // All four corners are rounded by 10 pixels, since GranularRoundedCorners takes pixel
        // radii; the visible rounding therefore shrinks on denser screens.
        RequestBuilder requestBuilder = Glide.with(context).load(((AIOBannersResponse) arrayList.get(position)).getmImageUrl()).transform(new GranularRoundedCorners(10.0f, 10.0f, 10.0f, 10.0f));
        int bannerDrawable = DrawableRes.offer_banner_one;
        ((RequestBuilder) requestBuilder.placeholder(bannerDrawable)).into(bannerViewHolder.bannerImage);
        // The listener captures the position at bind time and looks the banner up again when
        // tapped.
        bannerViewHolder.itemView.setOnClickListener(new BannerClickListener(this, position));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type argument is ignored; the mode alone picks the layout, so one adapter never
        // mixes tiles and banners.
        switch (this.viewType) {
            case 0:
                View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_category_list_item, parent, false);
        CategoryViewHolder categoryViewHolder = new CategoryViewHolder(inflate);
        categoryViewHolder.image = (ImageView) inflate.findViewById(ViewIds.img_home_category);
        categoryViewHolder.titleText = (TextView) inflate.findViewById(ViewIds.txt_title);
        categoryViewHolder.parentLayout = (ConstraintLayout) inflate.findViewById(ViewIds.parent_layout);
                return categoryViewHolder;
            default:
                View inflate2 = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_home_category_banners, parent, false);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(inflate2);
        bannerViewHolder.bannerImage = (ImageView) inflate2.findViewById(ViewIds.img_home_category_banner);
                return bannerViewHolder;
        }
    }
}
