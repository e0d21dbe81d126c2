package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Two text views, which the creating adapter assigns after construction.
 */
public final class TwoLineHolder extends BaseHolder
{
    public TextView primaryText;
    public TextView secondaryText;

    public TwoLineHolder(View view)
    {
        super(view);
    }
}
