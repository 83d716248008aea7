/*
 * Robolectric tests of the Baidu-backed flow. Each test starts from reset statics and a finished
 * init with app id 7. It then drives BDGameSDK's preset codes and stored listeners and checks what
 * reaches the game's listeners and the statics.
 */
package com.dordavex.rh.sdk;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex7.common.LoginMessageInfo;
import com.dordavex7.common.Sjyx;
import com.dordavex7.pay.SjyxPaymentInfo;
import com.sun.net.httpserver.HttpServer;

import fusion.LoginServer;

import java.security.Permission;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SijiurhbdTest {
	/** What the game's listeners receive: init result, then fusion listener results. */
	final List<Object> got = new ArrayList<>(), logouts = new ArrayList<>();
	Activity activity;

	/**
	 * BDGameSDK and WatchDog keep their state in statics that outlive a test, so every field a
	 * test may change is reset here before init runs.
	 */
	@Before
	public void start() {
		BDGameSDK.initCode = BDGameSDK.loginCode = 0;
		BDGameSDK.payCode = -31;
		BDGameSDK.announcementShown = WatchDog.initRes = false;
		WatchDog.isShowFloat = "open";
		Sjyx.useapiListenerInfo = logouts::add;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Sjyxrh.init(activity, "7", got::add, got::add);
	}

	/**
	 * got already holds "success" from start(). The call with isShowFloat set to close adds a
	 * second entry but shows no announcement. The call with code -10 adds nothing and leaves
	 * initRes false.
	 */
	@Test
	public void initSucceedsOnlyOnCodeZero() {
		assertEquals(List.of("success"), got);
		assertTrue(WatchDog.initRes && BDGameSDK.announcementShown);
		BDGameSDK.announcementShown = false;
		WatchDog.isShowFloat = "close";
		Sijiurhbd.initBDGameSDK(got::add);
		assertFalse(BDGameSDK.announcementShown);
		BDGameSDK.initCode = -10;
		WatchDog.initRes = false;
		Sijiurhbd.initBDGameSDK(got::add);
		assertEquals(List.of("success", "success"), got);
		assertFalse(WatchDog.initRes);
	}

	@Test
	public void loginSignsIntoFusionPlatform() throws Exception {
		HttpServer server = LoginServer.start(0);
		WebApi.LOGIN_URL = "http://localhost:" + server.getAddress().getPort() + "/login";
		BlockingQueue<Object> q = new LinkedBlockingQueue<>();
		Sjyx.useapiListenerInfo = q::add;
		BDGameSDK.uid = "u1";
		BDGameSDK.token = "t1";
		Sijiurhbd.login(q::add, activity);
		LoginMessageInfo m = (LoginMessageInfo) q.poll(9, SECONDS);
		assertEquals("success", m.getResult());
		// The server joins app id "7" from start() and the Baidu uid "u1" into "7_u1".
		assertEquals("7_u1", m.getUid());
		assertEquals("7_u1", WebApi.RH_UID);
		assertTrue(BDGameSDK.floatShown);
		assertEquals("登录成功", Sijiurhbd.hint);

		// An empty token makes the server answer with result false. The game sees this as fail,
		// followed by a logout with the switch reason.
		BDGameSDK.token = "";
		Sijiurhbd.login(q::add, activity);
		assertEquals("fail", ((LoginMessageInfo) q.poll(9, SECONDS)).getResult());
		assertEquals("切换账号", q.poll(9, SECONDS));

		// With the server stopped the request throws, giving fail and no logout, so the one-second
		// poll must come back empty.
		server.stop(0);
		BDGameSDK.token = "t1";
		Sijiurhbd.login(q::add, activity);
		assertEquals("fail", ((LoginMessageInfo) q.poll(9, SECONDS)).getResult());
		assertNull(q.poll(1, SECONDS));
	}

	@Test
	public void loginHintTellsCancelFromFailure() {
		BDGameSDK.loginCode = -20;
		Sijiurhbd.login(got::add, activity);
		assertEquals("取消登录", Sijiurhbd.hint);
		BDGameSDK.loginCode = -21;
		Sijiurhbd.login(got::add, activity);
		assertEquals("登录失败", Sijiurhbd.hint);
	}

	@Test
	public void payOrdersCentsAndReportsResult() {
		SjyxPaymentInfo pm = new SjyxPaymentInfo();
		pm.setAmount("6");
		pm.setBillNo("B1");
		got.clear();
		Sijiurhbd.pay(pm, got::add);
		assertEquals(600, BDGameSDK.lastOrder.getTotalPriceCent());
		assertEquals("B1", BDGameSDK.lastOrder.getCooperatorOrderSerial());
		BDGameSDK.payCode = 0;
		Sijiurhbd.pay(pm, got::add);
		BDGameSDK.payCode = -30;
		Sijiurhbd.pay(pm, got::add);
		BDGameSDK.payCode = -31;
		// Calling toString on the result means this last call's listener must get a non-null
		// value; a null would end the test with an exception.
		Sijiurhbd.pay(pm, r -> got.add(r.toString()));
		// Four calls produce five entries, so at least one call reaches got twice; this list fixes
		// the exact order.
		assertEquals(Arrays.asList(null, "支付成功", null, "close", "close"), got);
	}

	@Test
	public void accountSwitchLogsOutOrToastsFailure() {
		// A failing switch code shows a toast and logs nothing out, while code 0 logs out with the
		// switch reason.
		BDGameSDK.changeAccountListener.onResponse(-21, "", null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), logouts);
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		assertEquals(List.of("切换账号"), logouts);
	}

	@Test
	public void sessionExpiryLogsOut() {
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		assertEquals(List.of(""), logouts);
	}

	@Test
	public void exitClosesFloatViewAndEndsProcess() {
		BDGameSDK.floatShown = true;
		Sjyxrh.mActivityAdPage = activity;
		// The manager lets every permission through but turns System.exit into a
		// SecurityException, so the test survives exit and can read its status.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Sijiurhbd.exit();
			fail();
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		assertFalse(BDGameSDK.floatShown);
		assertNull(Sjyxrh.mActivityAdPage);
	}
}
