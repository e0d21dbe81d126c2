package model;

/**
 * A fund-request row: amount, type and time.
 */
public class ThreeLineItem {
    public String label, title, detail;
}
