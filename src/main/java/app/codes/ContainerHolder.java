package app.codes;

import android.view.View;
import android.widget.LinearLayout;

import recycler.BaseHolder;

/**
 * Wraps a single LinearLayout. The field is assigned after construction.
 */
public final class ContainerHolder extends BaseHolder
{
    public LinearLayout container;

    public ContainerHolder(View view)
    {
        super(view);
    }
}
