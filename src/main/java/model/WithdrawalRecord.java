package model;

/**
 * A withdraw request: id, amount, status, method, time, remark.
 */
public class WithdrawalRecord {
    public String title, value, status, date, amount, note;
}
