package app.codes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * Used for viewType 3. descriptionContainer is only shown or hidden, while its text goes into
 * descriptionView.
 */
public final class CardDetailViewHolder extends ItemViewHolder {
    public TextView titleView, valueView, dateView, amountView, typeView, descriptionView, footerView;
    public LinearLayout descriptionContainer;


    public CardDetailViewHolder(View itemView) {
        super(itemView);
    }
}
