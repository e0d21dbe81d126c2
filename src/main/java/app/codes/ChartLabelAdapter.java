/*
 * Feeds a RecyclerView with one of four row layouts chosen by kind: kinds 0, 1 and 2 show the
 * string form of each element of a Set in a single text view, and any other kind shows a List of
 * DateEntry records as a chart row with a formatted date, a day label and seven result cells.
 * onCreateViewHolder builds the holder type for the kind, onBindViewHolder casts the holder back
 * to that same type, and getItemCount sizes the list from the same collection, so all three must
 * agree on the kind and on whether items is a Set or a List.
 */
package app.codes;

import com.ralvanix.play.R;
import android.view.ViewGroup;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import util.DateFormats;
import entries.DateEntry;

public final class ChartLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the layout and data shape for every row; it is fixed at construction, so one adapter
     * never mixes kinds.
     */
    public final int kind;
    /**
     * Must be a Set when kind is 0, 1 or 2 and a List of DateEntry otherwise; any other shape
     * makes the casts below throw ClassCastException.
     */
    public final Collection items;

    public ChartLabelAdapter(AbstractCollection abstractCollection, int kind) {
        this.kind = kind;
        this.items = abstractCollection;
    }

    @Override
    public final int getItemCount() {
        Collection collection = this.items;
        // The three Set kinds and the List kind differ only in the cast; each returns the
        // collection's element count.
        switch (this.kind) {
            case 0:
                return ((Set) collection).size();
            case 1:
                return ((Set) collection).size();
            case 2:
                return ((Set) collection).size();
            default:
                return ((List) collection).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Collection collection = this.items;
        switch (this.kind) {
            // Each bind copies the Set to a new array and indexes it, so row order is the Set's
            // iteration order and every row costs a full copy.
            case 0:
                ((TextViewHolder2) holder).textView.setText(((Set) collection).toArray()[position].toString());
                return;
            case 1:
                ((TextViewHolder) holder).textView.setText(((Set) collection).toArray()[position].toString());
                return;
            case 2:
                ((LabelViewHolder) holder).labelView.setText(((Set) collection).toArray()[position].toString());
                return;
            default:
                ExtendedViewHolder extendedViewHolder = (ExtendedViewHolder) holder;
                // The entry's date string must match DateFormats.inputFormatter, or
                // LocalDate.parse throws DateTimeParseException and the bind fails.
                DateEntry dateEntry = (DateEntry) ((List) collection).get(position);
                extendedViewHolder.subtitleView.setText(dateEntry.day);
                DateTimeFormatter formatter = DateFormats.inputFormatter();
                LocalDate date = LocalDate.parse(dateEntry.date, formatter);
                DateFormats.init();
                // Shows the parsed date in the default locale's long style, such as a spelled-out
                // month, rather than in the input format.
                extendedViewHolder.titleView.setText(date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)));
                // Saturday is detected only by the exact, case-sensitive day text "Sat"; any other
                // spelling takes the plain colour.
                boolean saturday = dateEntry.day.equals("Sat");
                TextView closeRight = extendedViewHolder.extraView;
                TextView closeMiddle = extendedViewHolder.footerView;
                TextView closeLeft = extendedViewHolder.descriptionView;
                TextView jodiCell = extendedViewHolder.typeView;
                TextView openRight = extendedViewHolder.amountView;
                TextView openMiddle = extendedViewHolder.dateView;
                TextView openLeft = extendedViewHolder.valueView;
                if (saturday) {
                    openLeft.setTextColor(Color.parseColor("#E64A19"));
                    openMiddle.setTextColor(Color.parseColor("#E64A19"));
                    openRight.setTextColor(Color.parseColor("#E64A19"));
                    jodiCell.setTextColor(Color.parseColor("#E64A19"));
                    closeLeft.setTextColor(Color.parseColor("#E64A19"));
                    closeMiddle.setTextColor(Color.parseColor("#E64A19"));
                    closeRight.setTextColor(Color.parseColor("#E64A19"));
                }
                else {
                    // A reused row may have shown a Saturday: the others take the plain colour.
                    for (TextView cell : new TextView[]{closeRight, closeMiddle, closeLeft, jodiCell, openRight, openMiddle, openLeft})
                        cell.setTextColor(extendedViewHolder.subtitleView.getTextColors());
                }
                // result must not be null; with exactly four characters it takes the branch below,
                // otherwise it needs at least eight characters or charAt throws
                // StringIndexOutOfBoundsException.
                String result = dateEntry.result;
                // A four-character result has no closing part yet, so it is filled with placeholders
                if (result.length() == 4) {
                    // For "1234" the open cells show 1, 2 and 3, the jodi cell shows "4*" and
                    // every close cell shows "*".
                    openLeft.setText("" + result.charAt(0));
                    openMiddle.setText("" + result.charAt(1));
                    openRight.setText("" + result.charAt(2));
                    jodiCell.setText(result.charAt(3) + "*");
                    closeLeft.setText("*");
                    closeMiddle.setText("*");
                    closeRight.setText("*");
                    return;
                }
                // For "12345678" the open cells show 1, 2 and 3, the jodi cell shows "45" and the
                // close cells show 6, 7 and 8; characters past the eighth are ignored.
                openLeft.setText("" + result.charAt(0));
                openMiddle.setText("" + result.charAt(1));
                openRight.setText("" + result.charAt(2));
                jodiCell.setText("" + result.charAt(3) + result.charAt(4));
                closeLeft.setText("" + result.charAt(5));
                closeMiddle.setText("" + result.charAt(6));
                closeRight.setText("" + result.charAt(7));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // Each kind inflates its own layout with attachToRoot false, because RecyclerView attaches
        // the row itself, and stores the looked-up views on the holder so binding needs no
        // findViewById.
        switch (this.kind) {
            case 0:
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_text3, recyclerView, false);
                TextViewHolder2 textViewHolder2 = new TextViewHolder2(inflate);
                textViewHolder2.textView = (TextView) inflate.findViewById(R.id.tvText3);
                return textViewHolder2;
            case 1:
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_text1, recyclerView, false);
                TextViewHolder textViewHolder = new TextViewHolder(inflate2);
                textViewHolder.textView = (TextView) inflate2.findViewById(R.id.tvText1);
                TextView tvTopLeft = inflate2.findViewById(R.id.tvText3);
                return textViewHolder;
            case 2:
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_text_label, recyclerView, false);
                LabelViewHolder labelViewHolder = new LabelViewHolder(inflate3);
                labelViewHolder.labelView = (TextView) inflate3.findViewById(R.id.tvLabel);
                TextView tvValue = inflate3.findViewById(R.id.tvValue);
                return labelViewHolder;
            default:
                // All nine views must be found here; onBindViewHolder writes to each of them
                // without null checks.
                View inflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_text_chart, recyclerView, false);
                ExtendedViewHolder extendedViewHolder = new ExtendedViewHolder(inflate4);
                extendedViewHolder.valueView = (TextView) inflate4.findViewById(R.id.cellValue);
                extendedViewHolder.dateView = (TextView) inflate4.findViewById(R.id.cellDate);
                extendedViewHolder.amountView = (TextView) inflate4.findViewById(R.id.cellAmount);
                extendedViewHolder.typeView = (TextView) inflate4.findViewById(R.id.cellType);
                extendedViewHolder.descriptionView = (TextView) inflate4.findViewById(R.id.cellDescription);
                extendedViewHolder.footerView = (TextView) inflate4.findViewById(R.id.cellFooter);
                extendedViewHolder.extraView = (TextView) inflate4.findViewById(R.id.cellColumn);
                extendedViewHolder.titleView = (TextView) inflate4.findViewById(R.id.tvTitle);
                extendedViewHolder.subtitleView = (TextView) inflate4.findViewById(R.id.tvSubtitle);
                return extendedViewHolder;
        }
    }
}
