/*
 * Builds the main drawer screen: it wraps any requested layout in a navigation drawer, fills the
 * header from the stored session, and fires the backend requests that fill the dashboard, banners,
 * wallet and contact data. Each request goes through RequestSender with a DrawerResponseHandler
 * that carries its own integer code, so responses return to this activity through that handler.
 * The drawer's menu methods open screens with request code 123456, and onActivityResult uses that
 * code to clear the lists and fetch the data again. A Timer runs the banner task from creation
 * until onDestroy cancels it. The overridden setContentView must run before onCreate reads
 * preferences, showFundFlag or the header views.
 */
package com.ralvanix.play.activities;


import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.MainThreadTask;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvanix.play.RequestSender;

import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.ApkInstallReceiver;
import app.callbacks.DrawerClickListener;
import app.callbacks.DrawerResponseHandler;
import app.callbacks.DrawerToggleListener;
import app.callbacks.HandlerTimerTask;

import app.codes.MultiTypeAdapter;

import session.SessionStore;


import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONObject;

/**
 * Every field is public so the listener and handler classes, which receive this activity, can
 * reach the views and lists directly.
 */
public class PlayDrawerActivity extends BaseActivity {
    public ViewPager2 bannerPager;
    public MultiTypeAdapter adapter;
    /**
     * Only onRequestPermissionsResult checks this code; the storage requests in onCreate use code
     * 1 and are ignored there.
     */
    public final int callPermissionRequestCode = 172;
    public RecyclerView recyclerView;
    public TextView fundsText, bidBalanceText, statusText, appNameText, userNameText, userMobileText;
    /**
     * The same list instance is given to the banner adapter in onCreate and is cleared before a
     * refresh in onActivityResult.
     */
    public final ArrayList items = new ArrayList();
    public int pageIndex = 0;
    public int pageCount = 0;
    public ArrayList cachedItems = new ArrayList();
    /**
     * Created in setContentView, so it is null until onCreate has called setContentView.
     */
    public SessionStore preferences;
    public String shareText = "";
    public JSONObject pendingJson;
    public String pendingUrl;
    public SwipeRefreshLayout swipeRefresh;
    public Timer bannerTimer;

    /**
     * Queues the APK download with the system DownloadManager and registers a receiver for the
     * download-complete broadcast; any exception during setup shows a "Download failed!" toast
     * instead of propagating.
     */
    public static void downloadUpdate(PlayDrawerActivity activity, String apkUrl) {
        try {
            // The name carries the current time in milliseconds, so each call asks for a new file,
            // for example app_update_1700000000000.apk.
            String apkName = "app_update_" + System.currentTimeMillis() + ".apk";
            Toast.makeText(activity, "Downloading new version...", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse(apkUrl.replace("http:", "https:"));
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(DOWNLOAD_SERVICE);
            // An empty child name yields the public Downloads directory itself; mkdir only runs if
            // it is missing, and a failure there is printed rather than stopping the download.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "");
            if (!file.exists()) {
                try {
                    file.mkdir();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            File apkFile = new File(file.getPath() + "/" + apkName);
            if (apkFile.exists()) {
                apkFile.delete();
            }
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(activity.getApplicationInfo().name);
            request.setDescription("Downloading.....");
            request.setMimeType("application/vnd.android.package-archive");
            request.setDestinationInExternalFilesDir(activity, file.getPath(), apkName);
            // The id returned by enqueue goes to ApkInstallReceiver with the DownloadManager, so
            // the receiver can pick out this download among the completion broadcasts it gets.
            activity.registerReceiver(new ApkInstallReceiver(activity, downloadManager.enqueue(request), downloadManager), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Download failed!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Logs out by setting is_login to false and emptying user_data, then opens the login screen.
     */
    public void logoutlinear(View v) {
        preferences.prefs.edit().putBoolean("is_login", false).apply();
        preferences.prefs.edit().putString(
                "user_data",
                ""
        ).apply();
        Intent intent = new Intent(PlayDrawerActivity.this, PlayLoginActivity.class);
        // NEW_TASK together with finishAffinity closes every activity in this task, so Back cannot
        // lead from the login screen into the drawer again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ActivityCompat.finishAffinity(PlayDrawerActivity.this);
    }

    public LayoutInflater layoutInflater;
    /**
     * Sends the fixed version string "1.2" to the maintenance endpoint; the reply goes to the
     * handler built with code 1.
     */
    public final void fetchMaintenance() {
        try {
            JSONObject body = new JSONObject();
            body.accumulate("version", "1.2");
            RequestSender.send(new DrawerResponseHandler(this, 1), this, "https://backend.example/appMaintainence", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void fetchBanners() {
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new DrawerResponseHandler(this, 6), this, "https://backend.example/bannerPic", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public PlayDrawerActivity() {
    }

    public LinearLayout headerLayout, fundsLayout, updateLayout;
    public LinearLayout withdrawLayout, shareLayout, callLayout;
    public String showFundFlag = "";


    /**
     * Replaces the usual content setup: the caller's layout is inflated on its own and then placed
     * in the containerView frame of the drawer layout, so every screen that uses this method gets
     * the toolbar, the header and the drawer.
     */
    @Override
    public final void setContentView(int layoutResID) {

        LayoutInflater inflater = layoutInflater = getLayoutInflater();
        View contentView = inflater.inflate(layoutResID, null);
        // The requested layout is placed inside the drawer layout's content frame
        View drawerView = layoutInflater.inflate(R.layout.activity_drawer_play, null);
        ViewGroup contentFrame = (FrameLayout) drawerView.findViewById(R.id.containerView);
        // This is the View overload, not this int overload, so no recursion occurs; the
        // findViewById calls below only succeed after this line.
        setContentView(drawerView);


        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The session is read from its own private preferences file, which is separate from the
        // "app_prefs" file read just below.
        preferences = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", MODE_PRIVATE));
        userNameText = (TextView) findViewById(R.id.tv_headerUserName);
        userMobileText = (TextView) findViewById(R.id.tv_headerUserMobile);

        ImageView btn_img_header = findViewById(R.id.btn_drawer_toggle);
        LinearLayout ll_wk = findViewById(R.id.ll_header_wallet);

        // Only the exact string "1" shows the wallet header and toggle button; a missing key gives
        // "", which hides them. The value is kept in showFundFlag because onCreate applies the
        // same rule later.
        String isLoggedIn = getSharedPreferences("app_prefs", MODE_PRIVATE).getString("showFund", "");
        showFundFlag = isLoggedIn;

        if (isLoggedIn.equals("1")) {
            ll_wk.setVisibility(View.VISIBLE);
            btn_img_header.setVisibility(View.VISIBLE);

        } else {
            ll_wk.setVisibility(View.GONE);
            btn_img_header.setVisibility(View.GONE);

        }


        ImageView image_header = drawer.findViewById(R.id.btn_drawer_toggle);

        image_header.setOnClickListener(new DrawerClickListener(this, 2));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The drawer toggle is attached only when setSupportActionBar has produced an action
            // bar; syncState matches the icon to whether the drawer is open.
            DrawerToggleListener toggle = new DrawerToggleListener(this, this, drawer, toolbar);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
        }

        String username = preferences.getUser().fullName;
        String mobile = preferences.getUser().mobile;
        userNameText.setText(username);
        userMobileText.setText(mobile);
        // The caller's content is attached last, after the header and the toolbar are set up.
        contentFrame.addView(contentView);

    }


     //This is drawer related method//

    public void Manage_Bank_Account(View view){
        // Drawer screens are opened with request code 123456 so that returning from them makes
        // onActivityResult reload the dashboard, the app link, the banners and the wallet.
        startActivityForResult(new Intent(getApplicationContext(), ManageBankInformationActivity.class), 123456);
    }

    public void PayTm(View view){
        startActivityForResult(new Intent(getApplicationContext(), PayTmActivity.class), 123456);
    }

    public void GooglePay(View view){
        startActivityForResult(new Intent(getApplicationContext(), GooglePayActivity.class), 123456);
    }

        public void Phone_pay(View view){
        startActivityForResult(new Intent(getApplicationContext(), Phone_pay_Activitiy.class), 123456);

    }


    public void Withdraw_Funds(View view){
        startActivityForResult(new Intent(getApplicationContext(), WithdrawMoneyActivity.class), 123456);
    }

    public void Add_Funds(View view){
        startActivityForResult(new Intent(getApplicationContext(), RechargeWalletActivity.class), 123456);
    }



    public void Bid_Historynew(View view){
        startActivityForResult(new Intent(getApplicationContext(), Bidhistoryformactivity.class), 123456);
    }


    public void Win_History(View view){
        startActivityForResult(new Intent(getApplicationContext(), winhistoryformActivity.class), 123456);
    }

    public void Game_Rate(View view){
        startActivityForResult(new Intent(getApplicationContext(), BettingRateActivity.class), 123456);
    }


    public void Edit_Profile(View view){
        startActivityForResult(new Intent(getApplicationContext(), UpdateProfileActivity.class), 123456);
    }

    public void Wallet(View view){
        startActivityForResult(new Intent(getApplicationContext(), PlayWalletActivity.class), 123456);
    }

    public void Notification(View view){
        startActivityForResult(new Intent(getApplicationContext(), NotificationActivity.class), 123456);
    }

    public void Roulette_Game(View view){
        Toast.makeText(getApplicationContext(),"comming soon",Toast.LENGTH_SHORT).show();
    }

    public void Bid_History(View view){
    }


    public void How_to_play(View view){
        startActivityForResult(new Intent(getApplicationContext(), HowtoplayingrulesActivity.class), 123456);
    }

    public void Change_Password(View view){
        // This screen uses 12345 instead of 123456, so returning from it does not reload the data.
        startActivityForResult(new Intent(getApplicationContext(), changepasswordactivity.class), 12345);
    }


    public void Contacts_Us(View view){
        startActivityForResult(new Intent(getApplicationContext(), ContactsActivity.class), 123456);
    }

    public  void Home_btn(View view){
        // Starts a new instance of this activity on top of the current one rather than returning
        // to it.
        startActivity(new Intent(PlayDrawerActivity.this, PlayDrawerActivity.class));
    }

    public  void Share_With_Friends(View view){

        // Shares whatever shareText holds when the button is pressed, through the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
        intent.putExtra(Intent.EXTRA_SUBJECT, "The title");
        startActivity(Intent.createChooser(intent, "Share..."));

    }

    public TextView balance_txt;
    public TextView balanceText;
    /**
     * Posts an empty JSON body; the reply goes to the handler with code 4.
     */
    public final void fetchAppLink() {
        try {
            RequestSender.send(new DrawerResponseHandler(this, 4), this, "https://backend.example/appLink", new JSONObject(), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the stored user id; the reply goes to the handler with code 0.
     */
    public final void fetchWallet() {
        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.accumulate("user_id", this.preferences.getUser().userId);

            RequestSender.send(new DrawerResponseHandler(this, 0), this, "https://backend.example/getWalletPlayer", jsonBody, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Turns on the refresh spinner before sending, so swipeRefresh must already be set; onCreate
     * looks it up before its first call to this method.
     */
    public final void fetchDashboard() {
        try {
            swipeRefresh.setRefreshing(true);
            JSONObject jsonBody = new JSONObject();
            jsonBody.accumulate("mobile", this.preferences.getUser().mobile);

            RequestSender.send(new DrawerResponseHandler(this, 7), this, "https://backend.example/dashboardPlayer", jsonBody, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This calls the overridden setContentView, which also sets preferences and showFundFlag;
        // every later line in this method depends on both.
        setContentView(R.layout.content_play_home);


        headerLayout = findViewById(R.id.main_layout);
        fundsLayout = findViewById(R.id.ll_wk_recharge_money);
        fundsText = findViewById(R.id.btn_wk_recharge_money);
        updateLayout = findViewById(R.id.bottom_layout);


        ImageView wk_games = (ImageView) findViewById(R.id.iv_bottom1);
        TextView txt_bottom_home = (TextView) findViewById(R.id.tv_bottom1);
        wk_games.setOnClickListener(new DrawerClickListener(this, 3));


        fundsText.setOnClickListener(new DrawerClickListener(this, 4));

        // Same "1" rule as in the header: any other value, including an empty one, hides the funds
        // button.
        if (showFundFlag.equals("1")) {
            fundsLayout.setVisibility(View.VISIBLE);
        } else {
            fundsLayout.setVisibility(View.GONE);
        }


        appNameText = findViewById(R.id.tv_appName);
        LinearLayout marqueLayout = findViewById(R.id.scroll_layout);
        Animation marqueAnim = AnimationUtils.loadAnimation(this, R.anim.marquee_anim_right_left);
        marqueLayout.startAnimation(marqueAnim);

        withdrawLayout = findViewById(R.id.withdrawLayout);
        withdrawLayout.setOnClickListener(new DrawerClickListener(this, 5));

        shareLayout = findViewById(R.id.shareLayout);

        callLayout = findViewById(R.id.callLayout);

        statusText = findViewById(R.id.tv_status);

        LinearLayout matkaLayout = findViewById(R.id.ll_matka);
        Animation matkaAnim = AnimationUtils.loadAnimation(this, R.anim.marquee_anim_right_left);
        matkaLayout.startAnimation(matkaAnim);

        cachedItems = new ArrayList();


        bidBalanceText = findViewById(R.id.tv_winHistory);
        bannerPager = findViewById(R.id.bannerPager);
        balance_txt = findViewById(R.id.balance_txt);
        balanceText = balance_txt;


        final TextView open = findViewById(R.id.tv_allRates);
        open.setOnClickListener(new DrawerClickListener(this, 6));
        final TextView howToPlayText = findViewById(R.id.tv_howToPlay);
        howToPlayText.setOnClickListener(new DrawerClickListener(this, 7));

        // Header text starts from the stored session and is shown before any network reply comes
        // back.
        this.balance_txt.setText("" + this.preferences.getUser().balance);
        this.bidBalanceText.setText("" + this.preferences.getUser().fullName);

        LinearLayout matkaClickLayout = findViewById(R.id.ll_matka);
        matkaClickLayout.setOnClickListener(new DrawerClickListener(this, 8));

        recyclerView = findViewById(R.id.recyclerView);
        // This replaces the list created a few lines above; cachedItems is also cleared on every
        // refresh in onActivityResult.
        cachedItems = new ArrayList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        swipeRefresh = findViewById(R.id.containerr);
        // The pull-to-refresh gesture is handled by a DrawerResponseHandler with code 8, which is
        // a different code from every request handler in this class.
        swipeRefresh.setOnRefreshListener(new DrawerResponseHandler(this, 8));
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // The banner pager shows the shared items list through MultiTypeAdapter, created with type
        // 12.
        this.adapter = new MultiTypeAdapter(getApplicationContext(), this.items, 12);
        bannerPager.setAdapter(this.adapter);


        // Startup sends seven requests in a row: banners, app link, contact, dashboard, wallet,
        // last-seen and a second contact request, each with its own handler code.
        fetchBanners();
        fetchAppLink();
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new DrawerResponseHandler(this, 5), this, "https://backend.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        fetchDashboard();
        fetchWallet();



        // A Handler created here on the main thread is bound to the main looper, which lets the
        // timer's runs get back to the UI thread.
        final Handler mHandler = new Handler();
        final MainThreadTask mTick = new MainThreadTask(this,16);

        if (showFundFlag.equals("1")) {
            balance_txt.setVisibility(View.VISIBLE);
            withdrawLayout.setVisibility(View.VISIBLE);



        } else {
            balance_txt.setVisibility(View.GONE);
            withdrawLayout.setVisibility(View.GONE);


        }
        int period = 2000;

        bannerTimer = new Timer();
        // The first run comes 500 ms after creation and then one every 2000 ms, for example at 0.5
        // s, 2.5 s and 4.5 s, until onDestroy cancels the timer.
        bannerTimer.schedule(new HandlerTimerTask(mHandler, mTick), 500, period);



        try {
            JSONObject body = new JSONObject();
            body.accumulate("user_id", this.preferences.getUser().userId);
            RequestSender.send(new DrawerResponseHandler(this, 3), this, "https://backend.example/lastSeen", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        shareLayout.setOnClickListener(new DrawerClickListener(this, 0));


        callLayout.setOnClickListener(new DrawerClickListener(this, 1));


        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new DrawerResponseHandler(this, 2), this, "https://backend.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // On API 26 and above, if this app may not install packages, the system settings page for
        // that permission is opened with request code 1, which onActivityResult ignores.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).setData(Uri.parse("package:" + getPackageName())), 1);
            }
        }

        // If READ is missing, READ and WRITE are asked for together; the WRITE check below is
        // separate, so it can ask again while the first request is still pending.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }


        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

        fetchMaintenance();
    }

    public void rateing_app(View view){
        Intent rateIntent = new Intent(Intent.ACTION_VIEW);
        rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=YOUR_APP_ID"));
        startActivity(rateIntent);
    }

    public void onClickhome(View view) {
        // Uses request code 123456, so coming back from the new instance reloads this one's data.
        startActivityForResult(new Intent(getApplicationContext(), PlayDrawerActivity.class), 123456);
    }

    @Override
    public void onDestroy() {
        // The banner's slide timer has its own thread, which runs until the timer is cancelled.
        bannerTimer.cancel();
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the drawer's 123456 launches cause a reload; codes 1 and 12345 pass through with no
        // effect.
        if (requestCode == 123456) {
            // Layout is frozen before the lists are emptied, so the list is not laid out again
            // while its data is missing.
            this.recyclerView.setLayoutFrozen(true);
            this.cachedItems.clear();
            this.items.clear();
            fetchDashboard();
            fetchAppLink();
            fetchBanners();
            fetchWallet();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the call permission code 172 is handled; the storage permission results (code 1)
        // are ignored.
        if (requestCode == this.callPermissionRequestCode) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-runs the click listener on callLayout (DrawerClickListener code 1) now that
                // the permission is granted, so the user does not have to tap again.
                this.callLayout.callOnClick();
            } else {
                Toast.makeText(getApplicationContext(), "Call permission not granted", Toast.LENGTH_LONG).show();
            }
        }
    }
}
