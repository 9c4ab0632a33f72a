// Stand-in for the aggregator SDK's activity hooks: the host passes its activity's events to the plugin.
package com.shjuhe.sdk.plugin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The constructor keeps nothing of its activity; a concrete subclass must implement every hook,
 * including both overloads of startActivity and startActivityForResult.
 */
public abstract class IPluginActivity {

    public IPluginActivity(Activity context) {
    }

    public abstract void finish();
    public abstract void onCreate();
    public abstract void onStart();
    public abstract void onRestart();
    public abstract void onResume();
    public abstract void onPause();
    public abstract void onStop();
    public abstract void onDestroy();
    public abstract void startActivityForResult(Intent intent, int requestCode);
    public abstract void startActivityForResult(Intent intent, int requestCode, Bundle options);
    public abstract void startActivity(Intent intent);
    public abstract void startActivity(Intent intent, Bundle options);
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    public abstract void onNewIntent(Intent intent);
    public abstract void onSaveInstanceState(Bundle outState);
    public abstract void onConfigurationChanged(Configuration newConfig);
    public abstract void onRestoreInstanceState(Bundle savedInstanceState);
    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
