/*
 * Sends JSON POST requests through one Volley queue that all instances share. post calls
 * onPreRequest first, then exactly one of the success, fail or error callbacks once Volley
 * answers.
 */
package com.talsaria.ui.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

/**
 * Volley请求客户端，应答在主线程回调
 */
public class VolleyHttpClient {

	private static RequestQueue requestQueue;
	private Context context;

	public VolleyHttpClient(Context context) {
		this.context = context;
	}

	/**
	 * Class-level locking means concurrent first calls still create a single queue; building it
	 * from the application context keeps the queue from holding an activity.
	 */
	private RequestQueue getQueue() {
		synchronized (VolleyHttpClient.class) {
			if (requestQueue == null) {
				requestQueue = Volley.newRequestQueue(context.getApplicationContext());
			}
			return requestQueue;
		}
	}

	public void post(String url, JSONObject params, final RequestListener listener) {
		listener.onPreRequest();
		getQueue().add(new BaseRequest(Request.Method.POST, url, params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						listener.onRequestSuccess(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						String msg = VolleyErrorHelper.getMessage(context, error);
						// A networkResponse means the server replied with a status, which
						// onRequestFail receives; without one, as on a timeout or no connection,
						// onRequestError gets -1.
						if (error.networkResponse != null) {
							listener.onRequestFail(error.networkResponse.statusCode, msg);
						} else {
							listener.onRequestError(-1, msg);
						}
					}
				}));
	}
}
