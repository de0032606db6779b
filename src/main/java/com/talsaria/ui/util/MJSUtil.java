package com.talsaria.ui.util;

import android.os.Handler;
import android.webkit.JavascriptInterface;

public class MJSUtil {
    Handler handler;

    public MJSUtil() {

    }

    public MJSUtil(Handler handler) {
        this.handler = handler;
    }

    /**
     * Callable from page JavaScript. An instance built with the no-argument constructor has no
     * handler, so this call then throws.
     */
    @JavascriptInterface
    public void goBackToHall() {
        // 102: message asking the handler to return to the hall
        handler.sendEmptyMessage(102);
    }

}
