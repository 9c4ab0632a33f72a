// Stand-in for the aggregator SDK's real-name callback; the plugin calls none of it.
package com.shjuhe.sdk.callback;

public interface RealNameCallBack {
}
