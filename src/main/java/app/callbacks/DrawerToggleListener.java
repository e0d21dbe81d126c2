package app.callbacks;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvanix.play.activities.PlayDrawerActivity;

public final class DrawerToggleListener implements U.c_2 {
	public final boolean showIndicator;
	public final boolean animateIndicator;
	public boolean flipped;
	public final e.c_2 delegate;
	public final f.i_2 arrowDrawable;
	public final DrawerLayout drawerLayout;
	public final int openResId;
	public final int closeResId;
	public final PlayDrawerActivity activity;

	public DrawerToggleListener(PlayDrawerActivity ctx, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
		this.activity = ctx;
		this.showIndicator = true;
		this.animateIndicator = true;
		this.flipped = false;
		if (toolbar != null) {
			this.delegate = new e.f_2(toolbar);
			toolbar.setNavigationOnClickListener(new e.b_2(this, 0));
		} else if (activity instanceof e.d_2) {
			e.A_2 a = (e.A_2) ((e.n_2) activity).j();
			this.delegate = new e.r_2(a, 3);
		} else {
			this.delegate = new e.e_2(activity);
		}
		this.drawerLayout = drawerLayout;
		this.openResId = 2131755166;
		this.closeResId = 2131755008;
		e.c_2 delegate = this.delegate;
		this.arrowDrawable = new f.i_2(delegate.h());
		delegate.q();
	}

	public void onDrawerSlide(float progress) {
		if (progress == 1.0f) {
			f.i_2 i2 = this.arrowDrawable;
			if (!i2.i) {
				i2.i = true;
				i2.invalidateSelf();
			}
		} else if (progress == 0.0f) {
			f.i_2 i2 = this.arrowDrawable;
			if (i2.i) {
				i2.i = false;
				i2.invalidateSelf();
			}
		}
		f.i_2 i2 = this.arrowDrawable;
		i2.setProgress(progress);
	}

}
