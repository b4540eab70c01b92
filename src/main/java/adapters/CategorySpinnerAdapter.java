/*
 * Supplies the row views for a category spinner, inflating category_spinner_item and filling its
 * spinner_text view from the items field. The row count comes from the objects passed to the
 * ArrayAdapter constructor, while the text comes from the separate items array, so items must be
 * set, and be at least as long as those objects, before the spinner draws.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.callbacks.LayoutIds;
import app.callbacks.ViewIds;

public final class CategorySpinnerAdapter extends ArrayAdapter
{
    public Context context;
    public String[] items;
    
    public String savedFirstItem;
    public boolean restoreFirstItem;
    
    @Override
    public android.view.View getDropDownView(int position, View convertView, ViewGroup parent) 
    {
        // The first entry shows the saved label (the hint) and keeps it, so it never passes for a
        // choice
        if(this.restoreFirstItem) {
            this.items[0] = this.savedFirstItem;
            this.restoreFirstItem = false;
        }
        
        return this.createItemView(position, parent);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        this.notifyDataSetChanged();
        return this.createItemView(position, parent);
    }
    
    public CategorySpinnerAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
    }
    
    public View createItemView(int position, ViewGroup parent) 
    {
        LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
        View view = inflater.inflate(LayoutIds.category_spinner_item, parent, false);
        ((TextView)view.findViewById(ViewIds.spinner_text)).setText(this.items[position]);
        
        return view;
    }
}
