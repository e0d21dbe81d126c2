package app.codes;

import android.view.View;
import android.widget.ImageView;

import recycler.ItemHolder;

/**
 * Holder for a single image view. iconView is assigned after construction.
 */
public final class IconViewHolder extends ItemHolder {
    public ImageView iconView;
    public IconViewHolder(View view) {
        super(view);
    }
}
