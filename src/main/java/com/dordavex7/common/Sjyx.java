/*
 * Global logout listener set by the game; tests see "切换账号" on an account switch and "" on session
 * expiry.
 */
package com.dordavex7.common;

public class Sjyx {
	/** 游戏设置的登出监听 */
	public static UserApiListenerInfo useapiListenerInfo;
}
