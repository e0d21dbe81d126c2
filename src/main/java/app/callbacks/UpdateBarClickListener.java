package app.callbacks;

import android.view.View;

/**
 * The home screen's update bar click (kind 11): it opens the optional-update dialog for the
 * pending update's APK link.
 */
public final class UpdateBarClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public UpdateBarClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11) {
            DrawerResponseHandler handler = (DrawerResponseHandler) owner;
            try {
                DrawerResponseHandler.showOptionalUpdateDialog(handler, handler.activity.pendingJson.getString("apk_link"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
