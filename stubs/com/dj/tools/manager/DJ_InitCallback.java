// Stand-in for the DJ channel SDK's callback for init's answer.
package com.dj.tools.manager;

public interface DJ_InitCallback {
    void onSuccess(String msg);
    void onFailed(int code, String msg);
}
