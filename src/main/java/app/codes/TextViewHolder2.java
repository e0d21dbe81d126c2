package app.codes;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


/**
 * Holder for kind 0 rows of ChartLabelAdapter. textView is assigned in onCreateViewHolder.
 */
public final class TextViewHolder2 extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextViewHolder2(View view) {
        super(view);
    }
}
