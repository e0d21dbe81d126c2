/*
 * Holds three text views for a RecyclerView row; the inflating adapter assigns them after
 * construction.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class ThreeFieldHolder extends RecyclerView.ViewHolder
{
    public TextView centerText;

    public TextView leftText;

    public TextView rightText;

    public ThreeFieldHolder(View view)
    {
        super(view);
    }
}
