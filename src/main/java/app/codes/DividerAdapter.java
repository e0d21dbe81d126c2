/*
 * Shows each element of a set as one text row of a fixed height. The public keys and rowHeight
 * fields must be set before the adapter is attached, as StarlineLayoutListener does. Rows follow
 * the set's iteration order.
 */
package app.codes;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;


public final class DividerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Set keys;
    public int rowHeight;

    @Override
    public final int getItemCount()
    {
        return this.keys.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        DividerHolder holder = (DividerHolder) viewHolder;
        // The row's minimum height and the label's height get the same value, so each label fills
        // its row.
        holder.row.setMinimumHeight(this.rowHeight);
        holder.label.setHeight(this.rowHeight);
        // toArray copies the set on every bind and indexes it by position, so a TreeSet gives rows
        // in sorted order.
        holder.label.setText(this.keys.toArray()[position].toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(2131493036, parent, false);
        DividerHolder holder = new DividerHolder(v);
        TextView view = (TextView) v.findViewById(2131296958);
        holder.label = (TextView) v.findViewById(2131296959);
        holder.row = (LinearLayout) v.findViewById(2131297089);
        return holder;
    }
}
