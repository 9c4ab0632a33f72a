// Stand-in for the aggregator SDK's exit answer: the game quits on onConfirm and stays on onCancel.
package com.shjuhe.sdk.callback;

public interface ExitListener {
    void onConfirm();
    void onCancel();
}
