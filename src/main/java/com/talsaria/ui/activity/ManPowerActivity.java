/*
 * Shows a manpower summary for one organization code. onCreate starts a background fetch from
 * ReportService, binds the views in init, and sets button visibility from the user's stored level.
 * The fetch result later fills the indicator texts or shows a no-data or registration state. Four
 * indicator panels open ManPowerOrgActivity with flag RL, JK, JY or CXJ for the current org code,
 * while a right swipe or the left button opens it for the parent org code. orgCode, orgLevel and
 * parentCode start from the intent or as empty, and are replaced by values from the server
 * response, so later refreshes and navigation use the server's values.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talsaria.ui.R;
import com.talsaria.ui.entity.ManPowerEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.BitmapUtil;
import com.talsaria.ui.util.CloseActivityClass;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.StringUtils;
import com.talsaria.ui.view.PullToRefreshView;

public class ManPowerActivity extends BaseActivity implements View.OnClickListener
{

	String orgCode; // 机构编码

	String orgLevel; // 机构层级

	String mapkey;

	String mapvalue;

	/**
	 * Set from the response in fillManPowerData; until a load succeeds it stays empty, so a swipe
	 * before then passes an empty orgCode.
	 */
	private String parentCode = "";

	String PorgCode;

	private GestureDetector detector;

	// 屏幕宽高
	int deviceWidth;

	int deviceHeight;

	// 底部高
	int bottomHeight;

	// 标题
	private TextView title;

	// 指标
	private TextView summan_left;

	private TextView increase_left;

	private TextView increase_right;

	private TextView health_left;

	private TextView health_right;

	private TextView jiyou_left;

	private TextView jiyou_right;

	private TextView cxjj_left;

	private TextView cxjj_right;

	// 最近更新时间
	private TextView lastRunTime;

	String rlCode;

	/**
	 * Read from ApkUtil in init; setRLBtn compares this and fOrgCode with the viewed orgLevel and
	 * orgCode.
	 */
	private String fLevel = "";

	private String fOrgCode = "";

	/**
	 * Null until scrollLeftToRight first runs, which then defaults it to "RL".
	 */
	String subFlag;

	private LinearLayout linearLayout_zwsj;

	TextView tv_zwsj;

	PullToRefreshView manPowerPullToRefreshView;

	// 4个选择按钮
	LinearLayout sumpowerman_pm_linear;

	LinearLayout healthmanpower_pm_linear;

	LinearLayout jiyoumanpower_pm_linear;

	LinearLayout cxjmanpower_pm_linear;

	LinearLayout kmh_homBtn;

	LinearLayout manpower_lftBtn;

	ImageView manpower_home;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CloseActivityClass.acList.add(this);
		setContentView(R.layout.activity_man_power);

		Intent intent = getIntent();
		orgCode = intent.getStringExtra("orgCode");
		orgLevel = intent.getStringExtra("orgLevel");

		// loadData runs before init binds the views; this works because onPostExecute is posted to
		// the main thread and cannot run until onCreate has returned.
		loadData(orgCode);
		init();
		// Must follow init, which sets fLevel and manpower_lftBtn; orgLevel here is still the
		// intent value because the server response has not arrived.
		setRLBtn();
	}

	/**
	 * Sets the four panels and the left button from the user's level (fLevel) against the viewed
	 * orgLevel; when fLevel is null, nothing changes.
	 */
	private void setRLBtn()
	{
		if (fLevel != null)
		{

			if (fLevel.equals("V501") || fLevel.equals("V502"))
			{
				// Panels change only when viewing the user's own level: with fLevel and orgLevel
				// both V502, the panels are shown if orgCode equals fOrgCode and hidden otherwise.
				if (orgLevel.equals(fLevel))
				{
					if (orgCode.equals(fOrgCode))
					{
						isShow();
					}
					else
					{
						NotShowButt();
					}
				}

			}

			// The left button is hidden at one viewed level per user level: V505 for V505 or V501
			// users, V501 for V502 users, and V501 or V502 for V504 users.
			if (fLevel.equals("V505") || fLevel.equals("V501"))
			{
				if ("V505".equals(orgLevel))
				{
					manpower_lftBtn.setVisibility(View.INVISIBLE);
				}
				else
				{
					manpower_lftBtn.setVisibility(View.VISIBLE);
				}
			}
			else if (fLevel.equals("V502"))
			{
				if ("V501".equals(orgLevel))
				{
					manpower_lftBtn.setVisibility(View.INVISIBLE);
				}
				else
				{
					manpower_lftBtn.setVisibility(View.VISIBLE);
				}
			}
			else if (fLevel.equals("V504"))
			{
				if ("V502".equals(orgLevel) || orgLevel.equals("V501"))
				{
					manpower_lftBtn.setVisibility(View.INVISIBLE);
				}
				else
				{
					manpower_lftBtn.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Every event reaches the detector before normal dispatch, so flings are seen even when a
		// child view consumes the touch; children still receive the event through super.
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	class MyGestureListener extends GestureDetector.SimpleOnGestureListener
	{

		@Override
		public boolean onSingleTapUp(MotionEvent ev)
		{
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			// Only a rightward swipe counts: start x=100 and end x=400 with a vertical change of
			// 50 gives moveX 300, which exceeds both 50 and 200. A leftward swipe gives a negative
			// moveX and never matches.
			if (!orgLevel.equals("V505"))
			{
				float moveX = e2.getX() - e1.getX(); // X方向移动距离
				float moveY = Math.abs(e2.getY() - e1.getY());// Y方向移动距离
				if (moveX > moveY && moveX > 200)
				{// 向右边滑动
					scrollLeftToRight();
				}
			}
			return true;

		}
	}

	private void scrollLeftToRight()
	{
		// Gates on the left button so swipes follow the same rules as setRLBtn and the load
		// results.
		if (manpower_lftBtn.getVisibility() == View.VISIBLE)
		{
			Intent intent = new Intent(ManPowerActivity.this, ManPowerOrgActivity.class);
			if (subFlag == null)
			{
				subFlag = "RL";
			}
			intent.putExtra("orgCode", parentCode);
			intent.putExtra("flag", subFlag);
			intent.putExtra("orgLevel", orgLevel);
			startActivity(intent);
			overridePendingTransition(R.anim.right_in, R.anim.right_out);
			this.finish();
		}

	}

	public void loadData(final String orgCode)
	{
		new ProgressAsyncTask<Void, Void, String>(ctx)
		{
			@Override
			protected String doInBackground(Void... params)
			{
				return ReportService.manpower(orgCode);
			}

			@Override
			protected void onPostExecute(String result)
			{
				super.onPostExecute(result);
				if (StringUtils.isNotEmpty(result))
				{
					Gson gson = new Gson();
					ManPowerEntity manEntity = gson.fromJson(result, ManPowerEntity.class);
					// Replaces the intent's orgLevel, so later swipes and navigation carry the
					// server's level.
					orgLevel = manEntity.getOrgLevel();
					String errorMessage = manEntity.getErrorMessage();
					// The registration-required message opens a dialog, the no-data message
					// switches to the empty state, and any other message is treated as data.
					if ("请注册后访问!".equals(errorMessage))
					{
						DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
					}
					else if ("该机构无数据".equals(errorMessage))
					{
						String orgName = manEntity.getOrgName();
						if (orgName.equals("总公司"))
						{
							orgName = "全司";
							manpower_lftBtn.setVisibility(View.INVISIBLE);
							manpower_lftBtn.setClickable(false);
						}
						else
						{
							// Names longer than four characters are cut, e.g. "ABCDEF" becomes
							// "ABCD..."; "总公司" is shown as "全司".
							if (orgName.length() > 4)
							{
								orgName = orgName.substring(0, 4) + "...";
							}
						}
						orgName = getResources().getString(R.string.manpower) + "(" + orgName + ")";
						setViewText(title, orgName);
						DialogHelper.showToast(ctx, errorMessage);
						NotShowButt();
						linearLayout_zwsj.setVisibility(View.GONE);
						tv_zwsj.setVisibility(View.VISIBLE);
						// GONE here overrides any earlier INVISIBLE, so the left button takes no
						// space in the empty state.
						manpower_lftBtn.setVisibility(View.GONE);
					}
					else
					{
						fillManPowerData(manEntity);
					}
				}
				else
				{
					DialogHelper.showToast(ctx, "无法连接到服务器");
				}
			}

		}.execute();
	}

	private PullToRefreshView.OnHeaderRefreshListener manPowerListener = new PullToRefreshView.OnHeaderRefreshListener()
	{

		@Override
		public void onHeaderRefresh(PullToRefreshView view)
		{
			// The header is completed right after the load starts, before its result arrives.
			loadData(orgCode);
			manPowerPullToRefreshView.onHeaderRefreshComplete();
		}
	};

	public void init()
	{
		manPowerPullToRefreshView = (PullToRefreshView) findViewById(R.id.manpower_pullToRefreshView);
		// 总人力
		sumpowerman_pm_linear = (LinearLayout) findViewById(R.id.sumpowerman_pm_linear);
		// 健康人力
		healthmanpower_pm_linear = (LinearLayout) findViewById(R.id.healthmanpower_pm_linear);

		jiyoumanpower_pm_linear = (LinearLayout) findViewById(R.id.jiyoumanpower_pm_linear);

		cxjmanpower_pm_linear = (LinearLayout) findViewById(R.id.cxjmanpower_pm_linear);

		kmh_homBtn = (LinearLayout) findViewById(R.id.kmh_homBtn);

		manpower_lftBtn = (LinearLayout) findViewById(R.id.manpower_lftBtn);

		title = (TextView) findViewById(R.id.title);

		summan_left = (TextView) findViewById(R.id.summan_left);

		increase_left = (TextView) findViewById(R.id.increase_left);

		increase_right = (TextView) findViewById(R.id.increase_right);

		health_left = (TextView) findViewById(R.id.health_left);

		health_right = (TextView) findViewById(R.id.health_right);

		jiyou_left = (TextView) findViewById(R.id.jiyou_left);

		jiyou_right = (TextView) findViewById(R.id.jiyou_right);

		cxjj_left = (TextView) findViewById(R.id.cxjj_left);

		cxjj_right = (TextView) findViewById(R.id.cxjj_right);

		lastRunTime = (TextView) findViewById(R.id.lastRunTime);

		detector = new GestureDetector(this, new MyGestureListener());

		deviceWidth = ApkUtil.getMetricswidth();
		deviceHeight = ApkUtil.getMetricsHeight();
		// 48 dp converted to pixels for the current screen density.
		bottomHeight = BitmapUtil.Dp2Px(48);

		manPowerPullToRefreshView.setOnHeaderRefreshListener(manPowerListener);
		sumpowerman_pm_linear.setOnClickListener(this);
		healthmanpower_pm_linear.setOnClickListener(this);
		jiyoumanpower_pm_linear.setOnClickListener(this);
		cxjmanpower_pm_linear.setOnClickListener(this);
		kmh_homBtn.setOnClickListener(this);
		manpower_lftBtn.setOnClickListener(this);
		fLevel = ApkUtil.getFlevel();
		fOrgCode = ApkUtil.getForgCode();
		linearLayout_zwsj = (LinearLayout) findViewById(R.id.linearLayout_zwsj);
		tv_zwsj = (TextView) findViewById(R.id.tv_zwsj);
		// Uses the intent's orgLevel, because the server response has not arrived yet.
		isShowButt();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.kmh_homBtn:
			goHome();
			break;
		case R.id.manpower_lftBtn:
			scrollLeftToRight();
			break;
		case R.id.sumpowerman_pm_linear:
			// Uses the shared intent field; flag and orgCode are overwritten on each tap, so no
			// value from an earlier tap carries over.
			intent.putExtra("flag", "RL");
			intent.putExtra("orgCode", orgCode);
			intent.setClass(ManPowerActivity.this, ManPowerOrgActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.healthmanpower_pm_linear:
			intent.putExtra("flag", "JK");
			intent.putExtra("orgCode", orgCode);
			intent.setClass(ManPowerActivity.this, ManPowerOrgActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.jiyoumanpower_pm_linear:
			intent.putExtra("flag", "JY");
			intent.putExtra("orgCode", orgCode);
			intent.setClass(ManPowerActivity.this, ManPowerOrgActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.cxjmanpower_pm_linear:
			intent.putExtra("flag", "CXJ");
			intent.putExtra("orgCode", orgCode);
			intent.setClass(ManPowerActivity.this, ManPowerOrgActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Shared by the four panel branches of onClick.
	 */
	Intent intent = new Intent();

	private void fillManPowerData(final ManPowerEntity entity)
	{
		// Replaces orgCode and parentCode with the server's values, so the next refresh and panel
		// taps use this orgCode and a swipe goes to this parentCode.
		orgCode = entity.getOrgCode();
		parentCode = entity.getParentCode();
		String orgName = entity.getOrgName();
		if (orgName.equals("总公司"))
		{
			orgName = "全司";

			manpower_lftBtn.setVisibility(View.INVISIBLE);
			manpower_lftBtn.setClickable(false);
		}
		else
		{
			if (orgName.length() > 4)
			{
				orgName = orgName.substring(0, 4) + "...";
			}
		}
		orgName = getResources().getString(R.string.manpower) + "(" + orgName + ")";
		setViewText(title, orgName);
		// 基础数据
		if (entity.getSubList().getADD_EMP_MONTH_RATIO().startsWith("-10000"))
		{
			entity.getSubList().setADD_EMP_MONTH_RATIO("一");
		}

		if (entity.getSubList().getGOOD_EMP_MONTH_RATIO().startsWith("-10000"))
		{
			entity.getSubList().setGOOD_EMP_MONTH_RATIO("一");
		}

		if (entity.getSubList().getTOP_EMP_MONTH_RATIO().startsWith("-10000"))
		{
			entity.getSubList().setTOP_EMP_MONTH_RATIO("一");
		}

		if (entity.getSubList().getLONG_PERFORM_MONTH_RATIO().startsWith("-10000"))
		{
			entity.getSubList().setLONG_PERFORM_MONTH_RATIO("一");
		}

		setViewText(summan_left, entity.getSubList().getCURR_EMP());

		setViewText(increase_left, entity.getSubList().getADD_EMP_MONTH());
		setViewText(increase_right, entity.getSubList().getADD_EMP_MONTH_RATIO());

		setViewText(health_left, entity.getSubList().getGOOD_EMP_MONTH());
		setViewText(health_right, entity.getSubList().getGOOD_EMP_MONTH_RATIO());

		setViewText(jiyou_left, entity.getSubList().getTOP_EMP_MONTH());
		setViewText(jiyou_right, entity.getSubList().getTOP_EMP_MONTH_RATIO());

		setViewText(cxjj_left, entity.getSubList().getLONG_PERFORM_EMP_MONTH());
		setViewText(cxjj_right, entity.getSubList().getLONG_PERFORM_MONTH_RATIO());

		// 最近更新时间
		setViewText(lastRunTime, DateUtil.format3(entity.getLastRunTime(), 10));
	}

	private void goHome()
	{
		Intent intent = new Intent(this, KaiMengHongActivity.class);
		startActivity(intent);
		finish();
	}

	private void isShowButt()
	{
		// Hides all four panels only for V504; other levels keep the layout's default visibility.
		if (orgLevel.equals("V504"))
		{
			sumpowerman_pm_linear.setVisibility(View.GONE);
			healthmanpower_pm_linear.setVisibility(View.GONE);
			jiyoumanpower_pm_linear.setVisibility(View.GONE);
			cxjmanpower_pm_linear.setVisibility(View.GONE);
		}
	}

	private void NotShowButt()
	{
		sumpowerman_pm_linear.setVisibility(View.GONE);
		healthmanpower_pm_linear.setVisibility(View.GONE);
		jiyoumanpower_pm_linear.setVisibility(View.GONE);
		cxjmanpower_pm_linear.setVisibility(View.GONE);
	}

	private void isShow()
	{
		sumpowerman_pm_linear.setVisibility(View.VISIBLE);
		healthmanpower_pm_linear.setVisibility(View.VISIBLE);
		jiyoumanpower_pm_linear.setVisibility(View.VISIBLE);
		cxjmanpower_pm_linear.setVisibility(View.VISIBLE);
	}
}
