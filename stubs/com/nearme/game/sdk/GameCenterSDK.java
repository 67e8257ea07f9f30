// Stand-in for the OPPO game center SDK. Billing answers unpaid: doSinglePay fails with
// PAY_UNPAID unless a test's own call to setPayAnswer says otherwise.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {
    public static final String TAG = "GameCenterSDK";
    public static final int PAY_OK = 0;
    public static final int PAY_UNPAID = 1010;
    private static GameCenterSDK instance;
    private final String appSecret;
    private int payAnswer = PAY_UNPAID;

    private GameCenterSDK(String appSecret) {
        this.appSecret = appSecret;
    }

    public static void init(String appSecret, Context context) {
        instance = new GameCenterSDK(appSecret);
        Log.i(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        return instance;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setPayAnswer(int resultCode) {
        payAnswer = resultCode;
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }

    public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
        Log.i(TAG, "pay " + payInfo);
        if (payInfo == null) {
            callback.onFailure("no pay info", PAY_UNPAID);
        } else if (payAnswer == PAY_OK) {
            callback.onSuccess("paid");
        } else {
            callback.onFailure("not paid", payAnswer);
        }
    }
}
