/*
 * Holds a type 1 market row's image, name and result text, all filled by MarketAdapter after
 * inflating.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public final class GameHolder extends RecyclerView.ViewHolder
{
    public ImageView image;

    public TextView nameText;

    public TextView statusText;

    public GameHolder(View view)
    {
        super(view);
    }
}
