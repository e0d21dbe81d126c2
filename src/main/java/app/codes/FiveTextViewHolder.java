package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * Used for viewType 13. Its fields stay null until MultiTypeAdapter assigns them from the inflated
 * layout.
 */
public final class FiveTextViewHolder extends ItemViewHolder {
    public TextView titleView, subtitleView, valueView, statusView, noteView;

    public FiveTextViewHolder(View itemView) {
        super(itemView);
    }
}
