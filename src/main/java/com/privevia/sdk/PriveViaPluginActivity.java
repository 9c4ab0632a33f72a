/*
 * Forwards the host activity's lifecycle, result, intent, saved-state, configuration and
 * permission events to the DJ_GameProxy singleton. The lifecycle calls, onActivityResult and
 * onRequestPermissionsResult pass the Activity given to the constructor; the intent, saved-state
 * and configuration events are forwarded with their arguments alone. finish, onCreate and the four
 * startActivity variants do nothing here.
 */
package com.privevia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dj.tools.manager.DJ_GameProxy;
import com.shjuhe.sdk.plugin.IPluginActivity;

public class PriveViaPluginActivity extends IPluginActivity {

    /**
     * Set once in the constructor and never replaced, so every forwarded call that needs an
     * activity targets the same one.
     */
    private Activity activity;

    public PriveViaPluginActivity(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public void finish() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {
        DJ_GameProxy.getInstance().onStart(activity);
    }

    @Override
    public void onRestart() {
        DJ_GameProxy.getInstance().onRestart(activity);
    }

    @Override
    public void onResume() {
        DJ_GameProxy.getInstance().onResume(activity);
    }

    @Override
    public void onPause() {
        DJ_GameProxy.getInstance().onPause(activity);
    }

    @Override
    public void onStop() {
        DJ_GameProxy.getInstance().onStop(activity);
    }

    @Override
    public void onDestroy() {
        // PriveViaPlugin.onDestory also calls the proxy's onDestroy, with the Activity it is
        // given.
        DJ_GameProxy.getInstance().onDestroy(activity);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode,
            Bundle options) {
    }

    @Override
    public void startActivity(Intent intent) {
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result arguments pass through unchanged, with the stored activity placed first.
        DJ_GameProxy.getInstance().onActivityResult(activity, requestCode,resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Unlike the lifecycle calls, this and the following state and configuration events are
        // forwarded without any activity.
        DJ_GameProxy.getInstance().onNewIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        DJ_GameProxy.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DJ_GameProxy.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        DJ_GameProxy.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DJ_GameProxy.getInstance().onRequestPermissionsResult(activity,requestCode, permissions, grantResults);
    }
}
