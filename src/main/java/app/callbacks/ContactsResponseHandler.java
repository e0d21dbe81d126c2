/*
 * Applies the server's replies for ContactsActivity. Variants 0 to 8 each read one key from every
 * entry of the reply's "data" array and copy it into a view on the activity; seven of them also
 * store it in a string field that ContactsClickListener later opens or dials. The default variant
 * handles the reply to a submitted query. Every variant returns the response unchanged, and any
 * parse error is printed without a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvanix.play.activities.ContactsActivity;
import com.ralvanix.play.activities.PlayDrawerActivity;

import app.network.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ContactsResponseHandler implements ResponseCallback {

    private final ContactsActivity activity;
    /**
     * Fixed at construction, so each request needs its own handler instance built with the
     * matching variant.
     */
    private final int variant;

    public ContactsResponseHandler(ContactsActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final String onResponse(String response, boolean isSuccess) {
        // Assigned on each path of the switch that does not return and shown once after it; the
        // success paths return early and never reach the show.
        Toast toast;
        try {
            switch (variant) {
                case 0:
                    if (isSuccess) {
                        // The reply is parsed twice, once for status and once for data; a missing
                        // key or a non-boolean status throws and lands in the catch.
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            // Each entry overwrites the same view, so with several entries the
                            // last address wins, and with an empty array the text is left as it
                            // was.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                activity.headerText.setText("" + json.getString("address"));
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    // Both non-success outcomes fall through to the shared toast.show() below;
                    // variants 0 to 8 leave the progress bar untouched.
                    break;

                case 1:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // The link is stored both as the icon's tag and in youtubeUrl,
                                // which ContactsClickListener's default branch opens.
                                activity.socialIcon5.setTag("" + json.getString("google_plus_link"));
                                activity.youtubeUrl = json.getString("google_plus_link");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                case 2:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // telegramUrl holds the "youtube_link" value, later used as a
                                // video id by ContactsClickListener variant 7.
                                activity.socialIcon4.setTag("" + json.getString("youtube_link"));
                                activity.telegramUrl = json.getString("youtube_link");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                case 3:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // Stored in instagramUrl for ContactsClickListener variant 6.
                                activity.socialIcon3.setTag("" + json.getString("twitter_link"));
                                activity.instagramUrl = json.getString("twitter_link");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                case 4:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // Stored in facebookUrl for ContactsClickListener variant 5.
                                activity.socialIcon2.setTag("" + json.getString("instagram_link"));
                                activity.facebookUrl = json.getString("instagram_link");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                case 5:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // Stored in whatsappNumber for ContactsClickListener variant 4.
                                activity.socialIcon1.setTag("" + json.getString("facebook_link"));
                                activity.whatsappNumber = json.getString("facebook_link");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                case 6:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // The "whatsapp" value is shown in firstLinkView and kept in
                                // phoneNumber, the number ContactsClickListener variant 0 builds
                                // its link from.
                                activity.firstLinkView.setText("" + json.getString("whatsapp"));
                                activity.phoneNumber = json.getString("whatsapp");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                case 7:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // The "mobile" value goes into emailAddress, which
                                // ContactsClickListener variant 1 dials.
                                activity.secondLinkView.setText("" + json.getString("mobile"));
                                activity.emailAddress = json.getString("mobile");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                case 8:
                    if (isSuccess) {
                        if (new JSONObject(response).getBoolean("status")) {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                // Only the view is set; ContactsClickListener variant 2 reads the
                                // recipient back from thirdLinkView's text.
                                activity.thirdLinkView.setText("" + json.getString("mail"));
                                json.getString("mail");
                            }
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(), response,
                                    Toast.LENGTH_LONG);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);

                    break;

                // The default variant handles the reply to a submitted query. Only on success does
                // it show the message, open PlayDrawerActivity and clear
                // the input.
                // A false status or a failed request shows its toast and hides the progress bar.
                default:
                    if (isSuccess) {
                        // Unlike variants 0 to 8, this branch parses once and shows the server's
                        // "message" field on a false status instead of the raw reply.
                        JSONObject json = new JSONObject(response);
                        if (json.getBoolean("status")) {
                            Toast.makeText(activity.getApplicationContext(), json.getString("message"),
                                    Toast.LENGTH_SHORT).show();
                            activity.startActivity(new Intent(activity.getApplicationContext(),
                                    PlayDrawerActivity.class));
                            activity.progressBar.setVisibility(View.GONE);
                            activity.queryInput.setText("");
                            return response;
                        } else
                            toast = Toast.makeText(activity.getApplicationContext(),
                                    json.getString("message"), Toast.LENGTH_SHORT);
                    } else
                        toast = Toast.makeText(activity.getApplicationContext(), response, Toast.LENGTH_LONG);
                    // Hides the progress bar for both failure kinds before the shared show; a
                    // parse error skips this line and leaves the bar visible.
                    activity.progressBar.setVisibility(View.GONE);
            }
            // Reached only on failure paths; for a false status in variants 0 to 8 the toast text
            // is the full raw reply.
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
