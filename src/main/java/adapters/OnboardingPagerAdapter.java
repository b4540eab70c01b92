/*
 * Supplies one onboarding fragment for each entry in pages, and each fragment is told its own
 * index.
 */
package adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.OnboardingPageFragment;

import logging.Logger2;

import java.util.List;

public final class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
    public List pages;

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    /**
     * The index goes in under the column-count key. pages only sets the count and the log text,
     * and each call builds a new fragment.
     */
    @Override
    public final androidx.fragment.app.Fragment getItem(int i) {
        Logger2.log("OnboardingPagerAdapter", " " + this.pages.size());
        androidx.fragment.app.Fragment fragment = new OnboardingPageFragment();
        Bundle b = new Bundle();
        b.putInt("column-count", i);
        fragment.setArguments(b);
        return fragment;
    }

    public OnboardingPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
