/*
 * Holds a title and a detail text view for a row, assigned after construction.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class TwoFieldHolder extends RecyclerView.ViewHolder
{
    public TextView detailText;

    public TextView titleText;

    public TwoFieldHolder(View view)
    {
        super(view);
    }
}
