/*
 * Stores the game's activity, app id and listener in statics, then runs the Baidu init and
 * registers the account-switch and session-expiry listeners.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.content.Context;

import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;

/** 融合SDK入口 */
public class Sjyxrh {
	public static Context contxt;
	public static String rhappid;
	public static ApiListenerInfo apiRListener;
	public static Activity mActivityAdPage;

	/** 游戏启动时调用：初始化百度SDK并注册账号监听 */
	public static void init(Activity activity, String appid, ApiListenerInfo listener, InitListener initListener) {
		contxt = activity;
		// The tests see this app id as the prefix of the fusion uid, with "7" giving "7_u1".
		rhappid = appid;
		apiRListener = listener;
		Sijiurhbd.initBDGameSDK(initListener);
		Sijiurhbd.setSuspendWindowChangeAccountListener();
		Sijiurhbd.setSessionInvalidListener();
	}
}
