package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Six text views. The constructor only hands the view to BaseHolder.
 */
public final class SixLineHolder extends BaseHolder
{
    public TextView changeText;

    public TextView labelText;

    public TextView rateText;

    public TextView noteText;

    public TextView timeText;

    public TextView valueText;

    public SixLineHolder(View view)
    {
        super(view);
    }
}
