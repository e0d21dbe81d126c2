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
        /**
         * Registered in onCreate; its results go to RechargeWalletHandler index 0.
         */
        public ActivityResultLauncher upiLauncher;

        public EditText amountInput;
        public SessionStore userSession;
        public ProgressBar progressBar;
        public Toolbar toolbar;
        /**
         * The payee id and name start empty, and both limits start at "0". Until they are
         * replaced, every amount above zero fails the maximum check. An amount that does pass,
         * such as 0, then stops at the missing-payee check.
         */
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

            // registerForActivityResult is called during onCreate, before the activity is started,
            // as the result API requires. Registering after that point throws.
            this.upiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RechargeWalletHandler(this, 0));
            try {
                JSONObject body = new JSONObject();
                // The payee request passes 0 as its last argument, while the limits request passes
                // 1. Each has its own try block, so one failing does not skip the other.
                RequestSender.send(new RechargeWalletHandler(this, 2), this, "https://api.backend.example/getPayID", body, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                JSONObject body = new JSONObject();
                RequestSender.send(new RechargeWalletHandler(this, 1), this, "https://api.backend.example/minMaxVal", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        public void Add_Funds_ButtonSubmitnew(View view) {
            // Empty input is caught first, so parseInt is never given an empty string. Both limits
            // are inclusive. For example, with min 100 and max 5000, 50 shows the minimum message,
            // 6000 shows the maximum one, and 100 or 5000 go on.
            this.depositAmount = this.amountInput.getText().toString();
            if (this.depositAmount.equals("")) {
                Toast.makeText(this, "Please enter deposit amount", Toast.LENGTH_SHORT).show();
            } else if (Integer.parseInt(this.depositAmount) < Integer.parseInt(this.minDeposit)) {
                Toast.makeText(getApplicationContext(), "Minimum deposit amount ", Toast.LENGTH_LONG).show();
            } else if (Integer.parseInt(this.depositAmount) > Integer.parseInt(this.maxDeposit)) {
                Toast.makeText(getApplicationContext(), "Maximum deposit amount ", Toast.LENGTH_LONG).show();
            } else {
                this.progressBar.setVisibility(View.VISIBLE);
                try {
                    if (this.upiPayeeId.equals("") || this.upiPayeeName.equals("")) {
                        Toast.makeText(getApplicationContext(), "Something went wrong...", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // A new reference is made for each submit: a fixed prefix followed by the
                    // current time in milliseconds. It is kept in the field and also sent in the
                    // link.
                    this.transactionRef = "Sample Pay_" + (System.currentTimeMillis() + "");
                    // UPI deep link understood by the installed payment apps
                    Uri.Builder buildUpon = Uri.parse("upi://pay").buildUpon();
                    buildUpon.appendQueryParameter("pa", this.upiPayeeId);
                    buildUpon.appendQueryParameter("pn", "Sample Pay");
                    buildUpon.appendQueryParameter("tn", "Sample Pay wallet recharge");
                    buildUpon.appendQueryParameter("tr", this.transactionRef);
                    // Two decimals are appended as text, so "500" is sent as "500.00".
                    buildUpon.appendQueryParameter("am", this.depositAmount + ".00");
                    buildUpon.appendQueryParameter("cu", "INR");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(buildUpon.build());
                    Intent createChooser = Intent.createChooser(intent, "Pay with");
                    // resolveActivity checks that something can handle the chooser Intent before
                    // launching. If the launcher is null, the method returns without launching and
                    // without a message.
                    if (createChooser.resolveActivity(getPackageManager()) != null) {
                        ActivityResultLauncher launcher = this.upiLauncher;
                        if (launcher != null) {
                            launcher.launch(createChooser);
                            return;
                        }
                        return;
                    }
                    // Reached only when nothing resolves the chooser Intent.
                    Toast.makeText(this, "No UPI app found, please install one to continue", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Static, with the activity passed in, so it reaches the progress bar and session through
         * that reference. Only the first element of responses is parsed. amount and transactionId
         * go to the backend unchanged, while the approval reference found in the reply is only
         * logged.
         */
        public static void handleUpiPaymentResult(RechargeWalletActivity activity, ArrayList responses, String amount, String transactionId) {
            System.out.println("upi payment data " + responses);
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo;
            // Every check must pass. A missing service, no active network, or a network that is
            // not connected or not available hides the spinner and returns before the reply is
            // read.
            if (connectivityManager == null || (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isConnectedOrConnecting() || !activeNetworkInfo.isAvailable()) {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
                return;
            }
            String response = (String) responses.get(0);
            Log.d("UPIPAY", "upiPaymentDataOperation: " + response);
            if (response == null) {
                // A null reply becomes "discard". It contains no '=', so it ends in the cancelled
                // branch below.
                response = "discard";
            }
            String status = "";
            String approvalRef = "";
            String failure = "";
            // The UPI response is a list of key=value pairs separated by '&'
            for (String pair : response.split("&")) {
                String[] split = pair.split("=");
                if (split.length < 2) {
                    failure = "Payment cancelled by user.";
                } else if (split[0].toLowerCase().equals("Status".toLowerCase())) {
                    status = split[1].toLowerCase();
                } else if (split[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || split[0].toLowerCase().equals("txnRef".toLowerCase())) {
                    approvalRef = split[1];
                }
            }
            // Success wins over the cancelled flag, because status is checked first. The toast and
            // the move to PlayDrawerActivity come straight after the send call in this method, and
            // this path leaves the progress bar unchanged.
            if (status.equals("success")) {
                try {
                    JSONObject body = new JSONObject();
                    body.accumulate("user_id", activity.userSession.getUser().userId);
                    body.accumulate("fund", amount);
                    body.accumulate("transaction_id", transactionId);
                    RequestSender.send(new RechargeWalletHandler(activity, 3), activity, "https://api.backend.example/addfundByOnline", body, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(activity, "Transaction successful.", Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity.getApplicationContext(), PlayDrawerActivity.class));
                Log.d("UPI", "responseStr: " + approvalRef);
                return;
            }
            // Any other status, including a missing one, ends here. Both branches hide the
            // spinner; only the message differs.
            if ("Payment cancelled by user.".equals(failure)) {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Payment cancelled by user.", Toast.LENGTH_SHORT).show();
            } else {
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * The preset buttons only set the text; the limits are checked later, on submit.
         */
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
