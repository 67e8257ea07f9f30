/*
 * Drives one session of Unity's calls in order: log, message, two pays and each ad kind, then the
 * empty-id failures and exit. It asserts nothing, so results show only in the log and the printed
 * finishing state.
 */
package com.obvotor.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The start: Robolectric plays Android, this plays Unity's C# calling the activity. */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void run() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        activity.log("hello from Unity");
        activity.testUnitySendMessage();
        activity.pay(GaUtils.PAY_ID_0);
        activity.pay(GaUtils.PAY_ID_10);
        activity.showBannerAd(1);
        activity.showInterstitialAd(2);
        activity.showRewardVideoAd(3);
        // Refused with a toast, since the position 3 load is still running.
        activity.showRewardVideoAd(4);
        // Two seconds cover the interstitial's one-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.hideBannerAd();
        activity.showBannerAd("", 0);
        activity.showInterstitialAd("");
        activity.showRewardVideoAd("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.exitGame();
        System.out.println("activity finished: " + activity.isFinishing());
    }
}
