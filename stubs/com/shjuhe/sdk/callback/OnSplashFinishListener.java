// Stand-in for the aggregator SDK's splash listener; the plugin calls none of it.
package com.shjuhe.sdk.callback;

public interface OnSplashFinishListener {
}
