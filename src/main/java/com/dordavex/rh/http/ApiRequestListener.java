/*
 * Result callback of DordavexSdk.login, which runs it on its worker thread and passes -1 to
 * onFail.
 */
package com.dordavex.rh.http;

public interface ApiRequestListener {
	void onSuccess(Object obj);

	void onFail(int code);
}
