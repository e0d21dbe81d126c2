/*
 * Row holder with one TextView, null until the code creating the holder assigns it.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView labelView;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
