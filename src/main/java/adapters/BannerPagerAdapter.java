package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.BannerFragment;

import java.util.List;

/**
 * Pages of the lobby banner slider: one BannerFragment per banner, numbered from 1 through its
 * "column-count" argument. label is the page type, logged as the banner's section when tapped.
 */
public final class BannerPagerAdapter extends FragmentStatePagerAdapter {
    public final List banners;
    public final String label;

    public BannerPagerAdapter(FragmentManager fragmentManager, List banners, String label) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.banners = banners;
        this.label = label;
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    @Override
    public final Fragment getItem(int position) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", position + 1);
        fragment.setArguments(args);
        fragment.banners = this.banners;
        fragment.label = this.label;
        return fragment;
    }

    @Override
    public final int getItemPosition(Object object) {
        // The list is refilled in place when banners arrive, so every page is rebuilt.
        return POSITION_NONE;
    }
}
