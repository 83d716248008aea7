/*
 * The game's pay order, with amount as whole yuan in text; tests expect "6" to become 600 cents.
 */
package com.dordavex7.pay;

/** 游戏的支付信息：金额（元）与订单号 */
public class SjyxPaymentInfo {
	private String amount, billNo;

	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getBillNo() { return billNo; }
	public void setBillNo(String billNo) { this.billNo = billNo; }
}
