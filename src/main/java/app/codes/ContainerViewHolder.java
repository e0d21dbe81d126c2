package app.codes;

import android.view.View;
import android.widget.LinearLayout;

import recycler.ItemViewHolder;

/**
 * container starts null. GroupAdapter assigns it after inflation and adds one TextView per group
 * name to it.
 */
public final class ContainerViewHolder extends ItemViewHolder {
    public LinearLayout container;

    public ContainerViewHolder(View itemView) {
        super(itemView);
    }
}
