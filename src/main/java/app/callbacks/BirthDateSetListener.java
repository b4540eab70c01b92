/*
 * Checks a picked birth date against an 18-year cutoff from the current time. It either shows a
 * toast or writes the date as day-month-year into the owner's activity.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.quanonix.games.EditProfileActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
	public final BirthDatePickerClickListener owner;

	public BirthDateSetListener(BirthDatePickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		GregorianCalendar date = new GregorianCalendar(year, month, dayOfMonth);
        Calendar minAdultAge = new GregorianCalendar();
        EditProfileActivity activity1 = owner.activity;
        // Field 1 is Calendar.YEAR, so the cutoff is this moment minus 18 years, keeping today's
        // time of day. A birth date exactly 18 years back sits at midnight, which is not after the
        // cutoff, so it is accepted.
        minAdultAge.add(1, -18);
        // the picked birth date must be at least 18 years back
        if (minAdultAge.before(date)) {
            Toast.makeText(activity1.self, "You are below 18", Toast.LENGTH_SHORT).show();
        } else {
            // The month is zero-based, hence the +1, and there is no zero padding: day 5, month
            // index 2, year 2000 becomes 5-3-2000.
            activity1.dobInput.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
        }
	}
}
