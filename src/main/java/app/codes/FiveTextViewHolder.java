/*
 * Row holder of five TextViews, set by MultiTypeAdapter for layout 13 and bound from a
 * FiveFieldItem.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class FiveTextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, subtitleView, valueView, statusView, noteView;

    public FiveTextViewHolder(View itemView) {
        super(itemView);
    }
}
