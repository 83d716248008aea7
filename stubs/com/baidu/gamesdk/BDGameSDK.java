package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.platformsdk.PayOrderInfo;

/**
 * Stand-in for the Baidu game SDK: no UI and no network. Each call answers at once with the code
 * that the caller's side (a test, or the player in the example) set beforehand.
 */
public class BDGameSDK {
	public static int initCode, loginCode, payCode = -31;
	/** The signed-in Baidu account. */
	public static String uid, token;
	public static PayOrderInfo lastOrder;
	/** Fired by the caller's side: account switch in the float window, session expiry. */
	public static IResponse<Void> changeAccountListener, sessionInvalidListener;
	public static boolean floatShown, announcementShown;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		response.onResponse(initCode, "init", null);
	}

	public static void login(IResponse<Void> response) {
		response.onResponse(loginCode, "login", null);
	}

	/**
	 * These return the preset fields whether or not login ran, while the Baidu SDK reports the
	 * account that its own login signed in.
	 */
	public static String getLoginUid() { return uid; }
	public static String getLoginAccessToken() { return token; }
	public static void showFloatView(Activity activity) { floatShown = true; }
	public static void closeFloatView(Activity activity) { floatShown = false; }
	public static void getAnnouncementInfo(Activity activity) { announcementShown = true; }

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastOrder = order;
		response.onResponse(payCode, "pay", order);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	/** The player confirms the exit dialog at once. */
	public static void gameExit(Context context, OnGameExitListener listener) {
		listener.onGameExit();
	}
}
