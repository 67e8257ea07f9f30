/*
 * Reads ad settings from the application's manifest meta-data and starts the ad SDK. Every getter
 * goes through getMetaDataByName, which never returns null, so the prefix stripping in the id
 * getters cannot fail on a missing key. The banner, interstitial and reward classes take their ad
 * ids from these getters.
 */
package com.obvotor.ad.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;

public class AdUtil {
    public static void init(Context context){
        InitParams initParams = new InitParams.Builder().setDebug(true)
                .build();
        String appId = getMetaDataByName(context,"OPPO_APP_ID");
        // The prefix is the key name followed by an underscore, so that prefix plus 123 becomes
        // 123; replace drops every occurrence, not only a leading one.
        appId = appId.replace("OPPO_APP_ID_","");
        MobAdManager.getInstance().init(context,appId, initParams);
    }

    public static String getUnityCallbackClassName(Context context) {
        return getMetaDataByName(context,"unity_callback_class_name");
    }

    public static String getSplashAdId(Context context) {
        String id = getMetaDataByName(context,"ga_splash_id");
        // A purely numeric manifest value is stored as a number, and Bundle.getString returns null
        // for it; a value like GA_ID_123 stays a string and becomes 123 here.
        id = id.replace("GA_ID_","");
        return id;
    }

    public static String getLandSplashAdId(Context context) {
        String id = getMetaDataByName(context,"ga_land_splash_id");
        id = id.replace("GA_ID_","");
        return id;
    }

    public static String getInterstitialAd(Context context) {
        String id = getMetaDataByName(context,"ga_interstitial_id");
        id = id.replace("GA_ID_","");
        return id;
    }

    public static String getRewardAd(Context context) {
        String id = getMetaDataByName(context,"ga_reward_id");
        id = id.replace("GA_ID_","");
        return id;
    }

    public static String getBannerAd(Context context) {
        String id = getMetaDataByName(context,"ga_banner_id");
        id = id.replace("GA_ID_","");
        return id;
    }

    public static String getSplashAdTitle(Context context) {
        String id = getMetaDataByName(context,"ga_splash_title");
        id = id.replace("GA_ID_","");
        return id;
    }

    public static String getSplashAdContent(Context context) {
        String id = getMetaDataByName(context,"ga_splash_content");
        id = id.replace("GA_ID_","");
        return id;
    }

    /**
     * Looks the key up in the package's meta-data Bundle. A thrown lookup, such as one on a
     * package with no meta-data, is caught and logged. A missing or non-string value also becomes
     * the empty string, so callers always get a non-null result.
     */
    public static String getMetaDataByName(Context context,String name) {
        String value = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(name);
        } catch (Exception e) {
            LogUtil.e("get metadata fail="+name);
        }
        if(value == null){
            value = "";
        }
        LogUtil.i(name+"="+value);
        return value;
    }
    public static void toast(Context context,String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }
}
