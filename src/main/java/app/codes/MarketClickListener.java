/*
 * Handles taps on MarketAdapter row icons. The kind picks the branch, the holder cast and the
 * activity to open. Each branch opens a play screen when the entry's status is "1" and the click
 * moment is before the stored cutoff. Otherwise it shows the closed icon, vibrates and shows a
 * toast, and kinds other than 1 also shake the card. The adapter must be a MarketAdapter, because
 * its context supplies intents, resources and system services.
 */
package app.codes;

import com.ralvanix.play.R;
import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.ralvanix.play.activities.NewGametype;
import com.ralvanix.play.activities.PlayGameTypeActivity;
import com.ralvanix.play.activities.gelidesawargametypeactivity;

import java.util.Date;

import feedback.Vibrations;
import models.MarketEntry;

public final class MarketClickListener implements View.OnClickListener
{
    /**
     * Cast to MarketAdapter on every path to reach its context.
     */
    public final RecyclerView.Adapter adapter;

    public final Object item;

    /**
     * Captured when the row is bound. A click compares the close time with the moment of the click,
     * not with this.
     */
    public final Date currentTime;

    /**
     * For kind 0 this is the parsed close time. For other kinds MarketAdapter passes the parsed
     * open time here, so those rows close at opening time.
     */
    public final Date closeTime;

    /**
     * Must match the kind: FundHolder for 0, GameHolder for 1, ImageCardViewHolder otherwise.
     */
    public final RecyclerView.ViewHolder holder;

    // Same value as the MarketAdapter type that created this listener
    public final int kind;

    public MarketClickListener(RecyclerView.Adapter adapter, Object item, Date currentTime, Date closeTime, RecyclerView.ViewHolder holder, int kind)
    {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.currentTime = currentTime;
        this.closeTime = closeTime;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        // The click moment decides, so a row bound while open but tapped after the cutoff takes
        // the closed path.
        Date currentTime = new Date();
        MarketAdapter marketAdapter;

        // Every kind other than 0 or 1 lands here and expects a MarketEntry with an
        // ImageCardViewHolder.
        switch (kind) {
            default: {
                MarketEntry entry = (MarketEntry) item;
                ImageCardViewHolder cardHolder = (ImageCardViewHolder) holder;
                if(entry.status.equals("1"))
                {
                    if(currentTime.before(closeTime))
                    {
                        marketAdapter = (MarketAdapter) adapter;
                        // The intent is built from the application context and started from the
                        // adapter's context with NEW_TASK and CLEAR_TOP. It carries the entry id
                        // and the open time as "str_time".
                        Intent intent = new Intent(marketAdapter.context.getApplicationContext(), gelidesawargametypeactivity.class);
                        intent.putExtra("id", entry.id);
                        intent.putExtra("str_time", entry.openTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        marketAdapter.context.startActivity(intent);
                        return;
                    }
                    marketAdapter = (MarketAdapter) adapter;
                    cardHolder.imageView.setImageDrawable(marketAdapter.context.getResources().getDrawable(2131165312));
                    // Below API 26 the 500 ms vibrate call is used; from 26 on, the effect from
                    // Vibrations is used.
                    if(Build.VERSION.SDK_INT < 26)
                        ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(500);
                    else ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(Vibrations.getVibrationEffect());
                }
                else {
                    marketAdapter = (MarketAdapter) adapter;
                    cardHolder.imageView.setImageDrawable(marketAdapter.context.getResources().getDrawable(2131165312));
                    if(Build.VERSION.SDK_INT < 26)
                        ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(500);
                    else ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(Vibrations.getVibrationEffect());
                }

                // Both closed paths reach this: the card shakes, then the toast appears.
                Animation animation = AnimationUtils.loadAnimation(marketAdapter.context.getApplicationContext(), R.anim.shake);
                cardHolder.cardView.startAnimation(animation);
                Toast.makeText(marketAdapter.context, "Market is closed right now", Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                MarketEntry entry = (MarketEntry) item;
                if(entry.status.equals("1"))
                {
                    if(currentTime.before(closeTime))
                    {
                        marketAdapter = (MarketAdapter) adapter;
                        // Same extras as the default branch, but launched for a result.
                        Intent intent = new Intent(marketAdapter.context.getApplicationContext(), NewGametype.class);
                        intent.putExtra("id", entry.id);
                        intent.putExtra("str_time", entry.openTime);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // Unwraps ContextWrapper layers until an Activity is found, because
                        // startActivityForResult needs one. The result returns to that activity
                        // with request code 12345.
                        Activity activity = null;
                        Context context = marketAdapter.context;
                        while (context instanceof ContextWrapper)
                        {
                            if (context instanceof Activity)
                            {
                                activity = (Activity) context;
                                break;
                            }
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                        activity.startActivityForResult(intent, 12345);
                        return;
                    } else {
                        marketAdapter = (MarketAdapter) adapter;
                        ((GameHolder) holder).image.setImageDrawable(marketAdapter.context.getResources().getDrawable(2131165312));
                        if(Build.VERSION.SDK_INT < 26)
                            ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(500);
                        else ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(Vibrations.getVibrationEffect());

                    }
                }
                else {
                    marketAdapter = (MarketAdapter) adapter;
                    ((GameHolder) holder).image.setImageDrawable(marketAdapter.context.getResources().getDrawable(2131165312));
                    if(Build.VERSION.SDK_INT < 26)
                        ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(500);
                    else ((Vibrator) marketAdapter.context.getSystemService("vibrator")).vibrate(Vibrations.getVibrationEffect());

                }
                // Unlike the other branches, kind 1 does not shake a card.
                Toast.makeText(marketAdapter.context, "Market is closed right now", Toast.LENGTH_LONG).show();
                return;

            }
            case 0: {
                MarketEntry entry = (MarketEntry) item;
                FundHolder fundHolder = (FundHolder) holder;
                if(entry.status.equals("1"))
                {
                    if(currentTime.before(closeTime))
                    {
                        // Sends "contest_id" in place of "id" and adds "end_time". The context is
                        // cast straight to Activity, and the request code is 123456.
                        Intent intent = new Intent(((MarketAdapter) adapter).context, PlayGameTypeActivity.class);
                        intent.putExtra("contest_id", entry.id);
                        intent.putExtra("str_time", entry.openTime);
                        intent.putExtra("end_time", entry.closeTime);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Activity) ((MarketAdapter) adapter).context).startActivityForResult(intent, 123456);
                        return;
                    }
                    else {
                        fundHolder.icon.setImageDrawable(((MarketAdapter) adapter).context.getResources().getDrawable(2131165312));
                        if(Build.VERSION.SDK_INT < 26)
                            ((Vibrator) ((MarketAdapter) adapter).context.getSystemService("vibrator")).vibrate(500);
                        else ((Vibrator) ((MarketAdapter) adapter).context.getSystemService("vibrator")).vibrate(Vibrations.getVibrationEffect());

                    }
                }
                else {
                    fundHolder.icon.setImageDrawable(((MarketAdapter) adapter).context.getResources().getDrawable(2131165312));
                    if(Build.VERSION.SDK_INT < 26)
                        ((Vibrator) ((MarketAdapter) adapter).context.getSystemService("vibrator")).vibrate(500);
                    else ((Vibrator) ((MarketAdapter) adapter).context.getSystemService("vibrator")).vibrate(Vibrations.getVibrationEffect());

                }
                // Reached from both closed paths; shakes the FundHolder card before the toast.
                Animation animation = AnimationUtils.loadAnimation(((MarketAdapter) adapter).context.getApplicationContext(), R.anim.shake);
                fundHolder.card.startAnimation(animation);
                Toast.makeText(((MarketAdapter) adapter).context, "Market is closed right now", Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
}
