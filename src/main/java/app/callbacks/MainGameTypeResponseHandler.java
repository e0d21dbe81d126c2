/*
 * Handles two server replies for PlayGameTypeActivity, chosen by mode: 0 sets seven game-type
 * labels and loads their images, and any other mode refreshes the stored and shown wallet balance.
 * Both paths write straight into the activity's public fields and views, so the session, image
 * views and balance text must already exist when the reply arrives. Every path returns the
 * response unchanged, and a parse error or missing key is only printed, with no toast.
 */
package app.callbacks;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralvanix.play.activities.PlayGameTypeActivity;

import app.network.ResponseCallback;
import models.PlayerRecord;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MainGameTypeResponseHandler implements ResponseCallback {
	public final int mode;
	public final PlayGameTypeActivity activity;

	public MainGameTypeResponseHandler(PlayGameTypeActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public String onResponse(String response, boolean success) {
		int mode = this.mode;
		PlayGameTypeActivity ctx = this.activity;
		switch (mode) {
			case 0: {
				try {
					if (success) {
						boolean status = new JSONObject(response).getBoolean("status");
						if (status) {
							// The response is parsed a second time here. An empty data array
							// leaves labels and images as they were, and with several items only
							// the last item's values remain.
							JSONArray dataArray = new JSONObject(response).getJSONArray("data");
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject getData = dataArray.getJSONObject(i);
								ctx.optionLabelOne = getData.getString("single");
								ctx.optionLabelTwo = getData.getString("jodi");
								ctx.optionLabelThree = getData.getString("single_panna");
								ctx.optionLabelFour = getData.getString("double_panna");
								ctx.optionLabelFive = getData.getString("triple_panna");
								ctx.optionLabelSix = getData.getString("half_sangam");
								ctx.optionLabelSeven = getData.getString("full_sangam");
								Glide.with(ctx).load("https://cdn.example" + ctx.optionLabelOne).into(ctx.imageIconOne);
								Glide.with(ctx).load("https://cdn.example" + ctx.optionLabelTwo).into(ctx.imageIconTwo);
								Glide.with(ctx).load("https://cdn.example" + ctx.optionLabelThree).into(ctx.imageIconThree);
								Glide.with(ctx).load("https://cdn.example" + ctx.optionLabelFour).into(ctx.imageIconFour);
								Glide.with(ctx).load("https://cdn.example" + ctx.optionLabelFive).into(ctx.imageIconFive);
								Glide.with(ctx).load("https://cdn.example" + ctx.optionLabelSix).into(ctx.imageIconSix);
								Glide.with(ctx).load("https://cdn.example" + ctx.optionLabelSeven).into(ctx.imageIconSeven);
							}
						} else {
							// A false status shows the raw response in a long toast.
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
						// A missing block key throws JSONException, which is only printed, and the
						// balance stays unchanged.
						boolean status = object.getBoolean("block");
						if (!status) {
							// Copies every field of the stored user and replaces only the last
							// argument with the server's data integer, which is the same value
							// shown as the balance below.
							PlayerRecord item = new PlayerRecord(ctx.session.getUser().userId,
									ctx.session.getUser().fullName,
									ctx.session.getUser().email,
									ctx.session.getUser().mobile,
									ctx.session.getUser().plot,
									ctx.session.getUser().addressLine1,
									ctx.session.getUser().addressLine2,
									ctx.session.getUser().area,
									ctx.session.getUser().pincode,
									ctx.session.getUser().district,
									ctx.session.getUser().state,
									object.getInt("data"));
							// The record is saved before the text view changes, so storage is
							// updated even if setText throws.
							ctx.session.saveUser(item);
							int user_wallet = object.getInt("data");
							String data = String.valueOf(user_wallet);
							ctx.walletBalanceText.setText(data);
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
		}
	}
}
