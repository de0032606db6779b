/*
 * Shows a login screen where the user enters an authorization code, checks it with ReportService
 * on a background task, and on success stores the returned organization level, code, parent code
 * and range number in static fields before opening KaiMengHongActivity and finishing. A second
 * path requests the code again by phone number: a panel scaled in over a mask collects the number,
 * findAuthorCode sends it, and on success a 60-second CountDownTimer disables the request link and
 * shows the seconds left. While the activity runs, an SMS broadcast receiver writes any code it
 * reports into the auth field.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talsaria.ui.R;
import com.talsaria.ui.application.CoreApplication;
import com.talsaria.ui.broadCastReceiver.SmsBroadcastReceiver;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.StringUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

	private EditText authEditText;
	private Button confirmButton;
	private TextView findauthText;
	private RelativeLayout loginLinearLayout;
	private LinearLayout mobileLinearLayout;
	private EditText mobileEditText;
	private Button mCancel,mConfirm;

	private View view_mask;
	private static final String TAG = "LoginActivity";
	private TextView etc,second,second2;
	private SmsBroadcastReceiver mSmsBroadcastReceiver;
	/**
	 * Standard system action for an incoming SMS; the receiver below is filtered on it.
	 */
	private static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";
	@Override
	protected void onStart() {
		super.onStart();
		// The field stays set after the first registration, so repeated onStart calls register the
		// receiver once; it is unregistered only in onDestroy.
		if (mSmsBroadcastReceiver != null) return;
		mSmsBroadcastReceiver = new SmsBroadcastReceiver();
		IntentFilter intentFilter = new IntentFilter(ACTION);
		// Maximum priority asks the system to deliver this ordered broadcast here before receivers
		// with lower priority.
		intentFilter.setPriority(Integer.MAX_VALUE);
		registerReceiver(mSmsBroadcastReceiver, intentFilter);
		mSmsBroadcastReceiver.setOnReceivedMessageListener(new SmsBroadcastReceiver.MessageListener() {
			@Override
			public void onReceived(String code) {
				// The code is only filled in; the user still has to press confirm to log in.
				authEditText.setText(code);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mSmsBroadcastReceiver);
		// Cancelling stops pending ticks that would otherwise update views of a destroyed
		// activity.
		timer.cancel();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login2);
		// Clears organization values from any earlier login before this screen can set new ones.
		CoreApplication.fLevel = "";
		CoreApplication.fOrgCode = "";
		init();
	}

	private void init() {
		view_mask = findViewById(R.id.view_mask);
		confirmButton = (Button) findViewById(R.id.confirm);
		authEditText = (EditText) findViewById(R.id.auth1);
		findauthText=(TextView) findViewById(R.id.findauth);
		confirmButton.setOnClickListener(this);
		findauthText.setOnClickListener(this);

		loginLinearLayout = (RelativeLayout) findViewById(R.id.loginLinearLayout);
		mobileLinearLayout = (LinearLayout) findViewById(R.id.mobileLinearLayout);
		mobileEditText=(EditText) findViewById(R.id.mobileEditText);
		mCancel=(Button) findViewById(R.id.mCancel);
		mConfirm=(Button) findViewById(R.id.mConfirm);
		mCancel.setOnClickListener(this);
		mConfirm.setOnClickListener(this);
		view_mask.setOnClickListener(this);
		etc = (TextView) findViewById(R.id.etc);
		second = (TextView) findViewById(R.id.second);
		second2 = (TextView) findViewById(R.id.second2);
	}


	/**
	 * 按钮点击事件
	 */
	public void onClick(View view) {
		// Read on every click, but only the confirm case uses it.
		String auth = authEditText.getText().toString().trim();

		switch (view.getId()) {

			// Hides only the panel; the mask stays visible until it is tapped itself, which hides
			// both.
			case R.id.mCancel:
				mobileLinearLayout.setVisibility(View.INVISIBLE);
				break;
			case R.id.mConfirm:

				String mobile = mobileEditText.getText().toString().trim();
				// Emptiness is checked before format, so a blank field gets the enter-number
				// prompt rather than the invalid-number one.
				if(StringUtils.isNotEmpty(mobile)){
					if(ApkUtil.isMobileNO(mobile)){
						findAuthorCode(mobile);
					}else{
						DialogHelper.showToast(this,this.getResources().getString(R.string.is_no_mobile));
					}
				}else{
					DialogHelper.showToast(this,this.getResources().getString(R.string.input_telephone));
				}
				break;
			case R.id.view_mask:
				mobileLinearLayout.setVisibility(View.INVISIBLE);
				view_mask.setVisibility(View.GONE);
				break;
			case R.id.confirm:
				if(StringUtils.isNotEmpty(auth)){
					login();
				}else{
					DialogHelper.showToast(this,this.getResources().getString(R.string.auth1));
				}
				break;
			case R.id.findauth:
				// Scales from 0 to 1 on both axes around the default top-left pivot, so the panel
				// grows out of its corner.
				ScaleAnimation animation = new ScaleAnimation(0, 1, 0, 1);
				// 执行动画的时间
				animation.setDuration(300);
				mobileLinearLayout.startAnimation(animation);
				mobileLinearLayout.setVisibility(View.VISIBLE);
				mobileEditText.setInputType(EditorInfo.TYPE_CLASS_PHONE);
				mobileEditText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
				view_mask.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**登录系统访问应用
	 */
	private void login() {
		new ProgressAsyncTask<Void, Void, String>(this, "请稍等", "正在登陆...") {
			@Override
			protected String doInBackground(Void... params) {
				// The response is JSON text; an empty result is treated below as a failed
				// connection.
				return ReportService.checkAuth(authEditText.getText().toString().trim());
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (StringUtils.isNotEmpty(result)) {
					String flag = JsonUtil.getValue(result, "errorCode");
					// An errorCode of "error" means the code was rejected; the server message is
					// shown and the user stays on this screen.
					if (flag.equals("error")) {
						String msg = JsonUtil.getValue(result, "errorMessage");
						DialogHelper.showToast(LoginActivity.this,msg);
						return;
					}
					String fLevel = JsonUtil.getValue(result, "orgLevel");
					String fOrgCode = JsonUtil.getValue(result, "orgCode");
					String parentCode = JsonUtil.getValue(result, "parentCode");
                    // The organization data is shared through static fields rather than passed in
                    // the intent.
                    CoreApplication.fLevel = fLevel;
					CoreApplication.fOrgCode = fOrgCode;
					AppConstant.parentCode = parentCode;
					AppConstant.rangeNo = JsonUtil.getValue(result, "rangeNo");
					Intent intent = new Intent(LoginActivity.this,KaiMengHongActivity.class);
					startActivity(intent);
					// Finishing removes the login screen from the back stack.
					finish();
				} else {
					DialogHelper.showToast(LoginActivity.this,"无法连接到服务器");
				}

			}
		}.execute();
	}
    /* 找回授权码
     */
	private void findAuthorCode(String mobileNum){
		new ProgressAsyncTask<String, Void, String>(this) {
			@Override
			protected String doInBackground(String... params) {
				// params[0] is the mobile number passed to execute.
				return ReportService.findAuthorCode(params[0]);
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);

				if(StringUtils.isNotEmpty(result)){
					try {
						// Cleared before parsing, so the number field empties on any non-empty
						// response.
						mobileEditText.setText("");
						String errorCode =JsonUtil.getValue(result, "errorCode");
						String errorMessage =JsonUtil.getValue(result, "errorMessage");
						// Success here is errorCode "true", unlike login, which tests for "error".
						if(errorCode.equals("true")){
					      authEditText.setText("");
					      Toast.makeText(LoginActivity.this, "申请找回授权码成功，请稍等",Toast.LENGTH_LONG).show();
					      // The auth field was just emptied so the newly sent code, typed or
					      // filled by the SMS receiver, replaces the old one.
					      timer.start();
						}else{
							Toast.makeText(LoginActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
						}

					} catch (Exception e) {
						DialogHelper.showToast(LoginActivity.this,"无法连接到服务器");
					}
				}else{
					DialogHelper.showToast(LoginActivity.this,"无法连接到服务器");
				}
			}
		}.execute(mobileNum);
	}

	/**
	 * Runs 60000 ms with a tick every 1000 ms; the seconds shown use integer division, so 59400 ms
	 * left displays 59.
	 */
	CountDownTimer timer = new CountDownTimer(1000*60, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick reapplies the disabled state and hides the panel, so the link stays locked
			// for the whole countdown.
			findauthText.setClickable(false);
			findauthText.setTextColor(getResources().getColor(R.color.mobile_unclick));
			mobileLinearLayout.setVisibility(View.INVISIBLE);
			etc.setVisibility(View.VISIBLE);
			second.setVisibility(View.VISIBLE);
			second2.setVisibility(View.VISIBLE);
			second.setText(millisUntilFinished / 1000 + "");
		}
		@Override
		public void onFinish() {
			mobileEditText.setText("");
			findauthText.setClickable(true);
			// Setting the listener again restores the click handling that onTick turned off.
			findauthText.setOnClickListener(LoginActivity.this);
			findauthText.setTextColor(getResources().getColor(R.color.mobile_click));
			etc.setVisibility(View.INVISIBLE);
			second.setVisibility(View.INVISIBLE);
			second2.setVisibility(View.INVISIBLE);
		}
	};
}
