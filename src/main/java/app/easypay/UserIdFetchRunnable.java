/*
 * Background job that, for kind 0, reads the saved user-id JSON from preferences and parses it
 * with Gson into a map of string lists. It stores the list size on the host, then posts two UI
 * tasks carrying the last saved id and the full list. Any other kind throws NullPointerException.
 */
package app.easypay;

import android.app.Activity;

import com.google.android.gms.internal.measurement.AssistPreferences;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import runnables.ListUiTask;
import uitasks.UserIdUiTask;

public final class UserIdFetchRunnable implements Runnable {
    public final PaymentHost owner;
    public final int kind;

    public UserIdFetchRunnable(PaymentHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 0) {
            PaymentHost hostRef = owner;
            AssistPreferences sharedPref = new AssistPreferences(hostRef.activity.getApplicationContext());
            // With the empty-string default, Gson returns null, so the method returns early when
            // nothing was saved.
            String fetchedUserIDs = sharedPref.getString("USER_ID_NET_BANK_KEY", "");
            com.google.android.material.timepicker.PusherHolder.debug(this, "inside fetch USerID" + fetchedUserIDs);
            ArrayList<String> userId;
            String lastSaved;
            try {
                Type type = new UserIdMapTypeToken().getType();
                HashMap<String, ArrayList<String>> map = new Gson().fromJson(fetchedUserIDs, type);
                if (map == null) return;
                com.google.android.material.timepicker.PusherHolder.debug(this, "inside fetch USerID");
                // The list is read under the null key, which HashMap permits.
                userId = map.get(null);
                if (userId == null) return;
                int size = userId.size();
                // The count is stored before the size check, so an empty list still records 0 on
                // the host.
                hostRef.userIdCount = size;
                if (size <= 0) return;
                // The newest id is the last element: for [a, b, c], size is 3 and lastSaved is c.
                lastSaved = userId.get(size - 1);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            Activity aux = hostRef.activity;
            try {
                // Each post rechecks that the activity exists and is not finishing. Exceptions
                // while posting are printed and swallowed.
                if (aux != null && !aux.isFinishing()) {
                    aux.runOnUiThread(new UserIdUiTask(this, lastSaved, userId, 2));
                }
                if (aux != null && !aux.isFinishing()) {
                    aux.runOnUiThread(new ListUiTask(10, this, userId));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw null;
        }
    }
}
