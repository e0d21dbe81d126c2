/*
 * Holds the views of a type 0 market row. MarketAdapter fills each field after inflating, and
 * MarketClickListener uses icon and card for the closed feedback.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


public final class FundHolder extends RecyclerView.ViewHolder
{
    public ImageView icon;

    public ImageView infoButton;

    public TextView statusText;
    public TextView nameText;

    public TextView openText;
    public TextView closeText;
    public TextView codeText;

    public CardView card;

    public FundHolder(View view)
    {
        super(view);
    }
}
