// Stand-in for the DJ channel SDK's callback for exit's answer: the game's own exit screen, or the channel's.
package com.dj.tools.manager;

public interface DJ_ExitCallback {
    void onGameExit();
    void onChannelExit();
}
