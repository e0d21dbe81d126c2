package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


/**
 * Five text views. The constructor only hands the view to RecyclerView.ViewHolder.
 */
public final class FiveLineHolder extends RecyclerView.ViewHolder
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
