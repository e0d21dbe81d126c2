/*
 * Draws each row of a RecyclerView as a horizontal strip of code cells built in code, one cell per
 * entry in keys. groups holds one list of CodeEntry per row. For every key, the row's entries are
 * scanned for a matching contestName, and the first match's oldResult supplies a three-character
 * upper text and a one-character lower text, while a key with no match shows star placeholders.
 * Cell width is copied from the first row's code column when that row is on screen, so the strips
 * line up with it.
 */
package app.codes;

import com.ralvanix.play.R;
import android.view.ViewGroup;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import charts.BaseChartActivity;
import models.CodeEntry;
import androidx.core.content.ContextCompat;

public final class DayGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseChartActivity callback;
    /**
     * context, groups, keys and recyclerView are assigned from outside and must all be set before
     * the first bind; recyclerView is the list this adapter serves and is used to find row 0.
     */
    public Context context;
    /**
     * Each element is an ArrayList of CodeEntry for one row, and its size is the row count.
     */
    public ArrayList groups;
    /**
     * Contest names in column order; their order here is the left-to-right order of cells in every
     * row.
     */
    public ArrayList keys;
    public RecyclerView recyclerView;

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerHolder containerHolder = (ContainerHolder) holder;
        ArrayList entries = (ArrayList) this.groups.get(position);
        // A recycled holder still contains the previous row's cells, so they are cleared first;
        // without this, cells would pile up on each rebind.
        containerHolder.container.removeAllViews();
        for (int keyIndex = 0; keyIndex < this.keys.size(); keyIndex++) {
            ArrayList matches = new ArrayList();
            for (int entryIndex = 0; entryIndex < entries.size(); entryIndex++) {
                // Matching uses equals on contestName; if several entries share a key, only the
                // first in the row's list is shown.
                if (((CodeEntry) entries.get(entryIndex)).contestName.equals(this.keys.get(keyIndex))) {
                    matches.add((CodeEntry) entries.get(entryIndex));
                }
            }
            // This is null when row 0 is not laid out, for example when it is scrolled away, and
            // then the dimension-resource width is kept.
            RecyclerView.ViewHolder firstHolder = this.recyclerView.findViewHolderForLayoutPosition(0);
            LinearLayout.LayoutParams pannaParams = new LinearLayout.LayoutParams(this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_width), this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_height));
            // Cells take the width of the first row's code column once it is laid out
            if (firstHolder != null) {
                pannaParams.width = ((LinearLayout) firstHolder.itemView.findViewById(R.id.lvTrackerCodes)).getWidth();
            }
            // The cell wraps its content, and the lower text fills the cell's width.
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams digitParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            cellParams.leftMargin = this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_margin);
            cellParams.rightMargin = this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_margin);
            LinearLayout cell = new LinearLayout(this.context);
            cell.setLayoutParams(cellParams);
            // The first three characters sit above the fourth.
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setBackground(ContextCompat.getDrawable(this.context, R.drawable.btn_code_grey));
            TextView pannaText = new TextView(this.context);
            pannaText.setLayoutParams(pannaParams);
            pannaText.setGravity(Gravity.CENTER);
            pannaText.setTextSize(8.0f);
            pannaText.setTextColor(ContextCompat.getColor(this.context, R.color.basic));
            TextView digitText = new TextView(this.context);
            digitText.setLayoutParams(digitParams);
            digitText.setTextSize(13.0f);
            digitText.setGravity(Gravity.CENTER);
            digitText.setTypeface(digitText.getTypeface(), Typeface.BOLD);
            digitText.setTextColor(ContextCompat.getColor(this.context, R.color.basic));
            if (matches.isEmpty()) {
                pannaText.setText("***");
                digitText.setText("*");
            } else {
                // oldResult needs at least four characters: "1234" gives "123" on top and "4"
                // below, and any further characters are not shown.
                pannaText.setText("" + ((CodeEntry) matches.get(0)).oldResult.charAt(0) + ((CodeEntry) matches.get(0)).oldResult.charAt(1) + ((CodeEntry) matches.get(0)).oldResult.charAt(2));
                digitText.setText("" + ((CodeEntry) matches.get(0)).oldResult.charAt(3));
            }
            cell.addView(pannaText);
            cell.addView(digitText);
            // Each bind registers one listener for each newly built cell, passing this adapter and
            // that cell.
            cell.getViewTreeObserver().addOnGlobalLayoutListener(new StarlineLayoutListener(this, cell));
            containerHolder.container.addView(cell);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflates with the stored context rather than the parent's; only root_container is looked
        // up, since the cells are added at bind time.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_code5, recyclerView, false);
        ContainerHolder containerHolder = new ContainerHolder(inflate);
        containerHolder.container = (LinearLayout) inflate.findViewById(R.id.root_container);
        return containerHolder;
    }
}
