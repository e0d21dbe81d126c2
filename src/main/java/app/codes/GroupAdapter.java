/*
 * Shows one row per element of items, each a list of CodeEntry records, as a strip of cells with
 * one cell per name in groupNames. A cell shows oldResult of the first entry whose contestName
 * equals its name, or "**" when none does. Its width follows the item at the same index in
 * recyclerView when that holder is laid out, otherwise a dimension resource. context, items,
 * groupNames and recyclerView start null, so callers set all four before the adapter is used.
 */
package app.codes;

import android.view.ViewGroup;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import models.CodeEntry;

public final class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ArrayList<CodeEntry>> items;
    public Context context;
    public ArrayList<String> groupNames;
    public RecyclerView recyclerView;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(2131492864, parent, false);
        ContainerViewHolder holder = new ContainerViewHolder(view);
        holder.container = view.findViewById(2131296717);
        return holder;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ResourceType", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ArrayList<CodeEntry> bigList = items.get(position);
        ContainerViewHolder holder = (ContainerViewHolder) viewHolder;
        // A recycled holder still carries the cells of its previous row, so they are removed
        // before new ones are added.
        holder.container.removeAllViews();
        // One cell per group: the first entry of that group, or "**" when it has none.
        for (int i = 0; i < groupNames.size(); i++) {
            ArrayList<CodeEntry> littleList = new ArrayList<>();
            for (int j = 0; j < bigList.size(); j++)
                if (bigList.get(j).contestName.equals(groupNames.get(i)))
                    littleList.add(bigList.get(j));
            // The lookup uses group index i, not this row's position, and returns null when no
            // holder is laid out at i; the width then stays the dimension value.
            RecyclerView.ViewHolder groupHolder = recyclerView.findViewHolderForLayoutPosition(i);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    context.getResources().getDimensionPixelSize(2131100215),
                    context.getResources().getDimensionPixelSize(2131100214));
            // Match the width of the matching cell in the other list when it is laid out.
            if (groupHolder != null) {
                LinearLayout linearLayout = groupHolder.itemView.findViewById(2131296682);
                layoutParams.width = linearLayout.getWidth();
            }
            layoutParams.leftMargin = context.getResources().getDimensionPixelSize(2131100212);
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize(2131100212);
            TextView itemView = new TextView(context);
            itemView.setLayoutParams(layoutParams);
            itemView.setGravity(Gravity.CENTER);
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            itemView.setBackground(ContextCompat.getDrawable(context, 2131165425));
            itemView.setTextColor(ContextCompat.getColor(context, 2131034147));
            // For groupNames [A, B] and a row whose entries are all B, cell 0 shows "**" and cell
            // 1 shows oldResult of the first B entry.
            itemView.setText(littleList.isEmpty() ? "**" : littleList.get(0).oldResult);
            holder.container.addView(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
