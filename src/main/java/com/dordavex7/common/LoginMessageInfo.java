/*
 * Plain string holder for the login result given to the game. The tests expect result to read
 * "success" or "fail", and uid to be the fusion uid, such as "7_u1", not the Baidu one.
 */
package com.dordavex7.common;

/** 交给游戏的登录结果 */
public class LoginMessageInfo {
	/**
	 * The fields mirror LoginMessage's getters, with result as text rather than a boolean; any
	 * field not set stays null.
	 */
	private String message, result, token, uid, userName, timestamp, userType, verifySign;

	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getResult() { return result; }
	public void setResult(String result) { this.result = result; }
	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getUid() { return uid; }
	public void setUid(String uid) { this.uid = uid; }
	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getTimestamp() { return timestamp; }
	public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
	public String getUserType() { return userType; }
	public void setUserType(String userType) { this.userType = userType; }
	public String getVerifySign() { return verifySign; }
	public void setVerifySign(String verifySign) { this.verifySign = verifySign; }
}
