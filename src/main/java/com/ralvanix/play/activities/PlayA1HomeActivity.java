/*
 * Opens the drawer-based home screen: PlayDrawerActivity's onCreate runs first, then activity_a1
 * is set as the content.
 */
package com.ralvanix.play.activities;

import android.os.Bundle;

import com.ralvanix.play.R;

public class PlayA1HomeActivity extends PlayDrawerActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a1); // Main layout for the activity
    }
}
