/*
 * Formats a date chosen in a DatePickerDialog and writes it into winhistoryformActivity's date
 * range: variant 0 sets fromDateInput, every other value sets toDateInput.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvanix.play.activities.winhistoryformActivity;

import validation.InputValidator;

public final class WinHistoryDateListener implements DatePickerDialog.OnDateSetListener {

    private final winhistoryformActivity activity;
    private final int variant;

    public WinHistoryDateListener(winhistoryformActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        switch (variant) {
            case 0:
                // DatePicker reports January as 0, so one is added; January becomes 1, below 10,
                // so pad is called with "0", while a day such as 21 is passed with an empty prefix
                // argument.
                monthOfYear = monthOfYear + 1;
                String month = monthOfYear < 10 ? InputValidator.pad("0", monthOfYear) : InputValidator.pad("", monthOfYear);
                String day = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);

                activity.fromDateInput.setText(year + "-" + month + "-" + day);
                break;

            default:
                monthOfYear = monthOfYear + 1;
                month = monthOfYear < 10 ? InputValidator.pad("0", monthOfYear) : InputValidator.pad("", monthOfYear);
                day = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);
                // The text is year, month and day joined by hyphens, built the same way as the
                // from-date.
                activity.toDateInput.setText(year + "-" + month + "-" + day);
        }
    }
}
