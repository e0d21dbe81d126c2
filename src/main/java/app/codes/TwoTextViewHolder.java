package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * Used for any viewType outside 0 to 13. Its fields are assigned after inflation.
 */
public final class TwoTextViewHolder extends ItemViewHolder {
    public TextView labelView, valueView;

    public TwoTextViewHolder(View itemView) {
        super(itemView);
    }
}
