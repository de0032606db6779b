/*
 * Shows one organisation's daily effective figures and a clickable list of its sub-organisations,
 * and lets the user move down to a child or up to the parent. onCreate takes the starting level
 * and code from the intent, and loadEff fetches the figures in the background. fillEffData then
 * fills the views, rebuilds the sub-organisation list and saves the parent code. A row click, the
 * parent button and a rightward fling all go back through loadEff with a new code. The org fields
 * are shared state: every successful response overwrites them, so later refreshes use the server's
 * values.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.EffOrgEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.EffOrgAdapter;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.StringUtils;
import com.talsaria.ui.view.EFFListView;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EffectiveDayActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Passing this flag to loadEff wipes the displayed figures and list before the fetch; any
	 * other value, such as the "" from pull-to-refresh, leaves the old data visible until the
	 * response arrives.
	 */
	private static final String CLEAR_DATA = "1";	// 需要清空数据的标识
	
	/**
	 * Static, so one value is shared by all instances; it is only reassigned in the V501 branch of
	 * setParentBtnVisible.
	 */
	private static boolean isCity = false;
	
	private TextView eff_title;
	private TextView eff_lastRunTime;
	
	private TextView preToday;
	private TextView cunToday;
	private TextView preTodayTmp;
	private TextView cunTodayTmp;
	private TextView accuPreToday;
	private TextView accuCunToday;
	private TextView accuPreTodayTmp;
	private TextView accuCunTodayTmp;
	private TextView accuPreStandard;
	private TextView accuPreStandardTmp;
	private LinearLayout eff_org_linear;
	private TextView eff_org_title;
	private TextView eff_fgs;
	private LinearLayout eff_orgs;
	private PullToRefreshView eff_pullToRefreshView;
	
	private LinearLayout eff_leftBtn;
	private LinearLayout eff_parentBtn;
	
	private GestureDetector detector;
	
	private String orgLevel = "";
	private String orgCode = "";
	/**
	 * Stays empty until the first successful response, so a parent request made before then loads
	 * with an empty code.
	 */
	private String parentCode = "";
	private ArrayList<EffOrgEntity> orgDataList = new ArrayList<EffOrgEntity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.effective_day);
		
		// getExtras() is dereferenced directly, so the launching intent has to carry extras
		// holding "orgLevel" and "orgCode".
		orgLevel = (String) getIntent().getExtras().get("orgLevel");
		orgCode = (String) getIntent().getExtras().get("orgCode");
		
		init();
		
		loadEff(CLEAR_DATA, orgCode);
	}
	
	private void init() {
		detector = new GestureDetector(this, new MyGestureListener());
		
		eff_leftBtn = (LinearLayout) findViewById(R.id.eff_leftBtn);
		eff_parentBtn = (LinearLayout) findViewById(R.id.eff_parentBtn);
		eff_title = (TextView) findViewById(R.id.eff_title);
		eff_lastRunTime = (TextView) findViewById(R.id.eff_lastRunTime);
		preToday = (TextView) findViewById(R.id.preToday);
		cunToday = (TextView) findViewById(R.id.cunToday);
		preTodayTmp = (TextView) findViewById(R.id.preTodayTmp);
		cunTodayTmp = (TextView) findViewById(R.id.cunTodayTmp);
		accuPreToday = (TextView) findViewById(R.id.accuPreToday);
		accuCunToday = (TextView) findViewById(R.id.accuCunToday);
		accuPreTodayTmp = (TextView) findViewById(R.id.accuPreTodayTmp);
		accuCunTodayTmp = (TextView) findViewById(R.id.accuCunTodayTmp);
		accuPreStandard = (TextView) findViewById(R.id.accuPreStandard);
		accuPreStandardTmp = (TextView) findViewById(R.id.accuPreStandardTmp);
		eff_org_linear = (LinearLayout) findViewById(R.id.eff_org_linear);
		eff_org_title = (TextView) findViewById(R.id.eff_org_title);
		eff_fgs = (TextView) findViewById(R.id.eff_fgs);
		eff_orgs = (LinearLayout) findViewById(R.id.eff_orgs);
		eff_pullToRefreshView = (PullToRefreshView) findViewById(R.id.eff_pullToRefreshView);
		eff_pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				//加载数据
				loadEff("", orgCode);
				eff_pullToRefreshView.onHeaderRefreshComplete();
			}
		});
		
		eff_leftBtn.setOnClickListener(this);
		eff_parentBtn.setOnClickListener(this);
	}
	
	/**
	 * Before the request, the visibility and labels are set from the current orgLevel. After the
	 * response, fillEffData sets them again from the server's level, so a level change shows up
	 * only when the data arrives.
	 */
	private void loadEff(final String flag, final String orgCode) {
		if (flag.equals(CLEAR_DATA)) {
			clearEff();
		}
		
		setParentBtnVisible(orgLevel, orgCode);
		
		new ProgressAsyncTask<Void, Void, String>(ctx) {

			@Override
			protected String doInBackground(Void... params) {
				// Runs off the UI thread; the service returns the raw JSON text, and an empty
				// result counts as a failed connection in onPostExecute.
				return ReportService.effectiveDay(orgCode);
			}
			
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (StringUtils.isNotEmpty(result)) {
					String errorMessage = JsonUtil.getValue(result, "errorMessage");
					// A non-empty errorMessage means failure. The registration-required message
					// opens a dialog that runs loginListener, and any other message is shown as a
					// toast.
					if (StringUtils.isNotEmpty(errorMessage)) {	// 获取数据失败
						if (errorMessage.equals("请注册后访问!")) {
							DialogHelper.showDialogWithOkCallback(EffectiveDayActivity.this.ctx, errorMessage, loginListener);
						} else {
							DialogHelper.showToast(EffectiveDayActivity.this.ctx, errorMessage);
						}
					} else {	// 获取数据成功
						fillEffData(result);
					}
				} else {
					DialogHelper.showToast(EffectiveDayActivity.this.ctx, "无法连接到服务器");
				}
			}
			
		}.execute();
	}
	
	/**
	 * Only V501, V502 and V505 set the title and column labels; any other level keeps the labels
	 * from the previous load. INVISIBLE keeps the parent button's space in the layout, while GONE
	 * removes the whole list block.
	 */
	private void setParentBtnVisible(String orgLevel, String orgCode) {
		if (orgLevel.equals("V505")) {
			eff_parentBtn.setVisibility(View.INVISIBLE);
		} else {
			eff_parentBtn.setVisibility(View.VISIBLE);
		}
		
		if (orgLevel.equals("V504")) {
			eff_org_linear.setVisibility(View.GONE);
		} else {
			eff_org_linear.setVisibility(View.VISIBLE);
		}
		
		if (orgLevel.equals("V505")) {
			eff_org_title.setText(R.string.efffglb);
			eff_fgs.setText(R.string.fgs);
		} else if (orgLevel.equals("V501")) {
			// Under V501, the labels depend on whether AppConstant.hasCityCode accepts the current
			// code.
			isCity = AppConstant.hasCityCode(orgCode);
			if (isCity) {
				eff_org_title.setText(R.string.effsjjglb);
				eff_fgs.setText(R.string.sjjg);
			} else {
				eff_org_title.setText(R.string.effzzjglb);
				eff_fgs.setText(R.string.zz);
			}
		} else if (orgLevel.equals("V502")) {
			eff_org_title.setText(R.string.effsjjglb);
			eff_fgs.setText(R.string.sjjg);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}
	
	/**
	 * Every touch is fed to the detector before normal dispatch, so a fling is seen even when it
	 * starts over the list.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		this.detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if (orgLevel.equals("V505")) {	// 机构级别为V505时，不允许滑动到上级
				return true;
			}
			
			// 如果是向右滑动,则滑动到上级机构
			float moveX = e2.getX() - e1.getX();
			float moveY = Math.abs(e2.getY() - e1.getY());
			// The move must be mostly horizontal, rightward and over 200 pixels. For example, x
			// going from 100 to 400 with y changing by 50 gives 300 > 50 and 300 > 200, so the
			// parent is loaded. A leftward or steep move does nothing.
			if (moveX > moveY && moveX > 200) {
				orgCode = parentCode;
				loadEff(CLEAR_DATA, orgCode);
			}
			return true;
		}
	}
	
	private void fillEffData(final String result) {
		// The server's level and code replace the local ones, and parentCode is stored for the
		// parent button and the fling.
		orgLevel = JsonUtil.getValue(result, "orgLevel");
		orgCode = JsonUtil.getValue(result, "orgCode");
		setParentBtnVisible(orgLevel, orgCode);
		parentCode = JsonUtil.getValue(result, "parentCode");
		
		String orgName = JsonUtil.getValue(result, "orgName");
		// This name is replaced outright. Any other name longer than two characters is cut: a
		// five-character name becomes its first two characters plus "...".
		if (orgName.equals("总公司")) {
			orgName = "全司";
		} else {
			if (orgName.length() > 2) {
				orgName = orgName.substring(0, 2) + "...";
			}
		}
		
		orgName = getResources().getString(R.string.zdsxrzb) + "(" + orgName + ")";
		
		setViewText(eff_title, orgName);
		setViewText(eff_lastRunTime, getResources().getString(R.string.sjgxsj) + "  " + DateUtil.format2(JsonUtil.getValue(result, "lastRunTime")));
		
		// "sameDay" is a nested object read as text, and each figure is then looked up in that
		// text by key.
		String sameDay = JsonUtil.getValue(result, "sameDay");
		setViewText(preToday, JsonUtil.getValue(sameDay, "preToday"));
		setViewText(cunToday, JsonUtil.getValue(sameDay, "cunToday"));
		setViewText(preTodayTmp, JsonUtil.getValue(sameDay, "preTodayTmp"));
		setViewText(cunTodayTmp, JsonUtil.getValue(sameDay, "cunTodayTmp"));
		setViewText(accuPreToday, JsonUtil.getValue(sameDay, "accuPreToday"));
		setViewText(accuCunToday, JsonUtil.getValue(sameDay, "accuCunToday"));
		setViewText(accuPreTodayTmp, JsonUtil.getValue(sameDay, "accuPreTodayTmp"));
		setViewText(accuCunTodayTmp, JsonUtil.getValue(sameDay, "accuCunTodayTmp"));
		setViewText(accuPreStandard, JsonUtil.getValue(sameDay, "accuPreStandard"));
		setViewText(accuPreStandardTmp, JsonUtil.getValue(sameDay, "accuPreStandardTmp"));
		
		JSONArray jsonObjs = null;
		try {
			JSONObject jsonObject = new JSONObject(result);
			jsonObjs = jsonObject.getJSONArray("sub");
		} catch (JSONException e) {
			jsonObjs = new JSONArray();			
		}
		
		orgDataList = JsonUtil.getEffOrgList(jsonObjs);
		// Old rows are removed first, so only one list view is ever inside eff_orgs.
		eff_orgs.removeAllViews();
		
		// 数据填充到listview
		EFFListView effListView = new EFFListView(ctx);
		EffOrgAdapter dAdapter = new EffOrgAdapter(this, orgDataList);
		EffOrgAdapter.OnClick onClick = new EffOrgAdapter.OnClick() {
			
			@Override
			public void click(View view, final String orgCode, final String orgLevel) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EffectiveDayActivity.this.orgLevel = orgLevel;
						EffectiveDayActivity.this.orgCode = orgCode;
						loadEff(CLEAR_DATA, orgCode);
					}
				});
			}
		};
		dAdapter.setOnClick(onClick);
		effListView.setAdapter(dAdapter);
		eff_orgs.addView(effListView);
	}
	
	/**
	 * The last-run-time text is not blanked here; it keeps its old value until fillEffData
	 * replaces it.
	 */
	private void clearEff() {
		setViewText(eff_title, "");
		setViewText(preToday, "");
		setViewText(cunToday, "");
		setViewText(preTodayTmp, "");
		setViewText(cunTodayTmp, "");
		setViewText(accuPreToday, "");
		setViewText(accuCunToday, "");
		setViewText(accuPreTodayTmp, "");
		setViewText(accuCunTodayTmp, "");
		setViewText(accuPreStandard, "");
		setViewText(accuPreStandardTmp, "");
		
		eff_orgs.removeAllViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.eff_leftBtn:		// 返回按钮
			rawKmhIntent();
			break;
		case R.id.eff_parentBtn:		// 上级按钮
			// Uses the parentCode from the last successful response; loadEff still runs with the
			// current orgLevel until the new data comes back.
			orgCode = parentCode;
			loadEff(CLEAR_DATA, orgCode);
			break;
		default:
			break;
		}
		
	}
	
	
	/**
	 * Finishing after starting the target removes this screen from the back stack.
	 */
	private void rawKmhIntent() {
		Intent intent = new Intent(this, KaiMengHongActivity.class);
		startActivity(intent);
		finish();
	}
	
}
