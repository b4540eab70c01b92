/*
 * Handles onboarding button clicks. Modes 0 and 1 do the same thing: open SignUpActivity, record
 * in Prefs that onboarding is done, and finish the onboarding screen. Any other mode moves the
 * pager forward instead.
 */
package app.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.quanonix.games.OnboardActivity;
import com.quanonix.games.SignUpActivity;

import app.prefs.Prefs;

public final class OnboardClickListener implements View.OnClickListener {

    public final OnboardActivity activity;
    public final int mode;

    public OnboardClickListener(OnboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (this.mode)
        {
            case 0:
                var intent = new Intent(activity, SignUpActivity.class);
                var temp = activity;
                temp.startActivity(intent);
                // Marks onboarding as completed
                Prefs.getInstance(temp);
                // Prefs.getInstance is called with the activity before the static preferences
                // field is used. commit writes the flag synchronously, before the activity
                // finishes.
                SharedPreferences.Editor editor = Prefs.preferences.edit();
                editor.putBoolean("aio_completed_onboarding", true);
                editor.commit();
                temp.finish();
                break;
            case 1:
                var intent2 = new Intent(activity, SignUpActivity.class);
                var temp2 = activity;
                temp2.startActivity(intent2);
                Prefs.getInstance(temp2);
                SharedPreferences.Editor editor2 = Prefs.preferences.edit();
                editor2.putBoolean("aio_completed_onboarding", true);
                editor2.commit();
                temp2.finish();
                break;
            default:
                var temp3 = activity;
                var current_copy = temp3.currentPage;
                // updateIndicators receives the next index, and the pager then moves to whatever
                // currentPage holds after that call. From page 2, for example, the indicators are
                // given 3.
                temp3.updateIndicators(current_copy + 1);
                temp3.viewPager.setCurrentItem(temp3.currentPage);
                break;
        }


    }

}
