/*
 * Opens a date picker for the birth date field of EditProfileActivity, seeded with the stored day,
 * month and year. Later dates are blocked, and BirthDateSetListener receives the chosen date.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;

import com.quanonix.games.EditProfileActivity;

import androidx.core.content.ContextCompat;

public final class BirthDatePickerClickListener implements View.OnClickListener {
	public final int day;
	public final EditProfileActivity activity;
	public final int year;
	public final int month;
	/**
	 * The arguments arrive as month, day, year, but DatePickerDialog takes year, month, day, so
	 * onClick reorders them. The month is zero-based, as DatePicker expects.
	 */
	public BirthDatePickerClickListener(EditProfileActivity activity, int month, int day, int year) {
		this.day = day;
		this.year = year;
		this.month = month;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		DatePickerDialog dialog = new DatePickerDialog(activity, StyleResIds.DialogDateTheme, new BirthDateSetListener(this), year, month, day);
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		// The dialog must be shown before getButton, since its buttons only exist after show. -2
		// is the negative button and -1 the positive one, and both get the same color.
		dialog.show();
		dialog.getButton(-2).setTextColor(ContextCompat.getColor(activity.self, ColorIds.yellow_ffbe02));
        dialog.getButton(-1).setTextColor(ContextCompat.getColor(activity.self, ColorIds.yellow_ffbe02));
	}
}
