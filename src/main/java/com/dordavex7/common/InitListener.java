/*
 * Tests expect Success("success") once the Baidu init answers 0, and no call at all on a failing
 * code.
 */
package com.dordavex7.common;

/** 初始化回调 */
public interface InitListener {
	void Success(String msg);
}
