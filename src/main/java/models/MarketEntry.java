package models;

/**
 * A market row: id, name, open and close times, result and status ("1" open).
 */
public class MarketEntry {
    public String id, name, openTime, closeTime, result, status;
}
