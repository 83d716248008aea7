package com.baidu.platformsdk;

/** Stand-in for the Baidu SDK's pay order: keeps what the stand-in SDK and tests read. */
public class PayOrderInfo {
	private String cooperatorOrderSerial;
	private long totalPriceCent;

	public String getCooperatorOrderSerial() { return cooperatorOrderSerial; }
	public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }
	/**
	 * These setters drop their values here, while Baidu's order keeps them.
	 */
	public void setProductName(String name) {}
	public long getTotalPriceCent() { return totalPriceCent; }
	public void setTotalPriceCent(long cent) { totalPriceCent = cent; }
	public void setRatio(int ratio) {}
	public void setExtInfo(String extInfo) {}
}
