/*
 * Row holder of seven TextViews and one LinearLayout, all null until MultiTypeAdapter's layout 3
 * looks each one up.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class CardDetailViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, valueView, dateView, amountView, typeView, descriptionView, footerView;
    public LinearLayout descriptionContainer;


    public CardDetailViewHolder(View itemView) {
        super(itemView);
    }
}
