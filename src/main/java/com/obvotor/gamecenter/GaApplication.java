/*
 * Initializes the game center SDK once, when the application process starts.
 */
package com.obvotor.gamecenter;

import android.app.Application;

public class GaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GaUtils.initGame(this);
    }
}
