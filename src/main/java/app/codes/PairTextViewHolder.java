/*
 * Two-TextView row holder that MultiTypeAdapter fills for layout 0 and binds from a
 * BettingRateItem.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class PairTextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, valueView;

    public PairTextViewHolder(View itemView) {
        super(itemView);
    }
}
