package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * labelView starts null and must be assigned from the inflated layout before binding.
 */
public final class LabelViewHolder extends ItemViewHolder {
    public TextView labelView;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
