package model;

/**
 * A point-history row: amount and time.
 */
public class TwoLineItem {
    public String title, detail;
}
