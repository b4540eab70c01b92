package adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.LoyaltyPrivilegesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the loyalty program: one LoyaltyPrivilegesFragment per level, its level (from 1) in the
 * "column-count" argument and the levels in "privileges". Each page takes those, and the host
 * screen as its context and privilegesAdapter, in its own onCreate.
 */
public final class LoyaltyPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    public final List privileges;

    public LoyaltyPagerAdapter(FragmentManager fragmentManager, Context context, List privileges) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.privileges = privileges;
    }

    @Override
    public final int getCount() {
        return this.privileges.size();
    }

    @Override
    public final Fragment getItem(int position) {
        LoyaltyPrivilegesFragment fragment = new LoyaltyPrivilegesFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", position + 1);
        args.putSerializable("privileges", new ArrayList(this.privileges));
        fragment.setArguments(args);
        return fragment;
    }
}
