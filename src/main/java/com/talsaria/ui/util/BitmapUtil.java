/*
 * Loads drawable resources as Bitmaps or BitmapDrawables, optionally scaled to a fixed size, and
 * converts between dp and pixels using the screen density. The overloads that take no Context get
 * one from ActivityContextHolder, so that holder must already hold a context when they are called.
 */
package com.talsaria.ui.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.talsaria.ui.help.ActivityContextHolder;

/**
 * @desc 生成图片工具类
 * 
 */
public abstract class BitmapUtil {
	/*
	 * < 得到Bitmap对象 >
	 */
	public static Bitmap getBitmap(Context context, int resId) {
		Resources res = context.getResources();
		Bitmap bitmap = BitmapFactory.decodeResource(res, resId); // 通过Resources得到bitmap对象
		return bitmap;
	}

	public static Drawable getDstDrawable(Context context, int resId) {
		Bitmap bitmap = getBitmap(context, resId);
		BitmapDrawable draw = new BitmapDrawable(bitmap);
		return draw;
	}

	public static Drawable getDstDrawable(int resId) {
		Context ctx = ActivityContextHolder.getholder().getctx();
		Bitmap bitmap = getBitmap(ctx, resId);
		BitmapDrawable draw = new BitmapDrawable(bitmap);
		return draw;
	}
	
	
	public static Bitmap getBitmap(int resId, int dstWidth, int dstHeight) {
		Context ctx = ActivityContextHolder.getholder().getctx();
		Resources res = ctx.getResources();
		Bitmap srcBitmap = BitmapFactory.decodeResource(res, resId);
		// Decodes the resource at full size first, then makes a dstWidth by dstHeight copy with
		// filtering, ignoring the source's aspect ratio.
		Bitmap dstbmp = Bitmap.createScaledBitmap(srcBitmap, dstWidth,
				dstHeight, true);
		return dstbmp;
	}
	public static Drawable getDstDrawable(int resId, int dstWidth, int dstHeight) {
		Bitmap dstbmp = getBitmap(resId,dstWidth,dstHeight);
		BitmapDrawable draw = new BitmapDrawable(dstbmp);
		return draw;
	}
	
	
	/**
	 * dp转换成像素
	 */
	public static int Dp2Px(float dp) {
	      Context ctx = ActivityContextHolder.getholder().getctx();

		final float scale = ctx.getResources().getDisplayMetrics().density;
		  
	       // Adding 0.5 before the cast rounds to the nearest pixel: at density 1.5, 5 dp gives
	       // 7.5 + 0.5 = 8 px instead of truncating to 7.
	       return (int) (dp * scale + 0.5f);
	  }

	/**
	 * 像素转换成dp
	 */
	 public static int Px2Dp(float px) {
	      Context ctx = ActivityContextHolder.getholder().getctx();

		final float scale = ctx.getResources().getDisplayMetrics().density;
	     
	       // The same rounding in reverse: at density 1.5, 31 px gives 20.67 + 0.5, which casts to
	       // 21 dp.
	       return (int) (px / scale + 0.5f);
	 }
}
