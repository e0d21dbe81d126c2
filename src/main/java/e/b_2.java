package e;

import android.view.View;

import app.callbacks.DrawerResponseHandler;

/**
 * The app's small click listeners; the kind says which. 11: the home screen's update bar opens
 * the optional-update dialog for the pending update's APK link.
 */
public final class b_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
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
