// Stand-in for the DJ channel SDK's splash screen: a plain solid colour in place of the channel's art,
// in the orientation that getIsLandscape() gives, then onSplashStop() on the main looper.
package com.dj.tools.manager;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DJ_SplashActivity extends Activity {

    public abstract boolean getIsLandscape();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getIsLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View splash = new View(this);
        splash.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        setContentView(splash);
        new Handler(Looper.getMainLooper()).post(this::onSplashStop);
    }
}
