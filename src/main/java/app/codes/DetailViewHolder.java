/*
 * Row holder of eight TextViews, set by MultiTypeAdapter's layout 2, where descriptionContainer is
 * a TextView.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, valueView, dateView, amountView, typeView, descriptionView, descriptionContainer, footerView;

    public DetailViewHolder(View itemView) {
        super(itemView);
    }
}
