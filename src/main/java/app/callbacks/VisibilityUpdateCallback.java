/*
 * Routes the outcome of one network call to one of six history screens and switches their loading,
 * error, empty and list views to match. The constructor fixes the screen type through kind and
 * holds the screen object as target. Each of the three handlers switches on kind and casts target
 * to the matching type, so a target of any other type throws ClassCastException. On a good
 * response the body's items are appended to the screen's own list, the empty-or-list views are
 * chosen from the list's new size, and the screen's adapter is notified. Unsuccessful responses
 * and call failures read no data: they hide the shimmer placeholder, show the screen's error view,
 * and hide column headers where the screen has them.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import com.quanonix.games.AccountActivity;
import com.quanonix.games.BonusTransactionHistory;
import com.quanonix.games.GameHistoryActivity;
import com.quanonix.games.transaction.TransactionHistory;

import java.util.Collection;

import app.api.ResponseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * All three fields are final, so one instance is bound to a single screen and mode for its whole
 * life; a different screen or flag needs a new callback.
 */
public final class VisibilityUpdateCallback extends ResponseCallback {
    public final int kind;//0=account activity,1=bonus history, 2=fragment transaction history,3=gamehistory activity, 4=withdraw history, other=transaction history
    public final int flag;//for kind 2, a failure shows the issues view only when this is 0
    /**
     * Its public view, list and adapter fields are changed in place, and its runtime type must
     * agree with kind or every handler fails at its cast.
     */
    public final Object target;
    public VisibilityUpdateCallback(Object target, Context context, int flag,int kind) {
        super(context, 0);
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public void onUnsuccessful(Response response) {
        switch (kind){
            case 0:
                AccountActivity accountActivity = (AccountActivity) target;
                // The account screen hides its shimmer with INVISIBLE rather than GONE, so the
                // placeholder keeps its layout space, unlike the other kinds.
                accountActivity.shimmerLayout.setVisibility(View.INVISIBLE);
                accountActivity.parentLayout.setVisibility(View.VISIBLE);
                // errorTV is shown with whatever text it already holds; only onSuccess sets its
                // empty-list message.
                accountActivity.errorTV.setVisibility(View.VISIBLE);
                accountActivity.ll_headers.setVisibility(View.GONE);
                break;
            case 1:
                BonusTransactionHistory bonusTransactionHistory = (BonusTransactionHistory) target;
                // Hiding happens only when the shimmer is VISIBLE, so a shimmer that is already
                // GONE or INVISIBLE is left as it is.
                if (bonusTransactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    bonusTransactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                bonusTransactionHistory.issuesView.setVisibility(View.VISIBLE);
                break;
            case 2:
                TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) target;
                if (transactionHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                // Unlike onFailure, flag is not checked here, so kind 2 always shows issuesView on
                // an unsuccessful response.
                transactionHistoryFragment.issuesView.setVisibility(View.VISIBLE);
                break;
            case 3:
                GameHistoryActivity gameHistoryActivity = (GameHistoryActivity) target;
                if (gameHistoryActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    gameHistoryActivity.shimmerLayout.setVisibility(View.GONE);
                }
                gameHistoryActivity.issuesText.setVisibility(View.VISIBLE);
                gameHistoryActivity.headersLayout.setVisibility(View.GONE);
                break;
            case 4:
                WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment) target;
                if (withdrawHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    withdrawHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                withdrawHistoryFragment.issuesText.setVisibility(View.VISIBLE);
                break;
            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                transactionHistory.issuesText.setVisibility(View.VISIBLE);
                transactionHistory.headersLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onSuccess(Response response) {
        switch (kind){
            case 0:
                AccountActivity accountActivity = (AccountActivity) target;
                accountActivity.shimmerLayout.setVisibility(View.INVISIBLE);
                accountActivity.parentLayout.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    // The raw Collection cast lets any body type compile; a body that is not a
                    // Collection throws ClassCastException at this line.
                    accountActivity.transactions.addAll((Collection) response.body());
                    // Headers are only ever turned on here and never hidden in this handler, so an
                    // empty result leaves ll_headers in whatever state it already had.
                    if (accountActivity.transactions.size() > 0){
                        accountActivity.ll_headers.setVisibility(View.VISIBLE);
                    }
                }
                // The choice rests on the whole list, not on the body, so an empty reply after
                // earlier data keeps the rows. For example, 4 held plus 0 received keeps the
                // recycler visible and errorTV gone.
                if (accountActivity.transactions.size() == 0) {
                    accountActivity.errorTV.setVisibility(View.VISIBLE);
                    accountActivity.errorTV.setText("You do not have any Transactions yet");
                    accountActivity.historyRecyclerView.setVisibility(View.GONE);
                } else {
                    accountActivity.errorTV.setVisibility(View.GONE);
                    accountActivity.historyRecyclerView.setVisibility(View.VISIBLE);
                }
                // This runs even when nothing was appended, so the adapter always rebinds after a
                // response.
                accountActivity.transactionAdapter.notifyDataSetChanged();
                break;
            case 1:
                BonusTransactionHistory bonusTransactionHistory = (BonusTransactionHistory) target;
                if (bonusTransactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    bonusTransactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    // Same append-then-size pattern as kind 0, but there are no headers to toggle
                    // on this screen.
                    bonusTransactionHistory.transactions.addAll((Collection) response.body());
                }
                if (bonusTransactionHistory.transactions.size() == 0) {
                    bonusTransactionHistory.messageView.setVisibility(View.VISIBLE);
                    bonusTransactionHistory.messageView.setText("You do not have any Transactions yet");
                    bonusTransactionHistory.historyRecycler.setVisibility(View.GONE);
                } else {
                    bonusTransactionHistory.messageView.setVisibility(View.GONE);
                    bonusTransactionHistory.historyRecycler.setVisibility(View.VISIBLE);
                }
                // empty every scrap heap held by the recycler's view pool
                bonusTransactionHistory.historyRecycler.getRecycledViewPool().clear();
                bonusTransactionHistory.transactionAdapter.notifyDataSetChanged();
                break;
            case 2:
                TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) target;
                if (transactionHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    // The fragment's list is called items, and its adapter is refreshed before the
                    // size test below, not after.
                    transactionHistoryFragment.items.addAll((Collection) response.body());
                }
                // Here notifyDataSetChanged() runs before the visibility switch; kinds 0, 1, 3 and the default branch
                // call it afterwards.
                transactionHistoryFragment.adapter.notifyDataSetChanged();
                if (transactionHistoryFragment.items.size() == 0) {
                    transactionHistoryFragment.messageView.setVisibility(View.VISIBLE);
                    transactionHistoryFragment.messageView.setText("You do not have any Transactions yet");
                    transactionHistoryFragment.recyclerView.setVisibility(View.GONE);
                } else {
                    transactionHistoryFragment.messageView.setVisibility(View.GONE);
                    transactionHistoryFragment.recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                GameHistoryActivity gameHistoryActivity = (GameHistoryActivity) target;
                if (gameHistoryActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    gameHistoryActivity.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    gameHistoryActivity.transactions.addAll((Collection) response.body());
                    // As in kind 0, headers are shown only when the list holds at least one entry
                    // after the append.
                    if (gameHistoryActivity.transactions.size() > 0){
                        gameHistoryActivity.headersLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Views switch only when they would actually change. With 0 items the empty text
                // is set only if the recycler is VISIBLE, so a second empty result while it is
                // already GONE changes nothing. The else branch mirrors this and shows the list
                // only if it was GONE. An INVISIBLE recycler matches neither test and is left
                // untouched.
                if (gameHistoryActivity.transactions.size() == 0) {
                    if (gameHistoryActivity.historyRecyclerView.getVisibility() == View.VISIBLE) {
                        gameHistoryActivity.emptyGamesText.setVisibility(View.VISIBLE);
                        gameHistoryActivity.emptyGamesText.setText("You have not played any game yet");
                        // listContainer and historyRecyclerView are always hidden and shown
                        // together in this branch.
                        gameHistoryActivity.listContainer.setVisibility(View.GONE);
                        gameHistoryActivity.historyRecyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (gameHistoryActivity.historyRecyclerView.getVisibility() == View.GONE) {
                        gameHistoryActivity.emptyGamesText.setVisibility(View.GONE);
                        gameHistoryActivity.historyRecyclerView.setVisibility(View.VISIBLE);
                        gameHistoryActivity.listContainer.setVisibility(View.VISIBLE);
                    }
                }
                gameHistoryActivity.historyAdapter.notifyDataSetChanged();
                break;
            case 4:
                WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment) target;
                if (withdrawHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    withdrawHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    withdrawHistoryFragment.transactions.addAll((Collection) response.body());
                }
                withdrawHistoryFragment.historyAdapter.notifyDataSetChanged();
                // Unlike the other kinds, the empty-or-list choice is left to the fragment's own
                // updateEmptyState, which is called after the adapter is notified, so it sees the
                // appended list.
                withdrawHistoryFragment.updateEmptyState();
                break;
            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                if (response.isSuccessful()) {
                    // Default covers any kind outside 0 to 4, so an unexpected kind value requires
                    // target to be a TransactionHistory.
                    transactionHistory.transactions.addAll((Collection) response.body());
                    if (transactionHistory.transactions.size() > 0){
                        transactionHistory.headersLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (transactionHistory.transactions.size() == 0) {
                    transactionHistory.messageText.setVisibility(View.VISIBLE);
                    transactionHistory.messageText.setText("You do not have any Transactions yet");
                    transactionHistory.recyclerView.setVisibility(View.GONE);
                } else {
                    transactionHistory.messageText.setVisibility(View.GONE);
                    transactionHistory.recyclerView.setVisibility(View.VISIBLE);
                }
                transactionHistory.adapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (kind){
            case 0:
                AccountActivity accountActivity = (AccountActivity) target;
                // Same steps as the unsuccessful case for kind 0: errorTV is shown with its
                // existing text, and the headers are hidden.
                accountActivity.shimmerLayout.setVisibility(View.INVISIBLE);
                accountActivity.parentLayout.setVisibility(View.VISIBLE);
                accountActivity.errorTV.setVisibility(View.VISIBLE);
                accountActivity.ll_headers.setVisibility(View.GONE);
                break;
            case 1:
                BonusTransactionHistory bonusTransactionHistory = (BonusTransactionHistory) target;
                if (bonusTransactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    bonusTransactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                bonusTransactionHistory.issuesView.setVisibility(View.VISIBLE);
                break;
            case 2:
                TransactionHistoryFragment transactionHistoryFragment = (TransactionHistoryFragment) target;
                if (transactionHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                // With a nonzero flag the failure only hides the shimmer, so the fragment's list,
                // message view and issuesView stay exactly as they were. For example, flag 1 on a
                // failed request leaves a previously shown list on screen.
                if (flag == 0) {
                    transactionHistoryFragment.issuesView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                GameHistoryActivity gameHistoryActivity = (GameHistoryActivity) target;
                if (gameHistoryActivity.shimmerLayout.getVisibility() == View.VISIBLE) {
                    gameHistoryActivity.shimmerLayout.setVisibility(View.GONE);
                }
                gameHistoryActivity.issuesText.setVisibility(View.VISIBLE);
                // Headers are hidden so they do not sit above an empty list next to the issues
                // text.
                gameHistoryActivity.headersLayout.setVisibility(View.GONE);
                break;
            case 4:
                WithdrawHistoryFragment withdrawHistoryFragment = (WithdrawHistoryFragment) target;
                if (withdrawHistoryFragment.shimmerLayout.getVisibility() == View.VISIBLE) {
                    withdrawHistoryFragment.shimmerLayout.setVisibility(View.GONE);
                }
                // The withdraw fragment has no headers to hide, so only its issues text is shown.
                withdrawHistoryFragment.issuesText.setVisibility(View.VISIBLE);
                break;
            default:
                TransactionHistory transactionHistory = (TransactionHistory) target;
                if (transactionHistory.shimmerLayout.getVisibility() == View.VISIBLE) {
                    transactionHistory.shimmerLayout.setVisibility(View.GONE);
                }
                transactionHistory.issuesText.setVisibility(View.VISIBLE);
                // Mirrors the unsuccessful case for the default kind: issues text shown, headers
                // hidden, list left untouched.
                transactionHistory.headersLayout.setVisibility(View.GONE);
                break;
        }
    }
}
