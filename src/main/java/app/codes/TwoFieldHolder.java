package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Two text views, which the creating adapter assigns after construction.
 */
public final class TwoFieldHolder extends BaseHolder
{
    public TextView detailText;

    public TextView titleText;

    public TwoFieldHolder(View view)
    {
        super(view);
    }
}
