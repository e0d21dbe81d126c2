package entries;

/**
 * A chart day: weekday, date and result.
 */
public class DateEntry {
    public String day, date, result;
}
