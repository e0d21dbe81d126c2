package app.codes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseHolder;

/**
 * Row views for market kind 1, which MarketAdapter assigns after construction.
 */
public final class GameHolder extends BaseHolder
{
    public ImageView image;

    public TextView nameText;

    public TextView statusText;

    public GameHolder(View view)
    {
        super(view);
    }
}
