/*
 * Validates a withdraw request on click and sends it. The checks run in a fixed order and stop at
 * the first failure with a toast: amount format, loaded limits and window, minimum, maximum,
 * stored balance, chosen method, then the time window. Only after all of them pass is the progress
 * bar shown and the request sent. The reply hides the bar, shows the server message or the error
 * text, and reloads the screen through WithdrawMoneyResponseHandler.
 */
package ui;

import android.icu.text.SimpleDateFormat;
import android.view.View;
import android.widget.Toast;

import app.callbacks.WithdrawMoneyResponseHandler;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.activities.WithdrawMoneyActivity;

import java.util.Date;

import org.json.JSONObject;

import validation.InputValidator;

/**
 * The withdraw submit: the amount must lie within the limits and the balance, a method must be
 * chosen and now must lie within the day's withdraw window; then the request is sent, and its
 * reply refreshes the screen as pull to refresh does (history and wallet reloaded).
 */
public final class WithdrawSubmitListener implements View.OnClickListener {
    public final WithdrawMoneyActivity activity;
    public final SimpleDateFormat timeFormat;
    /**
     * Set once in the constructor, so the window check compares these strings and not the clock at
     * the moment of the click.
     */
    public final String today;
    public final String now;

    public WithdrawSubmitListener(WithdrawMoneyActivity activity, SimpleDateFormat timeFormat, String today, String now) {
        this.activity = activity;
        this.timeFormat = timeFormat;
        this.today = today;
        this.now = now;
    }

    @Override
    public void onClick(View view) {
        String amountText = activity.amountInput.getText().toString().trim();
        try {
            // Accepts one to nine digits only, so the later parseInt calls cannot overflow an int.
            // A blank amount, a sign, a decimal or ten digits all get this toast.
            if (!amountText.matches("\\d{1,9}")) {
                toast("Please enter amount");
            } else if (activity.minWithdraw.isEmpty() || activity.maxWithdraw.isEmpty()
                    || activity.openTime.isEmpty() || activity.closeTime.isEmpty()) {
                // The limits and the window arrive through a separate load. While any of them is
                // still empty, the parseInt calls below would fail, so the click stops here.
                toast("Please wait, loading withdraw details");
            } else if (Integer.parseInt(amountText) < Integer.parseInt(activity.minWithdraw)) {
                toast("Minimum withdraw amount is " + activity.minWithdraw);
            } else if (Integer.parseInt(amountText) > Integer.parseInt(activity.maxWithdraw)) {
                toast("Maximum withdraw amount is " + activity.maxWithdraw);
            } else if (Integer.parseInt(amountText) > activity.sessionStore.getUser().balance) {
                toast("Insufficiant wallet balance");
            } else if (activity.selectedMethod.isEmpty()) {
                toast("Please select withdraw method");
            } else {
                Date current = timeFormat.parse(now);
                // Both ends are inclusive: with an open of 10:00 AM and a close of 6:00 PM, a now
                // of exactly 6:00 PM passes, because it is not after the close.
                if (current.before(timeFormat.parse(today + " " + activity.openTime))
                        || current.after(timeFormat.parse(today + " " + activity.closeTime))) {
                    toast("Withdraw is open from " + activity.openTime + " to " + activity.closeTime);
                    return;
                }
                activity.progressBar.setVisibility(View.VISIBLE);
                JSONObject body = new JSONObject();
                body.put("user_id", activity.sessionStore.getUser().userId);
                body.put("amount", amountText);
                body.put("method", activity.selectedMethod);
                // The reply handler runs on every outcome, so the history and wallet reload even
                // after a failed request.
                RequestSender.send((response, success) -> {
                    activity.progressBar.setVisibility(View.GONE);
                    try {
                        toast(success ? new JSONObject(response).getString("message") : response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new WithdrawMoneyResponseHandler(activity, 0).onRefresh();
                    return response;
                }, activity, "https://api.service.example/pointWithdrawMeth", body, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toast(String text) {
        InputValidator.showToast(activity.getApplicationContext(), text, Toast.LENGTH_LONG);
    }
}
