/*
 * Row holder with one LinearLayout, null until GroupAdapter assigns it after inflating the row.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;


public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;

    public ContainerViewHolder(View itemView) {
        super(itemView);
    }
}
