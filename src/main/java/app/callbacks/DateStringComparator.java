/*
 * Orders strings by the date or time they spell out, for use as a Comparator. Variant 0 parses
 * short English localized times with java.time, and every other variant parses year-month-day
 * dates with SimpleDateFormat. compare only casts both arguments to String and hands them to
 * compareDates, which answers -1, 1 or 0.
 */
package app.callbacks;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Comparator;
import java.util.Locale;

public final class DateStringComparator implements Comparator {
    /**
     * Chooses the branch in compareDates, which casts formatter to DateTimeFormatter for 0 and to
     * DateFormat otherwise, so it must match the formatter built alongside it.
     */
    public final int variant;
    public final Object formatter;

    /**
     * Uses variant 2, which lands in the default branch with the same date pattern as any other
     * non-zero variant.
     */
    public DateStringComparator() {
        this.variant = 2;
        this.formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    @Override
    public final int compare(Object first, Object second) {
        // Every case delegates the same way; a non-String argument throws ClassCastException here,
        // outside the try in compareDates.
        switch (variant) {
            case 0:
                return compareDates((String) first, (String) second);
            case 1:
                return compareDates((String) first, (String) second);
            default:
                return compareDates((String) first, (String) second);
        }
    }

    public final int compareDates(String date1, String date2) {
        switch (variant) {
            case 0: {
                try {
                    DateTimeFormatter fmt = (DateTimeFormatter) formatter;
                    // Both strings are parsed again for the isAfter test, so two equal times fail
                    // both tests and reach the return 0.
                    if (LocalTime.parse(date1, fmt).isBefore(LocalTime.parse(date2, fmt)))
                        return -1;
                    if (LocalTime.parse(date1, fmt).isAfter(LocalTime.parse(date2, fmt)))
                        return 1;
                } catch (Exception e) {
                    // A parse or cast failure is printed and the pair is then reported as equal
                    // rather than thrown to the caller sorting the list.
                    e.printStackTrace();
                }
                return 0;
            }
            case 1: {
                try {
                    DateFormat fmt = (DateFormat) formatter;
                    if (fmt.parse(date1).before(fmt.parse(date2)))
                        return -1;
                    if (fmt.parse(date1).after(fmt.parse(date2)))
                        return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
            default: {
                try {
                    DateFormat fmt = (DateFormat) formatter;
                    if (fmt.parse(date1).before(fmt.parse(date2)))
                        return -1;
                    if (fmt.parse(date1).after(fmt.parse(date2)))
                        return 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        }
    }

    // Variant 0 parses short localized times; every other variant parses dates, as compareDates does
    public DateStringComparator(int v) {
        this.variant = v;
        if (v == 0) {
            this.formatter = DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(Locale.ENGLISH);
        } else {
            this.formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        }
    }
}
