/*
 * Fills one of the two date fields on the gelifilterbidactivity screen when the user picks a date.
 * Mode 0 writes fromDateInput and any other mode writes toDateInput, with the same formatting in
 * both branches.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvanix.play.activities.gelifilterbidactivity;

import validation.InputValidator;

public final class GameDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Only 0 selects the from-date field; every other value writes the to-date field.
     */
    public final int mode;
    public final gelifilterbidactivity filterActivity;

    public GameDateSetListener(gelifilterbidactivity filterActivity, int mode) {
        this.mode = mode;
        this.filterActivity = filterActivity;
    }

    // Writes the picked date as year-month-day with two-digit month and day
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0:
                {
                    // DatePicker reports months from 0, so December arrives as 11 and becomes 12
                    // here.
                    int monthNumber = month + 1;
                    String monthText = monthNumber < 10 ? InputValidator.pad("0", monthNumber) : InputValidator.pad("", monthNumber);
                    // Day 7 is below 10 and takes the "0" prefix, while day 15 takes the empty
                    // one.
                    String dayText = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);
                    this.filterActivity.fromDateInput.setText(year + "-" + monthText + "-" + dayText);
                    return;
                }
            default:
                {
                    // Identical to mode 0 apart from the target field.
                    int monthNumber = month + 1;
                    String monthText = monthNumber < 10 ? InputValidator.pad("0", monthNumber) : InputValidator.pad("", monthNumber);
                    String dayText = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);
                    this.filterActivity.toDateInput.setText(year + "-" + monthText + "-" + dayText);
                    return;
                }
        }
    }
}
