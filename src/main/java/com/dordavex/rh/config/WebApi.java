/*
 * Global endpoint and id; tests expect RH_UID to hold the fusion uid after login.
 */
package com.dordavex.rh.config;

public class WebApi {
	/** 融合平台登录地址，由游戏设置 */
	public static String LOGIN_URL;
	public static String RH_UID;
}
