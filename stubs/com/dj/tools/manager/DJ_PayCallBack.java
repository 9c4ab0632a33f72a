// Stand-in for the DJ channel SDK's callback for pay's answer.
package com.dj.tools.manager;

public interface DJ_PayCallBack {
    void onPayCallback(int retCode, String paramString);
}
