/*
 * Binds a list of game categories into banner rows, and the first row also carries an extra tile
 * (layoutAll) with its own listener. Each bind sets the title and icon, using a Glide
 * PictureDrawable request for URLs ending in .svg and ImageLoader for anything else. It then
 * colours the row from two shared flags: selectedPosition for the category highlight and
 * allSelected for the first-row tile. A row click goes to SelectionClickListener with action 0,
 * which updates those flags, rebinds every row and passes the category id to the callback, so the
 * highlight moves only through a full rebind.
 */
package adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ColorIds;
import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

import com.bumptech.glide.Glide;
import com.quanonix.games.model.GamePagesCategoriesList;

import images.ImageLoader;

import app.listeners.ImageLoadListener;

import app.listeners.SelectionListener;

import svg.SvgLoader;

import java.util.ArrayList;

public final class CasinoCategoryAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Cast to HomeFragment when a category is clicked, so it must be one.
     */
    public SelectionListener callback;
    public Context context;
    /**
     * Elements are read as GamePagesCategoriesList; it must be set before the adapter is laid out,
     * because getItemCount dereferences it.
     */
    public ArrayList categories;
    /**
     * Index of the highlighted category row, compared with each bound position; -1 or any index
     * past the end highlights no row.
     */
    public int selectedPosition;
    /**
     * When true, the tile is drawn in the selected colours; a category click sets it back to
     * false.
     */
    public boolean allSelected;

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        CategoryBannerHolder categoryBannerHolder = (CategoryBannerHolder) viewHolder;
        // Only row 0 shows the tile, and GONE on other rows keeps it from taking space.
        if (position == 0) {
            categoryBannerHolder.layoutAll.setVisibility(View.VISIBLE);
            categoryBannerHolder.underlineAll.setVisibility(View.VISIBLE);
        } else {
            categoryBannerHolder.layoutAll.setVisibility(View.GONE);
            categoryBannerHolder.underlineAll.setVisibility(View.INVISIBLE);
        }
        final GamePagesCategoriesList categoryInfo = (GamePagesCategoriesList) this.categories.get(position);
        categoryBannerHolder.titleText.setText(String.valueOf(categoryInfo.getCatName()));
        ImageView categoryImage = categoryBannerHolder.categoryImage;
        final Context context = this.context;
        // A null URL also takes this branch, so ImageLoader receives null; only URLs ending in
        // lowercase .svg use the SVG path, because endsWith is case-sensitive.
        if (categoryInfo.getCatImage() == null || !categoryInfo.getCatImage().endsWith(".svg")) {
            ImageLoader.load(context, categoryImage, categoryInfo.getCatImage());
        } else {
            // SVG images go through a dedicated PictureDrawable request
            try {
                // The loader is one lazily created shared instance whose request builder is
                // replaced on each bind with one tied to this context; any exception in the block
                // is swallowed, so the row still gets its title, listeners and colours.
                if (SvgLoader.instance == null) {
                    SvgLoader.instance = new SvgLoader();
                }

                SvgLoader svgLoader = SvgLoader.instance;
                com.bumptech.glide.RequestManager requestManager = Glide.with(context);
                svgLoader.requestBuilder = requestManager.as(PictureDrawable.class).listener(new ImageLoadListener());
                SvgLoader.instance.load(Uri.parse(categoryInfo.getCatImage()), categoryImage);
            } catch (Exception ignored) {}
        }

        // Action 0 sends the click to the category case, which moves selectedPosition to this row.
        SelectionClickListener categoryListener = new SelectionClickListener(this, position, categoryInfo, 0);
        categoryBannerHolder.itemView.setOnClickListener(categoryListener);
        androidx.appcompat.widget.c_2 allListener = new androidx.appcompat.widget.c_2(6, this, categoryInfo);
        categoryBannerHolder.layoutAll.setOnClickListener(allListener);
        // This runs after the position check above, so underlineAll's final visibility on every
        // row follows allSelected alone.
        if (this.allSelected) {
            categoryBannerHolder.categoryBgAll.setColorFilter(context.getResources().getColor(ColorIds.col_2e1b14));
            categoryBannerHolder.titleAllText.setTextColor(context.getResources().getColor(ColorIds.primary_gradient));
            categoryBannerHolder.allImage.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.primary_gradient)));
            categoryBannerHolder.underlineAll.setVisibility(View.VISIBLE);
        } else {
            categoryBannerHolder.categoryBgAll.setColorFilter(context.getResources().getColor(ColorIds.col_140F00));
            categoryBannerHolder.titleAllText.setTextColor(context.getResources().getColor(ColorIds.white));
            categoryBannerHolder.allImage.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(ColorIds.white)));
            categoryBannerHolder.underlineAll.setVisibility(View.INVISIBLE);
        }

        // Every row is set to one of the two states, so a recycled view never keeps a stale
        // highlight.
        if (position == this.selectedPosition) {
            categoryBannerHolder.categoryBg.setColorFilter(context.getResources().getColor(ColorIds.col_2e1b14));
            categoryBannerHolder.titleText.setTextColor(context.getResources().getColor(ColorIds.primary_gradient));
            categoryBannerHolder.underline.setVisibility(View.VISIBLE);
        } else {
            categoryBannerHolder.categoryBg.setColorFilter(context.getResources().getColor(ColorIds.col_140F00));
            categoryBannerHolder.titleText.setTextColor(context.getResources().getColor(ColorIds.white));
            categoryBannerHolder.underline.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inflates one banner row and caches its child views on the holder, so binds do no view
     * lookups.
     */
    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.activity_casino_category_banners, parent, false);
        CategoryBannerHolder categoryBannerHolder = new CategoryBannerHolder(view);
        categoryBannerHolder.categoryBgAll = view.findViewById(ViewIds.img_casino_category_bg_all);
        categoryBannerHolder.categoryBg = view.findViewById(ViewIds.img_casino_category_bg);
        categoryBannerHolder.categoryImage = view.findViewById(ViewIds.img_casino_category);
        categoryBannerHolder.titleText = view.findViewById(ViewIds.txt_title);
        categoryBannerHolder.titleAllText = view.findViewById(ViewIds.txt_title_all);
        categoryBannerHolder.layoutAll = view.findViewById(ViewIds.layout_all_games_category);
        categoryBannerHolder.underlineAll = view.findViewById(ViewIds.underline_category_all);
        categoryBannerHolder.underline = view.findViewById(ViewIds.underline_category);
        categoryBannerHolder.allImage = view.findViewById(ViewIds.img_casino_category_all);
        return categoryBannerHolder;
    }
}
