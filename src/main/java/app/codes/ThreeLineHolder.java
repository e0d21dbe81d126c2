/*
 * Holds three text views for a RecyclerView row; the inflating adapter assigns them after
 * construction.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class ThreeLineHolder extends RecyclerView.ViewHolder
{
    public TextView firstText;

    public TextView secondText;

    public TextView thirdText;

    public ThreeLineHolder(View view)
    {
        super(view);
    }
}
