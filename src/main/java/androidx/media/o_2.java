package androidx.media;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quanonix.games.transaction.TransactionHistory;

/**
 * Pull-to-refresh listener; kind 0 is the transaction history screen (a, set after construction):
 * the list starts over from the first page.
 */
public final class o_2 implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final int flags;
    public Object a;

    public o_2(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0: {
                TransactionHistory activity = (TransactionHistory) this.a;
                activity.transactions.clear();
                activity.adapter.notifyDataSetChanged();
                activity.scrollListener.reset();
                activity.loadTransactions(0);
                activity.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            default:
                return;
        }
    }
}
