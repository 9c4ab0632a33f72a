// Stand-in for the aggregator SDK's plugin interface: the calls the host makes on a channel plugin.
package com.shjuhe.sdk.plugin;

import android.content.Context;
import android.os.Bundle;

import com.shjuhe.sdk.callback.ExitListener;
import com.shjuhe.sdk.callback.OnSplashFinishListener;
import com.shjuhe.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of its methods, only pay declares JSONException; splashAction, initActivity and login each have
 * two overloads, the second taking one extra argument.
 */
public interface PluginProtocol {
    void initApplication(Context context);
    void splashAction(Context context);
    void splashAction(Context context, OnSplashFinishListener onSplashFinishListener);
    void initActivity(Context context);
    void initActivity(Context context, Bundle bundle);
    void login(Context context);
    void login(Context context, int i);
    boolean isLogined();
    void accountSwitch(Context context);
    void verifyRealName(RealNameCallBack realNameCallBack);
    Map<String, Object> getIdentityInfo();
    void onDestory(Context context);
    void pay(JSONObject json) throws JSONException;
    void uploadRole(Map infoData);
    void onExit(ExitListener exitListener);
    HashMap<String, Object> getLoginExt();
    HashMap<String, Object> getPayExt();
    HashMap<String, Object> getLoginResult();
    HashMap<String, Object> geyPayResult();
    JSONObject getLoginData();
    void passPayInfo(Map map);
    JSONObject getPayData();
    void logout();
    void ownLogined(JSONObject jsonObject);
    void loginDataCallback(JSONObject s);
    boolean isSupportLogout();
    boolean isSupportLogoutCallback();
}
