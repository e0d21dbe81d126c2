package model;

/**
 * A Gali Desawar bid row: bet type, game, digit, points, time, market.
 */
public class SummaryItem {
    public String title, subtitle, value, status, note, extra;

    public SummaryItem(String title, String subtitle, String value, String status, String note, String extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.status = status;
        this.note = note;
        this.extra = extra;
    }
}
