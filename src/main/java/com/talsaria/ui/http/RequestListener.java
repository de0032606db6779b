/*
 * Callbacks for one HTTP request: before sending, on parsed JSON success, and two code-and-message
 * failure paths.
 */
package com.talsaria.ui.http;

import org.json.JSONObject;

/**
 * Http请求回调
 */
public interface RequestListener {
    void onPreRequest();
    void onRequestSuccess(JSONObject response);
    void onRequestError(int errorCode, String msg);
    void onRequestFail(int errorCode, String msg);
}
