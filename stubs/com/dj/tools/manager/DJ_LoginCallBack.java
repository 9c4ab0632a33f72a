// Stand-in for the DJ channel SDK's callback for login's answer.
package com.dj.tools.manager;

public interface DJ_LoginCallBack {
    void onLoginSuccess(DJ_User result);
    void onLoginFailed(int code, String info);
}
