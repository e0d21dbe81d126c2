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
	public final int mode;
	public final PlayDrawerActivity activity;

	public DrawerResponseHandler(PlayDrawerActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public String onResponse(String response, boolean success) {
		int mode = this.mode;
		PlayDrawerActivity ctx = this.activity;
		switch (mode) {
			case 0: {
				try {
					if (success) {
						JSONObject object = new JSONObject(response);
						boolean status = object.getBoolean("block");
						if (!status) {
							PlayerRecord item = new PlayerRecord(ctx.preferences.getUser().userId,
									ctx.preferences.getUser().fullName,
									ctx.preferences.getUser().email,
									ctx.preferences.getUser().mobile,
									ctx.preferences.getUser().plot,
									ctx.preferences.getUser().addressLine1,
									ctx.preferences.getUser().addressLine2,
									ctx.preferences.getUser().area,
									ctx.preferences.getUser().pincode,
									ctx.preferences.getUser().district,
									ctx.preferences.getUser().state,
									object.getInt("data"));
							ctx.preferences.saveUser(item);
							int user_wallet = object.getInt("data");
							String data = String.valueOf(user_wallet);
							ctx.balanceText.setText(data);
							ctx.fetchMaintenance();
						} else {
							Toast.makeText(ctx.getApplicationContext(), "You have been blocked!! Please contact the admin!!", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				return response;
			}
			case 1: {
				try {
					if (success) {
						ctx.pendingJson = new JSONObject(response);
						boolean status = ctx.pendingJson.getBoolean("status");
						if (!status) {
							if (ctx.pendingJson.getString("message").equals("version up to date")) {
								ctx.updateLayout.setVisibility(View.GONE);
							} else if (ctx.pendingJson.getString("message").equals("update available")) {
								if (!ctx.preferences.getUser().mobile.equals("5550001234")) {
									ctx.updateLayout.setVisibility(View.VISIBLE);
									if (ctx.pendingJson.getString("type").equals("force")) {
										if (!ctx.preferences.getUser().mobile.equals("5550001234")) {
											ctx.headerLayout.setVisibility(View.GONE);
											showForceUpdateDialog(ctx.pendingJson.getString("apk_link"));
										}
									}
									ctx.updateLayout.setOnClickListener(new UpdateBarClickListener(this, 11));
								}
							}
						} else {
							// The server is under maintenance: its message takes the screen.
							ctx.startActivity(new Intent(ctx, appMaintainenceActivity.class)
									.putExtra("Data", ctx.pendingJson.getString("message")));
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
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject getData = dataArray.getJSONObject(i);
								String getAppName = getData.getString("mob_opt");
								ctx.appNameText.setText("" + getAppName);
								getData.getString("mob_opt");
							}
						} else {
							Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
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
						if (getTrue) {
						} else {
							Toast.makeText(ctx.getApplicationContext(), "You have been blocked!! Please contact the admin!!", Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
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
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject getData = dataArray.getJSONObject(i);
								ctx.shareText = getData.getString("app_link");
							}
						} else {
							Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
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
								JSONObject getData = dataArray.getJSONObject(i);
								ctx.statusText.setText("" + getData.getString("whatsapp"));
								ctx.pendingUrl = getData.getString("whatsapp");
							}
						} else {
							Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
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
							if (ctx.preferences.getUser().mobile.equals("5550001234")) {
								//updating banner images
								JSONObject getData = dataArray.getJSONObject(0);
								ctx.items.add(new ImageItem(getData.getString("image")));
								ctx.pageCount = ctx.items.size();
								ctx.adapter = new MultiTypeAdapter(ctx.getApplicationContext(), ctx.items, 12);
								ctx.bannerPager.setAdapter(ctx.adapter);
							} else {
								for (int i = 0; i < dataArray.length(); i++) {
									JSONObject getData = dataArray.getJSONObject(i);
									ctx.items.add(new ImageItem(getData.getString("image")));
								}
								ctx.pageCount = ctx.items.size();
								ctx.adapter = new MultiTypeAdapter(ctx.getApplicationContext(), ctx.items, 12);
								ctx.bannerPager.setAdapter(ctx.adapter);
							}
						} else {
							Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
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
						if (status) {
							JSONArray dataArray = object.getJSONArray("data");
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject getData = dataArray.getJSONObject(i);
								String id = getData.getString("id");
								String marketStatus = getData.getString("status");
								String title = getData.getString("title");
								String startTime = getData.getString("str_time");
								String endTime = getData.getString("end_time");
								String resultNumber = getData.getString("result_num");
								MarketEntry entry = new MarketEntry();
								entry.id = id;
								entry.name = title;
								entry.openTime = startTime;
								entry.closeTime = endTime;
								entry.result = resultNumber;
								entry.status = marketStatus;
								ctx.cachedItems.add(entry);
							}
							MarketAdapter adapter = new MarketAdapter(ctx, ctx.cachedItems, 0);
							ctx.recyclerView.setAdapter(adapter);
							ctx.swipeRefresh.setRefreshing(false);
						} else {
							Toast.makeText(ctx.getApplicationContext(), object.getString("message"), Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(ctx.getApplicationContext(), response, Toast.LENGTH_LONG).show();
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
		PlayDrawerActivity ctx = this.activity;
		ctx.recyclerView.setLayoutFrozen(true);
		ctx.cachedItems.clear();
		ctx.items.clear();
		ctx.fetchDashboard();
		ctx.fetchAppLink();
		ctx.fetchBanners();
		ctx.adapter.notifyDataSetChanged();
		ctx.fetchWallet();
	}

	public static void showOptionalUpdateDialog(DrawerResponseHandler handler, String url) {
		PlayDrawerActivity ctx = handler.activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage("Please Select any option");
		builder.setTitle("Optional update available");
		builder.setPositiveButton("Update", new UpdateConfirmListener(handler, url, 0));
		builder.setNegativeButton("cancel", new UpdateCancelListener(handler, 0));
		builder.create().show();
	}

	public void showForceUpdateDialog(String url) {
		PlayDrawerActivity ctx = this.activity;
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage("Please Select any option");
		builder.setTitle("Force update available");
		builder.setPositiveButton("Update", new UpdateConfirmListener(this, url, 1));
		builder.setNegativeButton("cancel", new UpdateCancelListener(this, 1));
		builder.create().show();
	}
}
