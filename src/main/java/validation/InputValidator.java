package validation;

import android.content.Context;
import android.widget.EditText;
import android.widget.MultiAutoCompleteTextView;
import android.widget.Toast;

/**
 * Small helpers for form fields, messages and the two-digit parts of picked dates.
 */
public final class InputValidator {
    public static boolean isEmpty(EditText input) {
        return input.getText().toString().trim().isEmpty();
    }

    // The field's whole number, 0 when it is blank or not a number.
    public static int toInt(EditText input) {
        try {
            return Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // A picked option fills its field alone, without the tokenizer's ", ".
    public static void keepPickAlone(MultiAutoCompleteTextView... fields) {
        for (MultiAutoCompleteTextView field : fields) {
            field.setOnItemClickListener((list, row, position, id) -> field.setText(field.getAdapter().getItem(position).toString()));
        }
    }

    public static void showToast(Context context, String text, int length) {
        Toast.makeText(context, text, length).show();
    }

    public static String pad(String prefix, int value) {
        return prefix + value;
    }
}
