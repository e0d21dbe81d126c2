/*
 * Holds a row's date and day text, four digit text views and a container layout; the constructor
 * binds only the row view, so whoever creates it must assign each field.
 */
package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


public final class SlotViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView dayView;
    public TextView digitView1;
    public TextView digitView2;
    public TextView digitView3;
    public TextView digitView4;
    public LinearLayout container;
    public SlotViewHolder(View view) {
        super(view);
    }
}
