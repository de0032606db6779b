/*
 * Maps a Volley error to a user-facing string resource. getMessage tests for a timeout, then
 * server-side errors, then connectivity errors, and falls back to the generic network text. Server
 * errors are split further by HTTP status code.
 */
package com.talsaria.ui.http;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talsaria.ui.R;

/**
 * 自定义的Volley错误类
 */
public class VolleyErrorHelper {

    /**
     * 返回错误信息
     * @param context
     * @param error
     * @return
     */
    public static String getMessage(Context context, VolleyError error) {
        // A timeout is reported with the server error text, not the no-internet text.
        if (error instanceof TimeoutError) {
            return context.getResources().getString(R.string.server_error);
        }
        else if(isServerProblem(error)){
            return handleServerError(context, error);
        }
        else if(isNetworkProblem(error)){
            return context.getResources().getString(R.string.no_internet);
        }
        // Any other error type ends here, such as a ParseError produced by BaseRequest.
        return context.getResources().getString(R.string.network_error);
    }

    private static boolean isNetworkProblem(VolleyError error){
        return (error instanceof NetworkError) || (error instanceof NoConnectionError);
    }

    private static boolean isServerProblem(VolleyError error){
        return (error instanceof ServerError) || (error instanceof AuthFailureError);
    }

    private static String handleServerError(Context context, VolleyError error) {
        NetworkResponse response = error.networkResponse;
        String msg = null;
        if(response != null){
            // Example: status 401, 404 or 422 gives resourse_error, while 500 falls to default and
            // gives server_error.
            switch (response.statusCode){
                case 404:
                case 422:
                case 401:
                   msg = context.getResources().getString(R.string.resourse_error);
                    break;
                default:
                    msg = context.getResources().getString(R.string.server_error);
                    break;
            }
        }
        else{
            // With no response attached there is no status code to inspect, so the generic network
            // text is used.
            msg = context.getResources().getString(R.string.network_error);
        }
        return msg;
    }
}
