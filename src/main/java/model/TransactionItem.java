package model;

/**
 * A Starline win row: amount, time, market, game type, digit.
 */
public class TransactionItem {
    public String title, value, label, detail, amount;

    public TransactionItem(String title, String value, String label, String detail, String amount) {
        this.title = title;
        this.value = value;
        this.label = label;
        this.detail = detail;
        this.amount = amount;
    }
}
