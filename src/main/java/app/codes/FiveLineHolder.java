package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Five text views. The constructor only hands the view to BaseHolder.
 */
public final class FiveLineHolder extends BaseHolder
{
    public TextView firstLabel;

    public TextView fifthLabel;

    public TextView fourthLabel;

    public TextView thirdLabel;

    public TextView secondLabel;

    public FiveLineHolder(View view)
    {
        super(view);
    }
}
