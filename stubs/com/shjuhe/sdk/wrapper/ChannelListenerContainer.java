// Stand-in for the aggregator SDK's listener of channel events (logout, switch): it logs each one it gets.
package com.shjuhe.sdk.wrapper;

import android.util.Log;

public class ChannelListenerContainer {

    private static final ChannelListenerContainer INSTANCE = new ChannelListenerContainer();

    public static ChannelListenerContainer getInstance() {
        return INSTANCE;
    }

    public void onResult(int code, String msg, Object data) {
        Log.i("ChannelListenerContainer", "result " + code + " " + msg);
    }
}
