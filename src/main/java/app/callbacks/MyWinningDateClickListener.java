/*
 * Handles two buttons on MyWinningActivity by variant: 0 opens a date picker preset to the current
 * date, any other value goes back. The tapped view is recorded in pickedDateView first, and the
 * activity is passed as the dialog's date-set listener, so the activity receives the picked date.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.ralvanix.play.activities.MyWinningActivity;

import java.util.Calendar;

public final class MyWinningDateClickListener implements View.OnClickListener {

  private final MyWinningActivity activity;
  private final int variant;

  public MyWinningDateClickListener(MyWinningActivity activity, int variant) {
    this.activity = activity;
    this.variant = variant;
  }

  @Override
  public final void onClick(final View v) {
    switch (variant) {
      case 0:
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH and DatePickerDialog both count months from zero, so the value is passed
        // unchanged.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Must be set before show(); the cast fails with ClassCastException if the listener is
        // attached to a view that is not a TextView.
        activity.pickedDateView = (TextView) v;
        new DatePickerDialog(activity, activity, year, month, day).show();
        break;

      default:
        int NO_ACTIVITY = MyWinningActivity.DEFAULT_TAB;
        activity.onBackPressed();
    }
  }
}
