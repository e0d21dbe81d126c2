/*
 * Handles taps in the drawer screen, with the type fixed at construction choosing the action.
 * Types 0 and 1 reach the number held in the activity's pendingUrl through a chat link or a phone
 * call. Types 2, 5, 6 and 7 open wallet, recharge or withdrawal screens, and type 3 hides the
 * update notice. Type 4 and any other value open further screens only when showFundFlag is "1".
 * Every screen started for a result here uses the same request code, so the activity cannot tell
 * these results apart by code.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import com.ralvanix.play.activities.PlayDrawerActivity;
import com.ralvanix.play.activities.PlayWalletActivity;
import com.ralvanix.play.activities.PlaystarlineActivity;
import com.ralvanix.play.activities.RechargeWalletActivity;
import com.ralvanix.play.activities.WithdrawMoneyActivity;
import com.ralvanix.play.activities.gelidasawarActivity;
import androidx.core.app.ActivityCompat;

public final class DrawerClickListener implements View.OnClickListener {

    public final PlayDrawerActivity activity;
    public final int listenerType;
    
    public DrawerClickListener(PlayDrawerActivity activity, int type) {
        this.listenerType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        
        switch(this.listenerType) {
            case 0:
                // WhatsApp.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The number goes into the link as it stands, with no encoding, alongside a
                    // fixed greeting text.
                    intent.setData(Uri.parse("https://api.whatsapp.com/send?phone="+activity.pendingUrl+"&text=hi"));
                    activity.startActivity(intent);
                }
                catch (Exception e) {
                    // A failure to start the activity, such as no installed app able to open the
                    // link, is caught and only logged, so the tap has no visible effect.
                    e.printStackTrace();
                }
            break;
            
            case 1:
                // Phone call, asking for the permission first if it is missing.
                try {
                    int callPermission = ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.CALL_PHONE");
                    // 0 is PackageManager.PERMISSION_GRANTED; only then is the call placed, and
                    // the return skips the permission request.
                    if (callPermission == 0) {
                        Intent callIntent = new Intent("android.intent.action.CALL");
                        callIntent.setData(Uri.parse("tel:" + activity.pendingUrl));
                        activity.startActivity(callIntent);
                        return;
                    }
                    // When the permission is missing, nothing here places the call after it is
                    // granted; that depends on the activity's permission result handling or a
                    // second tap.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, activity.callPermissionRequestCode);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            break;
            
            case 2:
                // Open wallet.
                activity.startActivityForResult(
                      new Intent(activity.getApplicationContext(), PlayWalletActivity.class), 0x1e240);
            break;
           
            case 3:
                // Hide update notice.
                activity.updateLayout.setVisibility(View.GONE);
                // A short toast (duration 0 is Toast.LENGTH_SHORT) confirms that the notice was
                // hidden.
                Toast.makeText(activity, "Deleted update data ", 0).show();
            break;
            
            case 4:
                // Open gelidasawarActivity when the flag is set.
                if(!activity.showFundFlag.equals("1")) {
                    break;
                }
                activity.startActivityForResult(
                      new Intent(activity.getApplicationContext(), gelidasawarActivity.class), 0x1e240);
            break;

            case 5:
                // Recharge wallet.
                activity.startActivityForResult(
                      new Intent(activity.getApplicationContext(), RechargeWalletActivity.class), 0x1e240);
            break;
            
            case 6:
                // Recharge wallet.
                activity.startActivityForResult(
                      new Intent(activity.getApplicationContext(), RechargeWalletActivity.class), 0x1e240);
            break;
            
            case 7:
                // Withdraw funds.
                activity.startActivityForResult(
                      new Intent(activity.getApplicationContext(), WithdrawMoneyActivity.class), 0x1e240);
            break;
            
            default:
                // Open starline when the flag is set.
                if(!activity.showFundFlag.equals("1")) {
                    break;
                }
                activity.startActivityForResult(
                      new Intent(activity.getApplicationContext(), PlaystarlineActivity.class), 0x1e240);
            break;
        }
    }
}
