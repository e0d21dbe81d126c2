/*
 * Turns a date picked in a dialog into year-month-day text and writes it to one of two fields on
 * the win-filter screen. Mode 0 fills the from-date input and any other mode fills the to-date
 * input. Month and day each pass a "0" prefix to the padding helper when below 10 and an empty
 * prefix otherwise.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import validation.InputValidator;

import com.ralvanix.play.activities.gelidesawarfilterwinactivity;

public final class FilterWinDateListener implements DatePickerDialog.OnDateSetListener {
   public final int mode;
   public final gelidesawarfilterwinactivity activity;

   public FilterWinDateListener(gelidesawarfilterwinactivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      switch(this.mode) {
      case 0: {
         // the picker's month is zero-based
         int displayMonth = month + 1;
         String monthText;
         // For example, a picker month of 2 becomes displayMonth 3, which takes the "0" branch. A
         // picker month of 11 becomes 12 and takes the empty-prefix branch.
         if(displayMonth < 10) {
            monthText = InputValidator.pad("0", displayMonth);
         } else {
            monthText = InputValidator.pad("", displayMonth);
         }

         String dayText;
         if(dayOfMonth < 10) {
            dayText = InputValidator.pad("0", dayOfMonth);
         } else {
            dayText = InputValidator.pad("", dayOfMonth);
         }

         // The year is concatenated as the raw int, so it is written with however many digits the
         // picker supplies.
         this.activity.fromDateInput.setText(year + "-" + monthText + "-" + dayText);
         return;
      }
      default: {
         // the picker's month is zero-based
         int displayMonth = month + 1;
         String monthText;
         if(displayMonth < 10) {
            monthText = InputValidator.pad("0", displayMonth);
         } else {
            monthText = InputValidator.pad("", displayMonth);
         }

         String dayText;
         if(dayOfMonth < 10) {
            dayText = InputValidator.pad("0", dayOfMonth);
         } else {
            dayText = InputValidator.pad("", dayOfMonth);
         }

         this.activity.toDateInput.setText(year + "-" + monthText + "-" + dayText);
      }
      }
   }
}
