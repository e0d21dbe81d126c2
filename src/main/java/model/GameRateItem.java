package model;

/**
 * A Starline game rate: game and rate.
 */
public class GameRateItem {
    public String title, detail;
}
