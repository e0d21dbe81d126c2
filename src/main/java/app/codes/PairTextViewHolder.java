package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * Used for viewType 0. It shows the title and value of a BettingRateItem.
 */
public final class PairTextViewHolder extends ItemViewHolder {
    public TextView titleView, valueView;

    public PairTextViewHolder(View itemView) {
        super(itemView);
    }
}
