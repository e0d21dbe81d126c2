package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.ItemHolder;

/**
 * Holder for kind 0 rows of MultiTypeAdapter2. textView is assigned in onCreateViewHolder.
 */
public final class TextViewHolder2 extends ItemHolder {
    public TextView textView;
    public TextViewHolder2(View view) {
        super(view);
    }
}
