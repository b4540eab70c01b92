package adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.fragments.AviatorFragment;
import app.fragments.GameWebviewFragment;
import app.fragments.HomeFragment;

/**
 * Six fixed pages. Each page is created with its position plus one as its page number, for example
 * position 2 gets page 3.
 */
public final class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public String[] titles;

    /**
     * Constructor of the class
     */
    public MainPagerAdapter(FragmentManager FM, int s) {
        super(FM, s);
    }

    /**
     * @return tab title
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be assigned with at least six entries before the tabs are drawn, or this
        // lookup throws.
        return  titles[position];
    }

    /**
     * @param i pos
     * @return fragment for the page
     */
    @Override
    public Fragment  getItem(int i) {
        Fragment  fragment = null;

        if (i == 0) {
            fragment = HomeFragment.newInstance(i+1,"live_casino");

        }
        else if (i == 1) {
            fragment = HomeFragment.newInstance(i+1,"casino");
        }
        else if (i == 2) {
            fragment = GameWebviewFragment.newInstance(i+1, "seven_sports");

        } else if (i == 5) {
            fragment = HomeFragment.newInstance(i+1,"home");

        } else if (i == 3) {
            fragment = GameWebviewFragment.newInstance(i+1, "dc_sportsbook");
        } else if (i == 4) {
            // The Aviator page is built directly, with arguments page = 5 and param2 = "aviator".
            fragment = new AviatorFragment();
            Bundle bundle = new Bundle();

            // put any objects you need to transport via the bundle
            bundle.putInt("page", i+1);
            bundle.putString("param2", "aviator");

            // add those items to the bundle
            fragment.setArguments(bundle);

        }
        else
        {
            // Only reached for positions above 5, which getCount() never reports.
            fragment =  HomeFragment.newInstance(i+1,"home");
        }
        return fragment;
    }

    /**
     * @return number of fragments
     */
    @Override
    public int getCount() {
        return 6;
    }

}
