/*
 * Runs at start-up: it checks the network, asks the server for a version check and, when no update
 * is reported, for the user's organisation rights, then opens KaiMengHongActivity or
 * LoginActivity. loadData runs the version request on an AsyncTask behind a progress dialog. An
 * errorCode of true chains a second AsyncTask for checkAuth, whose result reaches getAuthJson on
 * the UI thread. getAuthJson stores orgLevel and orgCode in CoreApplication, and parentCode and
 * rangeNo in AppConstant.
 */
package com.talsaria.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;

import com.talsaria.ui.R;
import com.talsaria.ui.application.CoreApplication;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.help.ActivityContextHolder;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.DownloadTask;
import com.talsaria.ui.util.IntentActionUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.NetUtil;
import com.talsaria.ui.util.StringUtils;

/**
 * 程序启动入口，初次装载数据
 */
public class StartActivity extends BaseActivity {
	/**
	 * Set from the version response's body url just before the dialog that can fire downListener
	 * is shown.
	 */
	private String downUrl;
	private static final String TAG = "StartActivity";

	private ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		// 将当前Activity上下文交给工具类
		ActivityContextHolder.getholder().setCtx(this);

		// 如果网络连接不通则提示网络异常
		if (!NetUtil.isConnect(this)) {
			// Without a connection no request is made; the dialog's button opens Wi-Fi settings
			// and finishes this activity.
			DialogHelper.showDialogWithOkCallback(this, "",
					"网络异常，请退出检查您的网络设置", "", openWifiListener, false);
		} else {
			loadData();
		}
	}
	private DialogInterface.OnClickListener openWifiListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			startActivity(IntentActionUtil.getWifiSetting());
			StartActivity.this.finish();
		}
	};

	private DialogInterface.OnClickListener downListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			new DownloadTask(StartActivity.this, downUrl).execute();
		}
	};

	/**
	 * 方法描述：开启新线程 加载数据
	 */
	private void loadData() {
		new AsyncTask<Void, Void, String>() {

			@Override
			protected void onPreExecute() {
				pd = ProgressDialog.show(StartActivity.this, "提示", "正在加载数据", true);
				// The organisation fields are cleared before each check, so values from an earlier
				// run do not survive a failed one.
				CoreApplication.fLevel = "";
				CoreApplication.fOrgCode = "";
			}

			@Override
			protected String doInBackground(Void... params) {
				return ReportService.checkVersion();
			}

			protected void onPostExecute(String json) {
				// A blank response dismisses the dialog and only shows a toast; tapping the screen
				// retries through onTouchEvent.
				if(StringUtils.isBlank(json)){
					if (pd.isShowing())
						pd.dismiss();
					DialogHelper.showToast(StartActivity.this, "无法连接到服务器");
					return;
				}
				// Any errorCode other than false, true or error leaves the progress dialog showing
				// and does nothing else.
				String errorCode = JsonUtil.getValue(json, "errorCode");
				// 有新版本，提示下载更新
				if (errorCode.equals("false")) {
					if (pd.isShowing())
						pd.dismiss();
					String body = JsonUtil.getValue(json, "body");
					downUrl = JsonUtil.getValue(body, "url");
					DialogHelper.showDialogWithOkCallback(StartActivity.this,
							"提示", "有新版本", "更新", downListener, false);
				} else if (errorCode.equals("true")) {
					// 机构权限请求在后台线程发出，结果回到界面线程处理
					new AsyncTask<Void, Void, String>() {
						@Override
						protected String doInBackground(Void... params) {
							return ReportService.checkAuth("");
						}

						@Override
						protected void onPostExecute(String jsonStr) {
							getAuthJson(jsonStr);
						}
					}.execute();
				} else if (errorCode.equals("error")) {
					if (pd.isShowing())
						pd.dismiss();
					String message = JsonUtil.getValue(json, "errorMessage");
					DialogHelper.showToast(StartActivity.this, message);
				}
			}

		}.execute();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			// Every finger lift that reaches the activity starts a new check with its own progress
			// dialog, which is how a failed start is retried.
			loadData();
			break;
		default:

		}
		return super.onTouchEvent(event);
	}


	/**
	 * Called with the checkAuth result while loadData's progress dialog is still open, so it
	 * closes that first. An errorCode of error with the message NO opens LoginActivity, and any
	 * other error message is shown as a toast. Any other errorCode counts as success.
	 */
	private void getAuthJson(String jsonStr) {
		// 求机构权限
		if (pd!=null && pd.isShowing())
			pd.dismiss();
		if (StringUtils.isNotEmpty(jsonStr)) {
			// 先判断是否错误异常
			String errorCode = JsonUtil.getValue(jsonStr, "errorCode");
			String errorMessage = JsonUtil.getValue(jsonStr, "errorMessage");
			JsonUtil.getValue(jsonStr, "body");
			if (errorCode.equals("error")) {
				if(errorMessage.equals("NO")){
					Intent intent = new Intent(StartActivity.this, LoginActivity.class);
					startActivity(intent);
					finish();
				}else{
					DialogHelper.showToast(StartActivity.this, errorMessage);
				}
			} else {
				String fLevel = JsonUtil.getValue(jsonStr, "orgLevel");
				String fOrgCode = JsonUtil.getValue(jsonStr, "orgCode");
				String parentCode = JsonUtil.getValue(jsonStr, "parentCode");
				// The values go into static fields rather than intent extras, and
				// KaiMengHongActivity is started without extras.
				CoreApplication.fLevel = fLevel;
				CoreApplication.fOrgCode = fOrgCode;
				AppConstant.parentCode = parentCode;
				AppConstant.rangeNo = JsonUtil.getValue(jsonStr, "rangeNo");
				Intent intent = new Intent(StartActivity.this, KaiMengHongActivity.class);
				startActivity(intent);
				finish();
			}
		} else {
			DialogHelper.showToast(StartActivity.this, "无法连接到服务器");
		}
	}
}
