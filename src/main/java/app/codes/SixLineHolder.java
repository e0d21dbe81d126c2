package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


/**
 * Six text views. The constructor only hands the view to RecyclerView.ViewHolder.
 */
public final class SixLineHolder extends RecyclerView.ViewHolder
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
