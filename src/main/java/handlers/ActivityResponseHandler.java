package handlers;

import com.ralvanix.play.activities.PlayRegisterActivity;

import app.network.ResponseCallback;
import app.network.response.ApiResponseHandler;

/**
 * The registerPlayer reply: handled by ApiResponseHandler kind 17 with this as its target.
 */
public final class ActivityResponseHandler implements ResponseCallback {
    public final PlayRegisterActivity activity;

    // The mobile, password and kind that the register screen passes are not needed by the reply.
    public ActivityResponseHandler(PlayRegisterActivity activity, String mobile, String password, int kind) {
        this.activity = activity;
    }

    @Override
    public String onResponse(String response, boolean success) {
        return new ApiResponseHandler(this, 17).onResponse(response, success);
    }
}
