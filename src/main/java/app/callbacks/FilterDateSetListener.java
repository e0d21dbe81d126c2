/*
 * Fills one of the two date fields on the playstarlinefilterbidactivity screen when the user picks
 * a date. Mode 0 writes fromDateInput and any other mode writes toDateInput, with identical
 * formatting in both branches.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvanix.play.activities.playstarlinefilterbidactivity;

import validation.InputValidator;

public final class FilterDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the target field; only 0 picks the from-date, and every other value picks the
     * to-date.
     */
    public final int mode;
    public final playstarlinefilterbidactivity playStarlineFilterActivity;

    public FilterDateSetListener(playstarlinefilterbidactivity playstarlinefilterbidactivity, int mode) {
        this.mode = mode;
        this.playStarlineFilterActivity = playstarlinefilterbidactivity;
    }

    // Writes the picked date as year-month-day with two-digit month and day
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0:
                {
                    // DatePicker months are zero-based, so March arrives as 2 and becomes 3 here.
                    int monthNumber = month + 1;
                    // Values below 10 get a "0" prefix and larger ones an empty prefix, so month 3
                    // takes the first branch and month 11 the second.
                    String monthText = monthNumber < 10 ? InputValidator.pad("0", monthNumber) : InputValidator.pad("", monthNumber);
                    String dayText = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);
                    this.playStarlineFilterActivity.fromDateInput.setText(year + "-" + monthText + "-" + dayText);
                    return;
                }
            default:
                {
                    // Same steps as mode 0; only the field written differs.
                    int monthNumber = month + 1;
                    String monthText = monthNumber < 10 ? InputValidator.pad("0", monthNumber) : InputValidator.pad("", monthNumber);
                    String dayText = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);
                    this.playStarlineFilterActivity.toDateInput.setText(year + "-" + monthText + "-" + dayText);
                    return;
                }
        }
    }
}
