package com.baidu.gamesdk;

/** Stand-in for the Baidu game SDK's settings: the stand-in SDK reads none of them. */
public class BDGameSDKSetting {
	public enum Domain { RELEASE }

	public enum Orientation { PORTRAIT, LANDSCAPE }

	public void setAppID(int appId) {}
	public void setAppKey(String appKey) {}
	public void setDomain(Domain domain) {}
	public void setOrientation(Orientation orientation) {}
}
