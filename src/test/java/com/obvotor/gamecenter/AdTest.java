/*
 * Robolectric tests of the activity's banner, interstitial and reward video calls and of AdUtil's
 * manifest getters. Each test gets a fresh TestActivity, lets the main looper deliver the ad
 * answers posted there, then checks the banner container, toasts, log and Unity messages.
 */
package com.obvotor.gamecenter;

import static com.obvotor.gamecenter.GameCenterTest.applicationInfo;
import static com.obvotor.gamecenter.GameCenterTest.logs;
import static com.obvotor.gamecenter.GameCenterTest.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.obvotor.ad.util.AdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final TestActivity activity = Robolectric.setupActivity(TestActivity.class);

    /**
     * Runs main-looper tasks that are already due, not delayed ones; idleFor moves the clock for
     * those.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the gravity of the container's first child, the banner view.
     */
    private int bannerGravity() {
        return ((FrameLayout.LayoutParams) activity.mAdContainer.getChildAt(0).getLayoutParams()).gravity;
    }

    @Test
    public void bannerShowsAtItsGravityAndGoesAway() {
        activity.showBannerAd(1);
        idle();
        // A second show with the same position must leave one banner, not two.
        activity.showBannerAd(1);
        idle();
        assertEquals(1, activity.mAdContainer.getChildCount());
        assertEquals(Gravity.BOTTOM, bannerGravity());
        // An explicit id with gravity 0 moves the banner to the top; position 1 above and gravity
        // 1 below both give bottom.
        activity.showBannerAd("3001", 0);
        idle();
        assertEquals(1, activity.mAdContainer.getChildCount());
        assertEquals(Gravity.TOP, bannerGravity());
        // No idle needed: on the test's main thread runOnUiThread runs at once, so the banner is
        // gone immediately.
        activity.hideBannerAd();
        assertEquals(0, activity.mAdContainer.getChildCount());
        activity.showBannerAd("3002", 1);
        idle();
        assertEquals(Gravity.BOTTOM, bannerGravity());
        assertEquals(List.of(), unity());
    }

    @Test
    public void bannerWithoutAnIdFailsToUnity() {
        // With no manifest id, the position call fails and reports its position 7; an empty
        // explicit id reports an empty argument.
        applicationInfo().metaData.remove("ga_banner_id");
        activity.showBannerAd(7);
        idle();
        activity.showBannerAd("", 1);
        idle();
        assertEquals(List.of("UiManager.OnShowAdFail(7)", "UiManager.OnShowAdFail()"), unity());
    }

    @Test
    public void interstitialLoadsAfterOneSecondAndShows() {
        activity.showInterstitialAd(2);
        // The interstitial shows only once a full second has passed: 999 ms is too early, 1000 ms
        // is enough.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertFalse(logs("obvotor").contains("onAdShow"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(logs("obvotor").contains("onAdShow"));
        // An empty id fails, reported with no position.
        activity.showInterstitialAd("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("UiManager.OnShowAdFail()"), unity());
    }

    @Test
    public void rewardVideoRewardsOnceWhileLoading() {
        activity.showRewardVideoAd(3);
        // Sent while the first load runs, so only the toast follows and only position 3 is
        // rewarded.
        activity.showRewardVideoAd("3003");
        assertEquals("广告正在加载中，请不要频繁操作。。", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(List.of("UiManager.OnShowAdSuccess(3)"), unity());
    }

    @Test
    public void rewardVideoFailureToastsAndLetsTheNextLoadRun() {
        // A failed load toasts and frees the loading flag, so position 4 then loads and succeeds.
        activity.showRewardVideoAd("");
        idle();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        activity.showRewardVideoAd(4);
        idle();
        assertEquals(List.of("UiManager.OnShowAdFail()", "UiManager.OnShowAdSuccess(4)"), unity());
    }

    @Test
    public void adSettingsComeFromTheManifestWithoutPrefix() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("2000001", AdUtil.getBannerAd(context));
        assertEquals("2000002", AdUtil.getInterstitialAd(context));
        assertEquals("2000003", AdUtil.getRewardAd(context));
        assertEquals("2000004", AdUtil.getSplashAdId(context));
        assertEquals("2000005", AdUtil.getLandSplashAdId(context));
        assertEquals("Splash title", AdUtil.getSplashAdTitle(context));
        assertEquals("Splash content", AdUtil.getSplashAdContent(context));
        assertEquals("UiManager", AdUtil.getUnityCallbackClassName(context));
        // A missing meta-data key reads as an empty string.
        applicationInfo().metaData.remove("ga_splash_id");
        assertEquals("", AdUtil.getSplashAdId(context));
    }
}
