/*
 * Drives a RecyclerView whose rows all share one layout, fixed by the viewType given to the
 * constructor. getItemViewType hands that number to onCreateViewHolder, which inflates the layout
 * for it and stores its child views in a matching holder. onBindViewHolder switches on the same
 * field, casts the item at the position to the model class paired with that number and copies its
 * fields into the holder's views. Numbers 0 to 13 each have their own layout, holder and model,
 * and every other number falls to the default branch. The list is held as given, so later changes
 * to it show only after the caller notifies the adapter.
 */
package app.codes;

import android.view.ViewGroup;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.BettingRateItem;
import model.CardDetailItem;
import model.DetailItem;
import model.FiveFieldItem;
import model.GameRate;
import model.GameRateItem;
import model.ImageItem;
import model.RateItem;
import model.SummaryItem;
import model.ThreeFieldItem;
import model.ThreeLineItem;
import model.TitleItem;
import model.TransactionItem;
import model.TwoLineItem;
import model.WithdrawalRecord;
import actions.ClickAction;

/** One adapter for several list layouts; {@link #viewType} selects the layout and item type. */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The onCreateViewHolder parameter of the same name shadows this field; the two agree because
     * getItemViewType returns the field for every position.
     */
    public final int viewType;
    public final Context context;
    /**
     * Each element must be the model class that onBindViewHolder casts to for viewType, or binding
     * throws ClassCastException.
     */
    public final ArrayList items;

    /**
     * dataList is kept by reference, so the adapter and the caller share one list.
     */
    public MultiTypeAdapter(Context context, ArrayList dataList, int viewType) {
        this.viewType = viewType;
        this.context = context;
        this.items = dataList;
    }

    // Every row of an adapter has its one layout, so onCreateViewHolder is handed viewType.
    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates its layout with parent but without attaching it, since RecyclerView
        // adds the row itself. It then looks up each child view once here, so binding only sets
        // values and never searches the row again.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(2131492965, parent, false);
                PairTextViewHolder pairTextViewHolder = new PairTextViewHolder(view);
                pairTextViewHolder.titleView = view.findViewById(2131296770);
                pairTextViewHolder.valueView = view.findViewById(2131296769);
                return pairTextViewHolder;
            case 1:
                View view1 = LayoutInflater.from(context).inflate(2131492969, parent, false);
                SixTextViewHolder sixTextViewHolder = new SixTextViewHolder(view1);
                sixTextViewHolder.titleView = view1.findViewById(2131296697);
                sixTextViewHolder.subtitleView = view1.findViewById(2131296694);
                sixTextViewHolder.valueView = view1.findViewById(2131296693);
                sixTextViewHolder.statusView = view1.findViewById(2131296695);
                sixTextViewHolder.noteView = view1.findViewById(2131296696);
                sixTextViewHolder.extraView = view1.findViewById(2131296692);
                return sixTextViewHolder;
            case 2:
                View view2 = LayoutInflater.from(context).inflate(2131492944, parent, false);
                DetailViewHolder holder = new DetailViewHolder(view2);
                holder.titleView = view2.findViewById(2131296317);
                holder.valueView = view2.findViewById(2131296313);
                holder.dateView = view2.findViewById(2131296312);
                holder.amountView = view2.findViewById(2131296314);
                holder.typeView = view2.findViewById(2131296316);
                holder.descriptionView = view2.findViewById(2131296311);
                // Here descriptionContainer is a TextView that receives the note text, unlike the
                // LinearLayout of the same name in CardDetailViewHolder.
                holder.descriptionContainer = view2.findViewById(2131296315);
                holder.footerView = view2.findViewById(2131297026);
                return holder;
            case 3:
                View view3 = LayoutInflater.from(context).inflate(2131493064, parent, false);
                CardDetailViewHolder cardDetailViewHolder = new CardDetailViewHolder(view3);
                cardDetailViewHolder.titleView = view3.findViewById(2131296266);
                cardDetailViewHolder.valueView = view3.findViewById(2131296334);
                cardDetailViewHolder.dateView = view3.findViewById(2131296579);
                cardDetailViewHolder.amountView = view3.findViewById(2131296686);
                cardDetailViewHolder.typeView = view3.findViewById(2131296510);
                cardDetailViewHolder.descriptionView = view3.findViewById(2131296512);
                cardDetailViewHolder.descriptionContainer = view3.findViewById(2131297025);
                cardDetailViewHolder.footerView = view3.findViewById(2131296332);
                return cardDetailViewHolder;
            case 4:
                // Switch cases share one block scope, so this assigns the view variable declared
                // in case 0 rather than declaring it again; the default branch does the same.
                view = LayoutInflater.from(context).inflate(2131493034, parent, false);
                TitleViewHolder title = new TitleViewHolder(view);
                title.titleView = view.findViewById(2131296397);
                return title;
            case 5:
                View view5 = LayoutInflater.from(context).inflate(2131493042, parent, false);
                TwoLineHolder two = new TwoLineHolder(view5);
                two.primaryText = view5.findViewById(2131296265);
                two.secondaryText = view5.findViewById(2131296333);
                return two;
            case 6:
                View view6 = LayoutInflater.from(context).inflate(2131493043, parent, false);
                ThreeLineHolder three = new ThreeLineHolder(view6);
                three.firstText = view6.findViewById(2131296329);
                three.secondText = view6.findViewById(2131296327);
                three.thirdText = view6.findViewById(2131296328);
                return three;
            case 7:
                View view7 = LayoutInflater.from(context).inflate(2131493040, parent, false);
                SixLineHolder sixLineHolder = new SixLineHolder(view7);
                sixLineHolder.labelText = view7.findViewById(2131296888);
                sixLineHolder.valueText = view7.findViewById(2131296885);
                sixLineHolder.timeText = view7.findViewById(2131296884);
                sixLineHolder.rateText = view7.findViewById(2131296886);
                sixLineHolder.changeText = view7.findViewById(2131296887);
                sixLineHolder.noteText = view7.findViewById(2131296883);
                return sixLineHolder;
            case 8:
                View view8 = LayoutInflater.from(context).inflate(2131493041, parent, false);
                FiveLineHolder five = new FiveLineHolder(view8);
                five.thirdLabel = view8.findViewById(2131296394);
                five.fifthLabel = view8.findViewById(2131296395);
                five.secondLabel = view8.findViewById(2131296580);
                five.fourthLabel = view8.findViewById(2131296687);
                five.firstLabel = view8.findViewById(2131296511);
                return five;
            case 9:
                View view9 = LayoutInflater.from(context).inflate(2131493039, parent, false);
                TwoFieldHolder twoField = new TwoFieldHolder(view9);
                twoField.titleText = view9.findViewById(2131296349);
                twoField.detailText = view9.findViewById(2131296350);
                return twoField;
            case 10:
                View view10 = LayoutInflater.from(context).inflate(2131493065, parent, false);
                ThreeFieldHolder threeField = new ThreeFieldHolder(view10);
                threeField.leftText = view10.findViewById(2131296339);
                threeField.centerText = view10.findViewById(2131296337);
                threeField.rightText = view10.findViewById(2131296338);
                return threeField;
            case 11:
                View view11 = LayoutInflater.from(context).inflate(2131493066, parent, false);
                SlotViewHolder slot = new SlotViewHolder(view11);
                slot.dateView = view11.findViewById(2131297221);
                slot.dayView = view11.findViewById(2131297219);
                slot.digitView2 = view11.findViewById(2131297222);
                slot.digitView3 = view11.findViewById(2131297220);
                slot.digitView4 = view11.findViewById(2131297223);
                slot.digitView1 = view11.findViewById(2131296985);
                // container wraps the note line; binding hides or shows it depending on whether
                // the note is null.
                slot.container = view11.findViewById(2131296398);
                return slot;
            case 12:
                View view12 = LayoutInflater.from(context).inflate(2131492942, parent, false);
                IconViewHolder iconViewHolder = new IconViewHolder(view12);
                iconViewHolder.iconView = view12.findViewById(2131296501);
                return iconViewHolder;
            case 13:
                View view13 = LayoutInflater.from(context).inflate(2131492970, parent, false);
                FiveTextViewHolder fiveTextViewHolder = new FiveTextViewHolder(view13);
                fiveTextViewHolder.titleView = view13.findViewById(2131296691);
                fiveTextViewHolder.subtitleView = view13.findViewById(2131296700);
                fiveTextViewHolder.valueView = view13.findViewById(2131296578);
                fiveTextViewHolder.statusView = view13.findViewById(2131296685);
                fiveTextViewHolder.noteView = view13.findViewById(2131296509);
                return fiveTextViewHolder;
            default:
                // Any viewType outside 0 to 13 gets this two-text layout, which binding pairs with
                // GameRate items.
                view = LayoutInflater.from(context).inflate(2131492964, parent, false);
                TwoTextViewHolder twoText = new TwoTextViewHolder(view);
                twoText.labelView = view.findViewById(2131296367);
                twoText.valueView = view.findViewById(2131296363);
                return twoText;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Switches on the field, not on the holder's class, so each cast below is valid only
        // because onCreateViewHolder built the holder for the same number.
        switch (viewType) {
            case 0:
                BettingRateItem rateItem = (BettingRateItem) items.get(position);
                PairTextViewHolder holder = (PairTextViewHolder) viewHolder;
                holder.titleView.setText(rateItem.title);
                holder.valueView.setText(rateItem.value);
                break;
            case 1:
                SummaryItem summary = (SummaryItem) items.get(position);
                SixTextViewHolder six = (SixTextViewHolder) viewHolder;
                six.titleView.setText(summary.title);
                six.subtitleView.setText(summary.subtitle);
                six.valueView.setText(summary.value);
                six.statusView.setText(summary.status);
                six.noteView.setText(summary.note);
                six.extraView.setText(summary.extra);
                break;
            case 2:
                DetailItem bid = (DetailItem) items.get(position);
                DetailViewHolder detail = (DetailViewHolder) viewHolder;
                detail.titleView.setText(bid.title);
                detail.valueView.setText(bid.value);
                detail.dateView.setText(bid.date);
                detail.amountView.setText(bid.amount);
                detail.typeView.setText(bid.type);
                detail.descriptionView.setText(bid.description);
                detail.descriptionContainer.setText(bid.note);
                // note must not be null here. An empty note hides both the note view and the
                // footer, and any other text shows them. Both branches set visibility because a
                // recycled holder keeps whatever the previous row set.
                if (bid.note.equals("")) {
                    detail.descriptionContainer.setVisibility(View.GONE);
                    detail.footerView.setVisibility(View.GONE);
                } else {
                    detail.descriptionContainer.setVisibility(View.VISIBLE);
                    detail.footerView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                CardDetailItem win = (CardDetailItem) items.get(position);
                CardDetailViewHolder cardDetail = (CardDetailViewHolder) viewHolder;
                cardDetail.titleView.setText(win.title);
                cardDetail.valueView.setText(win.value);
                cardDetail.dateView.setText(win.date);
                cardDetail.amountView.setText(win.amount);
                cardDetail.typeView.setText(win.type);
                cardDetail.descriptionView.setText(win.description);
                cardDetail.footerView.setText(win.reason);
                // Here description alone decides whether the whole description container shows,
                // while footerView always gets reason; description must not be null.
                if (win.description.equals("")) {
                    cardDetail.descriptionContainer.setVisibility(View.GONE);
                } else {
                    cardDetail.descriptionContainer.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                TitleItem notice = (TitleItem) items.get(position);
                TitleViewHolder titleHolder = (TitleViewHolder) viewHolder;
                titleHolder.titleView.setText(notice.title);
                // Setting a new listener at each bind replaces the one from the holder's previous
                // item, so a recycled title acts on the notice now bound to it.
                titleHolder.titleView.setOnClickListener(new ClickAction(5, this, notice));
                break;
            case 5:
                TwoLineItem point = (TwoLineItem) items.get(position);
                TwoLineHolder twoline = (TwoLineHolder) viewHolder;
                twoline.primaryText.setText(point.title);
                twoline.secondaryText.setText(point.detail);
                break;
            case 6:
                ThreeLineItem fundRequest = (ThreeLineItem) items.get(position);
                ThreeLineHolder threeline = (ThreeLineHolder) viewHolder;
                // The holder's view names do not follow the item's field order: title goes to
                // secondText, detail to thirdText and label to firstText.
                threeline.secondText.setText(fundRequest.title);
                threeline.thirdText.setText(fundRequest.detail);
                threeline.firstText.setText(fundRequest.label);
                break;
            case 7:
                RateItem starlineBid = (RateItem) items.get(position);
                SixLineHolder sixLineHolder = (SixLineHolder) viewHolder;
                sixLineHolder.labelText.setText(starlineBid.label);
                sixLineHolder.valueText.setText(starlineBid.value);
                sixLineHolder.timeText.setText(starlineBid.time);
                sixLineHolder.rateText.setText(starlineBid.rate);
                sixLineHolder.changeText.setText(starlineBid.change);
                sixLineHolder.noteText.setText(starlineBid.note);
                break;
            case 8:
                TransactionItem starlineWin = (TransactionItem) items.get(position);
                FiveLineHolder five = (FiveLineHolder) viewHolder;
                five.thirdLabel.setText(starlineWin.title);
                five.fifthLabel.setText(starlineWin.value);
                five.firstLabel.setText(starlineWin.label);
                five.secondLabel.setText(starlineWin.detail);
                five.fourthLabel.setText(starlineWin.amount);
                break;
            case 9:
                GameRateItem starlineRate = (GameRateItem) items.get(position);
                TwoFieldHolder two = (TwoFieldHolder) viewHolder;
                two.titleText.setText(starlineRate.title);
                two.detailText.setText(starlineRate.detail);
                break;
            case 10:
                ThreeFieldItem withdrawal = (ThreeFieldItem) items.get(position);
                ThreeFieldHolder three = (ThreeFieldHolder) viewHolder;
                three.centerText.setText(withdrawal.title);
                three.rightText.setText(withdrawal.detail);
                three.leftText.setText(withdrawal.label);
                break;
            case 11:
                WithdrawalRecord withdrawRequest = (WithdrawalRecord) items.get(position);
                SlotViewHolder slotView = (SlotViewHolder) viewHolder;
                slotView.dateView.setText(withdrawRequest.title);
                slotView.dayView.setText(withdrawRequest.value);
                slotView.digitView2.setText(withdrawRequest.status);
                slotView.digitView3.setText(withdrawRequest.date);
                slotView.digitView4.setText(withdrawRequest.amount);
                // A null note hides the container, and setting visibility on both paths clears
                // what a recycled holder kept. While hidden, digitView1 keeps its old text out of
                // sight.
                if (withdrawRequest.note == null) {
                    slotView.container.setVisibility(View.GONE);
                } else {
                    slotView.container.setVisibility(View.VISIBLE);
                    slotView.digitView1.setText(withdrawRequest.note);
                }
                String status = withdrawRequest.status;
                // status must not be null and is matched exactly and by case. "Disapproved" and
                // "Approved" each get their own color, and any other status, for example
                // "Pending", fails both tests and gets the third.
                slotView.digitView2.setTextColor(Color.parseColor(status.equals("Disapproved") ? "#DE5248" : status.equals("Approved") ? "#56A059" : "#FFBB86FC"));
                break;
            case 12:
                IconViewHolder icon = (IconViewHolder) viewHolder;
                ImageItem banner = (ImageItem) items.get(position);
                // Glide loads from a fixed base address followed directly by imagePath and sets
                // the result into iconView. Because with(context) ties the load to that context's
                // lifecycle, the load stops when the context is destroyed.
                com.bumptech.glide.Glide.with(context).load("https://images.example" + banner.imagePath)
                        .into(icon.iconView);
                break;
            case 13:
                FiveFieldItem galiWin = (FiveFieldItem) items.get(position);
                FiveTextViewHolder fiveText = (FiveTextViewHolder) viewHolder;
                fiveText.titleView.setText(galiWin.title);
                fiveText.subtitleView.setText(galiWin.subtitle);
                fiveText.valueView.setText(galiWin.value);
                fiveText.statusView.setText(galiWin.status);
                fiveText.noteView.setText(galiWin.note);
                break;
            default:
                // Every viewType outside 0 to 13 lands here and expects GameRate items.
                GameRate galiRate = (GameRate) items.get(position);
                TwoTextViewHolder twoText = (TwoTextViewHolder) viewHolder;
                twoText.labelView.setText(galiRate.label);
                twoText.valueView.setText(galiRate.value);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so the row count is the list length whatever viewType
        // is, and an empty list shows no rows.
        return switch (viewType) {
            case 0 -> items.size();
            case 1 -> items.size();
            case 2 -> items.size();
            case 3 -> items.size();
            case 4 -> items.size();
            case 5 -> items.size();
            case 6 -> items.size();
            case 7 -> items.size();
            case 8 -> items.size();
            case 9 -> items.size();
            case 10 -> items.size();
            case 11 -> items.size();
            case 12 -> items.size();
            case 13 -> items.size();
            default -> items.size();
        };
    }
}
