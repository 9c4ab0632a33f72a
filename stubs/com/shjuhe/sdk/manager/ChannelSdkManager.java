// Stand-in for the aggregator SDK's receiver of channel results: it logs each one it gets.
package com.shjuhe.sdk.manager;

import android.util.Log;

public class ChannelSdkManager {

    private static final ChannelSdkManager INSTANCE = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return INSTANCE;
    }

    public void onChannelInit(boolean success) {
        Log.i("ChannelSdkManager", "init " + success);
    }

    public void onChannelLogined(int code, String msg, Object data) {
        Log.i("ChannelSdkManager", "login " + code + " " + msg);
    }

    public void onChannelPay(int code, String msg, Object data) {
        Log.i("ChannelSdkManager", "pay " + code + " " + msg);
    }
}
