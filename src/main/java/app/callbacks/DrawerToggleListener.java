/*
 * Subclasses ActionBarDrawerToggle only to keep references: the activity, the drawer, and the same
 * two string resource ids given to the superclass as its open and close descriptions.
 */
package app.callbacks;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvanix.play.activities.PlayDrawerActivity;

/**
 * The home toolbar's drawer toggle: its arrow follows the drawer and a tap opens it.
 */
public final class DrawerToggleListener extends ActionBarDrawerToggle {
	public final DrawerLayout drawerLayout;
	public final int openResId;
	public final int closeResId;
	public final PlayDrawerActivity activity;

	/**
	 * The superclass binds to activity, while ctx is only stored.
	 */
	public DrawerToggleListener(PlayDrawerActivity ctx, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
		super(activity, drawerLayout, toolbar, 2131755166, 2131755008);
		this.activity = ctx;
		this.drawerLayout = drawerLayout;
		this.openResId = 2131755166;
		this.closeResId = 2131755008;
	}
}
