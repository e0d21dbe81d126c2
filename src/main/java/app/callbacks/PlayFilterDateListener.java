/*
 * Formats a date chosen in a DatePickerDialog and writes it into one of the two date fields of
 * playstarlinefilterwinactivity: variant 0 fills fromDateInput, any other value fills toDateInput.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvanix.play.activities.playstarlinefilterwinactivity;

import validation.InputValidator;

public final class PlayFilterDateListener implements DatePickerDialog.OnDateSetListener {

    private final playstarlinefilterwinactivity activity;
    private final int variant;

    public PlayFilterDateListener(playstarlinefilterwinactivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (variant) {
            case 0:
                // The picker's month is zero-based, so one is added; for example December arrives
                // as 11 and becomes 12, which is not below 10, so pad gets an empty prefix
                // argument, while day 7 gets "0".
                monthOfYear = monthOfYear + 1;
                String month = monthOfYear < 10 ? InputValidator.pad("0", monthOfYear) : InputValidator.pad("", monthOfYear);
                String day = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);

                activity.fromDateInput.setText(year + "-" + month + "-" + day);
                break;

            default:
                monthOfYear = monthOfYear + 1;
                month = monthOfYear < 10 ? InputValidator.pad("0", monthOfYear) : InputValidator.pad("", monthOfYear);
                day = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);
                // Same formatting as variant 0, joined as year, month and day with hyphens.
                activity.toDateInput.setText(year + "-" + month + "-" + day);
        }
    }
}
