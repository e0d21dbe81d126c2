/*
 * Handles taps on the contact screen's buttons, one listener instance per button, with the variant
 * picking the action. Most variants build an ACTION_VIEW intent from a link or number stored on
 * ContactsActivity; ContactsResponseHandler fills those fields from server replies, so a tap
 * before its reply arrives uses whatever the field holds at that moment. Other variants dial a
 * number, open an email chooser or go back.
 */
package app.callbacks;

import android.os.Build;
import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralvanix.play.activities.ContactsActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ContactsClickListener implements View.OnClickListener {

    private final ContactsActivity activity;
    /**
     * Selects the action in onClick: 0 opens a link built from phoneNumber, 1 dials, 2 emails, 3
     * goes back, and 4 to 7 and any other value open the stored social links.
     */
    private final int variant;

    public ContactsClickListener(ContactsActivity activity, int variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final void onClick(final View v) {
        switch (variant) {
            case 0:
                // Builds a link URL from phoneNumber with an empty text query; any failure,
                // including no app to handle it, is printed and ignored.
                try {
                    String number = activity.phoneNumber;
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    String url = "https://wa.me/tel:" + activity.phoneNumber + "/?text=";
                    sendIntent.setData(Uri.parse(url));
                    activity.startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 1:
                // Dials the number kept in emailAddress, which ContactsResponseHandler variant 7
                // fills from the "mobile" key. ACTION_DIAL only opens the dialer and needs no
                // permission, so it runs before the CALL_PHONE check below.
                String phone =  "tel:"+activity.emailAddress;
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phone)));

                // When CALL_PHONE is not granted, the request uses the activity's
                // queryLimit, so the activity receives the result.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    boolean atLeastT = Build.VERSION.SDK_INT >= 33;
                    Integer requestCode = activity.queryLimit;
                    // Both branches request the permission, whether or not a rationale would be shown
                    if (!atLeastT && TextUtils.equals("android.permission.POST_NOTIFICATIONS",
                            Manifest.permission.CALL_PHONE) || !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE))
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
                    else
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
                }
                break;

            case 2:
                // The progress dialog is dismissed as soon as startActivity returns, before the
                // user picks a client.
                final ProgressDialog progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("Sending ......");
                progressDialog.show();

                // The whole text of thirdLinkView, filled from the "mail" key, becomes the single
                // recipient; the message/rfc822 type asks the chooser for email-capable apps.
                String recipientList = activity.thirdLinkView.getText().toString();
                String[] recipient = {recipientList};

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, recipient);
                intent.setType("message/rfc822");
                activity.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                progressDialog.dismiss();
                break;

            case 3:
                int NO_VALUE = ContactsActivity.DEFAULT_STATE;
                activity.onBackPressed();
                break;

            case 4:
                try {
                    // Opens whatsappNumber as a URI; ContactsResponseHandler variant 5 sets it
                    // from the "facebook_link" key. Only a missing handler is caught, here and in
                    // the following link variants, and it shows a toast.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(activity.whatsappNumber));
                    activity.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No application can handle this request."
                            + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;

            case 5:
                try {
                    // facebookUrl is set from the "instagram_link" key by ContactsResponseHandler
                    // variant 4.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(activity.facebookUrl));
                    activity.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No application can handle this request."
                            + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;

            case 6:
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    // instagramUrl comes from the "twitter_link" key through variant 3 of the
                    // response handler.
                    browserIntent.setData(Uri.parse(activity.instagramUrl));
                    activity.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No application can handle this request."
                            + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                break;

            case 7:
                // telegramUrl, set from the "youtube_link" key, is used as a video id: the
                // vnd.youtube scheme is tried first, and if no app handles it the same id is
                // appended to a web watch URL.
                Intent intent1 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:" + activity.telegramUrl));

                Intent intent2 = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.youtube.com/watch?v=" + activity.telegramUrl));

                try {
                    activity.startActivity(intent1);
                } catch (ActivityNotFoundException ex) {
                    activity.startActivity(intent2);
                }
                break;

            default:
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    // Any variant above 7 opens youtubeUrl, which the response handler's variant 1
                    // fills from the "google_plus_link" key.
                    browserIntent.setData(Uri.parse(activity.youtubeUrl));
                    activity.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No application can handle this request."
                            + " Please install a webbrowser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
        }
    }
}
