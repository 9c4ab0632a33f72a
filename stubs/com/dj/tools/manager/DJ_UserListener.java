// Stand-in for the DJ channel SDK's callback for account events.
package com.dj.tools.manager;

public interface DJ_UserListener {
    void onSwitchUser(DJ_User result, int state);
    void onLogout(int result, Object arg1);
}
