package app.codes;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Three text views, which the creating adapter assigns after construction.
 */
public final class ThreeFieldHolder extends BaseHolder
{
    public TextView centerText;

    public TextView leftText;

    public TextView rightText;

    public ThreeFieldHolder(View view)
    {
        super(view);
    }
}
