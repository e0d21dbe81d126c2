/*
 * Shows a maintenance message, setting the "Data" string extra from the launching intent as the
 * text.
 */
package com.ralvanix.play.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.ralvanix.play.R;

import base.BaseActivity;

public class appMaintainenceActivity extends BaseActivity {
public TextView messageText;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_maintainence);
        messageText = (TextView) findViewById(R.id.messageText);
        String stringExtra = getIntent().getStringExtra("Data");
        // If the extra is absent, getStringExtra gives null and the view shows empty text.
        messageText.setText(stringExtra);
    }
}
