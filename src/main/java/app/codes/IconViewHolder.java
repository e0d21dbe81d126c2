/*
 * Holds one row view and its icon; iconView stays null until the creating code assigns it.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;


public final class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public IconViewHolder(View view) {
        super(view);
    }
}
