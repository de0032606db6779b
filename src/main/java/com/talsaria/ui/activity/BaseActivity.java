/*
 * Base activity that AxbyyActivity extends for shared setup, an exit confirmation on back, a
 * version check on restart, and text-formatting helpers. onCreate fills the public fields ctx,
 * inflater, up, down and mHttpClient, so a subclass must call super.onCreate before using them, as
 * AxbyyActivity does before init and loadData. On restart, ReportService.checkVersion runs on a
 * background thread and its JSON reaches the main-thread handler as message 0. The handler stores
 * downUrl for downListener's DownloadTask. The dialog listeners are fields so subclasses can pass
 * them to DialogHelper.
 */
package com.talsaria.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.http.VolleyHttpClient;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.BitmapUtil;
import com.talsaria.ui.util.CloseActivityClass;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.DownloadTask;
import com.talsaria.ui.util.JsonUtil;

import java.util.Date;

/**
 * 
 * @category activity基类
 */
public class BaseActivity extends Activity {

	private static final String Tag = "BaseActivity";
	public Context ctx;
	public VolleyHttpClient mHttpClient;
	/**
	 * Written by the handler when a newer version is reported and read later by downListener, both
	 * on the main thread.
	 */
	private String downUrl;
	public LayoutInflater inflater;
	public Drawable up;
	public Drawable down;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ctx = this;
		inflater = LayoutInflater.from(ctx);
		// up and down are the arrow drawables that bindIV and subclasses use for collapsed and
		// expanded states.
		up = BitmapUtil.getDstDrawable(BaseActivity.this, R.drawable.up);
		down = BitmapUtil.getDstDrawable(BaseActivity.this, R.drawable.down);
		mHttpClient = new VolleyHttpClient(BaseActivity.this);
	}

	DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
				// If CloseActivityClass tracks any activities, exitClient closes them through ctx;
				// otherwise only this activity finishes.
				if (CloseActivityClass.acList.size() > 0) {
					CloseActivityClass.exitClient(ctx);
				} else {
					finish();
				}
				break;
			case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框

				break;
			default:
				break;
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back shows a confirm dialog; touching outside it closes the dialog just like the
			// cancel button.
			Dialog dialog = new AlertDialog.Builder(ctx).setTitle("系统提示").setMessage("确定要退出吗")
					.setPositiveButton("确定", listener).setNegativeButton("取消", listener).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
		return false;
	}

	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:// 版本检查结果
				String checkJson = String.valueOf(msg.obj);
				// An errorCode value of "false" is what marks a newer version in this response.
				boolean hasNewVersion = JsonUtil.getValue(checkJson, "errorCode").equals("false");
				if (hasNewVersion) {
					String body = JsonUtil.getValue(checkJson, "body");
					// The download url sits inside the nested body object.
					downUrl = JsonUtil.getValue(body, "url");
					DialogHelper.showDialogWithOkCallback(BaseActivity.this, "提示", "有新版本", "更新", downListener, false);
				}
				break;
			}
		}
	};

	private DialogInterface.OnClickListener downListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Starts a DownloadTask for the url stored by the handler.
			new DownloadTask(BaseActivity.this, downUrl).execute();
		}
	};
	
	public DialogInterface.OnClickListener loginListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
	};

	@Override
	protected void onRestart() {
		super.onRestart();
		// The check runs off the main thread, and its result goes back through handler, which was
		// created on the main thread, so the dialog is shown there.
		new Thread(new Runnable() {
			public void run() {
				String checkJson = ReportService.checkVersion();
				Message msg = new Message();
				msg.what = 0;
				msg.obj = checkJson;
				BaseActivity.this.handler.sendMessage(msg);
			}
		}).start();
		super.onRestart();
	}

	public void setViewColorAndText(TextView tv, String text) {
		// Colors by content: the single dash "—" is black, text starting with "-" is red, and
		// anything else is blue. For example, "-3.2" is red and "5" is blue. text must not be
		// null.
		if (!text.equals("—")) {
			if (text.startsWith("-")) {
				tv.setTextColor(ctx.getResources().getColor(R.color.font_red));
			} else {
				tv.setTextColor(ctx.getResources().getColor(R.color.font_blue));
			}
		} else {
			tv.setTextColor(ctx.getResources().getColor(android.R.color.black));
		}
		setViewText(tv, text);
	}
	
	// 以"-"或"/"开头的值一律显示为蓝色的 /
	public void setViewColorAndText2(TextView tv, String text) {
		if (text.startsWith("-") || text.startsWith("/")) {
			text = "/";
			tv.setTextColor(getResources().getColor(R.color.font_blue));
		} else {
			// Any value not starting with "-" or "/" keeps its text and gets the plus_data color.
			tv.setTextColor(getResources().getColor(R.color.plus_data));
		}
		setViewText(tv, text);
	}

	public void setViewText(TextView tv, String text) {
		tv.setText(text);
	}

	public void bindIV(ImageView iv, LinearLayout target) {
		// Toggles target between VISIBLE and GONE and sets the arrow to match: up when hidden,
		// down when shown. A target that is INVISIBLE is left unchanged.
		if (target.getVisibility() == View.VISIBLE) {
			target.setVisibility(View.GONE);
			iv.setImageDrawable(up);
		} else if (target.getVisibility() == View.GONE) {
			target.setVisibility(View.VISIBLE);
			iv.setImageDrawable(down);
		}
	}

	public void bindIV(ImageView iv, ListView target) {
		// Same toggle as the LinearLayout overload, for a ListView target.
		if (target.getVisibility() == View.VISIBLE) {
			target.setVisibility(View.GONE);
			iv.setImageDrawable(up);
		} else if (target.getVisibility() == View.GONE) {
			target.setVisibility(View.VISIBLE);
			iv.setImageDrawable(down);
		}
	}

	public String khString(int resId, String orgName) {
		// Appends the name in parentheses to the resource string. 总公司 becomes 全司, and other names
		// longer than four characters keep their first four plus "..."; for example, a
		// six-character name shows four characters and "...".
		if (orgName.equals("总公司")) {
			orgName = "全司";
		} else {
			if (orgName.length() > 4) {
				orgName = orgName.substring(0, 4) + "...";
			}
		}
		return getResources().getString(resId) + "(" + orgName + ")";
	}

	public String ddString(int resId, String orgName) {
		if (orgName.equals("总公司")) {
			orgName = "全司";
		} else {
			// Names longer than three characters keep only their first two; for example, a
			// four-character name becomes two characters plus "...".
			if (orgName.length() > 3) {
				orgName = orgName.substring(0, 2) + "...";
			}
		}
		return getResources().getString(resId) + "(" + orgName + ")";
	}

	private static String getTime() {
		return DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss");
	}
}
