package pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PaginationScrollListener;
import app.callbacks.TransactionHistoryFragment;
import app.callbacks.WithdrawHistoryFragment;

import com.quanonix.games.AccountActivity;
import com.quanonix.games.AllGamesActivity;
import com.quanonix.games.BonusTransactionHistory;
import com.quanonix.games.GameHistoryActivity;
import com.quanonix.games.transaction.TransactionHistory;

/**
 * Endless scrolling of the history lists: when the user scrolls down to within VISIBLE_THRESHOLD
 * rows of the end and the last page has arrived (the list grew past previousTotal), the next page
 * is requested from the number of rows already loaded. loading stays set until the list grows.
 */
public abstract class ScrollState extends RecyclerView.OnScrollListener {
    public static final int VISIBLE_THRESHOLD = 5;

    public int previousTotal;
    public boolean loading;
    public int currentPage;
    public LinearLayoutManager layoutManager;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (layoutManager == null || dy <= 0) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount < previousTotal) {
            // The list was emptied (refresh): start over.
            previousTotal = totalItemCount;
            currentPage = 1;
            if (totalItemCount == 0) {
                loading = true;
            }
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && totalItemCount > 0 && lastVisible + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(totalItemCount);
        }
    }

    /** Asks the screen of this listener (by its position) for the rows from offset on. */
    public void onLoadMore(int offset) {
        PaginationScrollListener listener = (PaginationScrollListener) this;
        switch (listener.position) {
            case 0:
                ((AccountActivity) listener.item).loadTransactions(offset);
                return;
            case 1: {
                AllGamesActivity activity = (AllGamesActivity) listener.item;
                activity.loadGamesByCategory(activity.getIntent().getExtras().getInt("args_cat_id"), String.valueOf(offset));
                return;
            }
            case 2:
                ((BonusTransactionHistory) listener.item).loadTransactions(offset);
                return;
            case 3:
                ((TransactionHistoryFragment) listener.item).loadDeposits(offset);
                return;
            case 4:
                ((GameHistoryActivity) listener.item).loadTransactions(offset);
                return;
            case 5:
                ((WithdrawHistoryFragment) listener.item).fetchTransactions(offset);
                return;
            case 6:
                ((TransactionHistory) listener.item).loadTransactions(offset);
                return;
            default:
                return;
        }
    }

    /** Back to the first page, as a new listener starts. */
    public final void reset() {
        previousTotal = 0;
        loading = true;
        currentPage = 1;
    }
}
