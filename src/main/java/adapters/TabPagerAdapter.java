/*
 * Pages fragments with titles for a ViewPager, using two parallel lists that callers fill
 * directly. The page count comes from fragments alone, so titles needs a CharSequence at every
 * index that fragments has.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter
{
    public final ArrayList fragments;
    public final ArrayList titles;
    
    public TabPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, in which only
        // the visible page is moved to the resumed state.
        super(fragmentManager, 1);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
    
    // Page count
    @Override
    public int getCount() 
    {
        return this.fragments.size();
    }
    
    // Page title
    @Override
    public CharSequence getPageTitle(int position) 
    {
        return (CharSequence)this.titles.get(position);
    }
    
    // Page fragment
    @Override
    public Fragment getItem(int position) 
    {
        return (Fragment)this.fragments.get(position);
    }
}
