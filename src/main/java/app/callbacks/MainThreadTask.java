package app.callbacks;

import android.view.View;

import com.ralvanix.play.activities.PlayDrawerActivity;

/**
 * The app's small tasks posted to the main thread; the kind says which. 16: the home banners move
 * on one page, back to the first after the last. 17-20: a sent code has expired, so the resend
 * link shows.
 */
public final class MainThreadTask implements Runnable {
    public final Object owner;
    public final int kind;

    public MainThreadTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 16:
                PlayDrawerActivity home = (PlayDrawerActivity) owner;
                if (home.pageCount > 0) {
                    home.bannerPager.setCurrentItem((home.bannerPager.getCurrentItem() + 1) % home.pageCount, true);
                }
                break;
            case 17:
            case 18:
                ((PhoneVerificationCallbacks) ((OtpExpiryTask) owner).owner).activity.resendText.setVisibility(View.VISIBLE);
                break;
            case 19:
            case 20:
                ((OtpCallbacks) ((OtpExpiryTask) owner).owner).activity.resendText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
