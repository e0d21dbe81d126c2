/*
 * Formats the date picked in a DatePickerDialog and writes it into the from-date or to-date field
 * of Bidhistoryformactivity, chosen by the variant given at construction: 0 for from, any other
 * value for to.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvanix.play.activities.Bidhistoryformactivity;

import validation.InputValidator;

public final class BidHistoryDateListener implements DatePickerDialog.OnDateSetListener {

  private final Bidhistoryformactivity activity;
  private final int variant;

  public BidHistoryDateListener(Bidhistoryformactivity activity, int variant) {
    this.activity = activity;
    this.variant = variant;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    switch (variant) {
      case 0:
        // DatePicker months are zero-based, so one is added; for example monthOfYear 2 becomes 3,
        // which is below 10 and goes to pad with a "0" prefix argument, while dayOfMonth 15 goes
        // with an empty one.
        monthOfYear = monthOfYear + 1;
        String month = monthOfYear < 10 ? InputValidator.pad("0", monthOfYear) : InputValidator.pad("", monthOfYear);
        String day = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);

        activity.fromDateInput.setText(year + "-" + month + "-" + day);
        break;

      default:
        monthOfYear = monthOfYear + 1;
        month = monthOfYear < 10 ? InputValidator.pad("0", monthOfYear) : InputValidator.pad("", monthOfYear);
        day = dayOfMonth < 10 ? InputValidator.pad("0", dayOfMonth) : InputValidator.pad("", dayOfMonth);
        activity.toDateInput.setText(year + "-" + month + "-" + day);
    }
  }
}
