package model;

/**
 * A Gali Desawar game rate: game and rate.
 */
public class GameRate {
    public String label, value;
}
