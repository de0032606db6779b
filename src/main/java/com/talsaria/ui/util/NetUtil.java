/*
 * isConnect reports whether an active network is connected. postJsonData sends a JSON body with
 * HttpURLConnection and returns the answer text. The call blocks for up to the 10 s connect and 15
 * s read timeouts, and Android refuses network use on the main thread, so callers run it in the
 * background.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络工具类
 */
public abstract class NetUtil {

	/*
	 * 判断网络是否连接
	 */
	public static boolean isConnect(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and a missing active network both count as not connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/*
	 * POST提交json串，返回服务器应答；任何失败返回""
	 */
	public static String postJsonData(String url, String json, String charset) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(15000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/json;charset=" + charset);
			OutputStream out = conn.getOutputStream();
			out.write(json.getBytes(charset));
			out.close();
			// A status other than 200 gives "" without reading the body, the same result as any
			// thrown error.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return "";
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				body.write(buf, 0, n);
			}
			in.close();
			return body.toString(charset);
		} catch (Throwable e) {
			return "";
		} finally {
			// Runs on every path, including the early returns and the catch.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
