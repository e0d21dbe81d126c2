package model;

/**
 * A withdraw-history row: amount, type and time.
 */
public class ThreeFieldItem {
    public String label, title, detail;
}
