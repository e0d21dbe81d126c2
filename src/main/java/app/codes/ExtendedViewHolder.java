package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * All fields start null and must be assigned from the inflated layout before binding.
 */
public final class ExtendedViewHolder extends ItemViewHolder {
    public TextView titleView, subtitleView, valueView, dateView, amountView, typeView, descriptionView, footerView, extraView;

    public ExtendedViewHolder(View itemView) {
        super(itemView);
    }
}
