/*
 * Robolectric tests of game center init, of the activity's Unity bridges for log, message, pay and
 * exit, and of ad release on destroy. Its static helpers, also used by AdTest, read the messages
 * logged per tag from ShadowLog. The Unity tag gives the messages sent to Unity. They also hand
 * out the package manager's own ApplicationInfo, so a test can change the manifest meta-data that
 * the code reads.
 */
package com.obvotor.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.nearme.game.sdk.GameCenterSDK;
import com.oppo.mobad.api.MobAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameCenterTest {

    /** The messages logged under a tag, in order. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages that reached the Unity stand-in. */
    public static List<String> unity() {
        return logs("Unity");
    }

    /** The manifest's application, as the package manager hands it to the code. */
    public static ApplicationInfo applicationInfo() {
        // Edits to this record's metaData are seen by later reads in the code under test, as the
        // tests that remove keys rely on.
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
    }

    @Test
    public void applicationStartInitsGameCenterWithTheSecret() {
        // The application's start has already inited the SDK with the manifest secret.
        assertEquals("test_app_secret", GameCenterSDK.getInstance().getAppSecret());
    }

    @Test
    public void initWithoutMetaDataLogsTheErrorAndStillInits() {
        // With no meta-data at all, initGame logs the error and still inits, with an empty secret.
        applicationInfo().metaData = null;
        GaUtils.initGame(RuntimeEnvironment.getApplication());
        assertTrue(logs("obvotor").contains("Get app_secret error"));
        assertEquals("", GameCenterSDK.getInstance().getAppSecret());
    }

    @Test
    public void activityStartInitsAdsAndCreatesTheirUtils() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        // Starting the activity inits the ad SDK with the manifest app id.
        assertEquals("1000001", MobAdManager.getInstance().getAppId());
        assertNotNull(activity.mAdContainer.getParent());
        assertNotNull(activity.mBannerAdUtil);
        assertNotNull(activity.mInterstitialAdUtil);
        assertNotNull(activity.mRewardVideoUtil);
    }

    @Test
    public void logAndMessageFromUnity() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        activity.log("from unity");
        activity.testUnitySendMessage();
        assertTrue(logs("obvotor").contains("from unity"));
        assertEquals(List.of("UiManager.OnShowAdSuccess(00000000000)"), unity());
    }

    @Test
    public void payAnswersUnityForEachOutcome() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        activity.pay(GaUtils.PAY_ID_5);
        // The SDK answers unpaid by default, so this pay fails; entry 1 is read because entry 0 is
        // the SDK's init log.
        assertTrue(logs("GameCenterSDK").get(1).startsWith(
                "pay 生存包 (获得帐篷x5、瓶装水x10、零食x10) 1000 for Obvotor Game, order "));
        GameCenterSDK.getInstance().setPayAnswer(GameCenterSDK.PAY_OK);
        activity.pay(GaUtils.PAY_ID_0);
        // Answer 1004 reads as a cancel for PAY_ID_9, yet PAY_ID_10 still reports a failure under
        // the same answer.
        GameCenterSDK.getInstance().setPayAnswer(1004);
        activity.pay(GaUtils.PAY_ID_9);
        activity.pay(GaUtils.PAY_ID_10);
        assertEquals(List.of("UiManager.OnPayFail(5)", "UiManager.OnPaySuccess(0)",
                "UiManager.OnPayCancel(9)", "UiManager.OnPayFail(10)"), unity());
    }

    @Test
    public void exitGameFinishesTheActivity() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        activity.exitGame();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onDestroyReleasesTheAds() {
        // Kept as a controller so the test can drive pause, stop and destroy itself.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        activity.showBannerAd(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Its answer is still queued when destroy runs; after idling it must not reach Unity, and
        // the banner must be gone.
        activity.showRewardVideoAd(2);
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.mAdContainer.getChildCount());
        assertEquals(List.of(), unity());
    }
}
