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
import app.codes.MultiTypeAdapter2;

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
 * of the wrong type throws ClassCastException inside that branch's try, where it is only printed.
 */
public final class ApiResponseHandler implements ResponseCallback, OnCompleteListener
{

	/**
	 * Final, so an instance keeps one role for its whole lifetime.
	 */
	public final int kind;
	public final Object target;

	/**
	 * Accepts only "data:image...;base64,<payload>". For "data:image/png;base64,AAAA" the first
	 * comma is at index 21, the header "data:image/png;base64" ends with ";base64", and "AAAA" is
	 * decoded. A null argument throws NullPointerException at startsWith.
	 */
	public static ByteArrayInputStream decodeImageDataUrl(String s)
	{
		if (!s.startsWith("data:image"))
			throw new IllegalArgumentException("Not a valid image data URL.");

		// Only the first comma splits header from payload; any later comma stays in the payload
		// handed to the decoder.
		int i = s.indexOf(',');
		if (i == -1)
			throw new IllegalArgumentException("Missing comma in data URL.");

		String s1 = s.substring(0, i);
		if (!s1.endsWith(";base64"))
			throw new IllegalArgumentException("Not a base64 image data URL.");

		// Malformed base64 makes Base64.decode throw IllegalArgumentException, the same type as
		// the checks above, so callers need to catch only one type.
		byte[] decodedImage = Base64.decode(s.substring(i + 1), Base64.DEFAULT);

		return new ByteArrayInputStream(decodedImage);
	}

	/**
	 * Kind 10. When fl is true, result is a JSON body with a boolean "status"; when false, result
	 * is plain text shown as a long toast. The progress bar is hidden (8 is GONE) on every path
	 * except a parse failure, which jumps to the catch and leaves it visible.
	 */
	private void handleBidHistory(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{

			JSONObject object = null;
			JSONArray jsonArray;
			if (fl)
			{
				object = new JSONObject(result);

				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					((Bidhistoryformactivity) obj).progressBar.setVisibility(8);
					jsonArray = object1.getJSONArray("data");
					// Rows are appended to the activity's list, which is not cleared here. A
					// missing key makes getString throw, so rows already added stay in the list
					// but no new adapter is set.
					for (int i = 0; i < jsonArray.length(); i++)
					{
						JSONObject object2 = jsonArray.getJSONObject(i);
						String bet_type = object2.getString("bet_type");
						String game_name = object2.getString("game_name");
						String digit = object2.getString("digit");
						String points = object2.getString("points");
						String timestamp = object2.getString("timestamp");
						String contest_name = object2.getString("contest_name");
						String sec_digit = object2.getString("sec_digit");
						DetailItem data = new DetailItem(bet_type, game_name, digit, points, timestamp, contest_name, sec_digit);
						((Bidhistoryformactivity) obj).bids.add(data);
					}
					((Bidhistoryformactivity) obj).adapter = new MultiTypeAdapter(((Bidhistoryformactivity) obj).getApplicationContext(), ((Bidhistoryformactivity) obj).bids, 2);
					((Bidhistoryformactivity) obj).bidRecycler.setAdapter(((Bidhistoryformactivity) obj).adapter);
				}
				else
				{
					((Bidhistoryformactivity) obj).progressBar.setVisibility(8);
					// Toast duration 0 is LENGTH_SHORT and 1 is LENGTH_LONG, as everywhere in this
					// class.
					Toast.makeText(((Bidhistoryformactivity) obj).getApplicationContext(), object.getString("message"), 0).show();
				}
			}
			else
			{
				((Bidhistoryformactivity) obj).progressBar.setVisibility(8);
				Toast.makeText(((Bidhistoryformactivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 11. Each rule overwrites the text, so only the last element of "data" stays visible; an
	 * empty array leaves the text unchanged.
	 */
	private void handleHowToPlay(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{
			if (fl)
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
						// Html.fromHtml(String) is used only below API 24.
						if (Build.VERSION.SDK_INT >= 24)
						{
							((HowtoplayingrulesActivity) obj).rulesText.setText(HtmlCompat.fromHtml(title, 0));
						}
						else
						{
							((HowtoplayingrulesActivity) obj).rulesText.setText(Html.fromHtml(title));
						}
						((HowtoplayingrulesActivity) obj).youtubeId = object2.getString("video");

					}
				}
				else
				{
					Toast.makeText(((HowtoplayingrulesActivity) obj).getApplicationContext(), result, 1).show();
				}
			}
			else
			{
				Toast.makeText(((HowtoplayingrulesActivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 12: the same DetailItem mapping and view type 2 as handleBidHistory, but with no progress
	 * bar. A false status shows the server's message.
	 */
	private void handleMyBids(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject obj1;
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						obj1 = jsonArray.getJSONObject(i);
						String bet_type = obj1.getString("bet_type");
						String game_name = obj1.getString("game_name");
						String digit = obj1.getString("digit");
						String points = obj1.getString("points");
						String timestamp = obj1.getString("timestamp");
						String contest_name = obj1.getString("contest_name");
						String sec_digit = obj1.getString("sec_digit");

						DetailItem data = new DetailItem(bet_type, game_name, digit, points, timestamp, contest_name, sec_digit);
						((MyBidActivity) obj).bids.add(data);

					}
					((MyBidActivity) obj).adapter = new MultiTypeAdapter(((MyBidActivity) obj).getApplicationContext(), ((MyBidActivity) obj).bids, 2);
					((MyBidActivity) obj).bidList.setAdapter(((MyBidActivity) obj).adapter);
				}
				else
				{
					Toast.makeText(((MyBidActivity) obj).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((MyBidActivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 13, view type 3.
	 */
	private void handleMyWinnings(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject obj1;
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						obj1 = jsonArray.getJSONObject(i);
						String amount = obj1.getString("amount");
						String timestamp = obj1.getString("timestamp");
						String contestName = obj1.getString("contestName");
						String gameType = obj1.getString("gameType");
						String bet = obj1.getString("bet");
						// "bet_amount" must be present in every row even though CardDetailItem does
						// not receive it; getString throws on a missing key and aborts the rest of
						// the list.
						String betAmount = obj1.getString("bet_amount");
						String digit = obj1.getString("digit");
						String secdigit = obj1.getString("secdigit");
						CardDetailItem data = new CardDetailItem(amount, timestamp, contestName, gameType, bet, digit, secdigit);
						((MyWinningActivity) obj).winnings.add(data);
					}
					((MyWinningActivity) obj).adapter = new MultiTypeAdapter(((MyWinningActivity) obj).getApplicationContext(), ((MyWinningActivity) obj).winnings, 3);

					((MyWinningActivity) obj).winningList.setAdapter(((MyWinningActivity) obj).adapter);
				}
				else
				{
					Toast.makeText(((MyWinningActivity) obj).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((MyWinningActivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 14. A false status gives no feedback at all, neither a toast nor an empty view. The
	 * adapter gets the activity itself, not the application context.
	 */
	private void handleNotifications(String result, boolean fl)

	{
		Object obj = this.target;

		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject obj1;
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						obj1 = jsonArray.getJSONObject(i);
						String title = obj1.getString("title");
						String description = obj1.getString("content");
						TitleItem data = new TitleItem();
						data.title = title;
						data.content = description;
						((NotificationActivity) obj).notifications.add(data);
					}
					((NotificationActivity) obj).prefsHelper = new MultiTypeAdapter(((NotificationActivity) obj), ((NotificationActivity) obj).notifications, 4);
					((NotificationActivity) obj).recyclerView.setAdapter(((NotificationActivity) obj).prefsHelper);
				}

			}
			else
			{
				Toast.makeText(((NotificationActivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 15, view type 3.
	 */
	private void handlePlayChart(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{

			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONArray data = object.getJSONArray("data");
					// An empty "data" array swaps in the text view and returns before any adapter
					// is set.
					if (data.length() == 0)
					{
						((PlayChartActivity) obj).textView.setVisibility(View.VISIBLE);
						((PlayChartActivity) obj).containerLayout.setVisibility(View.GONE);
						return;
					}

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
						((PlayChartActivity) obj).results.add(dateEntry);
						((PlayChartActivity) obj).getApplicationContext();
						// The adapter is rebuilt for every row over the same list, so after the
						// loop the last one covers all rows.
						ArrayList<DateEntry> dateCopy = ((PlayChartActivity) obj).results;
						MultiTypeAdapter2 daysAdapter = new MultiTypeAdapter2(dateCopy, 3);
						((PlayChartActivity) obj).recyclerView.setAdapter(daysAdapter);
					}
				}
				else
				{
					Toast.makeText(((PlayChartActivity) obj).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayChartActivity) obj).getApplicationContext(), result, 0).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 16. A false status shows the fixed "No data found" and reveals titleText instead of
	 * showing the server message.
	 */
	private void handlePointHistory(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject obj1;
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{

						obj1 = jsonArray.getJSONObject(i);
						String amount = obj1.getString("amount");
						String timestamp = obj1.getString("timestamp");
						TwoLineItem data = new TwoLineItem();
						data.title = amount;
						data.detail = timestamp;
						((PlayPointHistoryActivity) obj).historyItems.add(data);
					}
					((PlayPointHistoryActivity) obj).historyAdapter = new MultiTypeAdapter(((PlayPointHistoryActivity) obj).getApplicationContext(), ((PlayPointHistoryActivity) obj).historyItems, 5);
					((PlayPointHistoryActivity) obj).historyList.setAdapter(((PlayPointHistoryActivity) obj).historyAdapter);
				}
				else
				{
					Toast.makeText(((PlayPointHistoryActivity) obj).getApplicationContext(), "No data found", 1).show();
					((PlayPointHistoryActivity) obj).titleText.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				Toast.makeText(((PlayPointHistoryActivity) obj).getApplicationContext(), result, 1).show();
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
	private void handleRegister(String result, boolean fl)

	{
		Object obj = this.target;
		try
		{

			if (fl)
			{
				JSONObject object = new JSONObject(result);
				System.out.println("Sam" + object);
				if (object.getBoolean("status"))
				{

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
					int wallet = object.getInt("wallet");
					// Arguments follow the key order id, full_name, email, mobile, plot,
					// address_lane_1, address_lane_2, area, pincode, district, state, wallet. The
					// local names do not match the keys they hold, so go by the keys.
					PlayerRecord data = new PlayerRecord(regId, username, email, mobile, searchName, plotNumber, addressLane1, addressLane2, area, pincode, district, wallet);
					((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity).session.saveUser(data);
					// The user is saved to the session before the drawer activity starts.
					Intent intent1 = new Intent(((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity).getApplicationContext(), PlayDrawerActivity.class);
					intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity).startActivity(intent1);
					ActivityCompat.finishAffinity(((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity));
					PlayRegisterActivity.sendDeviceToken(((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity));
				}
				else
				{
					// Any false status is reported as an already registered number, whatever the
					// server says, and the register screen is started again.
					Intent intent = new Intent(((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity).getApplicationContext(), PlayRegisterActivity.class);
					((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity).startActivity(intent);
					Toast.makeText(((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity).getApplicationContext(), "Already register mobile number", 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayRegisterActivity) ((ActivityResponseHandler) obj).activity).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 18, view type 6. The false branch shows the raw JSON text.
	 */
	private void handleRequestHistory(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject obj1;
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						obj1 = jsonArray.getJSONObject(i);
						String fund = obj1.getString("fund");
						String type = obj1.getString("type");
						String status = obj1.getString("status");
						String timestamp = obj1.getString("timestamp");
						ThreeLineItem data = new ThreeLineItem();
						data.label = fund;
						data.title = type;
						data.detail = timestamp;
						((PlayRequestHistoryActivity) obj).requestItems.add(data);
					}
					((PlayRequestHistoryActivity) obj).requestAdapter = new MultiTypeAdapter(((PlayRequestHistoryActivity) obj).getApplicationContext(), ((PlayRequestHistoryActivity) obj).requestItems, 6);
					((PlayRequestHistoryActivity) obj).requestList.setAdapter(((PlayRequestHistoryActivity) obj).requestAdapter);
					// "message" is read only after the adapter is set, so a response without it
					// still shows the list and loses only the toast.
					Toast.makeText(((PlayRequestHistoryActivity) obj).getApplicationContext(), object.getString("message"), 0).show();
				}
				else
				{
					((PlayRequestHistoryActivity) obj).titleText.setVisibility(View.VISIBLE);
					Toast.makeText(((PlayRequestHistoryActivity) obj).getApplicationContext(), result, 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayRequestHistoryActivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 19. Rows are grouped by time for the bottom list, and distinct contest names form the
	 * horizontal header.
	 */
	private void handleStarLineChart(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject obj1;
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					if (object.getString("status").equals("false"))
					{
						Toast.makeText(((PlayStarLineChartActivity) obj).getApplicationContext(), "No data found", 1).show();
						((PlayStarLineChartActivity) obj).statusText.setVisibility(View.VISIBLE);
					}
					else
					{
						jsonArray = object1.getJSONArray("data");
						for (i = 0; i < jsonArray.length(); i++)
						{
							obj1 = jsonArray.getJSONObject(i);
							String id = obj1.getString("contest_id");
							String time = obj1.getString("time");
							String oldresult = obj1.getString("oldresult");
							String contestname = obj1.getString("contest_name");
							CodeEntry entry = new CodeEntry();
							entry.time = time;
							entry.oldResult = oldresult;
							entry.contestName = contestname;
							((PlayStarLineChartActivity) obj).resultList.add(entry);
						}
						ArrayList<String> contestNames = new ArrayList<>();
						ArrayList<String> originalTimes = new ArrayList<>();
						for (int g = 0; g < ((PlayStarLineChartActivity) obj).resultList.size(); g++)
						{
							String contest_name = ((PlayStarLineChartActivity) obj).resultList.get(g).contestName;
							String times = ((PlayStarLineChartActivity) obj).resultList.get(g).time;
							contestNames.add(contest_name);
							originalTimes.add(times);
						}
						// A TreeSet drops values its comparator ranks equal. Contest names are
						// therefore deduplicated by DateStringComparator(0) and times by
						// DateStringComparator(1), not by equals.
						DateStringComparator h = new DateStringComparator(0);
						Set<String> contestSet = new TreeSet<>(h);
						((PlayStarLineChartActivity) obj).sortedResults = new TreeSet<>(new DateStringComparator(1));
						((PlayStarLineChartActivity) obj).sortedResults.addAll(originalTimes);
						contestSet.addAll(contestNames);
						ArrayList<String> contestNamesCopy = new ArrayList<>(contestSet);
						ArrayList<String> dateList = new ArrayList<>();
						for (int i1 = 0; i1 < contestNamesCopy.size(); i1++)
						{
							String line = contestNamesCopy.get(i1);
							// Spaces become line breaks in the header labels only. contestsList
							// keeps the unchanged names in the same order, for matching.
							line = line.replace(" ", "\n");
							dateList.add(line);
						}

						ArrayList<ArrayList<CodeEntry>> groupedList = new ArrayList<>();
						Iterator<String> datesIt = ((PlayStarLineChartActivity) obj).sortedResults.iterator();
						Iterator<String> contestsIt = contestSet.iterator();
						ArrayList<String> contestsList = new ArrayList<>();
						while (contestsIt.hasNext())
						{
							contestsList.add(contestsIt.next());
						}
						// One group per distinct time, in sortedResults order, with each group's
						// rows in arrival order. Matching uses equals, so a row whose time the
						// comparator merged with a different string lands in no group. Cost is
						// distinct times × rows.
						while (datesIt.hasNext())
						{
							String day = datesIt.next();
							ArrayList<CodeEntry> dateList1 = new ArrayList<>();
							for (int j = 0; j < ((PlayStarLineChartActivity) obj).resultList.size(); j++)
							{
								CodeEntry entry = ((PlayStarLineChartActivity) obj).resultList.get(j);
								if (entry.time.equals(day))
								{
									dateList1.add(entry);
								}
							}
							groupedList.add(dateList1);
						}
						((PlayStarLineChartActivity) obj).chartAdapter = new MultiTypeAdapter2(new LinkedHashSet<>(dateList), 2);
						((PlayStarLineChartActivity) obj).recyclerHorizontal.setAdapter(((PlayStarLineChartActivity) obj).chartAdapter);
						Context context = ((PlayStarLineChartActivity) obj).getApplicationContext();
						RecyclerView view = ((PlayStarLineChartActivity) obj).recyclerHorizontal;
						DayGroupAdapter groupAdapter = new DayGroupAdapter();
						groupAdapter.context = context;
						groupAdapter.groups = groupedList;
						groupAdapter.keys = contestsList;
						// recyclerView is the horizontal header list, while the adapter itself is
						// attached to recyclerBottom.
						groupAdapter.recyclerView = view;
						groupAdapter.callback = ((PlayStarLineChartActivity) obj);
						((PlayStarLineChartActivity) obj).recyclerBottom.setAdapter(groupAdapter);

						return;
					}
				}
				else
				{
					Toast.makeText(((PlayStarLineChartActivity) obj).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayStarLineChartActivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 20, view type 10. Success also toasts "message"; failure reveals emptyText and toasts
	 * "message".
	 */
	private void handleWithdrawHistory(String result, boolean fl)
	{
		Object obj = this.target;

		try
		{
			JSONArray jsonArray;
			int i;
			JSONObject obj1;
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (object.getBoolean("status"))
				{
					JSONObject object1 = new JSONObject(result);
					jsonArray = object1.getJSONArray("data");
					for (i = 0; i < jsonArray.length(); i++)
					{
						obj1 = jsonArray.getJSONObject(i);
						String fund = obj1.getString("fund");
						String type = obj1.getString("type");
						String status = obj1.getString("status");
						String timestamp = obj1.getString("timestamp");
						ThreeFieldItem data = new ThreeFieldItem();
						data.label = fund;
						data.title = type;
						data.detail = timestamp;
						((PlayWithdrawHistoryActivity) obj).historyItems.add(data);
					}
					((PlayWithdrawHistoryActivity) obj).historyAdapter = new MultiTypeAdapter(((PlayWithdrawHistoryActivity) obj).getApplicationContext(), ((PlayWithdrawHistoryActivity) obj).historyItems, 10);
					((PlayWithdrawHistoryActivity) obj).historyRecycler.setAdapter(((PlayWithdrawHistoryActivity) obj).historyAdapter);
					Toast.makeText(((PlayWithdrawHistoryActivity) obj).getApplicationContext(), object.getString("message"), 0).show();
				}
				else
				{
					((PlayWithdrawHistoryActivity) obj).emptyText.setVisibility(View.VISIBLE);
					Toast.makeText(((PlayWithdrawHistoryActivity) obj).getApplicationContext(), object.getString("message"), 1).show();
				}
			}
			else
			{
				Toast.makeText(((PlayWithdrawHistoryActivity) obj).getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Kind 21. Target is a WithdrawMoneyResponseHandler. When "block" is false, only the wallet
	 * changes, taken from "data". Every other field is copied from the current session user in the
	 * same positional order as handleRegister, so each value keeps its slot.
	 */
	private void handleWalletBlock(String result, boolean fl)

	{
		Object obj = this.target;
		try
		{
			if (fl)
			{
				JSONObject object = new JSONObject(result);
				if (!object.getBoolean("block"))
				{
					String regId = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().userId;
					String username = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().fullName;
					String email = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().email;
					String mobile = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().mobile;
					String searchName = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().plot;
					String plotNumber = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().addressLine1;
					String addressLane1 = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().addressLine2;
					String addressLane2 = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().area;
					String area = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().pincode;
					String pincode = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().district;
					String district = ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().state;
					// "data" must be numeric, or getInt throws and neither the session nor
					// walletText is updated.
					int wallet = object.getInt("data");
					PlayerRecord playerRecord = new PlayerRecord(regId, username, email, mobile, searchName, plotNumber, addressLane1, addressLane2, area, pincode, district, wallet);
					((WithdrawMoneyResponseHandler) obj).activity.session.saveUser(playerRecord);
					((WithdrawMoneyResponseHandler) obj).activity.walletText.setText("" + ((WithdrawMoneyResponseHandler) obj).activity.session.getUser().balance);
				}
				else
				{
					Toast.makeText(((WithdrawMoneyResponseHandler) obj).activity.getApplicationContext(), "You have been blocked!! Please contact the admin!!", 0).show();
				}
			}
			else
			{
				Toast.makeText(((WithdrawMoneyResponseHandler) obj).activity.getApplicationContext(), result, 1).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Dispatches on kind and always returns result unchanged, even when a handler failed.
	 */
	@Override
	public final String onResponse(String result, boolean fl)
	{
		int kind = this.kind;
		Object obj = this.target;
		String str = result;
		switch (kind)
		{
			case 10:
				handleBidHistory(result, fl);
				break;
			case 11:
				handleHowToPlay(result, fl);
				break;
			case 12:
				handleMyBids(result, fl);
				break;
			case 13:
				handleMyWinnings(result, fl);
				break;
			case 14:
				handleNotifications(result, fl);
				break;
			case 15:
				handlePlayChart(result, fl);
				break;
			case 16:
				handlePointHistory(result, fl);
				break;
			case 17:
				handleRegister(result, fl);
				break;
			case 18:
				handleRequestHistory(result, fl);
				break;
			case 19:
				handleStarLineChart(result, fl);
				break;
			case 20:
				handleWithdrawHistory(result, fl);
				break;
			case 21:
				handleWalletBlock(result, fl);
				break;

			// Kind 22. An fl of false also shows the old-password message. The progress bar
			// becomes INVISIBLE (4), not GONE, so it keeps its space.
			case 22:
			{
				try
				{

					if (fl)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							Toast.makeText(((changepasswordactivity) obj).getApplicationContext(), "Successfully Update", 0).show();
							((changepasswordactivity) obj).progressBar.setVisibility(4);
						}
						else
						{
							Toast.makeText(((changepasswordactivity) obj).getApplicationContext(), "plz enter the old password", 0).show();
							((changepasswordactivity) obj).progressBar.setVisibility(4);
						}
					}
					else
					{
						Toast.makeText(((changepasswordactivity) obj).getApplicationContext(), "plz enter the old password", 0).show();
						((changepasswordactivity) obj).progressBar.setVisibility(4);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
			// Kind 23. On success the progress bar is left as is while the login screen starts.
			// When fl is false, the bar is hidden with no toast.
			case 23:
			{

				try
				{
					if (fl)
					{
						JSONObject object = new JSONObject(result);
						if (object.getBoolean("status"))
						{
							Context context = ((confirmpasswordgetotpactivity) obj).getApplicationContext();
							Intent intent = new Intent(context, PlayLoginActivity.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							((confirmpasswordgetotpactivity) obj).startActivity(intent);

							Toast.makeText(((confirmpasswordgetotpactivity) obj).getApplicationContext(), object.getString("message"), 0).show();

						}
						else
						{
							Toast.makeText(((confirmpasswordgetotpactivity) obj).getApplicationContext(), object.getString("message"), 0).show();
							((confirmpasswordgetotpactivity) obj).progressBar.setVisibility(4);
						}
					}
					else
					{


						((confirmpasswordgetotpactivity) obj).progressBar.setVisibility(4);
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
					JSONObject obj1;
					if (fl)
					{
						JSONObject object = new JSONObject(str);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(str);
							jsonArray = object1.getJSONArray("data");
							for (i = 0; i < jsonArray.length(); i++)
							{
								obj1 = jsonArray.getJSONObject(i);
								((gelidesawarbidactivity) obj).bids.add(new SummaryItem(obj1.getString("bet_type"), obj1.getString("game_name"), obj1.getString("digit"), obj1.getString("points"), obj1.getString("timestamp"), obj1.getString("contest_name")));
							}
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelidesawarbidactivity) obj).getApplicationContext(), ((gelidesawarbidactivity) obj).bids, 1);
							((gelidesawarbidactivity) obj).bidList.setAdapter(adapter);
						}
						else
						{
							Toast.makeText(((gelidesawarbidactivity) obj).getApplicationContext(), object.getString("message"), 1).show();
						}
					}
					else
					{
						Toast.makeText(((gelidesawarbidactivity) obj).getApplicationContext(), str, 1).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
			// Kind 26. This follows the kind 19 layout, but contests are ordered by
			// ContestNameComparator and "=" in a contest name becomes a line break.
			case 26:
			{
				try
				{
					if (fl)
					{
						JSONObject object = new JSONObject(str);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(str);
							if (object.getString("status").equals("false"))
							{
								Toast.makeText(((gelidesawarchartactivity) obj).getApplicationContext(), "No data found", 1).show();
								((gelidesawarchartactivity) obj).noResultText.setVisibility(View.VISIBLE);
							}
							else
							{
								JSONArray jsonArray = object1.getJSONArray("data");
								for (int i = 0; i < jsonArray.length(); i++)
								{
									JSONObject object2 = jsonArray.getJSONObject(i);
									String id = object2.getString("contest_id");
									String time = object2.getString("time");
									String oldresult = object2.getString("oldresult");
									String contest_name = object2.getString("contest_name");
									CodeEntry data = new CodeEntry();
									data.time = time;
									data.oldResult = oldresult;
									data.contestName = contest_name;
									((gelidesawarchartactivity) obj).resultData.add(data);
								}
								ArrayList<String> contestNamesList = new ArrayList<>();
								ArrayList<String> loopItemNumbers = new ArrayList<>();

								for (int g = 0; g < ((gelidesawarchartactivity) obj).resultData.size(); g++)
								{
									String contest_name = ((gelidesawarchartactivity) obj).resultData.get(g).contestName;
									String times = "";
									times = ((gelidesawarchartactivity) obj).resultData.get(g).time;
									contestNamesList.add(contest_name);
									loopItemNumbers.add(times);
								}
								// As in kind 19, these TreeSets deduplicate by comparator, not by
								// equals.
								ContestNameComparator h = new ContestNameComparator(this, 3);
								Set<String> contestSet = new TreeSet<>(h);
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
								for (int i1 = 0; i1 < contestNames.size(); i1++)
								{
									String line = contestNames.get(i1);
									line = line.replace("=", "\n");
									dateList.add(line);
								}
								// LinkedHashSet keeps the swapped order, so the group contests
								// line up with the header labels built above.
								Set<String> finalContestNames = new LinkedHashSet<>(contestNames);
								// Times are added only now. The set itself backs
								// singleDigitAdapter.
								sortedTimes.addAll(loopItemNumbers);
								ArrayList<ArrayList<CodeEntry>> groupedList = new ArrayList<>();
								Iterator<String> datesIt = sortedTimes.iterator();
								Iterator<String> contestsIt = finalContestNames.iterator();
								ArrayList<String> contestsList1 = new ArrayList<>();
								while (contestsIt.hasNext())
								{
									contestsList1.add(contestsIt.next());
								}
								while (datesIt.hasNext())
								{
									String day = datesIt.next();
									ArrayList<CodeEntry> dateList1 = new ArrayList<>();
									for (int j = 0; j < ((gelidesawarchartactivity) obj).resultData.size(); j++)
									{
										CodeEntry entry = ((gelidesawarchartactivity) obj).resultData.get(j);
										if (entry.time.equals(day))
										{
											dateList1.add(entry);
										}
									}
									groupedList.add(dateList1);
								}
								((gelidesawarchartactivity) obj).singleDigitAdapter = new MultiTypeAdapter2(sortedTimes, 0);
								((gelidesawarchartactivity) obj).jodiDigitAdapter = new MultiTypeAdapter2(new LinkedHashSet<>(dateList), 1);
								((gelidesawarchartactivity) obj).singleDigitList.setAdapter(((gelidesawarchartactivity) obj).singleDigitAdapter);
								((gelidesawarchartactivity) obj).jodiDigitList.setAdapter(((gelidesawarchartactivity) obj).jodiDigitAdapter);
								Context context = ((gelidesawarchartactivity) obj).getApplicationContext();
								RecyclerView view1 = ((gelidesawarchartactivity) obj).jodiDigitList;
								GroupAdapter groupAdapter = new GroupAdapter();
								groupAdapter.context = context;
								groupAdapter.items = groupedList;
								groupAdapter.groupNames = contestsList1;
								// recyclerView is jodiDigitList, the header list, while the
								// adapter goes to rightDigitList.
								groupAdapter.recyclerView = view1;
								((gelidesawarchartactivity) obj).rightDigitList.setAdapter(groupAdapter);
							}
						}
						else
						{
							Toast.makeText(((gelidesawarchartactivity) obj).getApplicationContext(), object.getString("message"), 1).show();
						}
					}
					else
					{
						Toast.makeText(((gelidesawarchartactivity) obj).getApplicationContext(), str, 1).show();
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
					if (fl)
					{
						JSONObject object = new JSONObject(str);
						if (object.getBoolean("status"))
						{
							((gelidesawarfilterwinactivity) obj).progressBar.setVisibility(8);
							JSONObject object1 = new JSONObject(str);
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

								FiveFieldItem data = new FiveFieldItem(amount, timestamp, contestName, gameType, betAmount);
								((gelidesawarfilterwinactivity) obj).wins.add(data);
							}
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelidesawarfilterwinactivity) obj).getApplicationContext(), ((gelidesawarfilterwinactivity) obj).wins, 13);
							((gelidesawarfilterwinactivity) obj).winList.setAdapter(adapter);
						}
						else
						{
							((gelidesawarfilterwinactivity) obj).progressBar.setVisibility(8);
							Toast.makeText(((gelidesawarfilterwinactivity) obj).getApplicationContext(), object.getString("message"), 0).show();
						}
					}
					else
					{
						((gelidesawarfilterwinactivity) obj).progressBar.setVisibility(8);
						Toast.makeText(((gelidesawarfilterwinactivity) obj).getApplicationContext(), str, 1).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
			// Kind 28: the same mapping as kind 27, without a progress bar.
			case 28:
			{

				try
				{
					if (fl)
					{
						JSONObject object = new JSONObject(str);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(str);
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

								FiveFieldItem data = new FiveFieldItem(amount, timestamp, contestName, gameType, betAmount);
								((gelidesawarwinhistoryactivity) obj).wins.add(data);
							}
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelidesawarwinhistoryactivity) obj).getApplicationContext(), ((gelidesawarwinhistoryactivity) obj).wins, 13);
							((gelidesawarwinhistoryactivity) obj).winList.setAdapter(adapter);
						}
						else
						{
							Toast.makeText(((gelidesawarwinhistoryactivity) obj).getApplicationContext(), object.getString("message"), 1).show();
						}
					}
					else
					{
						Toast.makeText(((gelidesawarwinhistoryactivity) obj).getApplicationContext(), str, 1).show();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				break;
			}


			// Every kind not listed above lands here, including 24 and anything below 10.
			default:
				try
				{
					if (fl)
					{
						JSONObject object = new JSONObject(str);
						if (object.getBoolean("status"))
						{
							JSONObject object1 = new JSONObject(str);
							JSONArray jsonArray = object1.getJSONArray("data");
							for (int i = 0; i < jsonArray.length(); i++)
							{
								JSONObject object2 = jsonArray.getJSONObject(i);
								((gelifilterbidactivity) obj).bids.add(new SummaryItem(object2.getString("bet_type"), object2.getString("game_name"), object2.getString("digit"), object2.getString("points"), object2.getString("timestamp"), object2.getString("contest_name")));
							}
							MultiTypeAdapter adapter = new MultiTypeAdapter(((gelifilterbidactivity) obj).getApplicationContext(), ((gelifilterbidactivity) obj).bids, 1);
							((gelifilterbidactivity) obj).bidList.setAdapter(adapter);
							((gelifilterbidactivity) obj).progressBar.setVisibility(8);
						}
						else
						{
							Toast.makeText(((gelifilterbidactivity) obj).getApplicationContext(), object.getString("message"), 0).show();
							((gelifilterbidactivity) obj).progressBar.setVisibility(8);
						}
					}
					else
					{
						((gelifilterbidactivity) obj).progressBar.setVisibility(8);
						Toast.makeText(((gelifilterbidactivity) obj).getApplicationContext(), str, 1).show();
					}
					// This break sits inside the try, but after a caught exception control leaves
					// the switch anyway, so both paths return str.
					break;
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}
		return str;
	}

	/**
	 * Target is a forgetotpactivity. On success the mobile number is passed on under the "mobile"
	 * extra. On failure the progress bar is left as it is.
	 */
	@Override
	public final void onComplete(Task task)
	{
		if (task.isSuccessful())
		{
			Toast.makeText(((forgetotpactivity) this.target).getApplicationContext(), "OTP verified", 1).show();
			Intent intent = new Intent(((forgetotpactivity) this.target).getApplicationContext(), confirmpasswordgetotpactivity.class);
			intent.putExtra("mobile", ((forgetotpactivity) this.target).mobileNumber);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			((forgetotpactivity) this.target).startActivity(intent);
			ActivityCompat.finishAffinity(((forgetotpactivity) this.target));
			((forgetotpactivity) this.target).progressBar.setVisibility(4);
		}
		else
		{
			task.getException().printStackTrace();
			Toast.makeText(((forgetotpactivity) this.target).getApplicationContext(), task.getException().getMessage(), 1).show();
		}
	}

	public ApiResponseHandler(final Object o, final int kind)
	{
		this.kind = kind;
		this.target = o;
	}
}
