package adapters;

import androidx.fragment.app.b1_2;
import androidx.fragment.app.c0_2;
import androidx.fragment.app.v0_2;

import java.util.ArrayList;

public final class TabPagerAdapter extends b1_2
{
    /**
     * These are parallel lists: index i of each describes page i, so always add to both together.
     */
    public final ArrayList fragments;
    public final ArrayList titles;
    
    public TabPagerAdapter(v0_2 fragmentManager) {
        super(fragmentManager, 1);
        this.fragments = new ArrayList();
        this.titles = new ArrayList();
    }
    
    // Page count
    @Override
    public int c() 
    {
        // The count comes from fragments alone, so titles must be at least as long.
        return this.fragments.size();
    }
    
    // Page title
    @Override
    public CharSequence d(int position) 
    {
        return (CharSequence)this.titles.get(position);
    }
    
    // Page fragment
    @Override
    public c0_2 k(int position) 
    {
        return (c0_2)this.fragments.get(position);
    }
}
