package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * Used for viewType 2. Here descriptionContainer is a TextView that holds the note text.
 */
public final class DetailViewHolder extends ItemViewHolder {
    public TextView titleView, valueView, dateView, amountView, typeView, descriptionView, descriptionContainer, footerView;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
