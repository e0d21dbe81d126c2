package model;

/**
 * A win row: amount, time, market, game type, bet, digit, second digit.
 */
public class CardDetailItem {
    public String title, value, date, amount, type, description, reason;

    public CardDetailItem(String title, String value, String date, String amount, String type, String description, String reason) {
        this.title = title;
        this.value = value;
        this.date = date;
        this.amount = amount;
        this.type = type;
        this.description = description;
        this.reason = reason;
    }
}
