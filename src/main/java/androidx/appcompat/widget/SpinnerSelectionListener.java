package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.quanonix.games.ContactUsActivity;

/**
 * Spinner selection listener; kind 2 is the Contact Us category picker: the picked entry becomes
 * selectedCategory (entry 0 is the placeholder, which keeps submit disabled).
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (this.kind) {
            case 2: {
                ContactUsActivity activity = (ContactUsActivity) this.target;
                activity.selectedCategory = activity.categories[position];
                activity.updateSubmitButton();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
