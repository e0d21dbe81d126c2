package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Three text views, which the creating adapter assigns after construction.
 */
public final class ThreeLineHolder extends BaseHolder
{
    public TextView firstText;

    public TextView secondText;

    public TextView thirdText;

    public ThreeLineHolder(View view)
    {
        super(view);
    }
}
