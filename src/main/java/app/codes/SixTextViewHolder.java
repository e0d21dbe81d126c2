/*
 * Six-TextView row holder that MultiTypeAdapter sets up for layout 1 and binds from a SummaryItem.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class SixTextViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView, subtitleView, valueView, statusView, noteView, extraView;

    public SixTextViewHolder(View itemView) {
        super(itemView);
    }
}
