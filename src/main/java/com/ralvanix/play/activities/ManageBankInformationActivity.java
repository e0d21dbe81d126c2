/*
 * Loads and saves the user's bank account details. onCreate finds the six inputs, builds the
 * session and requests the stored details for the user id through a ManageBankResponseHandler
 * tagged 0, with trailing argument 1. Management_Bank_Detail_Submit, bound from the layout, reads
 * every field and stops at the first failing check with a toast. If all checks pass, it sends the
 * details under tag 1 with trailing argument 2.
 */
package com.ralvanix.play.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;
import base.NavigationClickListener;

import app.callbacks.ManageBankResponseHandler;

import session.SessionStore;

import org.json.JSONObject;

public class ManageBankInformationActivity extends BaseActivity {
    public static final int DEFAULT_ROW = 0;
    public Toolbar toolbar;
    /**
     * confirmAccountInput is only compared with accountNumberInput and is never sent.
     */
    public EditText accountNumberInput, holderNameInput,confirmAccountInput, ifscInput, bankNameInput, branchInput;
    public SessionStore session;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_manage_bank_dtl);
        this.holderNameInput = findViewById(R.id.holderNameInputView);
        this.accountNumberInput = findViewById(R.id.accountNumberInputView);
        this.confirmAccountInput = findViewById(R.id.confirmAccountInputView);
        this.toolbar = (Toolbar) findViewById(R.id.bankDetailsToolbar);
        this.ifscInput = findViewById(R.id.ifsc_Input);
        this.branchInput = findViewById(R.id.branch_Input);
        this.bankNameInput = findViewById(R.id.bank_name_Input);
        //shared pref
        SharedPreferences pref = getApplication().getSharedPreferences("DrMatkaPrefs", DEFAULT_ROW);
        this.session = new SessionStore(pref);
        //bank details response request
        try {
            JSONObject body = new JSONObject();
            // If getUser() or the send throws, the exception is only printed and the inputs stay
            // as laid out.
            body.accumulate("user_id", session.getUser().userId);
            RequestSender.send(new ManageBankResponseHandler(this, DEFAULT_ROW), this, "https://api.sampleapp.example/bankDetails", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 6));
    }

    //method for bank detail submitted function of button
    public void Management_Bank_Detail_Submit(View view) {
        String accountHolderName = this.holderNameInput.getText().toString();
        String accountNumber = this.accountNumberInput.getText().toString();
        String confirmAccountNumber = confirmAccountInput.getText().toString();
        String accountIFSC = this.ifscInput.getText().toString();
        String accountBankName = this.bankNameInput.getText().toString();
        String accountBranchName = this.branchInput.getText().toString();
        // Checks run in field order and only the first failure is shown: with a name filled and
        // the account number blank, the user sees the account number toast even if IFSC is also
        // blank.
        if (accountHolderName.isEmpty()) {
            Toast.makeText(this, "Please enter holder name", Toast.LENGTH_SHORT).show();
        } else if (accountNumber.isEmpty()) {
            Toast.makeText(this, "Please enter account number", Toast.LENGTH_SHORT).show();
        } else if (confirmAccountNumber.isEmpty()) {
            Toast.makeText(this, "Please enter confirm account number", Toast.LENGTH_SHORT).show();
        }else if (!accountNumber.equals(confirmAccountNumber)) {
            Toast.makeText(this, "Please enter same account number", Toast.LENGTH_SHORT).show();
        }  else if (accountIFSC.isEmpty()) {
            Toast.makeText(this, "Please enter IFSC number", Toast.LENGTH_SHORT).show();
        } else if (accountBankName.isEmpty()) {
            Toast.makeText(this, "Please enter bank name", Toast.LENGTH_SHORT).show();
        } else if (accountBranchName.isEmpty()) {
            Toast.makeText(this, "Please enter Branch name", Toast.LENGTH_SHORT).show();
        } else {
            try {
                JSONObject body = new JSONObject();
                // Values are sent as typed; nothing here checks the IFSC or account number format.
                body.accumulate("user_id", session.getUser().userId);
                body.accumulate("ac_name", accountHolderName);
                body.accumulate("ac_num", accountNumber);
                body.accumulate("ifsc_num", accountIFSC);
                body.accumulate("bank_name", accountBankName);
                body.accumulate("branch", accountBranchName);
                RequestSender.send(new ManageBankResponseHandler(this, 1), this, "https://api.sampleapp.example/bankDetails", body, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
