package model;

/**
 * A bid row: bet type, game, digit, points, time, market, second digit.
 */
public class DetailItem {
    public String title, value, date, amount, type, description, note;

    public DetailItem(String title, String value, String date, String amount, String type, String description, String note) {
        this.title = title;
        this.value = value;
        this.date = date;
        this.amount = amount;
        this.type = type;
        this.description = description;
        this.note = note;
    }
}
