/*
 * Lazily creates one shared holder that keeps an application context taken from an activity, so
 * code without an activity can read it later through getctx.
 */
package com.talsaria.ui.help;

import android.app.Activity;
import android.content.Context;

public class ActivityContextHolder
{
    private Context context;
    private final static String KEY = "key";
    private static ActivityContextHolder holder = null;

    public static ActivityContextHolder getholder(){
        if (holder == null) {
            synchronized (KEY) {
                if (holder == null) {
                    holder = new ActivityContextHolder();
                }
            }
        }
        return holder;
    }

    public Context getctx(){
        return context;
    }

    /**
     * Keeps the application context, not the activity passed in; getctx returns null until this
     * has been called once.
     */
    public void setCtx(Activity ctx){
        this.context = ctx.getApplicationContext();
    }
}
