package app.codes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Row for DividerAdapter: label shows one key, and row is its container sized to rowHeight.
 */
public final class DividerHolder extends BaseHolder
{
    public TextView label;
    public LinearLayout row;

    public DividerHolder(View view)
    {
        super(view);
    }
}
