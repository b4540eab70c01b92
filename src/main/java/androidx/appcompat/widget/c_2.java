package androidx.appcompat.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.api.RetrofitClients;
import app.callbacks.LayoutIds;
import app.callbacks.LobbyRedeemCallback;
import app.callbacks.PokerGameUrlCallback;
import app.callbacks.StringIds;
import app.callbacks.StyleResIds;
import app.callbacks.ViewIds;
import app.callbacks.WithdrawCancelListener;
import app.fragments.HomeFragment;
import app.util.DeepLinkLauncher;

import com.quanonix.games.AIOActivity;
import com.quanonix.games.AllGamesActivity;
import com.quanonix.games.ApiCalls.AIOServicesInterface;
import com.quanonix.games.LobbyActivity;
import com.quanonix.games.WithdrawCashActivity1;
import com.quanonix.games.model.AIOBannersResponse;
import com.quanonix.games.model.AIOLinkPaymentMethodRequestData;
import com.quanonix.games.model.FantasyAllPromotionsResponseData;
import com.quanonix.games.model.GameDeatailsObject;
import com.quanonix.games.model.JoshAllWithdrawalTransactionsResponseData;
import com.quanonix.games.util.AppApplication;

import adapters.BankAccountViewHolder;
import adapters.CasinoCategoryAdapter;
import adapters.HomeCategoryAdapter;
import adapters.ImageTextViewHolder;
import adapters.MenuAdapter;
import adapters.PromotionAdapter;
import adapters.SwitchViewHolder;
import adapters.WithdrawalAdapter;

/**
 * Click listener of the lobby, the bank lists and the game and promotion rows. kind picks the
 * role; v is the screen or adapter that built it, w the row's item or holder.
 * 3 spin the lucky wheel, 4/5 select a withdrawal bank (check box / row), 6 "All" category tile,
 * 7 expand or collapse a FAQ answer, 8 open a game tile, 9 re-enable a disabled bank account,
 * 10 open a promotion's call to action, 11 ask to cancel a pending withdrawal.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;
    public final Object v;
    public final Object w;

    public c_2(int kind, Object v, Object w) {
        this.kind = kind;
        this.v = v;
        this.w = w;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3: {
                // Spin: the wheel turns only once the server has picked the reward
                // (LobbyRedeemCallback), and the button stays off until the result is shown.
                LobbyActivity activity = (LobbyActivity) this.v;
                FantasyAllPromotionsResponseData promo = (FantasyAllPromotionsResponseData) this.w;
                if (activity.spinRunning) {
                    return;
                }
                if (!AppApplication.isNetworkConnected(activity)) {
                    AppApplication.showShortToast(activity, activity.getResources().getString(StringIds.no_internet_err));
                    return;
                }
                activity.spinRunning = true;
                activity.spinButton.setEnabled(false);
                AppApplication.showProgressDialog(activity, activity.getResources().getString(StringIds.loading_details));
                String apiKey = activity.getResources().getString(StringIds.app_rb_server_api_key);
                String token = AppApplication.getAuthTokenValue(activity);
                RetrofitClients.getPrimaryRetrofit().create(AIOServicesInterface.class)
                        .redeemPromotions(apiKey, token, promo.getmID())
                        .enqueue(new LobbyRedeemCallback(this));
                return;
            }
            case 4: {
                MenuAdapter adapter = (MenuAdapter) this.v;
                int position = ((BankAccountViewHolder) this.w).getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                selectBank(adapter, (AIOLinkPaymentMethodRequestData) adapter.item.get(position));
                return;
            }
            case 5:
                selectBank((MenuAdapter) this.v, (AIOLinkPaymentMethodRequestData) this.w);
                return;
            case 6: {
                // "All" clears the category highlight and shows every game of the page again.
                CasinoCategoryAdapter adapter = (CasinoCategoryAdapter) this.v;
                adapter.allSelected = true;
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                ((HomeFragment) adapter.callback).selectProvider("All Games");
                return;
            }
            case 7: {
                ImageTextViewHolder holder = (ImageTextViewHolder) this.w;
                if (holder.subtitleText.getVisibility() == View.VISIBLE) {
                    holder.subtitleText.setVisibility(View.GONE);
                    holder.iconImage.setRotation(0f);
                } else {
                    holder.subtitleText.setVisibility(View.VISIBLE);
                    holder.iconImage.setRotation(180f);
                }
                return;
            }
            case 8: {
                // A game tile asks the server for the game's launch URL; PokerGameUrlCallback opens
                // it in PokerGameWebviewActivity (type 0 for the all-games screen, 1 for the lobby).
                HomeCategoryAdapter adapter = (HomeCategoryAdapter) this.v;
                GameDeatailsObject game = (GameDeatailsObject) this.w;
                Context context = adapter.context;
                int hostType;
                if (context instanceof AllGamesActivity) {
                    hostType = 0;
                } else if (context instanceof LobbyActivity) {
                    hostType = 1;
                } else {
                    return;
                }
                AIOActivity activity = (AIOActivity) context;
                if (!AppApplication.isNetworkConnected(activity)) {
                    AppApplication.showShortToast(activity, activity.getResources().getString(StringIds.no_internet_err));
                    return;
                }
                activity.showLoading(activity.getResources().getString(StringIds.loading_details));
                String apiKey = activity.getResources().getString(StringIds.app_rb_server_api_key);
                String token = AppApplication.getAuthTokenValue(activity);
                RetrofitClients.getSecondaryRetrofit().create(AIOServicesInterface.class)
                        .getRwitcGameUrl(apiKey, token, game.getGameId(), game.getProviderId())
                        .enqueue(new PokerGameUrlCallback(activity, activity, game.getGameName(), adapter.type, hostType));
                return;
            }
            case 9: {
                // The grey overlay covers a disabled account; tapping it turns the switch off, which
                // re-enables the account (BankAccountSwitchListener).
                SwitchViewHolder holder = (SwitchViewHolder) this.w;
                holder.switchView.setChecked(false);
                return;
            }
            case 10: {
                PromotionAdapter adapter = (PromotionAdapter) this.v;
                DeepLinkLauncher.launch("PromotionsActivity", (AIOBannersResponse) this.w, adapter.context);
                return;
            }
            case 11: {
                // Revert: confirm first; yes cancels the withdrawal at lastPosition
                // (WithdrawCancelListener 0), no only closes the popup (1).
                WithdrawalAdapter adapter = (WithdrawalAdapter) this.v;
                JoshAllWithdrawalTransactionsResponseData txn = (JoshAllWithdrawalTransactionsResponseData) this.w;
                if (!(adapter.context instanceof WithdrawCashActivity1)) {
                    // Withdrawals are cancelled on the withdraw screen, which lists the pending ones.
                    AppApplication.startActivityWithoutAnimation(adapter.context, new Intent(adapter.context, WithdrawCashActivity1.class));
                    return;
                }
                WithdrawCashActivity1 activity = (WithdrawCashActivity1) adapter.context;
                activity.lastPosition = txn.getmTxnid();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleResIds.CustomAlertDialog);
                ViewGroup root = activity.findViewById(android.R.id.content);
                View popup = LayoutInflater.from(activity).inflate(LayoutIds.withdrawal_request_cancel_popup, root, false);
                builder.setView(popup);
                AlertDialog dialog = builder.create();
                ((Button) popup.findViewById(ViewIds.btn_ok)).setOnClickListener(new WithdrawCancelListener(activity, dialog, 0));
                ((Button) popup.findViewById(ViewIds.btn_cancel)).setOnClickListener(new WithdrawCancelListener(activity, dialog, 1));
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            }
            default:
                return;
        }
    }

    /** Marks the account as the withdrawal bank (WithdrawCashActivity1 sends selectedBankId). */
    public static void selectBank(MenuAdapter adapter, AIOLinkPaymentMethodRequestData account) {
        if (adapter.context instanceof WithdrawCashActivity1) {
            ((WithdrawCashActivity1) adapter.context).selectedBankId = account.getId();
            adapter.notifyDataSetChanged();
        }
    }
}
