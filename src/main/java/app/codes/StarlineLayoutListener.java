/*
 * Waits for the container's first layout to learn its height. It then installs a DividerAdapter on
 * the star line chart activity's main RecyclerView, with the activity's sorted results as keys and
 * that height as every row's height.
 */
package app.codes;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.ralvanix.play.activities.PlayStarLineChartActivity;

import java.util.TreeSet;

import charts.BaseChartActivity;

public final class StarlineLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final LinearLayout container;

    public final DayGroupAdapter chartPanel;

    public StarlineLayoutListener(DayGroupAdapter chartPanel, LinearLayout container)
    {
        this.chartPanel = chartPanel;
        this.container = container;
    }

    @Override
    public final void onGlobalLayout()
    {
        LinearLayout container = this.container;
        // Removed at once, so later layout passes do not run this again.
        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        BaseChartActivity chartActivity = this.chartPanel.callback;
        // Read here because the height is only known once layout has happened.
        int height = container.getHeight();
        PlayStarLineChartActivity starActivity = (PlayStarLineChartActivity)chartActivity;
        // The activity's loaded flag lets only the first call build and attach the adapter.
        if(!starActivity.loaded)
        {
            starActivity.loaded = true;
            TreeSet results = starActivity.sortedResults;
            DividerAdapter adapter = new DividerAdapter();
            adapter.keys = results;
            adapter.rowHeight = height;
            starActivity.recyclerMain.setAdapter(adapter);
        }
    }
}
