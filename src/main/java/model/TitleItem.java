package model;

/**
 * A notice: its title and its content.
 */
public class TitleItem {
    public String title, content;
}
