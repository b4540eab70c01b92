/*
 * Handles a tap on a game-list category row, choosing its action from the listener's mode and from
 * the current text of the row's buttons. In mode 0, a tap opens AllGamesActivity only when the
 * second button reads "Show All". In any other mode, a tap either switches a LobbyActivity tab or
 * opens AllGamesActivity. The adapter, holder and row position are fixed at construction and read
 * only at click time, so the adapter's items must still hold a GamePagesCategoriesList at that
 * position when the tap arrives.
 */
package adapters;

import android.content.Intent;
import android.view.View;

import com.quanonix.games.AllGamesActivity;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.model.GamePagesCategoriesList;

public final class CategoryClickListener implements View.OnClickListener 
{
    @Override
    public void onClick(View view) 
    {
        Intent intent;
        
        // The action depends on exact label text, compared ignoring case, so renaming or
        // translating a button label changes what a tap does. In mode 0, any label other than
        // "Show All" makes the tap do nothing.
        switch(this.mode) {
            case 0: {
                if(this.holder.goButton2.getText().toString().equalsIgnoreCase("Show All")) {
                    intent = new Intent(this.adapter.context, AllGamesActivity.class);
                    intent.putExtra("args_cat_id", ((GamePagesCategoriesList)this.adapter.items.get(this.position)).getCatId());
                    intent.putExtra("args_cat_name", ((GamePagesCategoriesList)this.adapter.items.get(this.position)).getCatName());
                    // adapter.source must be a String, or the cast throws.
                    intent.putExtra("args_page_type", (String)this.adapter.source);
                    this.adapter.context.startActivity(intent);
                }
                break;
            }
            
            default: {
                if(this.holder.goButton.getText().toString().equalsIgnoreCase("Go To Live Casino")) {
                    // Tab switching happens only when the adapter's context is a LobbyActivity;
                    // from any other context the tap is ignored rather than falling through to the
                    // category screen.
                    if(this.adapter.context != null && this.adapter.context instanceof LobbyActivity) {
                        ((LobbyActivity)this.adapter.context).selectTab(0);
                    }
                } else if(this.holder.goButton.getText().toString().equalsIgnoreCase("Go To Casino")) {
                    if(this.adapter.context != null && this.adapter.context instanceof LobbyActivity) {
                        ((LobbyActivity)this.adapter.context).selectTab(1);
                    }
                } else {
                    // Any other label opens the category screen with the same three extras as mode
                    // 0.
                    intent = new Intent(this.adapter.context, AllGamesActivity.class);
                    intent.putExtra("args_cat_id", ((GamePagesCategoriesList)this.adapter.items.get(this.position)).getCatId());
                    intent.putExtra("args_cat_name", ((GamePagesCategoriesList)this.adapter.items.get(this.position)).getCatName());
                    intent.putExtra("args_page_type", (String)this.adapter.source);
                    this.adapter.context.startActivity(intent);
                }
                break;
            }
        }
    }
    
    public final int mode;
    
    public final GameListViewHolder holder;
    
    public final int position;

    public final GamesListAdapter adapter;
    
    public CategoryClickListener(GamesListAdapter adapter, GameListViewHolder holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
    }
}
