package com.ralvanix.play.activities;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.callbacks.RechargeWalletHandler;

import androidx.activity.result.contract.ActivityResultContracts;

import session.SessionStore;

import java.util.ArrayList;

import org.json.JSONObject;


    public class RechargeWalletActivity extends BaseActivity {
        public ActivityResultLauncher upiLauncher;

        public EditText amountInput;
        public SessionStore userSession;
        public ProgressBar progressBar;
        public Toolbar toolbar;
        public String upiPayeeId = "", upiPayeeName = "", depositAmount = "", transactionRef = "", maxDeposit = "0", minDeposit = "0";

        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_recharge_wallet);
            this.progressBar = findViewById(R.id.progressBar);
            amountInput = findViewById(R.id.amountInput);
            toolbar = findViewById(R.id.toolbar);
            this.userSession = new SessionStore(getApplication().getSharedPreferences("DrMatkaPrefs", 0));
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 20));

            this.upiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RechargeWalletHandler(this, 0));
            try {
                JSONObject jSONObject = new JSONObject();
                RequestSender.send(new RechargeWalletHandler(this, 2), this, "https://api.backend.example/getPayID", jSONObject, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONObject jSONObject = new JSONObject();
                RequestSender.send(new RechargeWalletHandler(this, 1), this, "https://api.backend.example/minMaxVal", jSONObject, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        public void Add_Funds_ButtonSubmitnew(View view) {
            this.depositAmount = this.amountInput.getText().toString();
            String str = "Please enter deposit amount";
            String str2 = "Minimum deposit amount ";
            if (this.depositAmount.equals("")) {
                Toast.makeText(this, str, 0).show();
            } else if (Integer.parseInt(this.depositAmount) < Integer.parseInt(this.minDeposit)) {
                Toast.makeText(getApplicationContext(), str2, 1).show();
            } else if (Integer.parseInt(this.depositAmount) > Integer.parseInt(this.maxDeposit)) {
                Toast.makeText(getApplicationContext(), "Maximum deposit amount ", 1).show();
            } else {
                this.progressBar.setVisibility(View.VISIBLE);
                String str3 = this.depositAmount + ".00";
                try {
                    String str4 = "Something went wrong...";
                    if (this.upiPayeeId.equals("") || this.upiPayeeName.equals("")) {
                        Toast.makeText(getApplicationContext(), str4, 1).show();
                        return;
                    }
                    String str5 = "Sample Pay wallet recharge";
                    String str6 = "Sample Pay";
                    this.transactionRef = str6 + "_" + (System.currentTimeMillis() + "");
                    // UPI deep link understood by the installed payment apps
                    Uri.Builder buildUpon = Uri.parse("upi://pay").buildUpon();
                    buildUpon.appendQueryParameter("pa", this.upiPayeeId);
                    buildUpon.appendQueryParameter("pn", str6);
                    buildUpon.appendQueryParameter("tn", str5);
                    buildUpon.appendQueryParameter("tr", this.transactionRef);
                    buildUpon.appendQueryParameter("am", str3);
                    buildUpon.appendQueryParameter("cu", "INR");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(buildUpon.build());
                    Intent createChooser = Intent.createChooser(intent, "Pay with");
                    if (createChooser.resolveActivity(getPackageManager()) != null) {
                        ActivityResultLauncher launcher = this.upiLauncher;
                        if (launcher != null) {
                            launcher.launch(createChooser);
                            return;
                        }
                        return;
                    }
                    Toast.makeText(this, "No UPI app found, please install one to continue", 0).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        public static void handleUpiPaymentResult(RechargeWalletActivity activity, ArrayList arrayList, String str, String str2) {
            System.out.println("upi payment data " + arrayList);
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo;
            if (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isConnectedOrConnecting() || !activeNetworkInfo.isAvailable()) {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Internet connection is not available. Please check and try again", 0).show();
                return;
            }
            String str3 = (String) arrayList.get(0);
            Log.d("UPIPAY", "upiPaymentDataOperation: " + str3);
            if (str3 == null) {
                str3 = "discard";
            }
            String str4 = "";
            String str5 = str4;
            String str6 = str5;
            // The UPI response is a list of key=value pairs separated by '&'
            for (String str7 : str3.split("&")) {
                String[] split = str7.split("=");
                String str8 = "Payment cancelled by user.";
                if (split.length < 2) {
                    str6 = str8;
                } else if (split[0].toLowerCase().equals("Status".toLowerCase())) {
                    str4 = split[1].toLowerCase();
                } else if (split[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || split[0].toLowerCase().equals("txnRef".toLowerCase())) {
                    str5 = split[1];
                }
            }
            if (str4.equals("success")) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.accumulate("user_id", activity.userSession.getUser().userId);
                    jSONObject.accumulate("fund", str);
                    jSONObject.accumulate("transaction_id", str2);
                    RequestSender.send(new RechargeWalletHandler(activity, 3), activity, "https://api.backend.example/addfundByOnline", jSONObject, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(activity, "Transaction successful.", 0).show();
                activity.startActivity(new Intent(activity.getApplicationContext(), PlayDrawerActivity.class));
                Log.d("UPI", "responseStr: " + str5);
                return;
            }
            if ("Payment cancelled by user.".equals(str6)) {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Payment cancelled by user.", 0).show();
            } else {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Transaction failed.Please try again", 0).show();
            }
        }

        public void add100000(View view) {
            this.amountInput.setText("100000");
        }

        public void add1000(View view) {
            this.amountInput.setText("1000");
        }

        public void add10000(View view) {
            this.amountInput.setText("10000");
        }

        public void add2000(View view) {
            this.amountInput.setText("2000");
        }

        public void add50000(View view) {
            this.amountInput.setText("50000");
        }

        public void add5000(View view) {
            this.amountInput.setText("5000");
        }

        public void add500(View view) {
            this.amountInput.setText("500");
        }
    }
