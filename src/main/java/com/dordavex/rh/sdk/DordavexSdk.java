/*
 * Posts the game's login fields as a URL-encoded form to WebApi.LOGIN_URL on a new thread and
 * wraps the JSON reply in a LoginMessage. Any exception, from building the form through parsing
 * the reply, ends in listener.onFail(-1). Otherwise onSuccess gets the message even when its
 * result is false, so callers must check isResult. Both callbacks run on that worker thread, not
 * the activity's.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;

import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static java.nio.charset.StandardCharsets.UTF_8;

/** 融合平台接口 */
public class DordavexSdk {
	private static final DordavexSdk instance = new DordavexSdk();

	public static DordavexSdk getInstance() {
		return instance;
	}

	/** 融合平台登录：在工作线程中请求，结果交给 listener */
	public void login(Activity activity, String appid, String uid, String userName, String password,
			String token, String gameId, String channel, String ext, String sign, ApiRequestListener listener) {
		String[] names = { "appid", "uid", "username", "password", "token", "gameid", "channel", "ext", "sign" };
		String[] values = { appid, uid, userName, password, token, gameId, channel, ext, sign };
		new Thread(() -> {
			LoginMessage message;
			try {
				StringBuilder form = new StringBuilder();
				for (int i = 0; i < names.length; i++) {
					// URLEncoder turns a space into + and throws on a null value, so a single null
					// argument fails the whole login.
					form.append(i == 0 ? "" : "&").append(names[i]).append('=')
							.append(URLEncoder.encode(values[i], UTF_8));
				}
				HttpURLConnection c = (HttpURLConnection) new URL(WebApi.LOGIN_URL).openConnection();
				c.setDoOutput(true);
				c.getOutputStream().write(form.toString().getBytes(UTF_8));
				message = new LoginMessage(new JSONObject(new String(c.getInputStream().readAllBytes(), UTF_8)));
			} catch (Exception e) {
				listener.onFail(-1);
				return;
			}
			listener.onSuccess(message);
		}).start();
	}
}
