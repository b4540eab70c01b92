package app.callbacks;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;
import com.quanonix.games.MainActivity;
import com.quanonix.games.PokerGameWebviewActivity;
import com.quanonix.games.model.JoshFetchBalanceResponseData;
import com.quanonix.games.util.AppApplication;

import org.greenrobot.eventbus.EventBus;

import app.tasks.DispatchTask;
import events.ProfileUpdateEvent;

/**
 * Pusher channel event listener holding an object and a mode. Mode 0 ("notification" on
 * MainActivity): the message is shown as the custom toast and its read receipt sent. Mode 1
 * ("balance-update" on MainActivity) and 2 (the same in PokerGameWebviewActivity, held through
 * its DispatchTask): the wallet, as user/balance reports it, is stored and shown. Events arrive on
 * the client's own thread, so the screen work runs on the UI thread.
 */
public final class TaggedValue implements SubscriptionEventListener {

    public final Object activity;
    public final int mode;

    public TaggedValue(Object activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onEvent(PusherEvent event) {
        Log.d("Pusher", event.getEventName() + ": " + event.getData());
        switch (mode) {
            case 0: {
                MainActivity mainActivity = (MainActivity) activity;
                JsonObject notification = new Gson().fromJson(event.getData(), JsonObject.class);
                String message = notification.get("message").getAsString();
                String messageAction = notification.get("message_action").getAsString();
                mainActivity.runOnUiThread(() -> {
                    MainActivity.showCustomToast(mainActivity, message);
                    MainActivity.sendReadReceipt(mainActivity, messageAction);
                });
                return;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) activity;
                saveBalance(mainActivity, event.getData());
                // The lobby shows the balance in its own header: it takes the event.
                mainActivity.runOnUiThread(() -> {
                    mainActivity.cash.setText("" + AppApplication.getCurrentBalance(mainActivity.selfActivity));
                    EventBus.getDefault().postSticky(new ProfileUpdateEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.quanonix.games.MainActivity"));
                });
                return;
            }
            default: {
                PokerGameWebviewActivity pokerActivity = (PokerGameWebviewActivity) ((DispatchTask) activity).target;
                saveBalance(pokerActivity, event.getData());
                // The screens behind the game refresh their balance from this event when shown again.
                EventBus.getDefault().postSticky(new ProfileUpdateEvent("UPDATE_WALLET_BALANCE_AND_BONUS", "com.quanonix.games.PokerGameWebviewActivity"));
                return;
            }
        }
    }

    private static void saveBalance(android.content.Context context, String data) {
        JoshFetchBalanceResponseData balance = new Gson().fromJson(data, JoshFetchBalanceResponseData.class);
        AppApplication.setCurrentCallbreakBalance(balance.getmCurrentBalanceBonusSum(), context);
        AppApplication.setCurrentBalanceAmount(context, balance.getCurrentBalanceBonusSumAmount());
    }
}
