/*
 * Turns server replies and one Firebase-style Task result into screen updates for many different
 * activities. A handler is built with a target object and a numeric kind, and onResponse switches
 * on kind to a private method or an inline branch. Most branches have the same shape: when success
 * is false the raw result text is shown as a toast; otherwise the JSON body's boolean "status"
 * chooses between building rows from the "data" array into the target's list (then setting a
 * RecyclerView adapter) and showing a message. Every branch runs inside a try whose catch only
 * prints the stack trace, so a failure midway leaves whatever was already changed on screen.
 * decodeImageDataUrl is a standalone static helper that no branch calls.
 */
package app.network.response;

import androidx.core.text.HtmlCompat;
import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvanix.play.activities.Bidhistoryformactivity;
import com.ralvanix.play.activities.HowtoplayingrulesActivity;
import com.ralvanix.play.activities.MyBidActivity;
import com.ralvanix.play.activities.MyWinningActivity;
import com.ralvanix.play.activities.NotificationActivity;
import com.ralvanix.play.activities.PlayChartActivity;
import com.ralvanix.play.activities.PlayDrawerActivity;
import com.ralvanix.play.activities.PlayLoginActivity;
import com.ralvanix.play.activities.PlayPointHistoryActivity;
import com.ralvanix.play.activities.PlayRegisterActivity;
import com.ralvanix.play.activities.PlayRequestHistoryActivity;
import com.ralvanix.play.activities.PlayStarLineChartActivity;
import com.ralvanix.play.activities.PlayWithdrawHistoryActivity;
import com.ralvanix.play.activities.changepasswordactivity;
import com.ralvanix.play.activities.confirmpasswordgetotpactivity;
import com.ralvanix.play.activities.forgetotpactivity;
import com.ralvanix.play.activities.gelidesawarbidactivity;
import com.ralvanix.play.activities.gelidesawarchartactivity;
import com.ralvanix.play.activities.gelidesawarfilterwinactivity;
import com.ralvanix.play.activities.gelidesawarwinhistoryactivity;
import com.ralvanix.play.activities.gelifilterbidactivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.codes.DayGroupAdapter;
import app.codes.GroupAdapter;
import app.codes.MultiTypeAdapter;
import app.codes.ChartLabelAdapter;

import app.network.ResponseCallback;

import comparators.ContestNameComparator;

import app.callbacks.DateStringComparator;
import app.callbacks.WithdrawMoneyResponseHandler;

import handlers.ActivityResponseHandler;

import models.PlayerRecord;
import model.DetailItem;
import entries.DateEntry;
import models.CodeEntry;
import model.SummaryItem;
import model.FiveFieldItem;
import model.TitleItem;
import model.TwoLineItem;
import model.ThreeLineItem;
import model.CardDetailItem;
import model.ThreeFieldItem;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serving many callbacks: `kind` picks the behaviour and fixes what `target` must be. In
 * onResponse, kinds 10–23 and 25–28 each expect their own activity or listener in target, and
 * every other kind falls to the default branch; onComplete expects a forgetotpactivity. A target
 * of the wrong type throws ClassCastException inside that branch'dataUrl try, where it is only printed.
 */
public final class ApiResponseHandler implements ResponseCallback, OnCompleteListener
{

	/**
	 * Fixed at construction and read only by the switch in onResponse; onComplete ignores it.
	 */
	public final int kind;
	/**
	 * Held as a plain Object and cast again at every use, so a type mismatch surfaces only when a
	 * branch first touches it.
	 */
	public final Object target;

	/**
	 * Runs three checks in order (prefix, comma, ";base64" header), then decodes everything after
	 * the first comma. For example, "data:image/png;base64,<payload>" gives header
	 * "data:image/png;base64", which passes, and only "<payload>" is decoded. A null argument
	 * throws NullPointerException at the first check.
	 */
	public static ByteArrayInputStream decodeImageDataUrl(String dataUrl)
	{
		// The prefix test is case-sensitive, so "DATA:image..." is rejected here.
		if (!dataUrl.startsWith("data:image"))
			throw new IllegalArgumentException("Not a valid image data URL.");

		// Only the first comma splits header from payload; any later comma is treated as part of
		// the payload.
		int i = dataUrl.indexOf(',');
		if (i == -1)
			throw new IllegalArgumentException("Missing comma in data URL.");

		String header = dataUrl.substring(0, i);
		// The header must end exactly with ";base64", so a parameter placed after it, as in
		// ";base64;x", is rejected.
		if (!header.endsWith(";base64"))
			throw new IllegalArgumentException("Not a base64 image data URL.");

		// i + 1 skips the comma itself; the payload is decoded with Android's DEFAULT flags.
		byte[] decodedImage = Base64.decode(dataUrl.substring(i + 1), Base64.DEFAULT);

		// The returned stream reads from the decoded bytes held in memory.
		return new ByteArrayInputStream(decodedImage);
	}

	/**
	 * Kind 10. When success is true, result is a JSON body with a boolean "status"; when false, result
	 * is plain text shown as a long toast. The progress bar is hidden on every path
	 * except a parse failure, which jumps to the catch and leaves it visible.
	 */
	private void handleBidHistory(String result, boolean success)
	{
		try
		{

			// Declared outside the branches so the false-status branch can still read "message"
			// from the same parsed body.
			JSONObject object = null;
			JSONArray jsonArray;
			if (success)
			{
				// Non-JSON text throws here and goes straight to the catch, before any view is
				// touched.
				object = new JSONObject(result);

				// A missing "status" key also throws into the catch.
				if (object.getBoolean("status"))
				{
					// Parses the same text a second time, so object1 holds the same content as
					// object.
					JSONObject object1 = new JSONObject(result);
					((Bidhistoryformactivity) target).progressBar.setVisibility(View.GONE);
					// The bar is already hidden at this point, so a missing "data" array leaves it
					// hidden and shows nothing more.
					jsonArray = object1.getJSONArray("data");
					// Rows are appended to the activity'dataUrl list, which is not cleared here. A
					// missing key makes getString throw, so rows already added stay in the list
					// but no new adapter is set.
					for (int i = 0; i < jsonArray.length(); i++)
					{
						// Every element of "data" must be a JSON object, or getJSONObject throws.
						JSONObject object2 = jsonArray.getJSONObject(i);
						String bet_type = object2.getString("bet_type");
						String game_name = object2.getString("game_name");
						String digit = object2.getString("digit");
						String points = object2.getString("points");
						String timestamp = object2.getString("timestamp");
						String contest_name = object2.getString("contest_name");
						String sec_digit = object2.getString("sec_digit");
						// The seven strings are passed in this fixed order; view type 2 in the
						// adapter below is the one that displays them.
						DetailItem data = new DetailItem(bet_type, game_name, digit, points, timestamp, contest_name, sec_digit);
						((Bidhistoryformactivity) target).bids.add(data);
					}
					((Bidhistoryformactivity) target).adapter = new MultiTypeAdapter(((Bidhistoryformactivity) target).getApplicationContext(), ((Bidhistoryformactivity) target).bids, 2);
					((Bidhistoryformactivity) target).bidRecycler.setAdapter(((Bidhistoryformactivity) target).adapter);
				}
				else
				{
					((Bidhistoryformactivity) target).progressBar.setVisibility(View.GONE);
					// Duration 0 is Toast.LENGTH_SHORT; here the server's "message" is shown, not
					// the raw body.
					Toast.makeText(((Bidhistoryformactivity) target).getApplicationContext(), object.getString("message"), 0).show();
				}
			}
			else
			{
				((Bidhistoryformactivity) target).progressBar.setVisibility(View.GONE);
				// Duration 1 is Toast.LENGTH_LONG; on transport failure the result text itself is
				// the message.
				Toast.makeText(((Bidhistoryformactivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			// Only printed to the log, so the user gets no toast for a parse error.
			e.printStackTrace();
		}
	}

	/**
	 * Kind 11. Each row of "data" overwrites both rulesText and youtubeId, so only the last row
	 * stays on screen, and an empty array leaves both untouched. Rule text is rendered as HTML. A
	 * false status shows the whole raw JSON body rather than its "message".
	 */
	private void handleHowToPlay(String result, boolean success)
	{
		try
		{
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					JSONArray jsonArray = object1.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++)
					{
						JSONObject object2 = jsonArray.getJSONObject(i);
						String title = object2.getString("rule");
						// From API 24 on, HtmlCompat is called with flags 0, which is legacy HTML
						// mode; older devices use the one-argument Html.fromHtml.
						if (Build.VERSION.SDK_INT >= 24)
						{
							((HowtoplayingrulesActivity) target).rulesText.setText(HtmlCompat.fromHtml(title, 0));
						}
						else
						{
							((HowtoplayingrulesActivity) target).rulesText.setText(Html.fromHtml(title));
						}
						((HowtoplayingrulesActivity) target).youtubeId = object2.getString("video");

					}
				}
				else
				{
					Toast.makeText(((HowtoplayingrulesActivity) target).getApplicationContext(), result, 1).show();
				}
			}
			else
			{
				Toast.makeText(((HowtoplayingrulesActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 12: the same DetailItem mapping and view type 2 as handleBidHistory, but with no progress
	 * bar. A false status shows the server'dataUrl message.
	 */
	private void handleMyBids(String result, boolean success)
	{
		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject row;
			if (success)
			{
				// Same checks as kind 10: non-JSON text or a missing "status" throws into the
				// catch.
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					// Rows are appended to the activity's bids list without clearing it, so rows
					// from an earlier response stay in front of these.
					for (i = 0; i < jsonArray.length(); i++)
					{
						row = jsonArray.getJSONObject(i);
						String bet_type = row.getString("bet_type");
						String game_name = row.getString("game_name");
						String digit = row.getString("digit");
						String points = row.getString("points");
						String timestamp = row.getString("timestamp");
						String contest_name = row.getString("contest_name");
						String sec_digit = row.getString("sec_digit");

						DetailItem data = new DetailItem(bet_type, game_name, digit, points, timestamp, contest_name, sec_digit);
						((MyBidActivity) target).bids.add(data);

					}
					((MyBidActivity) target).adapter = new MultiTypeAdapter(((MyBidActivity) target).getApplicationContext(), ((MyBidActivity) target).bids, 2);
					((MyBidActivity) target).bidList.setAdapter(((MyBidActivity) target).adapter);
				}
				else
				{
					// Long toast with the server's "message"; the list and adapter are left
					// unchanged.
					Toast.makeText(((MyBidActivity) target).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((MyBidActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 13. Each row becomes a CardDetailItem shown with adapter view type 3. Keys here are
	 * camelCase ("contestName", "gameType") unlike the snake_case keys of the bid handlers, and
	 * "secdigit" has no underscore; each must be present or getString throws and the adapter is
	 * not set.
	 */
	private void handleMyWinnings(String result, boolean success)
	{
		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject row;
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						row = jsonArray.getJSONObject(i);
						// Rows are appended to winnings without clearing it.
						String amount = row.getString("amount");
						String timestamp = row.getString("timestamp");
						String contestName = row.getString("contestName");
						String gameType = row.getString("gameType");
						String bet = row.getString("bet");
						// "bet_amount" must be present in every row even though CardDetailItem does
						// not receive it; getString throws on a missing key and aborts the rest of
						// the list.
						String betAmount = row.getString("bet_amount");
						String digit = row.getString("digit");
						String secdigit = row.getString("secdigit");
						// Seven values in this order; betAmount is read only to require the key.
						CardDetailItem data = new CardDetailItem(amount, timestamp, contestName, gameType, bet, digit, secdigit);
						((MyWinningActivity) target).winnings.add(data);
					}
					((MyWinningActivity) target).adapter = new MultiTypeAdapter(((MyWinningActivity) target).getApplicationContext(), ((MyWinningActivity) target).winnings, 3);

					((MyWinningActivity) target).winningList.setAdapter(((MyWinningActivity) target).adapter);
				}
				else
				{
					Toast.makeText(((MyWinningActivity) target).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((MyWinningActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 14. Each row's "title" and "content" go into a TitleItem, shown with view type 4. A
	 * false status does nothing at all: no toast and no view change.
	 */
	private void handleNotifications(String result, boolean success)

	{
		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject row;
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						row = jsonArray.getJSONObject(i);
						String title = row.getString("title");
						String description = row.getString("content");
						// Fields are assigned directly on a new TitleItem rather than through a
						// constructor.
						TitleItem data = new TitleItem();
						data.title = title;
						data.content = description;
						((NotificationActivity) target).notifications.add(data);
					}
					((NotificationActivity) target).prefsHelper = new MultiTypeAdapter(((NotificationActivity) target), ((NotificationActivity) target).notifications, 4);
					((NotificationActivity) target).recyclerView.setAdapter(((NotificationActivity) target).prefsHelper);
				}

			}
			else
			{
				Toast.makeText(((NotificationActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 15. An empty "data" array shows textView, hides containerLayout and returns before any
	 * adapter is built; otherwise each row becomes a DateEntry appended to results.
	 */
	private void handlePlayChart(String result, boolean success)
	{
		try
		{

			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONArray data = object.getJSONArray("data");
					// Only the empty case switches these views, so a non-empty reply leaves them
					// as they were.
					if (data.length() == 0)
					{
						((PlayChartActivity) target).textView.setVisibility(View.VISIBLE);
						((PlayChartActivity) target).containerLayout.setVisibility(View.GONE);
						return;
					}

					// An adapter is built and set on every pass over the same results list, so the
					// one created for the final row is what remains attached.
					for (int i = 0; i < data.length(); i++)
					{
						JSONObject game = data.getJSONObject(i);
						String oldResult = game.getString("old_result");
						String time = game.getString("time");
						String day = game.getString("day");
						DateEntry dateEntry = new DateEntry();
						dateEntry.result = oldResult;
						dateEntry.date = time;
						dateEntry.day = day;
						((PlayChartActivity) target).results.add(dateEntry);
						((PlayChartActivity) target).getApplicationContext();
						// Holds the activity's own list, not a copy, so the adapter sees every row
						// added so far, including rows from earlier responses.
						ArrayList<DateEntry> dateCopy = ((PlayChartActivity) target).results;
						ChartLabelAdapter daysAdapter = new ChartLabelAdapter(dateCopy, 3);
						((PlayChartActivity) target).recyclerView.setAdapter(daysAdapter);
					}
				}
				else
				{
					Toast.makeText(((PlayChartActivity) target).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				// A transport failure here gets a short toast, unlike most handlers.
				Toast.makeText(((PlayChartActivity) target).getApplicationContext(), result, 0).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 16. Each row's "amount" and "timestamp" become a TwoLineItem shown with view type 5. A
	 * false status ignores the server message, shows fixed text and reveals titleText.
	 */
	private void handlePointHistory(String result, boolean success)
	{
		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject row;
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{

						row = jsonArray.getJSONObject(i);
						String amount = row.getString("amount");
						String timestamp = row.getString("timestamp");
						TwoLineItem data = new TwoLineItem();
						data.title = amount;
						// title holds the amount and detail holds the timestamp.
						data.detail = timestamp;
						((PlayPointHistoryActivity) target).historyItems.add(data);
					}
					((PlayPointHistoryActivity) target).historyAdapter = new MultiTypeAdapter(((PlayPointHistoryActivity) target).getApplicationContext(), ((PlayPointHistoryActivity) target).historyItems, 5);
					((PlayPointHistoryActivity) target).historyList.setAdapter(((PlayPointHistoryActivity) target).historyAdapter);
				}
				else
				{
					Toast.makeText(((PlayPointHistoryActivity) target).getApplicationContext(), "No data found", 1).show();
					((PlayPointHistoryActivity) target).titleText.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				Toast.makeText(((PlayPointHistoryActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 17. Target is an ActivityResponseHandler, and every UI call goes through its activity field as
	 * a PlayRegisterActivity.
	 */
	private void handleRegister(String result, boolean success)

	{
		try
		{

			if (success)
			{
				JSONObject object = new JSONObject(result);
				// Writes the whole parsed body, including the user's details, to standard output
				// before "status" is read.
				System.out.println("Sam" + object);
				if (object.getBoolean("status"))
				{

					// Local names from searchName onward do not match their keys. In order,
					// PlayerRecord receives the values of id, full_name, email, mobile, plot,
					// address_lane_1, address_lane_2, area, pincode, district, state and wallet.
					String regId = object.getString("id");
					String username = object.getString("full_name");
					String email = object.getString("email");
					String mobile = object.getString("mobile");
					String searchName = object.getString("plot");
					String plotNumber = object.getString("address_lane_1");
					String addressLane1 = object.getString("address_lane_2");
					String addressLane2 = object.getString("area");
					String area = object.getString("pincode");
					String pincode = object.getString("district");
					String district = object.getString("state");
					// A non-numeric "wallet" throws here, before the session is written or any
					// screen opens.
					int wallet = object.getInt("wallet");
					PlayerRecord data = new PlayerRecord(regId, username, email, mobile, searchName, plotNumber, addressLane1, addressLane2, area, pincode, district, wallet);
					((PlayRegisterActivity) ((ActivityResponseHandler) target).activity).session.saveUser(data);
					// The session is saved first, so the drawer screen can read the user as soon
					// as it opens.
					Intent intent1 = new Intent(((PlayRegisterActivity) ((ActivityResponseHandler) target).activity).getApplicationContext(), PlayDrawerActivity.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					((PlayRegisterActivity) ((ActivityResponseHandler) target).activity).startActivity(intent1);
					// Closes the register activity and those below it in the same task, so Back
					// from the drawer does not return here.
					ActivityCompat.finishAffinity(((PlayRegisterActivity) ((ActivityResponseHandler) target).activity));
					// Called after finishAffinity; the activity reference is still passed in to
					// send the device token.
					PlayRegisterActivity.sendDeviceToken(((PlayRegisterActivity) ((ActivityResponseHandler) target).activity));
				}
				else
				{
					// A false status opens a new register screen on top and always shows the same
					// fixed text, whatever the server's reason.
					Intent intent = new Intent(((PlayRegisterActivity) ((ActivityResponseHandler) target).activity).getApplicationContext(), PlayRegisterActivity.class);
					((PlayRegisterActivity) ((ActivityResponseHandler) target).activity).startActivity(intent);
					Toast.makeText(((PlayRegisterActivity) ((ActivityResponseHandler) target).activity).getApplicationContext(), "Already register mobile number", 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayRegisterActivity) ((ActivityResponseHandler) target).activity).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 18. Each row becomes a ThreeLineItem with label = fund, title = type, detail =
	 * timestamp, shown with view type 6. "status" must be present in every row even though it is
	 * not stored. On success the server's "message" is also shown as a short toast.
	 */
	private void handleRequestHistory(String result, boolean success)
	{
		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject row;
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						row = jsonArray.getJSONObject(i);
						// Rows are appended to requestItems without clearing it.
						String fund = row.getString("fund");
						String type = row.getString("type");
						String status = row.getString("status");
						String timestamp = row.getString("timestamp");
						ThreeLineItem data = new ThreeLineItem();
						data.label = fund;
						data.title = type;
						data.detail = timestamp;
						((PlayRequestHistoryActivity) target).requestItems.add(data);
					}
					((PlayRequestHistoryActivity) target).requestAdapter = new MultiTypeAdapter(((PlayRequestHistoryActivity) target).getApplicationContext(), ((PlayRequestHistoryActivity) target).requestItems, 6);
					((PlayRequestHistoryActivity) target).requestList.setAdapter(((PlayRequestHistoryActivity) target).requestAdapter);
					// Shown after the adapter is set, so a missing "message" throws only after the
					// list is already visible.
					Toast.makeText(((PlayRequestHistoryActivity) target).getApplicationContext(), object.getString("message"), 0).show();
				}
				else
				{
					((PlayRequestHistoryActivity) target).titleText.setVisibility(View.VISIBLE);
					// On a false status the full raw body is shown, not just its "message".
					Toast.makeText(((PlayRequestHistoryActivity) target).getApplicationContext(), result, 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayRequestHistoryActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 19. Rows are appended to resultList, then contest names and times from the whole list
	 * are deduplicated and sorted with DateStringComparator modes 0 and 1. Names label
	 * recyclerHorizontal and the rows, grouped by time, fill recyclerBottom. With rows (A, t1),
	 * (B, t1) and (A, t2), there are two groups in sortedResults order: [A@t1, B@t1] and [A@t2].
	 */
	private void handleStarLineChart(String result, boolean success)
	{
		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject row;
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					if (object.getString("status").equals("false"))
					{
						Toast.makeText(((PlayStarLineChartActivity) target).getApplicationContext(), "No data found", 1).show();
						((PlayStarLineChartActivity) target).statusText.setVisibility(View.VISIBLE);
					}
					else
					{
						jsonArray = object1.getJSONArray("data");
						for (i = 0; i < jsonArray.length(); i++)
						{
							row = jsonArray.getJSONObject(i);
							// "contest_id" must be present in every row although CodeEntry does
							// not store it.
							String id = row.getString("contest_id");
							String time = row.getString("time");
							String oldresult = row.getString("oldresult");
							String contestname = row.getString("contest_name");
							CodeEntry entry = new CodeEntry();
							entry.time = time;
							entry.oldResult = oldresult;
							entry.contestName = contestname;
							((PlayStarLineChartActivity) target).resultList.add(entry);
						}
						ArrayList<String> contestNames = new ArrayList<>();
						ArrayList<String> originalTimes = new ArrayList<>();
						// Walks the entire resultList, so rows kept from an earlier response also
						// feed the names, times and groups.
						for (int g = 0; g < ((PlayStarLineChartActivity) target).resultList.size(); g++)
						{
							String contest_name = ((PlayStarLineChartActivity) target).resultList.get(g).contestName;
							String times = ((PlayStarLineChartActivity) target).resultList.get(g).time;
							contestNames.add(contest_name);
							originalTimes.add(times);
						}
						// A TreeSet drops any element its comparator reports as equal to one
						// already present, so deduplication here follows the comparator, not
						// String.equals.
						DateStringComparator comparator = new DateStringComparator(0);
						Set<String> contestSet = new TreeSet<>(comparator);
						((PlayStarLineChartActivity) target).sortedResults = new TreeSet<>(new DateStringComparator(1));
						((PlayStarLineChartActivity) target).sortedResults.addAll(originalTimes);
						contestSet.addAll(contestNames);
						// Copies the names in the sorted set's order, which dateList and
						// contestsList both follow.
						ArrayList<String> contestNamesCopy = new ArrayList<>(contestSet);
						ArrayList<String> dateList = new ArrayList<>();
						for (int nameIndex = 0; nameIndex < contestNamesCopy.size(); nameIndex++)
						{
							String line = contestNamesCopy.get(nameIndex);
							// Every space becomes a line break for the label, for example "Morning
							// Draw" becomes "Morning\nDraw".
							line = line.replace(" ", "\n");
							dateList.add(line);
						}

						ArrayList<ArrayList<CodeEntry>> groupedList = new ArrayList<>();
						Iterator<String> datesIt = ((PlayStarLineChartActivity) target).sortedResults.iterator();
						Iterator<String> contestsIt = contestSet.iterator();
						// contestsList holds the undecorated names, without line breaks, in the
						// same order as the labels.
						ArrayList<String> contestsList = new ArrayList<>();
						while (contestsIt.hasNext())
						{
							contestsList.add(contestsIt.next());
						}
						// One group per distinct time, in sortedResults order, with each group'dataUrl
						// rows in arrival order. Matching uses equals, so a row whose time the
						// comparator merged with a different string lands in no group. Cost is
						// distinct times × rows.
						while (datesIt.hasNext())
						{
							String day = datesIt.next();
							ArrayList<CodeEntry> dateList1 = new ArrayList<>();
							for (int j = 0; j < ((PlayStarLineChartActivity) target).resultList.size(); j++)
							{
								CodeEntry entry = ((PlayStarLineChartActivity) target).resultList.get(j);
								if (entry.time.equals(day))
								{
									dateList1.add(entry);
								}
							}
							groupedList.add(dateList1);
						}
						((PlayStarLineChartActivity) target).chartAdapter = new ChartLabelAdapter(new LinkedHashSet<>(dateList), 2);
						((PlayStarLineChartActivity) target).recyclerHorizontal.setAdapter(((PlayStarLineChartActivity) target).chartAdapter);
						Context context = ((PlayStarLineChartActivity) target).getApplicationContext();
						// The group adapter is handed the horizontal label list, while the group
						// adapter itself is set on recyclerBottom.
						RecyclerView view = ((PlayStarLineChartActivity) target).recyclerHorizontal;
						// Fields are assigned directly; callback is the chart activity itself.
						DayGroupAdapter groupAdapter = new DayGroupAdapter();
						groupAdapter.context = context;
						groupAdapter.groups = groupedList;
						groupAdapter.keys = contestsList;
						groupAdapter.recyclerView = view;
						groupAdapter.callback = ((PlayStarLineChartActivity) target);
						((PlayStarLineChartActivity) target).recyclerBottom.setAdapter(groupAdapter);

						return;
					}
				}
				else
				{
					Toast.makeText(((PlayStarLineChartActivity) target).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayStarLineChartActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 20. Each row becomes a ThreeFieldItem with label = fund, title = type, detail =
	 * timestamp, shown with view type 10. "status" must exist in every row. Success also shows the
	 * server's message as a short toast; a false status reveals emptyText and shows the message as
	 * a long toast.
	 */
	private void handleWithdrawHistory(String result, boolean success)
	{
		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject row;
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						row = jsonArray.getJSONObject(i);
						// Rows are appended to historyItems without clearing it.
						String fund = row.getString("fund");
						String type = row.getString("type");
						String status = row.getString("status");
						String timestamp = row.getString("timestamp");
						ThreeFieldItem data = new ThreeFieldItem();
						data.label = fund;
						data.title = type;
						data.detail = timestamp;
						((PlayWithdrawHistoryActivity) target).historyItems.add(data);
					}
					((PlayWithdrawHistoryActivity) target).historyAdapter = new MultiTypeAdapter(((PlayWithdrawHistoryActivity) target).getApplicationContext(), ((PlayWithdrawHistoryActivity) target).historyItems, 10);
					((PlayWithdrawHistoryActivity) target).historyRecycler.setAdapter(((PlayWithdrawHistoryActivity) target).historyAdapter);
					Toast.makeText(((PlayWithdrawHistoryActivity) target).getApplicationContext(), object.getString("message"), 0).show();
				}
				else
				{
					((PlayWithdrawHistoryActivity) target).emptyText.setVisibility(View.VISIBLE);
					Toast.makeText(((PlayWithdrawHistoryActivity) target).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayWithdrawHistoryActivity) target).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 21. Target is a WithdrawMoneyResponseHandler whose activity holds the session. When
	 * "block" is false, the stored user is rebuilt with only the wallet replaced by "data", saved,
	 * and the balance read back is shown. When "block" is true, a fixed warning appears and the
	 * session is left as it was.
	 */
	private void handleWalletBlock(String result, boolean success)

	{
		try
		{
			if (success)
			{
				JSONObject object = new JSONObject(result);
				if (!object.getBoolean("block"))
				{
					// The eleven profile values are taken from the session and passed in the same
					// positions handleRegister fills, so only the last argument, the wallet,
					// changes.
					String regId = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().userId;
					String username = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().fullName;
					String email = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().email;
					String mobile = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().mobile;
					String searchName = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().plot;
					String plotNumber = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().addressLine1;
					String addressLane1 = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().addressLine2;
					String addressLane2 = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().area;
					String area = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().pincode;
					String pincode = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().district;
					String district = ((WithdrawMoneyResponseHandler) target).activity.session.getUser().state;
					// "data" must be numeric here; otherwise getInt throws before anything is
					// saved.
					int wallet = object.getInt("data");
					PlayerRecord playerRecord = new PlayerRecord(regId, username, email, mobile, searchName, plotNumber, addressLane1, addressLane2, area, pincode, district, wallet);
					((WithdrawMoneyResponseHandler) target).activity.session.saveUser(playerRecord);
					((WithdrawMoneyResponseHandler) target).activity.walletText.setText("" + ((WithdrawMoneyResponseHandler) target).activity.session.getUser().balance);
				}
				else
				{
					Toast.makeText(((WithdrawMoneyResponseHandler) target).activity.getApplicationContext(), "You have been blocked!! Please contact the admin!!", 0).show();
				}
			}
			else
			{
				Toast.makeText(((WithdrawMoneyResponseHandler) target).activity.getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Always returns result unchanged, whatever the kind or outcome; the switch only produces side
	 * effects on target.
	 */
	@Override
	public final String onResponse(String result, boolean success)
	{
		switch (kind)
		{
			case 10:
				handleBidHistory(result, success);
				break;
			case 11:
				handleHowToPlay(result, success);
				break;
			case 12:
				handleMyBids(result, success);
				break;
			case 13:
				handleMyWinnings(result, success);
				break;
			case 14:
				handleNotifications(result, success);
				break;
			case 15:
				handlePlayChart(result, success);
				break;
			case 16:
				handlePointHistory(result, success);
				break;
			case 17:
				handleRegister(result, success);
				break;
			case 18:
				handleRequestHistory(result, success);
				break;
			case 19:
				handleStarLineChart(result, success);
				break;
			case 20:
				handleWithdrawHistory(result, success);
				break;
			case 21:
				handleWalletBlock(result, success);
				break;

			// Kind 22. An success of false also shows the old-password message. The progress bar
			// becomes INVISIBLE (4), not GONE, so it keeps its space.
			case 22:
			{
				try
				{

					if (success)
					{
						// Non-JSON text or a missing "status" throws into the catch and leaves the
						// progress bar visible.
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							// A fixed text is shown; the server's "message" is not read in this
							// kind.
							Toast.makeText(((changepasswordactivity) target).getApplicationContext(), "Successfully Update", 0).show();
							((changepasswordactivity) target).progressBar.setVisibility(View.INVISIBLE);
						}
						else
						{
							Toast.makeText(((changepasswordactivity) target).getApplicationContext(), "plz enter the old password", 0).show();
							((changepasswordactivity) target).progressBar.setVisibility(View.INVISIBLE);
						}
					}
					else
					{
						Toast.makeText(((changepasswordactivity) target).getApplicationContext(), "plz enter the old password", 0).show();
						((changepasswordactivity) target).progressBar.setVisibility(View.INVISIBLE);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
			// Kind 23. On success the progress bar is left as is while the login screen starts.
			// When success is false, the bar is hidden with no toast.
			case 23:
			{

				try
				{
					if (success)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							// Application context with FLAG_ACTIVITY_NEW_TASK starts the login
							// screen.
							Context context = ((confirmpasswordgetotpactivity) target).getApplicationContext();
							Intent intent = new Intent(context, PlayLoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							((confirmpasswordgetotpactivity) target).startActivity(intent);

							// Read after the login screen has already started, so a missing
							// "message" throws only the toast away.
							Toast.makeText(((confirmpasswordgetotpactivity) target).getApplicationContext(), object.getString("message"), 0).show();

						}
						else
						{
							Toast.makeText(((confirmpasswordgetotpactivity) target).getApplicationContext(), object.getString("message"), 0).show();
							((confirmpasswordgetotpactivity) target).progressBar.setVisibility(View.INVISIBLE);
						}
					}
					else
					{


						((confirmpasswordgetotpactivity) target).progressBar.setVisibility(View.INVISIBLE);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
			// Kind 25. SummaryItem takes six fields, with no "sec_digit"; view type 1.
			case 25:


			{

				try
				{
					JSONArray jsonArray;
					int i;
					JSONObject row;
					if (success)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(result);
							jsonArray = object1.getJSONArray("data");
							for (i = 0; i < jsonArray.length(); i++)
							{
								row = jsonArray.getJSONObject(i);
								((gelidesawarbidactivity) target).bids.add(new SummaryItem(row.getString("bet_type"), row.getString("game_name"), row.getString("digit"), row.getString("points"), row.getString("timestamp"), row.getString("contest_name")));
							}
							// The adapter is kept only in this local variable, not stored on the
							// activity; rows are appended to bids without clearing it.
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelidesawarbidactivity) target).getApplicationContext(), ((gelidesawarbidactivity) target).bids, 1);
							((gelidesawarbidactivity) target).bidList.setAdapter(adapter);
						}
						else
						{
							Toast.makeText(((gelidesawarbidactivity) target).getApplicationContext(), object.getString("message"), 1).show();
						}
					}
					else
					{
						Toast.makeText(((gelidesawarbidactivity) target).getApplicationContext(), result, 1).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
			// Kind 26. This works like kind 19, but names are sorted with ContestNameComparator
			// and times with a default DateStringComparator; the last two sorted names swap places
			// and "=" becomes a line break. The result fills three lists: times on
			// singleDigitList, names on jodiDigitList, and time groups on rightDigitList.
			case 26:
			{
				try
				{
					if (success)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(result);
							if (object.getString("status").equals("false"))
							{
								Toast.makeText(((gelidesawarchartactivity) target).getApplicationContext(), "No data found", 1).show();
								((gelidesawarchartactivity) target).noResultText.setVisibility(View.VISIBLE);
							}
							else
							{
								JSONArray jsonArray = object1.getJSONArray("data");
								for (int i = 0; i < jsonArray.length(); i++)
								{
									JSONObject object2 = jsonArray.getJSONObject(i);
									// "contest_id" must be present in every row although it is not
									// stored.
									String id = object2.getString("contest_id");
									String time = object2.getString("time");
									String oldresult = object2.getString("oldresult");
									String contest_name = object2.getString("contest_name");
									CodeEntry data = new CodeEntry();
									data.time = time;
									data.oldResult = oldresult;
									data.contestName = contest_name;
									((gelidesawarchartactivity) target).resultData.add(data);
								}
								ArrayList<String> contestNamesList = new ArrayList<>();
								ArrayList<String> loopItemNumbers = new ArrayList<>();

								// Covers all of resultData, including rows kept from earlier
								// responses.
								for (int g = 0; g < ((gelidesawarchartactivity) target).resultData.size(); g++)
								{
									String contest_name = ((gelidesawarchartactivity) target).resultData.get(g).contestName;
									String times = "";
									times = ((gelidesawarchartactivity) target).resultData.get(g).time;
									contestNamesList.add(contest_name);
									loopItemNumbers.add(times);
								}
								// The comparator is built with this handler and the value 3; the
								// TreeSet keeps one name per comparator-equal group.
								ContestNameComparator comparator = new ContestNameComparator(this, 3);
								Set<String> contestSet = new TreeSet<>(comparator);
								TreeSet<String> sortedTimes = new TreeSet<>(new DateStringComparator());
								contestSet.addAll(contestNamesList);
								ArrayList<String> contestNames = new ArrayList<>(contestSet);
								ArrayList<String> dateList = new ArrayList<>();
								// The last two names of the sorted order trade places. With fewer
								// than two names the swap is skipped: otherwise the index is out of range,
								// IndexOutOfBoundsException reaches the catch, and no adapter is
								// set.
								if (contestNames.size() > 1)
									Collections.swap(contestNames, contestNames.size() - 1, contestNames.size() - 2);
								for (int nameIndex = 0; nameIndex < contestNames.size(); nameIndex++)
								{
									String line = contestNames.get(nameIndex);
									// Each "=" becomes a line break, for example "A=B" becomes
									// "A\nB".
									line = line.replace("=", "\n");
									dateList.add(line);
								}
								// Built from the list after the swap, so the group names follow
								// the swapped order.
								Set<String> finalContestNames = new LinkedHashSet<>(contestNames);
								sortedTimes.addAll(loopItemNumbers);
								ArrayList<ArrayList<CodeEntry>> groupedList = new ArrayList<>();
								Iterator<String> datesIt = sortedTimes.iterator();
								Iterator<String> contestsIt = finalContestNames.iterator();
								ArrayList<String> contestsList1 = new ArrayList<>();
								while (contestsIt.hasNext())
								{
									contestsList1.add(contestsIt.next());
								}
								// Same grouping as kind 19: one group per distinct time in
								// sortedTimes order, matched with equals.
								while (datesIt.hasNext())
								{
									String day = datesIt.next();
									ArrayList<CodeEntry> dateList1 = new ArrayList<>();
									for (int j = 0; j < ((gelidesawarchartactivity) target).resultData.size(); j++)
									{
										CodeEntry entry = ((gelidesawarchartactivity) target).resultData.get(j);
										if (entry.time.equals(day))
										{
											dateList1.add(entry);
										}
									}
									groupedList.add(dateList1);
								}
								((gelidesawarchartactivity) target).singleDigitAdapter = new ChartLabelAdapter(sortedTimes, 0);
								((gelidesawarchartactivity) target).jodiDigitAdapter = new ChartLabelAdapter(new LinkedHashSet<>(dateList), 1);
								((gelidesawarchartactivity) target).singleDigitList.setAdapter(((gelidesawarchartactivity) target).singleDigitAdapter);
								((gelidesawarchartactivity) target).jodiDigitList.setAdapter(((gelidesawarchartactivity) target).jodiDigitAdapter);
								Context context = ((gelidesawarchartactivity) target).getApplicationContext();
								// GroupAdapter is handed jodiDigitList, while the adapter itself
								// is attached to rightDigitList.
								RecyclerView view1 = ((gelidesawarchartactivity) target).jodiDigitList;
								GroupAdapter groupAdapter = new GroupAdapter();
								groupAdapter.context = context;
								groupAdapter.items = groupedList;
								groupAdapter.groupNames = contestsList1;
								groupAdapter.recyclerView = view1;
								((gelidesawarchartactivity) target).rightDigitList.setAdapter(groupAdapter);
							}
						}
						else
						{
							Toast.makeText(((gelidesawarchartactivity) target).getApplicationContext(), object.getString("message"), 1).show();
						}
					}
					else
					{
						Toast.makeText(((gelidesawarchartactivity) target).getApplicationContext(), result, 1).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}

			// Kind 27, view type 13. FiveFieldItem gets "bet_amount" as its fifth value; "bet" and
			// "digit" must still be present or getString throws.
			case 27:
			{
				try
				{
					if (success)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							((gelidesawarfilterwinactivity) target).progressBar.setVisibility(View.GONE);
							JSONObject object1 = new JSONObject(result);
							JSONArray jsonArray = object1.getJSONArray("data");
							for (int i = 0; i < jsonArray.length(); i++)
							{
								// Rows are appended to wins without clearing it.
								JSONObject object2 = jsonArray.getJSONObject(i);
								String amount = object2.getString("amount");
								String timestamp = object2.getString("timestamp");
								String contestName = object2.getString("contestName");
								String gameType = object2.getString("gameType");
								String bet = object2.getString("bet");
								String betAmount = object2.getString("bet_amount");
								String digit = object2.getString("digit");

								FiveFieldItem data = new FiveFieldItem(amount, timestamp, contestName, gameType, betAmount);
								((gelidesawarfilterwinactivity) target).wins.add(data);
							}
							// The adapter lives only in this local variable and is set directly on
							// winList.
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelidesawarfilterwinactivity) target).getApplicationContext(), ((gelidesawarfilterwinactivity) target).wins, 13);
							((gelidesawarfilterwinactivity) target).winList.setAdapter(adapter);
						}
						else
						{
							((gelidesawarfilterwinactivity) target).progressBar.setVisibility(View.GONE);
							Toast.makeText(((gelidesawarfilterwinactivity) target).getApplicationContext(), object.getString("message"), 0).show();
						}
					}
					else
					{
						((gelidesawarfilterwinactivity) target).progressBar.setVisibility(View.GONE);
						Toast.makeText(((gelidesawarfilterwinactivity) target).getApplicationContext(), result, 1).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
			// Kind 28. Same row mapping and view type 13 as kind 27, but with no progress bar; a
			// false status shows the server's "message" as a long toast.
			case 28:
			{

				try
				{
					if (success)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(result);
							JSONArray jsonArray = object1.getJSONArray("data");
							for (int i = 0; i < jsonArray.length(); i++)
							{
								JSONObject object2 = jsonArray.getJSONObject(i);
								String amount = object2.getString("amount");
								String timestamp = object2.getString("timestamp");
								String contestName = object2.getString("contestName");
								String gameType = object2.getString("gameType");
								String bet = object2.getString("bet");
								String betAmount = object2.getString("bet_amount");
								String digit = object2.getString("digit");

								// The five values are amount, timestamp, contestName, gameType and
								// bet_amount, in that order.
								FiveFieldItem data = new FiveFieldItem(amount, timestamp, contestName, gameType, betAmount);
								((gelidesawarwinhistoryactivity) target).wins.add(data);
							}
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelidesawarwinhistoryactivity) target).getApplicationContext(), ((gelidesawarwinhistoryactivity) target).wins, 13);
							((gelidesawarwinhistoryactivity) target).winList.setAdapter(adapter);
						}
						else
						{
							Toast.makeText(((gelidesawarwinhistoryactivity) target).getApplicationContext(), object.getString("message"), 1).show();
						}
					}
					else
					{
						Toast.makeText(((gelidesawarwinhistoryactivity) target).getApplicationContext(), result, 1).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}


			// Handles kind 24 and every other value not listed above, with a gelifilterbidactivity
			// as target. Rows become six-field SummaryItems shown with view type 1, and the
			// progress bar is hidden on every path except an exception.
			default:
				try
				{
					if (success)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(result);
							JSONArray jsonArray = object1.getJSONArray("data");
							for (int i = 0; i < jsonArray.length(); i++)
							{
								JSONObject object2 = jsonArray.getJSONObject(i);
								((gelifilterbidactivity) target).bids.add(new SummaryItem(object2.getString("bet_type"), object2.getString("game_name"), object2.getString("digit"), object2.getString("points"), object2.getString("timestamp"), object2.getString("contest_name")));
							}
							// The bar is hidden only after the adapter is set, so an exception
							// while building rows leaves it showing.
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelifilterbidactivity) target).getApplicationContext(), ((gelifilterbidactivity) target).bids, 1);
							((gelifilterbidactivity) target).bidList.setAdapter(adapter);
							((gelifilterbidactivity) target).progressBar.setVisibility(View.GONE);
						}
						else
						{
							Toast.makeText(((gelifilterbidactivity) target).getApplicationContext(), object.getString("message"), 0).show();
							((gelifilterbidactivity) target).progressBar.setVisibility(View.GONE);
						}
					}
					else
					{
						((gelifilterbidactivity) target).progressBar.setVisibility(View.GONE);
						Toast.makeText(((gelifilterbidactivity) target).getApplicationContext(), result, 1).show();
					}
					// This break sits inside the try, but after a caught exception control leaves
					// the switch anyway, so both paths return result.
					break;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}
		return result;
	}

	/**
	 * On success it confirms, opens the password screen with the mobile number and closes this
	 * task's activities. On failure it logs and shows the task's exception message and leaves the
	 * progress bar as it is. The target cast here is outside any try, so a wrong type throws to
	 * the caller.
	 */
	@Override
	public final void onComplete(Task task)
	{
		if (task.isSuccessful())
		{
			Toast.makeText(((forgetotpactivity) this.target).getApplicationContext(), "OTP verified", 1).show();
			Intent intent = new Intent(((forgetotpactivity) this.target).getApplicationContext(), confirmpasswordgetotpactivity.class);
			// The number travels under the key "mobile" for the next screen to read.
			intent.putExtra("mobile", ((forgetotpactivity) this.target).mobileNumber);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			((forgetotpactivity) this.target).startActivity(intent);
			// Clears this activity and those below it, so Back from the next screen does not
			// return to OTP entry.
			ActivityCompat.finishAffinity(((forgetotpactivity) this.target));
			((forgetotpactivity) this.target).progressBar.setVisibility(View.INVISIBLE);
		}
		else
		{
			task.getException().printStackTrace();
			Toast.makeText(((forgetotpactivity) this.target).getApplicationContext(), task.getException().getMessage(), 1).show();
		}
	}

	/**
	 * Arguments come in the order (target, kind). Nothing is checked, so a null target is stored
	 * and fails only at its first use; inside onResponse branches that failure is caught and
	 * printed.
	 */
	public ApiResponseHandler(final Object o, final int kind)
	{
		this.kind = kind;
		this.target = o;
	}
}
