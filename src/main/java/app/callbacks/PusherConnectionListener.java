/*
 * Logs connection events from a Pusher client, and in mode 0 also reacts to a successful
 * connection. Both modes log errors and state changes the same way. Only mode 0, where the stored
 * object must be a MainActivity, loads pending withdrawals, and it does so each time the state
 * becomes connected.
 */
package app.callbacks;

import com.quanonix.games.MainActivity;

import logging.Logger2;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

public final class PusherConnectionListener implements ConnectionEventListener {

    public final int mode;
    /**
     * Held as Object; only mode 0 casts it, to MainActivity, so other modes may pass any object.
     */
    public final Object activity;

    public PusherConnectionListener(Object activity, int mode) {

        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(String str1, String str2, Exception exception) {

        // Both branches build the same text, logging the second argument as the code and the first
        // as the message.
        switch (mode) {
            case 0: {

                Logger2.log("Pusher",
                        "There was a problem connecting! \n"
                                + "code: " + str2 + "\n"
                                + "message: " + str1 + "\n"
                                + "Exception: " + exception
                );
                break;
            }

            default: {

                Logger2.log("Pusher",
                        "There was a problem connecting! \n"
                                + "code: " + str2 + "\n"
                                + "message: " + str1 + "\n"
                                + "Exception: " + exception
                );

                break;
            }
        }
    }

    @Override
    public final void onConnectionStateChange(ConnectionStateChange stateChange) {
        switch (mode) {
            case 0: {
                String previous = String.valueOf(stateChange.getPreviousState());
                ConnectionState current = stateChange.getCurrentState();
                Logger2.log("Pusher",
                        "State changed from " + previous +
                                " to " + current);

                String state = current.toString();
                // The state's text is compared ignoring case, so CONNECTED matches. Every
                // transition into the connected state, including a reconnect, reloads pending
                // withdrawals.
                if (state.equalsIgnoreCase("connected")) {
                    ((MainActivity) this.activity).loadPendingWithdrawals();
                }
                break;
            }

            default: {
                Logger2.log("Pusher",
                        "State changed from " + stateChange.getPreviousState() +
                                " to " + stateChange.getCurrentState());
                break;
            }
        }
    }
}
