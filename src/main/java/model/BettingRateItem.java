package model;

/**
 * A main-market game rate: game and rate.
 */
public class BettingRateItem {
    public String title, value;
}
