package models;

/**
 * A chart cell: time, result and market name.
 */
public class CodeEntry {
    public String time, oldResult, contestName;
}
