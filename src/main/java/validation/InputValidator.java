package validation;

import android.widget.EditText;

/**
 * Small helpers for form fields and for the two-digit parts of picked dates.
 */
public final class InputValidator {
    public static boolean isEmpty(EditText input) {
        return input.getText().toString().trim().isEmpty();
    }

    public static String pad(String prefix, int value) {
        return prefix + value;
    }
}
