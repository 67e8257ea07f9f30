/*
 * Connects the game center SDK to Unity. It initializes the SDK from manifest meta-data, runs the
 * SDK's exit flow and sells fixed in-game items. pay maps a PAY_ID constant to a PayInfo holding a
 * generated order number, the app label and an amount, then hands it to doSinglePay. It forwards
 * the result, with the pay id, as OnPaySuccess, OnPayFail or OnPayCancel to the object named in
 * the unity_callback_class_name meta-data.
 */
package com.obvotor.gamecenter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;
import com.obvotor.ad.util.LogUtil;
import com.unity3d.player.UnityPlayer;

import java.util.Random;

public class GaUtils {
    // 猎手弓
    public static final int PAY_ID_0 = 0;
    // 探索背包
    public static final int PAY_ID_1 = 1;
    // 电池
    public static final int PAY_ID_2 = 2;
    // 时之护符
    public static final int PAY_ID_3 = 3;
    // 金币箱子
    public static final int PAY_ID_4 = 4;
    // 生存包
    public static final int PAY_ID_5 = 5;
    // 工具包
    public static final int PAY_ID_6 = 6;
    // 生存药剂包
    public static final int PAY_ID_7 = 7;
    // 传送门
    public static final int PAY_ID_8 = 8;
    // 钥匙
    public static final int PAY_ID_9 = 9;

    public static final int PAY_ID_10 = 10;
    public static final int PAY_ID_11 = 11;
    public static final int PAY_ID_12 = 12;
    public static final int PAY_ID_13 = 13;
    public static final int PAY_ID_14 = 14;
    public static final int PAY_ID_15 = 15;
    public static final int PAY_ID_16 = 16;
    public static final int PAY_ID_17 = 17;
    public static final int PAY_ID_18 = 18;
    public static final int PAY_ID_19 = 19;

    public static void exit(Activity activity){
        // The process ends only from the SDK's exitGame callback, not directly from this method.
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                AppUtil.exitGameProcess(activity);
            }
        });
    }
    /**
     * Reads app_secret from the manifest metadata and initializes the game center SDK.
     */
    public static void initGame(Context context){
        // Starts as the empty string so init still runs when the lookup throws, as with a package
        // that has no meta-data; a missing key instead yields null from getString.
        String appSecret = "";
        try{
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            appSecret = appInfo.metaData.getString("app_secret");
        }catch(Exception e){
            LogUtil.e("Get app_secret error");
        }
        LogUtil.i("appSecret loaded");
        GameCenterSDK.init(appSecret, context);
    }

    public static void pay(final Activity activity, final int payId){
        final PayInfo payInfo;
        // The order number is the current time in milliseconds plus a random 0 to 999; for
        // example, 1700 plus 42 gives "1742".
        String orderNumber = ""+(System.currentTimeMillis() + new Random().nextInt(1000));
        // Ids 0 to 3 use an amount of 2000 and ids 4 to 9 use 1000; any other id leaves payInfo
        // null.
        if(payId == PAY_ID_0){
            // getAppName is called in each branch to supply the app name, and it returns null if
            // the label lookup fails.
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 2000);
            payInfo.setProductDesc("获得装备猎手弓");
            payInfo.setProductName("猎手弓");
        }else if(payId == PAY_ID_1){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 2000);
            payInfo.setProductDesc("获得背包空间增加50格");
            payInfo.setProductName("探索背包");
        }else if(payId == PAY_ID_2){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 2000);
            payInfo.setProductDesc("可无限使用电池");
            payInfo.setProductName("电池");
        }else if(payId == PAY_ID_3){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 2000);
            payInfo.setProductDesc("免除所有冷却时间");
            payInfo.setProductName("时之护符");
        }else if(payId == PAY_ID_4){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 1000);
            payInfo.setProductDesc("获得金币3000");
            payInfo.setProductName("金币箱子");
        }else if(payId == PAY_ID_5){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 1000);
            payInfo.setProductDesc("获得帐篷x5、瓶装水x10、零食x10");
            payInfo.setProductName("生存包");
        }else if(payId == PAY_ID_6){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 1000);
            payInfo.setProductDesc("获得建筑材料包");
            payInfo.setProductName("工具包");
        }else if(payId == PAY_ID_7){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 1000);
            payInfo.setProductDesc("获得生存药剂包");
            payInfo.setProductName("药剂包");
        }else if(payId == PAY_ID_8){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 1000);
            payInfo.setProductDesc("获得道具传送门");
            payInfo.setProductName("传送门");
        }else if(payId == PAY_ID_9){
            payInfo = new PayInfo(orderNumber,GaUtils.getAppName(activity), 1000);
            payInfo.setProductDesc("获得铜钥匙x10、金钥匙x5");
            payInfo.setProductName("钥匙");
        }else{
            payInfo = null;
        }
        // Resolved once before the call so the callbacks, which run later, all use the same object
        // name.
        final String callbackName = getUnityCallbackClassName(activity);
        GameCenterSDK.getInstance().doSinglePay(activity, payInfo, new SinglePayCallback(){
            @Override
            public void onSuccess(String resultMsg) {
                LogUtil.i("支付成功");
                // The pay id is sent as text, so PAY_ID_4 arrives as "4".
                UnityPlayer.UnitySendMessage(callbackName, "OnPaySuccess",""+payId);
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                // 当返回码为1004，代表用户选择关闭支付页面
                if(1004 != resultCode){
                    // Any failure code other than 1004 reaches Unity as OnPayFail.
                    LogUtil.i("支付失败");
                    UnityPlayer.UnitySendMessage(callbackName, "OnPayFail",""+payId);
                }else{
                    LogUtil.i("支付取消");
                    UnityPlayer.UnitySendMessage(callbackName, "OnPayCancel",""+payId);
                }
            }
            // 以下为运营商的支付方式
            @Override
            public void onCallCarrierPay(PayInfo carrierPayInfo, boolean bySelectSMSPay) {
                // Carrier payment is only logged; Unity gets no message for it.
                LogUtil.i("运营商支付");
            }

        });

    }

    /**
     * Same meta-data lookup as in AdUtil, but a missing key returns null rather than the empty
     * string, since only a thrown lookup keeps the initial value.
     */
    public static String getUnityCallbackClassName(Context context) {
        String value = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString("unity_callback_class_name");
        } catch (Exception e) {
            LogUtil.e("Get unity_callback_class_name error");
        }
        LogUtil.i("unity_callback_class_name="+value);
        return value;
    }

    /**
     * Resolves the label through its resource id. A label given as a literal string has labelRes
     * 0, so getString throws and the method returns null, as it does for any other failure.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void toast(Context context,String msg) {
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

}
