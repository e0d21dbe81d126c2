/*
 * Dispatches a tap on a list row by the kind fixed at construction, using the item captured with
 * it. Kinds other than 5 and 6 do nothing on a tap.
 */
package actions;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.activities.PlayChartActivity;

import model.TitleItem;
import models.MarketEntry;

/**
 * Taps on list rows: kind 5 shows a notice's content, kind 6 (a market's info button) opens that
 * market's chart.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Must be a TitleItem for kind 5 and a MarketEntry for kind 6, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object item;

    public ClickAction(int kind, RecyclerView.Adapter adapter, Object item) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            TitleItem notice = (TitleItem) item;
            // The OK button has a null listener, so pressing it only dismisses the dialog.
            new AlertDialog.Builder(view.getContext()).setTitle(notice.title).setMessage(notice.content)
                    .setPositiveButton("OK", null).show();
        } else if (kind == 6) {
            Intent intent = new Intent(view.getContext(), PlayChartActivity.class);
            // The market id is sent under the key contest_id, so the chart screen has to read that
            // same key.
            intent.putExtra("contest_id", ((MarketEntry) item).id);
            view.getContext().startActivity(intent);
        }
    }
}
