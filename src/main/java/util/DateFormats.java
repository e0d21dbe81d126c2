package util;

import android.icu.text.SimpleDateFormat;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The date patterns the screens share: market times are "dd/MM/yyyy h:mm a" (a day plus a time
 * such as "10:00 AM"), days are "dd/MM/yyyy", chart days from the server are "yyyy-MM-dd".
 */
public final class DateFormats {
    public static void init() {
    }

    public static SimpleDateFormat getTimeFormat() {
        return new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH);
    }

    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    }

    public static DateTimeFormatter inputFormatter() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    }
}
