/*
 * Parses the server replies for the home drawer screen, one instance per kind of reply, chosen by
 * mode, and also reloads that screen on pull-to-refresh. Each mode reads the JSON reply and writes
 * into the activity's shared fields and views: wallet balance, update and maintenance state, app
 * name, share link, a link text, banner images or the market list. Every branch returns the raw
 * response unchanged, and any JSON error is printed and dropped. The update dialogs built here
 * hand this handler to UpdateConfirmListener and UpdateCancelListener, which reach the activity
 * through it.
 */
package app.callbacks;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.ralvanix.play.activities.PlayDrawerActivity;
import com.ralvanix.play.activities.appMaintainenceActivity;

import app.codes.MarketAdapter;
import app.codes.MultiTypeAdapter;
import app.network.ResponseCallback;
import model.ImageItem;
import models.PlayerRecord;
import models.MarketEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DrawerResponseHandler implements ResponseCallback, SwipeRefreshLayout.OnRefreshListener {
	/**
	 * 0 wallet, 1 version or maintenance, 2 app name, 3 a status check, 4 share link, 5 link text,
	 * 6 banners, any other value the market list.
	 */
	public final int mode;
	public final PlayDrawerActivity activity;

	public DrawerResponseHandler(PlayDrawerActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public String onResponse(String response, boolean success) {
		switch (mode) {
			case 0: {
				try {
					if (success) {
						JSONObject object = new JSONObject(response);
						// block true means the account is blocked. Only when it is false is the
						// saved user rebuilt.
						boolean status = object.getBoolean("block");
						if (!status) {
							// The saved user is copied field by field, with only the wallet
							// replaced by data. For example, {block:false,data:250} keeps every
							// other field and shows 250.
							PlayerRecord item = new PlayerRecord(activity.preferences.getUser().userId,
									activity.preferences.getUser().fullName,
									activity.preferences.getUser().email,
									activity.preferences.getUser().mobile,
									activity.preferences.getUser().plot,
									activity.preferences.getUser().addressLine1,
									activity.preferences.getUser().addressLine2,
									activity.preferences.getUser().area,
									activity.preferences.getUser().pincode,
									activity.preferences.getUser().district,
									activity.preferences.getUser().state,
									object.getInt("data"));
							activity.preferences.saveUser(item);
							int user_wallet = object.getInt("data");
							String data = String.valueOf(user_wallet);
							activity.balanceText.setText(data);
							// The version and maintenance request is chained after a wallet reply
							// that succeeded and was not blocked.
							activity.fetchMaintenance();
						} else {
							Toast.makeText(activity.getApplicationContext(), "You have been blocked!! Please contact the admin!!", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				return response;
			}
			case 1: {
				try {
					if (success) {
						// Kept on the activity, so the parsed reply outlives this call.
						activity.pendingJson = new JSONObject(response);
						// status true means maintenance. When it is false, the message decides
						// between up to date and update available.
						boolean status = activity.pendingJson.getBoolean("status");
						if (!status) {
							if (activity.pendingJson.getString("message").equals("version up to date")) {
								activity.updateLayout.setVisibility(View.GONE);
							} else if (activity.pendingJson.getString("message").equals("update available")) {
								// A user whose saved mobile equals this fixed number never sees
								// the update bar or the update dialog.
								if (!activity.preferences.getUser().mobile.equals("5550001234")) {
									activity.updateLayout.setVisibility(View.VISIBLE);
									// A force update also hides the header and opens the dialog
									// whose cancel ends the process.
									if (activity.pendingJson.getString("type").equals("force")) {
										if (!activity.preferences.getUser().mobile.equals("5550001234")) {
											activity.headerLayout.setVisibility(View.GONE);
											showForceUpdateDialog(activity.pendingJson.getString("apk_link"));
										}
									}
									activity.updateLayout.setOnClickListener(new UpdateBarClickListener(this, 11));
								}
							}
						} else {
							// The server is under maintenance: its message takes the screen.
							activity.startActivity(new Intent(activity, appMaintainenceActivity.class)
									.putExtra("Data", activity.pendingJson.getString("message")));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			case 2: {
				try {
					if (success) {
						boolean getTrue = new JSONObject(response).getBoolean("status");
						if (getTrue) {
							JSONArray dataArray = new JSONObject(response).getJSONArray("data");
							// Each row overwrites the text, so the last row's mob_opt wins. An
							// empty array leaves the text as it was.
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject row = dataArray.getJSONObject(i);
								String getAppName = row.getString("mob_opt");
								activity.appNameText.setText("" + getAppName);
								row.getString("mob_opt");
							}
						} else {
							Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			case 3: {
				try {
					if (success) {
						boolean getTrue = new JSONObject(response).getBoolean("status");
						// status true needs no action here. Only false is reported, as blocked.
						if (getTrue) {
						} else {
							Toast.makeText(activity.getApplicationContext(), "You have been blocked!! Please contact the admin!!", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			case 4: {
				try {
					if (success) {
						boolean getTrue = new JSONObject(response).getBoolean("status");
						if (getTrue) {
							JSONArray dataArray = new JSONObject(response).getJSONArray("data");
							// The last row's app_link wins, and an empty array keeps the old share
							// text.
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject row = dataArray.getJSONObject(i);
								activity.shareText = row.getString("app_link");
							}
						} else {
							Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			case 5: {
				try {
					if (success) {
						boolean getTrue = new JSONObject(response).getBoolean("status");
						if (getTrue) {
							JSONArray dataArray = new JSONObject(response).getJSONArray("data");
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject row = dataArray.getJSONObject(i);
								// Text and pendingUrl are set together, so after the loop both
								// hold the last row's value.
								activity.statusText.setText("" + row.getString("whatsapp"));
								activity.pendingUrl = row.getString("whatsapp");
							}
						} else {
							Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			case 6: {
				try {
					if (success) {
						boolean getTrue = new JSONObject(response).getBoolean("status");
						if (getTrue) {
							JSONArray dataArray = new JSONObject(response).getJSONArray("data");
							// For the fixed mobile number only the first row is shown. An empty
							// data array then throws, and the catch below leaves the banners
							// unchanged.
							if (activity.preferences.getUser().mobile.equals("5550001234")) {
								//updating banner images
								JSONObject row = dataArray.getJSONObject(0);
								activity.items.add(new ImageItem(row.getString("image")));
								activity.pageCount = activity.items.size();
								activity.adapter = new MultiTypeAdapter(activity.getApplicationContext(), activity.items, 12);
								activity.bannerPager.setAdapter(activity.adapter);
							} else {
								for (int i = 0; i < dataArray.length(); i++) {
									JSONObject row = dataArray.getJSONObject(i);
									// Rows are appended to the existing list, which is why
									// onRefresh clears items before fetching again.
									activity.items.add(new ImageItem(row.getString("image")));
								}
								activity.pageCount = activity.items.size();
								// pageCount tracks the item count, and a new adapter replaces the
								// old one on each reply.
								activity.adapter = new MultiTypeAdapter(activity.getApplicationContext(), activity.items, 12);
								activity.bannerPager.setAdapter(activity.adapter);
							}
						} else {
							Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
			default: {
				try {
					if (success) {
						JSONObject object = new JSONObject(response);
						boolean status = object.getBoolean("status");
						// Each row becomes a MarketEntry appended to cachedItems. The list adapter
						// is rebuilt and the refresh spinner stopped only on this path.
						if (status) {
							JSONArray dataArray = object.getJSONArray("data");
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject row = dataArray.getJSONObject(i);
								String id = row.getString("id");
								String marketStatus = row.getString("status");
								String title = row.getString("title");
								String startTime = row.getString("str_time");
								String endTime = row.getString("end_time");
								String resultNumber = row.getString("result_num");
								MarketEntry entry = new MarketEntry();
								entry.id = id;
								entry.name = title;
								entry.openTime = startTime;
								entry.closeTime = endTime;
								entry.result = resultNumber;
								entry.status = marketStatus;
								activity.cachedItems.add(entry);
							}
							MarketAdapter adapter = new MarketAdapter(activity, activity.cachedItems, 0);
							activity.recyclerView.setAdapter(adapter);
							activity.swipeRefresh.setRefreshing(false);
						} else {
							// On a false status the server's own message is shown, not the raw
							// reply.
							Toast.makeText(activity.getApplicationContext(), object.getString("message"), Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return response;
			}
		}
	}

	@Override
	public void onRefresh() {
		// Freezes the list while its backing cachedItems is emptied and reloaded.
		activity.recyclerView.setLayoutFrozen(true);
		// The lists are emptied before the fetches, so the replies, which append, start from
		// nothing.
		activity.cachedItems.clear();
		activity.items.clear();
		activity.fetchDashboard();
		activity.fetchAppLink();
		activity.fetchBanners();
		// Tells the existing banner adapter that its list, now emptied, changed.
		activity.adapter.notifyDataSetChanged();
		activity.fetchWallet();
	}

	/**
	 * Static form taking the handler explicitly. Its mode 0 listeners download on Update, while
	 * cancel only hides the update bar.
	 */
	public static void showOptionalUpdateDialog(DrawerResponseHandler handler, String url) {
		PlayDrawerActivity activity = handler.activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("Please Select any option");
		builder.setTitle("Optional update available");
		builder.setPositiveButton("Update", new UpdateConfirmListener(handler, url, 0));
		builder.setNegativeButton("cancel", new UpdateCancelListener(handler, 0));
		builder.create().show();
	}

	/**
	 * Mode 1 listeners: Update downloads the apk from url, and cancel calls System.exit(0), so the
	 * app can't go on without updating.
	 */
	public void showForceUpdateDialog(String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("Please Select any option");
		builder.setTitle("Force update available");
		builder.setPositiveButton("Update", new UpdateConfirmListener(this, url, 1));
		builder.setNegativeButton("cancel", new UpdateCancelListener(this, 1));
		builder.create().show();
	}
}
