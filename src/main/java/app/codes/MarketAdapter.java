/*
 * Feeds a RecyclerView of MarketEntry rows in one of three layouts, fixed by the type given at
 * construction. onCreateViewHolder inflates the layout and fills the matching holder's fields.
 * onBindViewHolder then reads the entry, parses today's date joined to the entry's time text,
 * masks or formats the result code, and picks an open or closed icon from the status and the bind
 * time. Each icon gets a MarketClickListener carrying the same type number, the entry, the holder
 * and the parsed times, so a tap re-checks the time.
 */
package app.codes;

import actions.ClickAction;
import util.DateFormats;
import android.view.ViewGroup;
import android.content.Context;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import models.MarketEntry;

/**
 * Binds one of three row layouts chosen by type: 0, 1 and any other
 * value, each a list of MarketEntry.
 */
public final class MarketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Held by reference, and each element is cast to MarketEntry at bind time, so every element
     * must be one.
     */
    public final ArrayList items;

    public final Context context;

    /**
     * Picks the layout, holder class and bind path: 0 uses FundHolder, 1 uses GameHolder, and any
     * other value uses ImageCardViewHolder. Creation and binding switch on the same field, which
     * keeps their casts consistent.
     */
    public final int type;

    public MarketAdapter(Context context, ArrayList items, int type)
    {
        super();
        this.type = type;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount()
    {
        // Each branch returns the list size, so the count does not depend on the type.
        switch (this.type)
        {
            case 0: return this.items.size();
            case 1: return this.items.size();
            default: return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ArrayList arrayList = this.items;
        switch (this.type)
        {
            case 0:
            {
                FundHolder viewHolder = (FundHolder) holder;
                // An exception from a cast, a parse or a result string that is too short is caught
                // and printed. The row then keeps whatever the earlier steps set, possibly values
                // left over from a recycled row.
                try
                {
                    MarketEntry entry = (MarketEntry) arrayList.get(position);
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat format = DateFormats.getTimeFormat();
                    SimpleDateFormat dateFormat = DateFormats.getDateFormat();
                    String formattedDate = dateFormat.format(new Date());
                    String formattedTime = format.format(calendar.getTime());
                    // Today's date text is put before the entry's lowercased times, so they parse
                    // as moments of today and can be compared with the current time.
                    String openTimeStr = formattedDate + " " + entry.openTime.toLowerCase();
                    String closeTimeStr = formattedDate + " " + entry.closeTime.toLowerCase();

                    // The opening time is only checked for being parseable
                    format.parse(openTimeStr);
                    Date closeTime = format.parse(closeTimeStr);
                    // The current time goes through the same format and parse as the close time,
                    // so before() compares values of the same precision.
                    Date currentTime = format.parse(formattedTime);

                    viewHolder.nameText.setText(entry.name);
                    viewHolder.infoButton.setOnClickListener(new ClickAction(6, this, entry));
                    viewHolder.openText.setText("Open: " + entry.openTime);
                    viewHolder.closeText.setText(" Close: " + entry.closeTime);
                    // Passes the bind-time current time and the close time; kind 0 selects the
                    // listener's FundHolder branch.
                    viewHolder.icon.setOnClickListener(new MarketClickListener(this, entry, currentTime, closeTime, viewHolder, 0));
                    boolean isEmpty = entry.result.equals("");
                    TextView codeText = viewHolder.codeText;
                    if (isEmpty)
                    {
                        codeText.setText("***-**-***");
                    }
                    else
                    {
                        String displayCode;
                        // For example, "1234" shows as "123-4*-***". Any other non-empty length
                        // reads eight characters, so "12345678" shows as "123-45-678".
                        if(entry.result.length() == 4)
                            displayCode = "" + entry.result.charAt(0) + entry.result.charAt(1) + entry.result.charAt(2) + "-" + entry.result.charAt(3) + "*-***";
                        else
                            displayCode = "" + entry.result.charAt(0) + entry.result.charAt(1) + entry.result.charAt(2) + "-" + entry.result.charAt(3) + entry.result.charAt(4) + "-" + entry.result.charAt(5) + entry.result.charAt(6) + entry.result.charAt(7);

                        codeText.setText(displayCode);
                    }
                    // Cleared on every bind because holders are recycled; otherwise a closed row's
                    // text and tag would carry over to an open row.
                    viewHolder.statusText.setText("");
                    viewHolder.icon.setTag(null);
                    // Status "1" before the close time gives the open icon. Status "1" after
                    // closing, or any other status, gives the closed icon tagged with the two-line
                    // closed text, and only a status other than "1" also shows that text.
                    if (entry.status.equals("1"))
                    {
                        if (currentTime.before(closeTime))
                        {
                            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(2131165358));
                        }
                        else
                        {
                            String closedText = "Market" + System.getProperty("line.separator") + "closed";
                            viewHolder.icon.setTag(closedText);
                            viewHolder.icon.setImageDrawable(context.getResources().getDrawable(2131165312));
                        }
                    }
                    else
                    {
                        String closedText = "Market" + System.getProperty("line.separator") + "closed";
                        viewHolder.statusText.setText(closedText);
                        viewHolder.icon.setTag(closedText);
                        viewHolder.icon.setImageDrawable(context.getResources().getDrawable(2131165312));
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            }

            case 1:
            {
                GameHolder viewHolder = (GameHolder) holder;
                try {
                    MarketEntry entry = (MarketEntry) arrayList.get(position);
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm a");
                    String formattedDateOnly = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                    String formattedNow = format.format(calendar.getTime());
                    // The open time follows today's date, so it must fit the h:mm a part of the
                    // pattern for the parse to succeed.
                    String openTimeStr = formattedDateOnly + " " + entry.openTime.toLowerCase();
                    String statusText = entry.result;

                    // For this type the open time is the cutoff: the row counts as open only
                    // before it, and it goes to the listener in the closeTime slot.
                    Date openTime = format.parse(openTimeStr);
                    Date now = format.parse(formattedNow);

                    TextView nameText = viewHolder.nameText;
                    TextView statusTextView = viewHolder.statusText;
                    ImageView image = viewHolder.image;

                    nameText.setText(entry.name);
                    statusTextView.setText(statusText);

                    image.setOnClickListener(new MarketClickListener(this, entry, now, openTime, viewHolder, 1));

                    String displayText;
                    // For example, result "1234" shows as "123-4", and an empty result shows
                    // "***-*". Either replaces the raw text set above.
                    if (statusText.equals("")) {
                        displayText = "***-*";
                    } else {
                        displayText = "" + statusText.charAt(0) + statusText.charAt(1) + statusText.charAt(2) + "-" + statusText.charAt(3);
                    }
                    statusTextView.setText(displayText);

                    // Reset because of recycling. The closed text becomes the tag in both closed
                    // branches but, unlike type 0, is never shown.
                    image.setTag(null);
                    if (entry.status.equals("1")) {
                        if (now.before(openTime)) {
                            image.setImageDrawable(context.getResources().getDrawable(2131165358));
                        } else {
                            image.setTag("Market" + System.getProperty("line.separator") + "closed");
                            image.setImageDrawable(context.getResources().getDrawable(2131165312));
                        }
                    } else {
                        image.setTag("Market" + System.getProperty("line.separator") + "closed");
                        image.setImageDrawable(context.getResources().getDrawable(2131165312));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default:
            {
                // Same flow as type 1: the parsed open time is the cutoff, an empty result shows
                // "**", and no tag is set.
                ImageCardViewHolder viewHolder = (ImageCardViewHolder) holder;
                try
                {
                    MarketEntry entry = (MarketEntry) arrayList.get(position);
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy h:mm a");
                    String formattedDateOnly = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                    String formattedNow = format.format(calendar.getTime());
                    String openTimeStr = formattedDateOnly + " " + entry.openTime.toLowerCase();
                    String resultText = entry.result;

                    Date closeTime = format.parse(openTimeStr);

                    TextView detailText = viewHolder.detailView;
                    TextView subtitleText = viewHolder.subtitleView;
                    ImageView image = viewHolder.imageView;

                    detailText.setText("Open: " + entry.openTime);
                    Date now = format.parse(formattedNow);
                    viewHolder.titleView.setText(entry.name);
                    subtitleText.setText(resultText);

                    // Kind 2 sends clicks to the listener's default branch, which expects an
                    // ImageCardViewHolder.
                    image.setOnClickListener(new MarketClickListener(this, entry, now, closeTime, viewHolder, 2));

                    if (resultText.equals("")) {
                        subtitleText.setText("**");
                    }
                    if (entry.status.equals("1")) {
                        if (now.before(closeTime)) {
                            image.setImageDrawable(context.getResources().getDrawable(2131165358));
                        } else {
                            image.setImageDrawable(context.getResources().getDrawable(2131165312));
                        }
                    } else {
                        image.setImageDrawable(context.getResources().getDrawable(2131165312));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // viewType is ignored; the layout depends only on the adapter's type.
        Context con = this.context;
        RecyclerView.ViewHolder vh;
        switch (this.type)
        {
            case 0:
            {
                View rowView = LayoutInflater.from(con).inflate(2131492947, parent, false);
                 // The fields are assigned right after inflating so that onBindViewHolder can use
                 // them without lookups.
                 vh = new FundHolder(rowView);
                ImageView icon = (ImageView) rowView.findViewById(2131296270);
                ((FundHolder) vh).icon = icon;
                ((FundHolder) vh).nameText = (TextView) rowView.findViewById(2131296290);
                ((FundHolder) vh).openText = (TextView) rowView.findViewById(2131296292);
                ((FundHolder) vh).closeText = (TextView) rowView.findViewById(2131296342);
                ((FundHolder) vh).card = (CardView) rowView.findViewById(2131296575);
                ((FundHolder) vh).codeText = (TextView) rowView.findViewById(2131296577);
                ((FundHolder) vh).statusText = (TextView) rowView.findViewById(2131296808);
                ((FundHolder) vh).infoButton = (ImageView) rowView.findViewById(2131296351);
                // The "showFund" preference is read once per created holder: "1" shows the icon
                // and any other value hides it. Binding never touches visibility, so a change only
                // affects holders created afterwards.
                SharedPreferences prefs = con.getSharedPreferences("app_prefs", 0);

                if (prefs.getString("showFund", null).equals("1"))
                {
                    icon.setVisibility(View.VISIBLE);
                }
                else
                {
                    icon.setVisibility(View.GONE);
                }
                break;

            }
            case 1:
            {
                View view = LayoutInflater.from(con).inflate(2131493038, parent, false);
                vh = new GameHolder(view);
                CardView cardView = (CardView) view.findViewById(2131296576);
                ((GameHolder) vh).nameText = (TextView) view.findViewById(2131296962);
                ((GameHolder) vh).statusText = (TextView) view.findViewById(2131296961);
                ImageView image = (ImageView) view.findViewById(2131296325);
                ((GameHolder) vh).image = image;
                TextView button = (TextView) view.findViewById(2131296324);
                SharedPreferences prefs = con.getSharedPreferences("app_prefs", 0);

                // Same preference rule as type 0, applied to the image.
                if (prefs.getString("showFund", null).equals("1"))
                {
                    image.setVisibility(View.VISIBLE);
                }
                else
                {
                    image.setVisibility(View.GONE);
                }
                break;

            }
            default:
            {

                View view = LayoutInflater.from(con).inflate(2131492967, parent, false);
                vh = new ImageCardViewHolder(view);
                ((ImageCardViewHolder) vh).cardView = (CardView) view.findViewById(2131296705);
                ((ImageCardViewHolder) vh).titleView = (TextView) view.findViewById(2131296713);
                ((ImageCardViewHolder) vh).subtitleView = (TextView) view.findViewById(2131296712);
                ImageView image = (ImageView) view.findViewById(2131296699);
                ((ImageCardViewHolder) vh).imageView = image;
                TextView text = (TextView) view.findViewById(2131296698);
                ((ImageCardViewHolder) vh).detailView = (TextView) view.findViewById(2131296680);

                SharedPreferences prefs = con.getSharedPreferences("app_prefs", 0);
                // Same preference rule, applied to the card's image.
                if (prefs.getString("showFund", null).equals("1"))
                {
                    image.setVisibility(View.VISIBLE);
                }
                else
                {
                    image.setVisibility(View.GONE);
                }
            }
            break;
        }
        return vh;
    }
}
