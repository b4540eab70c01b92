/*
 * Caches one category row's views: a nested game list, two alternative title bars each with a
 * title and go button, and a game-count label. GamesListAdapter assigns every field after
 * construction.
 */
package adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class GameListViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView gamesList;
    public LinearLayout titleLayout;
    public RelativeLayout titleLayout2;
    public AppCompatTextView noGamesLabel;
    public TextView titleText, titleText2;
    public Button goButton, goButton2;

    public GameListViewHolder(View itemView) {
        super(itemView);
    }
}
