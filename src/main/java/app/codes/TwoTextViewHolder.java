/*
 * Two-TextView row holder that MultiTypeAdapter uses for any layout number outside 0 to 13, bound
 * from a GameRate.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class TwoTextViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView, valueView;

    public TwoTextViewHolder(View itemView) {
        super(itemView);
    }
}
