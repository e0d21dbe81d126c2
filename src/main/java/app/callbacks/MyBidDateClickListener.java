/*
 * Handles two buttons on MyBidActivity by variant: 0 opens a date picker set to today, any other
 * value goes back. The tapped view is stored in pickedDateView before the dialog opens, and the
 * activity itself is passed as the dialog's date-set listener, so it receives the chosen date.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import com.ralvanix.play.activities.MyBidActivity;

import java.util.Calendar;

public final class MyBidDateClickListener implements View.OnClickListener {

  private final MyBidActivity activity;
  private final int variant;

  public MyBidDateClickListener(MyBidActivity activity, int variant) {
    this.activity = activity;
    this.variant = variant;
  }

  @Override
  public final void onClick(final View v) {
    switch (variant) {
      case 0:
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so no adjustment is made.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // The cast requires this listener to be attached only to TextViews; any other view throws
        // ClassCastException.
        activity.pickedDateView = (TextView) v;
        new DatePickerDialog(activity, activity, year, month, day).show();
        break;

      default:
        int NO_ACTIVITY = MyBidActivity.DEFAULT_TAB;
        activity.onBackPressed();
    }
  }
}
