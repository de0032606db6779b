/*
 * Volley JSON request with its own response parser. It decodes the body with the charset named in
 * the response headers, falling back to UTF-8, and turns it into a JSONObject with cache headers
 * attached. A decoding or JSON parsing failure becomes a ParseError for the error listener instead
 * of a thrown exception.
 */
package com.talsaria.ui.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 服务器数据传输对象类
 */
public class BaseRequest extends JsonObjectRequest {

    public static final String TAG = "BaseRequest";
    private Response.Listener mListener;
    private JSONObject mParams;

    /**
     * The superclass sends jsonRequest as the body and delivers parsed results to the listener.
     * The same listener and body are also kept in this class's fields.
     */
    public BaseRequest(int method, String url, JSONObject jsonRequest,Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        mListener = listener;
        mParams = jsonRequest;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        Response<JSONObject> responseObj;
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            responseObj = Response.success(new JSONObject(json),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            responseObj = Response.error(new ParseError(e));
        } catch (JSONException e) {
            responseObj = Response.error(new ParseError(e));
        }
        return responseObj;
    }

}
