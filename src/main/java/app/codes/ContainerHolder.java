/*
 * Holds a row view for a RecyclerView, plus a LinearLayout field that whoever creates the holder
 * assigns.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;


public final class ContainerHolder extends RecyclerView.ViewHolder
{
    public LinearLayout container;

    public ContainerHolder(View view)
    {
        super(view);
    }
}
