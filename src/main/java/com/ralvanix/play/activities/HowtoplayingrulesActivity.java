/*
 * Shows the how-to-play rules and links to a video. onCreate requests the rules from the howPlay
 * endpoint with an empty body through an ApiResponseHandler tagged 11 and sets the toolbar back
 * action. youtube, bound from the layout, opens the video named by youtubeId.
 */
package com.ralvanix.play.activities;

import app.network.response.ApiResponseHandler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.NavigationClickListener;
import base.BaseActivity;

import org.json.JSONObject;

public class HowtoplayingrulesActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public TextView rulesText, videoText;
    public Toolbar toolbar;
    /**
     * Not assigned in this class; if it is still null when youtube runs, string concatenation puts
     * the text null at the end of both URIs.
     */
    public String youtubeId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_how_to_play_rule);
        this.toolbar = findViewById(R.id.howtoplaying);
        this.rulesText = findViewById(R.id.localRulesView);
        this.videoText = findViewById(R.id.localRulesVideo);
        //how to play request
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ApiResponseHandler(this, 11), this, "https://api.sampleapp.example/howPlay", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 5));
    }

    // method for youtube
    public void youtube(View view) {
        // The app scheme is tried first, and the web watch URL with the same id is used only if no
        // activity handles it.
        Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + youtubeId));
        Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youtubeId));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            // A second ActivityNotFoundException here is not caught and propagates out of the
            // click handler.
            startActivity(webIntent);
        }
    }
}
