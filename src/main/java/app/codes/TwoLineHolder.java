/*
 * Holds a primary and a secondary text view for a row, assigned after construction.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class TwoLineHolder extends RecyclerView.ViewHolder
{
    public TextView primaryText;
    public TextView secondaryText;

    public TwoLineHolder(View view)
    {
        super(view);
    }
}
