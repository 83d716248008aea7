/*
 * Wraps the fusion platform's JSON login answer and reads each field on each call. The opt getters
 * never throw, so a missing key gives false or an empty string.
 */
package com.dordavex.rh.bean;

import org.json.JSONObject;

/** 融合平台登录应答 */
public class LoginMessage {
	private final JSONObject json;

	public LoginMessage(JSONObject json) { this.json = json; }
	public boolean isResult() { return json.optBoolean("result"); }
	public String getMessage() { return json.optString("message"); }
	public String getToken() { return json.optString("token"); }
	public String getUid() { return json.optString("uid"); }
	public String getUserName() { return json.optString("userName"); }
	public String getTimestamp() { return json.optString("timestamp"); }
	public String getUserType() { return json.optString("userType"); }
	public String getVerifySign() { return json.optString("verifySign"); }
}
