// Stand-in for the DJ channel SDK, a sign-in, billing and splash service that is not rebuilt here:
// init succeeds, login makes a new guest, pay answers unpaid, exit leaves it to the game's own dialog,
// logout tells the user listener, and the other calls are logged.
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

/**
 * Its one piece of state, the user listener, is set by setUserListener and read only by logout,
 * which just logs when none is set. Each answer comes synchronously on the caller's thread before
 * the call returns, and each login draws new random UUIDs for the user id and token.
 */
public class DJ_GameProxy {

    private static final String TAG = "DJ_GameProxy";
    private static final DJ_GameProxy INSTANCE = new DJ_GameProxy();

    private DJ_UserListener userListener;

    public static DJ_GameProxy getInstance() {
        return INSTANCE;
    }

    public void appInit(Activity activity, boolean isLandscape, DJ_InitCallback callback) {
        Log.i(TAG, "appInit landscape=" + isLandscape);
        callback.onSuccess("init success");
    }

    public void setUserListener(Activity activity, DJ_UserListener listener) {
        userListener = listener;
    }

    public void login(Activity activity, DJ_LoginCallBack callback) {
        String userId = UUID.randomUUID().toString();
        DJ_User user = new DJ_User(userId, UUID.randomUUID().toString(), "http://localhost/checkToken?uid=" + userId);
        Log.i(TAG, "login guest " + userId);
        callback.onLoginSuccess(user);
    }

    public void startPay(Activity activity, DJ_PayParams params, DJ_PayCallBack callback) {
        Log.i(TAG, "startPay " + params);
        callback.onPayCallback(3, "not paid");
    }

    public void setRoleData(Activity activity, Map<String, String> info) {
        Log.i(TAG, "setRoleData " + info);
    }

    public void exit(Activity activity, DJ_ExitCallback callback) {
        callback.onGameExit();
    }

    public void logout(Activity activity, String reason) {
        Log.i(TAG, "logout " + reason);
        if (userListener != null) {
            userListener.onLogout(0, reason);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "onSaveInstanceState");
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "onRestoreInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        Log.i(TAG, "onConfigurationChanged");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions));
    }
}
