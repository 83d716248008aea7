/*
 * Plays one game session under Robolectric. It starts LoginServer on a free loopback port, points
 * LOGIN_URL at it, then inits, logs in, pays and exits.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.dordavex.rh.config.WebApi;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.pay.SjyxPaymentInfo;

import fusion.LoginServer;

import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A game's side: init, log in, pay and exit. Run by the README's example command. */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
	@Test
	public void play() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back from the bound address.
		WebApi.LOGIN_URL = "http://localhost:" + LoginServer.start(0).getAddress().getPort() + "/login";
		Sjyx.useapiListenerInfo = reason -> System.out.println("logout: " + reason);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Sjyxrh.init(activity, "1001", r -> System.out.println("pay cancel: " + r), r -> System.out.println("init: " + r));

		BDGameSDK.uid = "player1";
		BDGameSDK.token = "token-" + System.nanoTime();
		// Login answers on a worker thread, so the future carries the result back. get blocks
		// until the result arrives; without it the print below would run first.
		CompletableFuture<Object> login = new CompletableFuture<>();
		Sijiurhbd.login(login::complete, activity);
		LoginMessageInfo m = (LoginMessageInfo) login.get();
		System.out.println("login: " + m.getResult() + ", fusion uid " + m.getUid() + ", " + Sijiurhbd.hint);

		SjyxPaymentInfo pm = new SjyxPaymentInfo();
		pm.setAmount("6");
		pm.setBillNo("order-1");
		Sijiurhbd.pay(pm, r -> System.out.println("pay: " + r));
		// The tests show exit ending the process with status 0, so nothing placed after this call
		// would run.
		Sijiurhbd.exit();
	}
}
