package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * Used for viewType 1. Its six views show the fields of a SummaryItem.
 */
public final class SixTextViewHolder extends ItemViewHolder {
    public TextView titleView, subtitleView, valueView, statusView, noteView, extraView;

    public SixTextViewHolder(View itemView) {
        super(itemView);
    }
}
