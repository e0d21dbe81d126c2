package base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralvanix.play.activities.PlayLoginActivity;
import com.ralvanix.play.activities.forgetotpactivity;
import com.ralvanix.play.activities.forgetpasswordactivity;

/**
 * One click listener for many screens, the mode says which: 12 opens password recovery, 14 the
 * login screen, 22 submits the password-reset code, any other mode (the toolbars' back arrows)
 * goes back.
 */
public class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public NavigationClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 12:
                activity.startActivity(new Intent(activity, forgetpasswordactivity.class));
                break;
            case 14:
                activity.startActivity(new Intent(activity, PlayLoginActivity.class));
                break;
            case 22:
                ((forgetotpactivity) activity).onClick(view);
                break;
            default:
                activity.onBackPressed();
                break;
        }
    }
}
