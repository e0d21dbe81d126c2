package app.callbacks;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import accessibility.ViewCommand;

import app.codes.MultiTypeAdapter;

import auth.RecaptchaConfigException;
import auth.TokenManager;
import auth.TokenRefresher;

import checks.Checks;

import connection.ConnectionOutcome;

import core.Callback;

import errors.RefreshException;

import logging.Logger;

import measurement.ConsentState;
import measurement.ConsentStates;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.EventListener;
import measurement.EventLogger;
import measurement.Flags;
import measurement.LogChannel;
import measurement.LoggingHost;
import measurement.MeasurementCore;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.SessionManager;

import models.BidRecord;
import models.WinHistoryRecord;
import models.WinRecord;

import network.ResponseCallback;

import service.ServiceClient;
import service.ServiceProxy;

import timing.WallClock;

import view.ViewLayout;
import view.ViewSupport;

import com.ralvanix.play.activities.playstarlinefilterbidactivity;
import com.ralvanix.play.activities.playstarlinefilterwinactivity;
import com.ralvanix.play.activities.playstarlinemybidactivity;
import com.ralvanix.play.activities.playstarlinemywinactivity;
import com.ralvanix.play.activities.winhistoryformActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.internal.measurement.zzql;
import com.google.android.gms.internal.measurement.zzs;
import com.google.android.gms.internal.measurement.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import java.util.EnumMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves many unrelated callback interfaces. kind selects the behaviour, and the runtime
 * type of target must match what that kind's methods cast it to.
 */
public final class TaggedWrapper implements ResponseCallback, OnCompleteListener, com.google.android.gms.common.internal.d_2,
        com.google.android.gms.common.api.internal.s_2, com.google.android.gms.common.internal.b_2,
        com.google.android.gms.common.internal.c_2, zzv, EventListener, ViewCommand, Callback, OnFailureListener,
        Continuation {

    // Selects which of the shared callback behaviours this instance performs.
    public int kind;
    /**
     * For kind 13 this is an EnumMap from ConsentType to ConsentStatus; for other kinds it is the
     * object the callbacks act on.
     */
    public Object target;

    /**
     * Only kind 13 gets its own empty status map; every other kind starts with a null target.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        if(kind != 13) {
            target = null;
        } else {
            target = new EnumMap<>(ConsentType.class);
        }
    }

    // Parses a settings string: '1' followed by one status code per consent type.
    public static TaggedWrapper decodeSettings(String encoded) {
        EnumMap enumMap = new EnumMap<>(ConsentType.class);
        // A string that is too short or lacks the leading '1' yields an empty map, so every type
        // later reads as UNSET.
        if (encoded.length() < ConsentType.values().length || encoded.charAt(0) != '1') {
            return new TaggedWrapper(13);
        }
        // Reading starts at index 1 because index 0 holds the '1' prefix. Each ConsentType, in
        // enum order, consumes one character.
        int index = 1;
        for (ConsentType consentType : ConsentType.values()) {
            int next = index + 1;
            char charAt = encoded.charAt(index);
            // A character that matches no ConsentStatus code leaves that type UNSET instead of
            // failing.
            ConsentStatus consentStatus = ConsentStatus.UNSET;
            for (ConsentStatus candidate : ConsentStatus.values()) {
                if (candidate.code == charAt) {
                    consentStatus = candidate;
                    break;
                }
            }
            enumMap.put(consentType, consentStatus);
            index = next;
        }
        return new TaggedWrapper(enumMap);
    }

    /**
     * A null, empty or multi-character code gives UNINITIALIZED; only a single character is looked
     * up.
     */
    public static TaggedWrapper fromCode(String code) {
        ConsentState state;
        if (TextUtils.isEmpty(code) || code.length() > 1) {
            state = ConsentState.UNINITIALIZED;
        } else {
            state = ConsentStates.fromCode(code.charAt(0));
        }
        return new TaggedWrapper(state, 14);
    }

    /**
     * Only calls with a null or empty origin are logged, under the "auto" origin with the current
     * wall time. The getClass calls fail fast if the clock or core is null.
     */
    @Override
    public final void onEvent(String origin, String name, Bundle params) {
        if (TextUtils.isEmpty(origin)) {
            EventLogger logger = ((EventLogger) target);
            ((WallClock) logger.zzb()).getClass();
            logger.logEvent("auto", name, params, true, true, System.currentTimeMillis());
            return;
        }
        ((MeasurementCore) ((EventLogger) target).core).getClass();
        // Any named origin is rejected, so callers must not pass their own origin.
        throw new IllegalStateException("Unexpected call on client side");
    }

    /**
     * The config is written into a parcel and sent as transaction 1. The task completes with null
     * only if sending did not throw.
     */
    @Override
    public final void accept(Object clientArg, Object sourceArg) {
        com.google.android.gms.common.internal.v_2 configBundle = (com.google.android.gms.common.internal.v_2) target;
        com.google.android.gms.common.internal.f_2 client = (ServiceClient) clientArg;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) sourceArg;
        zaa service = (ServiceProxy) client.getService();
        Parcel parcel = service.zaa();
        zac.zad(parcel, configBundle);
        service.zad(1, parcel);
        taskCompletionSource.setResult(null);
    }

    @Override
    public final void b(ConnectionOutcome connectionResult) {
        ((com.google.android.gms.common.api.internal.p_2) target).b(connectionResult);
    }

    @Override
    public final void c(int cause) {
        ((com.google.android.gms.common.api.internal.g_2) target).c(cause);
    }

    /**
     * Code 0 means the connection succeeded, so the remote service is requested with the client's
     * scopes. A failure is forwarded to the listener if one is set and otherwise dropped.
     */
    @Override
    public final void d(ConnectionOutcome connectionResult) {
        if (connectionResult.code != 0) {
            com.google.android.gms.common.internal.f_2 client = (com.google.android.gms.common.internal.f_2) target;
            if (com.google.android.gms.common.internal.f_2.zzc(client) != null) {
                com.google.android.gms.common.internal.f_2.zzc(client).b(connectionResult);
                return;
            }
            return;
        }
        com.google.android.gms.common.internal.f_2 client2 = (com.google.android.gms.common.internal.f_2) target;
        client2.getRemoteService(null, client2.getScopes());
    }

    @Override
    public final void e(Bundle connectionHint) {
        ((com.google.android.gms.common.api.internal.g_2) target).q();
    }

    /**
     * The view is dismissed only when r accepts it. It is slid a full width out and made fully
     * transparent.
     */
    @Override
    public final boolean perform(View child) {
        if (!((SwipeDismissBehavior) target).r(child)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewSupport.registry;
        boolean isRtl = ViewLayout.getLayoutDirection(child) == 1;
        int swipeDirection = ((SwipeDismissBehavior) target).c;
        boolean toLeft;
        // A direction of 0 slides left in right-to-left layouts, and 1 slides left in
        // left-to-right layouts; everything else slides right. For example, with a width of 300,
        // sliding left offsets the view by -300.
        if ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) {
            toLeft = true;
        } else {
            toLeft = false;
        }
        int width = child.getWidth();
        if (toLeft) {
            width = -width;
        }
        child.offsetLeftAndRight(width);
        child.setAlpha(0.0F);
        ((SwipeDismissBehavior) target).getClass();
        return true;
    }

    /**
     * kind chooses the screen: 0 and 1 are the filtered bid and win lists, 2 and 3 are the user's
     * own bids and wins, and any other kind is the win history. The response is always returned
     * unchanged. Malformed JSON or a missing key is caught and printed, so a list can be left
     * partly filled.
     */
    @Override
    public final String onResponse(String response, boolean success) {
        switch (this.kind) {
            case 0:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status")) {
                            JSONObject responseObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("false")) {
                                Toast.makeText(((playstarlinefilterbidactivity) target).getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
                                ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                            } else {
                                JSONArray data = responseObject.getJSONArray("data");
                                // Records are appended to the activity's existing list, which is
                                // not cleared here, so repeated responses accumulate.
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject bidObject = data.getJSONObject(i);
                                    ((playstarlinefilterbidactivity) target).bids.add(new BidRecord(bidObject.getString("contest_name"), bidObject.getString("bet_type"), bidObject.getString("game_name"), bidObject.getString("digit"), bidObject.getString("points"), bidObject.getString("timestamp")));
                                }
                                // 7 is the adapter type used for bid lists here, 8 for win lists
                                // and 3 for win history.
                                MultiTypeAdapter bidAdapter = new MultiTypeAdapter(((playstarlinefilterbidactivity) target).getApplicationContext(), ((playstarlinefilterbidactivity) target).bids, 7);
                                ((playstarlinefilterbidactivity) target).bidList.setAdapter(bidAdapter);
                                ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                            Toast.makeText(((playstarlinefilterbidactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((playstarlinefilterbidactivity) target).progressBar.setVisibility(View.GONE);
                        Toast.makeText(((playstarlinefilterbidactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            case 1:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status")) {
                            ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject winObject = data.getJSONObject(i);
                                String amount = winObject.getString("amount");
                                String timestamp = winObject.getString("timestamp");
                                String contestName = winObject.getString("contestName");
                                String gameType = winObject.getString("gameType");
                                // These values are discarded, but getString still throws when the
                                // key is absent, so a record without "bet" or "bet_amount" stops
                                // the loop.
                                winObject.getString("bet");
                                winObject.getString("bet_amount");
                                ((playstarlinefilterwinactivity) target).wins.add(new WinRecord(amount, timestamp, contestName, gameType, winObject.getString("digit")));
                            }
                            ((playstarlinefilterwinactivity) target).sessionHelper = new MultiTypeAdapter(((playstarlinefilterwinactivity) target).getApplicationContext(), ((playstarlinefilterwinactivity) target).wins, 8);
                            ((playstarlinefilterwinactivity) target).winList.setAdapter(((playstarlinefilterwinactivity) target).sessionHelper);
                        } else {
                            ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                            Toast.makeText(((playstarlinefilterwinactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((playstarlinefilterwinactivity) target).progressBar.setVisibility(View.GONE);
                        Toast.makeText(((playstarlinefilterwinactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            case 2:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status")) {
                            JSONObject responseObject = new JSONObject(response);
                            if (jsonObject.getString("status").equals("false")) {
                                Toast.makeText(((playstarlinemybidactivity) target).getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
                                ((playstarlinemybidactivity) target).titleView.setVisibility(View.VISIBLE);
                                // Returns before the list or adapter is touched.
                                return response;
                            }
                            JSONArray data = responseObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject bidObject = data.getJSONObject(i);
                                ((playstarlinemybidactivity) target).bids.add(new BidRecord(bidObject.getString("contest_name"), bidObject.getString("bet_type"), bidObject.getString("game_name"), bidObject.getString("digit"), bidObject.getString("points"), bidObject.getString("timestamp")));
                            }
                            MultiTypeAdapter bidAdapter = new MultiTypeAdapter(((playstarlinemybidactivity) target).getApplicationContext(), ((playstarlinemybidactivity) target).bids, 7);
                            ((playstarlinemybidactivity) target).bidList.setAdapter(bidAdapter);
                            return response;
                        }
                        // Kinds 2 and 3 never change a progress bar; only the message is shown.
                        Toast.makeText(((playstarlinemybidactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(((playstarlinemybidactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            case 3:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (!jsonObject.getBoolean("status")) {
                            Toast.makeText(((playstarlinemywinactivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                            return response;
                        }
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        if (jsonObject.getString("status").equals("false")) {
                            Toast.makeText(((playstarlinemywinactivity) target).getApplicationContext(), "No data found", Toast.LENGTH_LONG).show();
                            ((playstarlinemywinactivity) target).titleView.setVisibility(View.VISIBLE);
                        } else {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject winObject = data.getJSONObject(i);
                                String amount = winObject.getString("amount");
                                String timestamp = winObject.getString("timestamp");
                                String contestName = winObject.getString("contestName");
                                String gameType = winObject.getString("gameType");
                                winObject.getString("bet");
                                winObject.getString("bet_amount");
                                ((playstarlinemywinactivity) target).wins.add(new WinRecord(amount, timestamp, contestName, gameType, winObject.getString("digit")));
                            }
                            MultiTypeAdapter winAdapter = new MultiTypeAdapter(((playstarlinemywinactivity) target).getApplicationContext(), ((playstarlinemywinactivity) target).wins, 8);
                            ((playstarlinemywinactivity) target).winList.setAdapter(winAdapter);
                        }
                    } else {
                        Toast.makeText(((playstarlinemywinactivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
            default:
                try {
                    if (success) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.getBoolean("status")) {
                            ((winhistoryformActivity) target).loadingBar.setVisibility(View.GONE);
                            JSONArray data = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject singleWinObject = data.getJSONObject(i);
                                String amount = singleWinObject.getString("amount");
                                String timestamp = singleWinObject.getString("timestamp");
                                String contestName = singleWinObject.getString("contestName");
                                String gameType = singleWinObject.getString("gameType");
                                String bet = singleWinObject.getString("bet");
                                singleWinObject.getString("bet_amount");
                                String digit = singleWinObject.getString("digit");
                                ((winhistoryformActivity) target).results.add(new WinHistoryRecord(amount, timestamp, contestName, gameType, bet, digit, singleWinObject.getString("secdigit")));
                            }
                            ((winhistoryformActivity) target).historyAdapter = new MultiTypeAdapter(((winhistoryformActivity) target).getApplicationContext(), ((winhistoryformActivity) target).results, 3);
                            ((winhistoryformActivity) target).historyList.setAdapter(((winhistoryformActivity) target).historyAdapter);
                        } else {
                            ((winhistoryformActivity) target).loadingBar.setVisibility(View.GONE);
                            Toast.makeText(((winhistoryformActivity) target).getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ((winhistoryformActivity) target).loadingBar.setVisibility(View.GONE);
                        Toast.makeText(((winhistoryformActivity) target).getApplicationContext(), response, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return response;
        }
    }

    /**
     * Nothing happens unless the stored session has expired. Once it has, the session is marked
     * pending even if the app is in the background, so a later resume can start it.
     */
    public final void checkAppForeground() {
        SessionManager manager = ((SessionManager) target);
        manager.checkOnWorkerThread();
        MeasurementPrefs prefs = manager.prefs();
        ((WallClock) manager.zzb()).getClass();
        if (!prefs.isSessionExpired(System.currentTimeMillis())) {
            return;
        }
        manager.prefs().sessionPending.set(true);
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; a session starts immediately only
        // when this process is in the foreground.
        if (runningAppProcessInfo.importance != 100) {
            return;
        }
        manager.zzj().verbose.log("Detected application was in foreground");
        ((WallClock) manager.zzb()).getClass();
        startSession(System.currentTimeMillis());
    }

    /**
     * Expiry is checked against the previous lastActive before it is overwritten, so the order of
     * these steps matters. A session left pending by an earlier call also starts here.
     */
    public final void handleResume(long millis, boolean isForeground) {
        SessionManager manager = ((SessionManager) target);
        manager.checkOnWorkerThread();
        manager.checkInitialized();
        if (manager.prefs().isSessionExpired(millis)) {
            manager.prefs().sessionPending.set(true);
            if (zzql.zza() && manager.config().isEnabled(null, Flags.sessionFeature)) {
                manager.tracker().reset();
            }
        }
        manager.prefs().lastActive.set(millis);
        if (manager.prefs().sessionPending.get()) {
            startSession(millis);
        }
    }

    /**
     * The codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
     * INITIALIZATION. Any other value sets UNSET rather than leaving the previous status.
     */
    public final void setStatusFromCode(ConsentType consentType, int code) {
        ConsentStatus consentStatus = ConsentStatus.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    consentStatus = ConsentStatus.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        consentStatus = ConsentStatus.INITIALIZATION;
                    }
                } else {
                    consentStatus = ConsentStatus.API;
                }
            } else {
                consentStatus = ConsentStatus.API;
            }
        } else {
            consentStatus = ConsentStatus.TCF;
        }
        setStatus(consentType, consentStatus);
    }

    public final void setStatus(ConsentType consentType, ConsentStatus consentStatus) {
        ((EnumMap) target).put(consentType, consentStatus);
    }

    /**
     * Nothing is recorded while the measurement core is disabled, and sessionPending then stays
     * set.
     */
    public final void startSession(long millis) {
        SessionManager manager = ((SessionManager) target);
        manager.checkOnWorkerThread();
        if (!((MeasurementCore) manager.core).isEnabled()) {
            return;
        }
        manager.prefs().lastActive.set(millis);
        ((WallClock) manager.zzb()).getClass();
        // elapsedRealtime is used only in the log line; the session id comes from the wall-clock
        // millis argument.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        manager.zzj().verbose.log("Session started, time", Long.valueOf(elapsedRealtime));
        // The session id is the start time in whole seconds; for example, 5250 ms gives id 5. The
        // same id goes into the "_sid" user property, into prefs and into the "_s" event.
        long sid = millis / 1000L;
        manager.events().setUserProperty("auto", "_sid", Long.valueOf(sid), millis);
        manager.prefs().sessionId.set(sid);
        // Pending is cleared before the events are logged, so a failure in logging does not
        // restart the session.
        manager.prefs().sessionPending.set(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sid);
        manager.events().logEvent("auto", "_s", bundle, millis);
        String referrer = manager.prefs().referrer.get();
        // The "_ssr" event is sent only when a non-empty referrer is stored.
        if (!TextUtils.isEmpty(referrer)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("_ffr", referrer);
            manager.events().logEvent("auto", "_ssr", bundle2, millis);
        }
    }

    /**
     * Releases one waiter per completion, whether the task succeeded or failed.
     */
    @Override
    public final void onComplete(Task task) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Only RefreshException triggers a reschedule; other failures are ignored here. The delay
     * doubles through 30, 60, 120, 240, 480 and then stays at 960 seconds; any other current value
     * restarts the sequence at 30. For example, a delay of 240 becomes 480, and the refresh is
     * posted 480000 ms from now.
     */
    @Override
    public final void onFailure(Exception ex) {
        if (ex instanceof RefreshException) {
            Logger log = TokenRefresher.logger;
            log.log("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher scheduleRunnable = ((TokenManager) target).refresher;
            int delay = (int) scheduleRunnable.delaySeconds;
            if (delay == 30 || delay == 60 || delay == 120 || delay == 240 || delay == 480) {
                scheduleRunnable.delaySeconds = 2L * scheduleRunnable.delaySeconds;
            } else if (delay != 960) {
                scheduleRunnable.delaySeconds = 30L;
            } else {
                scheduleRunnable.delaySeconds = 960L;
            }
            // nextRefreshAt is wall-clock milliseconds and is only logged, while the handler post
            // uses the same delay as a relative offset.
            scheduleRunnable.nextRefreshAt = scheduleRunnable.delaySeconds * 1000L + System.currentTimeMillis();
            log.log("Scheduling refresh for " + scheduleRunnable.nextRefreshAt);
            scheduleRunnable.handler.postDelayed(scheduleRunnable.refreshTask, scheduleRunnable.delaySeconds * 1000L);
        }
    }

    /**
     * Kind 27 turns a token task into the wrapped call; every other kind runs the RecaptchaAction
     * held in target on the client the task produced.
     */
    @Override
    public final Object then(Task task) {
        int kind = this.kind;
        if (kind != 27) {
            Task result;
            if (!task.isSuccessful()) {
                Exception exception = task.getException();
                // A task that is not successful is expected to carry an exception; Checks.notNull
                // enforces that before it is inspected.
                Checks.notNull(exception);
                // A recaptcha config failure is downgraded to a successful empty-string result so
                // callers continue; any other exception is passed on as a failed task.
                if (exception instanceof RecaptchaConfigException) {
                    if (Log.isLoggable("RecaptchaHandler", 4)) {
                        Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                    }
                    result = Tasks.forResult("");
                } else {
                    result = Tasks.forException(exception);
                }
            } else {
                result = ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) target);
            }
            return result;
        }
        com.bumptech.glide.e_2 callWrapper = (com.bumptech.glide.e_2) target;
        String token;
        if (!task.isSuccessful()) {
            Exception exception2 = task.getException();
            Checks.notNull(exception2);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + exception2.getMessage() + "\n\n Failing open with a fake token.");
            token = "NO_RECAPTCHA";
        } else {
            token = (String) task.getResult();
        }
        return callWrapper.I(token);
    }

    @Override
    public final String toString() {
        // Only kind 13 has an encoded form. It is the inverse of decodeSettings: '1' followed by
        // one status code per ConsentType in enum order, with absent entries written as UNSET so
        // the length is always one plus the number of types.
        if (this.kind != 13) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("1");
        for (ConsentType consentType : ConsentType.values()) {
            ConsentStatus consentStatus = (ConsentStatus) ((EnumMap) target).get(consentType);
            if (consentStatus == null) {
                consentStatus = ConsentStatus.UNSET;
            }
            sb.append(consentStatus.code);
        }
        return sb.toString();
    }

    /**
     * ERROR and WARN each pick one of three channels; fromService takes precedence over reported.
     * Any unlisted level goes to info.
     */
    @Override
    public final void zza(zzs firebaseLogLevel, String msg, List args, boolean fromService, boolean reported) {
        LogChannel logger;
        switch (firebaseLogLevel) {
            case DEBUG:
                logger = ((LoggingHost) target).zzj().debug;
                break;
            case ERROR: {
                MeasurementLog log = ((LoggingHost) target).zzj();
                if (fromService) {
                    logger = log.serviceError;
                } else if (!reported) {
                    logger = log.unreportedError;
                } else {
                    logger = log.error;
                }
                break;
            }
            case WARN: {
                MeasurementLog log = ((LoggingHost) target).zzj();
                if (fromService) {
                    logger = log.serviceWarning;
                } else if (!reported) {
                    logger = log.unreportedWarning;
                } else {
                    logger = log.warning;
                }
                break;
            }
            case VERBOSE:
                logger = ((LoggingHost) target).zzj().verbose;
                break;
            default:
                logger = ((LoggingHost) target).zzj().info;
                break;
        }
        // Only one to three arguments are forwarded; with zero or more than three, the message is
        // logged alone and the arguments are dropped.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    logger.log(msg);
                    return;
                } else {
                    logger.log(msg, args.get(0), args.get(1), args.get(2));
                    return;
                }
            } else {
                logger.log(msg, args.get(0), args.get(1));
                return;
            }
        }
        logger.log(msg, args.get(0));
    }

    public TaggedWrapper(MeasurementService service) {
        this.kind = 15;
        // A null service is rejected before it is stored.
        Checks.notNull(service);
        target = service;
    }

    public TaggedWrapper(SignInHubActivity activity) {
        this.kind = 7;
        target = activity;
    }

    public TaggedWrapper(SwipeDismissBehavior behavior) {
        this.kind = 24;
        // Both thresholds are clamped to [0, 1], and the direction is reset to 0. target is not
        // assigned here.
        behavior.getClass();
        behavior.e = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        behavior.f = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        behavior.c = 0;
    }

    public TaggedWrapper(MaterialButtonToggleGroup group) {
        this(group, 20);
    }

    public TaggedWrapper(RecaptchaAction action) {
        this.kind = 28;
        target = action;
    }

    public TaggedWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The entries are copied into a new map, so later changes to statuses do not affect this
     * instance.
     */
    public TaggedWrapper(EnumMap statuses) {
        this.kind = 13;
        target = new EnumMap<>(ConsentType.class);
        ((EnumMap) target).putAll(statuses);
    }
}
