package charts;

/**
 * A screen that draws a chart grid.
 */
public interface BaseChartActivity {
}
