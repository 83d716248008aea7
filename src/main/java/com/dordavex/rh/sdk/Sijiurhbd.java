/*
 * Wraps the Baidu game SDK for the merged platform. initBDGameSDK configures the SDK, and on
 * success it sets WatchDog.initRes and notifies the InitListener. login runs the Baidu login, then
 * SendBdInfo passes the Baidu uid and token to DordavexSdk and turns the reply into a
 * LoginMessageInfo for the caller. pay builds a PayOrderInfo and maps Baidu result codes onto the
 * pay listener, while the listener setters route account switches and expired sessions to
 * Sjyx.useapiListenerInfo.onLogout. Most methods cast Sjyxrh.contxt to Activity, so it must hold
 * an Activity before they are called.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex7.common.ApiListenerInfo;
import com.dordavex7.common.InitListener;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.pay.SjyxPaymentInfo;

/** 百度SDK接入：初始化、登录、支付、账号监听与退出 */
public class Sijiurhbd {
	/**
	 * Holds the outcome text of the most recent Baidu login callback; only login writes it, so it
	 * stays empty until a login completes.
	 */
	public static String hint = "";

	public static void initBDGameSDK(final InitListener l) {
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();

		mBDGameSDKSetting.setAppID(0); // 百度游戏AppID

		// 设置游戏全局AppKey，AppKey为游戏开发者申请账号时注册的游戏KEY。
		mBDGameSDKSetting.setAppKey("YOUR_BAIDU_APP_KEY");
		// 设置域名：RELEASE表示在线正式版。
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE); // 线上环境
		// 设置显示方向：PORTRAIT表示竖屏。
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);

		BDGameSDK.init((Activity) Sjyxrh.contxt, mBDGameSDKSetting,
				new IResponse<Void>() {
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						switch (resultCode) {
						case 0:
							Log.i("kk ", "成功 resultDesc: " + resultDesc
									+ ";  Void extraData: " + extraData);

							// The announcement is skipped when isShowFloat is "close"; isShowFloat
							// must be non-null, or equals throws inside the callback.
							if (!WatchDog.isShowFloat.equals("close")) {
								BDGameSDK
										.getAnnouncementInfo((Activity) Sjyxrh.contxt);
							}
							// Any non-zero code takes the default branch, so initRes keeps its
							// value and the InitListener is never called.
							WatchDog.initRes = true;
							if (l != null) {
								l.Success("success");
							}
							break;
						default:
							break;
						}
					}
				});
	}

	/** 百度登陆 */
	public static void login(final ApiListenerInfo listener, final Activity activity) {
		try {
			BDGameSDK.login(new IResponse<Void>() {
				public void onResponse(int resultCode, String resultDesc,
						Void extraData) {
					switch (resultCode) {
					case 0:

						// Token and uid are read only on code 0, since they exist only after a
						// successful Baidu login.
						String token = BDGameSDK.getLoginAccessToken();
						String uid = BDGameSDK.getLoginUid();

						SendBdInfo(uid, token, listener);

						if (!WatchDog.isShowFloat.equals("close")) {
							BDGameSDK.showFloatView(activity);
						}
						hint = "登录成功";
						break;
					case -20:
						hint = "取消登录";
						break;
					default:
						Log.i("loginbd ", "失败 resultDesc: " + resultDesc
								+ ";  Void extraData: " + extraData);
						hint = "登录失败";
						break;
					}
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 百度平台登录之后进入融合平台登录 */
	protected static void SendBdInfo(String uid, String token,
			final ApiListenerInfo listener) {
		Log.i("kk", "SendBdInfo  ApiListenerInfo =" + listener);
		// Only the app id, uid and token are sent, and every other field is an empty string; the
		// result arrives later in the ApiRequestListener.
		DordavexSdk.getInstance().login((Activity) Sjyxrh.contxt, Sjyxrh.rhappid, uid, "",
				"", token, "", "", "", "", new ApiRequestListener() {
					@Override
					public void onSuccess(Object object) {
						try {
							LoginMessage l = (LoginMessage) object;
							LoginMessageInfo loginMessage = new LoginMessageInfo();
							loginMessage.setMessage(l.getMessage());
							// The boolean result becomes the strings "success" or "fail" that
							// callers compare against.
							loginMessage.setResult(l.isResult() ? "success"
									: "fail");
							loginMessage.setToken(l.getToken());
							loginMessage.setUid(l.getUid());
							WebApi.RH_UID = l.getUid();
							loginMessage.setUserName(l.getUserName());
							loginMessage.setTimestamp(l.getTimestamp());
							loginMessage.setUserType(l.getUserType());
							loginMessage.setVerifySign(l.getVerifySign());

							listener.onSuccess(loginMessage);
							// 未取得融合uid时 退出登录
							if (WebApi.RH_UID == null
									|| WebApi.RH_UID.equals("")) {
								if (Sjyx.useapiListenerInfo != null) {
									Sjyx.useapiListenerInfo.onLogout("切换账号");
								}
							}
						} catch (Exception e) {
							// A failed LoginMessage cast or a null listener ends here, where it is
							// only logged and the caller gets no callback.
							e.printStackTrace();
							Log.i("kk", "融合登陆调 onsucess Exception=" + e);
						}

					}

					@Override
					public void onFail(int onStateCode) {
						Log.i("kk", "融合sdk本地回调失败");
						// Failure is reported through onSuccess with result "fail", and the uid
						// and token stay unset.
						LoginMessageInfo loginMessage = new LoginMessageInfo();
						loginMessage.setResult("fail");
						listener.onSuccess(loginMessage);
					}
				});

	}

	/** 百度支付接口 */
	public static void pay(SjyxPaymentInfo pm, final ApiListenerInfo payListener) {
		 PayOrderInfo payOrderInfo = buildOrderInfo(pm);

		// 支付功能
		BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
			public void onResponse(int resultCode, String resultDesc,
					PayOrderInfo extraData) {
				try {
					// Code 0 passes "支付成功". Codes -31, -32 and -30 pass null, and -30 also sends
					// "close" to Sjyxrh.apiRListener. Other codes produce no callback.
					switch (resultCode) {
					case 0:
						// 支付成功通知sj支付成功
						payListener.onSuccess("支付成功");
						break;
					case -31:
						payListener.onSuccess(null);
						break;
					case -32:
						payListener.onSuccess(null);
						break;
					case -30:
						// extraData is dereferenced here; if it is null, the catch block reports
						// "close" instead of null.
						Log.i("paybd", "支付取消-extraData.getCooperatorOrderSerial()"
								+ extraData.getCooperatorOrderSerial()
								+ "; resultDesc-" + resultDesc);
						payListener.onSuccess(null);
						Sjyxrh.apiRListener.onSuccess("close");
						break;
					default:
						break;

					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("异常-", "支付异常-" + e.toString());
					payListener.onSuccess("close");
				}

			}
		});
	}

	/**
	 * The amount is parsed as whole units and multiplied by 100 for cents, e.g. "6" becomes 600; a
	 * non-numeric amount throws out of pay before BDGameSDK.pay runs.
	 */
	private static PayOrderInfo buildOrderInfo(SjyxPaymentInfo pm) {
		// 支付金额
		int costY = Integer.parseInt(pm.getAmount());
		// 商品名称
		String desc = "游戏币";
		// 兑换比例
		int ratio = 1;
		// 游戏自定义透传信息
		 String extInfo ="第X号服务器，Y游戏分区充值";



		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(pm.getBillNo()); // 开发商订单号
		payOrderInfo.setProductName(desc);// 商品名称
		payOrderInfo.setTotalPriceCent(costY * 100); // 订单总金额，单位为分
		payOrderInfo.setRatio(ratio); // 兑换比例
		payOrderInfo.setExtInfo(extInfo);// 透传信息

		return payOrderInfo;
	}

	/** 设置悬浮窗切换账号监听（切换账号后需要游戏做登出操作） */
	static void setSuspendWindowChangeAccountListener() {
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				switch (resultCode) {
				// Code -21 only shows a toast, code 0 tells the game to log out, and other codes
				// are ignored.
				case -21:
					Toast.makeText(Sjyxrh.contxt, "登录失败",
							Toast.LENGTH_LONG).show();
					break;
				case 0:

					if (Sjyx.useapiListenerInfo != null) {
						Sjyx.useapiListenerInfo.onLogout("切换账号");
						Log.i("kk","切换账号成功！");
					}
					break;
				default:
					break;
				}

			}
		});
	}

	/** 设置 session失效的监听（session 失效需要登出） */
	static void setSessionInvalidListener() {
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only code 0 triggers a logout, with an empty reason; every other code is
				// ignored.
				if (resultCode == 0) {
					Sjyx.useapiListenerInfo.onLogout("");
				}
			}
		});
	}

	/**
	 * Configuration.ORIENTATION_PORTRAIT maps to PORTRAIT, and every other value, including
	 * undefined, maps to LANDSCAPE.
	 */
	static BDGameSDKSetting.Orientation getOrientation(Context mContext) {
		int orientation = mContext.getResources().getConfiguration().orientation;
		BDGameSDKSetting.Orientation mOrientation = BDGameSDKSetting.Orientation.LANDSCAPE;

		if (orientation == Configuration.ORIENTATION_PORTRAIT)
			mOrientation = BDGameSDKSetting.Orientation.PORTRAIT;

		if (orientation == Configuration.ORIENTATION_UNDEFINED)
			mOrientation = BDGameSDKSetting.Orientation.LANDSCAPE;

		return mOrientation;
	}

	/**
	 * 退出游戏 Exit
	 */
	public static void exit() {
		BDGameSDK.gameExit(Sjyxrh.contxt, new OnGameExitListener() {
			@Override
			public void onGameExit() {

				// The float view is closed and the ad page cleared before System.exit ends the
				// process.
				BDGameSDK.closeFloatView((Activity) Sjyxrh.contxt);

				Sjyxrh.mActivityAdPage = null;
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
				((Activity)Sjyxrh.contxt).finish(); 
			}

		});
	}

}
