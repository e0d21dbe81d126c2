package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemViewHolder;

/**
 * textView starts null and must be assigned from the inflated layout before binding.
 */
public final class TextViewHolder extends ItemViewHolder {
    public TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }
}
