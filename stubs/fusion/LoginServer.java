package fusion;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the fusion platform's login server, on loopback: signs a channel account in
 * with a fusion uid made from the app id and the channel uid.
 */
public class LoginServer {
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/login", x -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
			}
			String uid = form.getOrDefault("uid", ""), token = form.getOrDefault("token", "");
			boolean ok = !uid.isEmpty() && !token.isEmpty();
			byte[] body = new JSONObject(Map.of("result", ok, "message", ok ? "ok" : "uid or token empty",
					"uid", ok ? form.get("appid") + "_" + uid : "", "token", token, "userName", "bd_" + uid,
					"timestamp", String.valueOf(System.currentTimeMillis() / 1000))).toString().getBytes(UTF_8);
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		return server;
	}
}
