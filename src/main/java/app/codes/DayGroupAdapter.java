package app.codes;

import com.ralvanix.play.R;
import android.view.ViewGroup;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import charts.BaseChartActivity;
import models.CodeEntry;
import androidx.core.content.ContextCompat;

/**
 * One row per group. Each row gets one cell per key, placed in the order of keys.
 */
public final class DayGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public BaseChartActivity callback;
    public Context context;
    public ArrayList groups;
    public ArrayList keys;
    public RecyclerView recyclerView;

    @Override
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerHolder containerHolder = (ContainerHolder) holder;
        ArrayList arrayList = (ArrayList) this.groups.get(position);
        containerHolder.container.removeAllViews();
        // A cell is built for every key even when the group has no entry for it, so all rows have
        // the same number of cells in the same order.
        for (int i3 = 0; i3 < this.keys.size(); i3++) {
            ArrayList arrayList2 = new ArrayList();
            // Gathers this group's entries whose key equals the current key. Only the first match
            // is shown.
            for (int i4 = 0; i4 < arrayList.size(); i4++) {
                if (((CodeEntry) arrayList.get(i4)).contestName.equals(this.keys.get(i3))) {
                    arrayList2.add((CodeEntry) arrayList.get(i4));
                }
            }
            // This is looked up again for every cell. It is null until row 0 has a view holder,
            // and then the dimension default width stays.
            RecyclerView.ViewHolder firstHolder = this.recyclerView.findViewHolderForLayoutPosition(0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_width), this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_height));
            // Cells take the width of the first row's code column once it is laid out
            if (firstHolder != null) {
                layoutParams.width = ((LinearLayout) firstHolder.itemView.findViewById(R.id.lvTrackerCodes)).getWidth();
            }
            // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. The cell wraps its content, and the lower
            // text fills the cell's width.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.leftMargin = this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_margin);
            layoutParams2.rightMargin = this.context.getResources().getDimensionPixelSize(R.dimen.canvas_cell_margin);
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setLayoutParams(layoutParams2);
            // Orientation 1 is vertical, so the first three characters sit above the fourth.
            linearLayout.setOrientation(1);
            linearLayout.setBackground(ContextCompat.getDrawable(this.context, R.drawable.btn_code_grey));
            TextView textView = new TextView(this.context);
            textView.setLayoutParams(layoutParams);
            // Gravity 17 centres the text both ways.
            textView.setGravity(17);
            textView.setTextSize(8.0f);
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.basic));
            TextView textView2 = new TextView(this.context);
            textView2.setLayoutParams(layoutParams3);
            textView2.setTextSize(13.0f);
            textView2.setGravity(17);
            // Style 1 is bold.
            textView2.setTypeface(textView2.getTypeface(), 1);
            textView2.setTextColor(ContextCompat.getColor(this.context, R.color.basic));
            // A key absent from the group shows asterisks in the same three-over-one shape as a
            // real code.
            if (arrayList2.isEmpty()) {
                textView.setText("***");
                textView2.setText("*");
            } else {
                // The code needs at least four characters or charAt throws. For example, "1234"
                // shows "123" above "4".
                textView.setText("" + ((CodeEntry) arrayList2.get(0)).oldResult.charAt(0) + ((CodeEntry) arrayList2.get(0)).oldResult.charAt(1) + ((CodeEntry) arrayList2.get(0)).oldResult.charAt(2));
                textView2.setText("" + ((CodeEntry) arrayList2.get(0)).oldResult.charAt(3));
            }
            linearLayout.addView(textView);
            linearLayout.addView(textView2);
            linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new StarlineLayoutListener(this, linearLayout));
            containerHolder.container.addView(linearLayout);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Inflated against the RecyclerView for its layout params but not attached. Attaching is
        // left to the RecyclerView.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_code5, recyclerView, false);
        ContainerHolder containerHolder = new ContainerHolder(inflate);
        containerHolder.container = (LinearLayout) inflate.findViewById(R.id.root_container);
        return containerHolder;
    }
}
