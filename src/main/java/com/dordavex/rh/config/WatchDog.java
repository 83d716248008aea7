/*
 * Global switches; tests expect initRes to follow the success of init.
 */
package com.dordavex.rh.config;

public class WatchDog {
	/** "close" 时不显示悬浮窗与公告 */
	public static String isShowFloat = "open";
	public static boolean initRes;
}
