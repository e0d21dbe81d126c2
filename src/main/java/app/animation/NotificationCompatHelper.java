/*
 * Static pass-throughs to platform calls that fetch the system hand pointer icon, set whether an
 * action allows generated replies, and clear a notification's remote input history.
 */
package app.animation;

import android.app.Notification;
import android.content.Context;
import android.view.PointerIcon;

public abstract class NotificationCompatHelper {
    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_HAND);
    }

    public static void setAllowGeneratedReplies(Notification.Action.Builder builder, boolean allow) {
        builder.setAllowGeneratedReplies(allow);
    }

    public static void clearRemoteInputHistory(Notification.Builder builder) {
        builder.setRemoteInputHistory((CharSequence[]) null);
    }
}
