/*
 * Bridges the base splash screen to subclasses: orientation is read from this activity, and the
 * splash stop event is handed on through onJHSplashFinish.
 */
package com.privevia;

import com.dj.tools.manager.DJ_SplashActivity;
import com.shjuhe.sdk.utils.StatusUtils;

public abstract class JHSplashActivity extends DJ_SplashActivity {

	@Override
	public boolean getIsLandscape() {
		return StatusUtils.isLandscape(this);
	}

	@Override
	public void onSplashStop() {
		onJHSplashFinish();
	}

	/**
	 * 启动图完成回调
	 */
	public abstract void onJHSplashFinish();

}
