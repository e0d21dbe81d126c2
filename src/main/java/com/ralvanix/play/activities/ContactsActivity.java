/*
 * Builds a contact screen with a heading, call and email links, five social icons and a query box.
 * onCreate attaches a ContactsClickListener to each link, each icon and the toolbar, with tags 0
 * through 8. It also sends nine requests with empty bodies to the contact endpoint, each through a
 * ContactsResponseHandler tagged 0 to 8. The phone, email and social string fields are not
 * assigned in this class. querysubmitedbutton sends the typed question with the user id to the
 * query endpoint under tag 9.
 */
package com.ralvanix.play.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ralvanix.play.RequestSender;
import com.ralvanix.play.R;

import base.BaseActivity;

import app.callbacks.ContactsResponseHandler;
import app.callbacks.ContactsClickListener;

import session.SessionStore;

import org.json.JSONObject;

public class ContactsActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;
    public SessionStore session;
    public Toolbar toolbar;
    public EditText queryInput;
    public TextView headerText, firstLinkView, secondLinkView, thirdLinkView;
    public ProgressBar progressBar;
    public final Integer queryLimit = 2;
    public ImageView socialIcon1, socialIcon2, socialIcon3, socialIcon4, socialIcon5;
    /**
     * None of these is assigned in this class.
     */
    public String phoneNumber, emailAddress, facebookUrl, telegramUrl, youtubeUrl, instagramUrl, whatsappNumber;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.play_contacts);

        this.headerText = findViewById(R.id.footerHeading);
        this.socialIcon5 = findViewById(R.id.youtubeIconView);
        this.socialIcon4 = findViewById(R.id.instagramIconView);
        this.socialIcon3 = findViewById(R.id.facebookIconView);
        this.socialIcon2 = findViewById(R.id.telegramIconView);
        this.socialIcon1 = findViewById(R.id.whatsIconView);
        this.toolbar = findViewById(R.id.toolbar);
        this.queryInput = findViewById(R.id.queryInput);
        progressBar = findViewById(R.id.simpleProgressBar);

        //get the link contact view
        thirdLinkView = findViewById(R.id.emailView);
        firstLinkView = findViewById(R.id.callView);
        firstLinkView.setOnClickListener(new ContactsClickListener(this, 0));
        secondLinkView = findViewById(R.id.callView2);
        secondLinkView.setOnClickListener(new ContactsClickListener(this, 1));
        // Every contact request posts the same empty body and differs only in the handler tag, so
        // the nine replies are told apart by tag, not by request content.
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 6), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 7), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 8), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //shared pref
        SharedPreferences pref = getApplication().getSharedPreferences("DrMatkaPrefs", 0);
        this.session = new SessionStore(pref);

        thirdLinkView.setOnClickListener(new ContactsClickListener(this, 2));
        toolbar.setNavigationOnClickListener(new ContactsClickListener(this, 3));
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 5), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Icons 1 to 5 are bound to listener tags 4 to 8 in order, while the contact requests
        // between them count down from tag 5 to 0.
        socialIcon1.setOnClickListener(new ContactsClickListener(this, 4));
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 4), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        socialIcon2.setOnClickListener(new ContactsClickListener(this, 5));
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 3), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        socialIcon3.setOnClickListener(new ContactsClickListener(this, 6));
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 2), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        socialIcon4.setOnClickListener(new ContactsClickListener(this, 7));
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 1), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        socialIcon5.setOnClickListener(new ContactsClickListener(this, 8));
        try {
            JSONObject body = new JSONObject();
            RequestSender.send(new ContactsResponseHandler(this, 0), this, "https://api.sampleapp.example/contact", body, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void querysubmitedbutton(View view) {
        String query = queryInput.getText().toString();
        // Only an empty query is rejected; any other text is sent as typed.
        if (query.isEmpty()) {
            Toast.makeText(this, "Please enter User Query", Toast.LENGTH_SHORT).show();
        } else {
            // The bar is shown before the request, and nothing here hides it, including on the
            // catch path.
            progressBar.setVisibility(View.VISIBLE);
            try {
                JSONObject body = new JSONObject();
                // If getUser() throws, the exception is caught below and only printed, so no
                // request goes out.
                body.accumulate("user_id", session.getUser().userId);
                body.accumulate("user_question", query);
                RequestSender.send(new ContactsResponseHandler(this, 9), this, "https://api.sampleapp.example/usersQuery", body, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
