/*
 * Row holder of three TextViews, an ImageView and a CardView, all null until assigned by the code
 * that inflates the row.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;


public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, subtitleView, detailView;
    public ImageView imageView;
    public CardView cardView;

    public ImageCardViewHolder(View itemView) {
        super(itemView);
    }
}
