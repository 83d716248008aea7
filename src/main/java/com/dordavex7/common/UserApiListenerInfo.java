/*
 * Logout callback whose argument is the reason text, which may be empty.
 */
package com.dordavex7.common;

/** 登出回调 */
public interface UserApiListenerInfo {
	void onLogout(Object obj);
}
