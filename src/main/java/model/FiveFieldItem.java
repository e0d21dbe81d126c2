package model;

/**
 * A Gali Desawar win row: amount, time, market, game type, bet amount.
 */
public class FiveFieldItem {
    public String title, subtitle, value, status, note;

    public FiveFieldItem(String title, String subtitle, String value, String status, String note) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.status = status;
        this.note = note;
    }
}
