package model;

/**
 * A Starline bid row: market, bet type, game, digit, points, time.
 */
public class RateItem {
    public String label, value, time, rate, change, note;

    public RateItem(String label, String value, String time, String rate, String change, String note) {
        this.label = label;
        this.value = value;
        this.time = time;
        this.rate = rate;
        this.change = change;
        this.note = note;
    }
}
