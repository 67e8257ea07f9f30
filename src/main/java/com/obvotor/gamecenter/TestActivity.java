/*
 * Public methods forward logging, exit and payment to LogUtil and GaUtils, and one sends a fixed
 * Unity message.
 */
package com.obvotor.gamecenter;

import android.os.Bundle;

import com.obvotor.ad.util.LogUtil;
import com.unity3d.player.UnityPlayer;

public class TestActivity extends GaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void log(String msg) {
        LogUtil.i(msg);
    }

    public void exitGame() {
        GaUtils.exit(TestActivity.this);
    }

    public void pay(int id) {
        GaUtils.pay(TestActivity.this, id);
    }

    public void testUnitySendMessage() {
        LogUtil.i("testUnitySendMessage");
        // Sends OnShowAdSuccess to UiManager with a constant argument, exercising the Unity
        // callback without any ad.
        UnityPlayer.UnitySendMessage("UiManager", "OnShowAdSuccess","00000000000");
    }
}
