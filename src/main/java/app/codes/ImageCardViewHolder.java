package app.codes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import recycler.ItemViewHolder;

/**
 * All fields start null. Whoever creates this holder must assign them from its layout before
 * binding.
 */
public final class ImageCardViewHolder extends ItemViewHolder {
    public TextView titleView, subtitleView, detailView;
    public ImageView imageView;
    public CardView cardView;

    public ImageCardViewHolder(View itemView) {
        super(itemView);
    }
}
