/*
 * Row holder of nine public TextViews that stay null until a caller assigns them after inflating a
 * row.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class ExtendedViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, subtitleView, valueView, dateView, amountView, typeView, descriptionView, footerView, extraView;

    public ExtendedViewHolder(View itemView) {
        super(itemView);
    }
}
