/*
 * Holds a divider row's label and row layout; DividerAdapter assigns both right after inflating.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class DividerHolder extends RecyclerView.ViewHolder
{
    public TextView label;
    public LinearLayout row;

    public DividerHolder(View view)
    {
        super(view);
    }
}
