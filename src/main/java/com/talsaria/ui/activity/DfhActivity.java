/*
 * Shows report figures for one organization: day, month and year values, plus a list of its
 * sub-organizations, fetched from ReportService on a background task. The fields orgLevel, orgCode
 * and parentCode hold the current position and are rewritten from each successful response in
 * fillDfhData. The user moves down by tapping a sub-organization row, and up to parentCode with
 * the parent button or a rightward fling. Pull-to-refresh reloads the same code without blanking
 * the screen, and the left button switches to KaiMengHongActivity and closes this one.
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
import com.talsaria.ui.entity.DfhOrgEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.DfhOrgAdapter;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.StringUtils;
import com.talsaria.ui.view.DFHListView;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DfhActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Starts from the launching intent, then is overwritten by every successful response and by
	 * sub-organization taps; it decides button visibility, section titles and whether a fling may
	 * go up.
	 */
	private String orgLevel = "";
	private String orgCode = "";
	/**
	 * Set only from a response, so it stays empty until the first successful load.
	 */
	private String parentCode = "";
	
	/**
	 * Static, so one value is shared by all instances; it is only reassigned when the level is
	 * V501.
	 */
	private static boolean isCity = false;
	
	private LinearLayout dfh_leftBtn;
	private LinearLayout dfh_parentBtn;
	
	private TextView dfh_title;
	private TextView dfh_lastRunTime;
	private TextView day_policyEffectAmts;
	private TextView day_policyEffectzb;
	private TextView day_policyEffectCnts;
	private TextView day_policyEffectjj;
	private TextView month_policyEffectAmts;
	private TextView month_policyEffectzb;
	private TextView month_policyEffectCnts;
	private TextView month_policyEffectjj;
	private TextView year_policyEffectAmts;
	private TextView year_policyEffectzb;
	private TextView year_policyEffectCnts;
	private TextView year_policyEffectjj;
	
	private LinearLayout dfh_org_linear;
	private TextView dfh_org_title;
	private TextView dfh_fgs;
	private LinearLayout dfh_orgs;
	
	private PullToRefreshView dfh_pullToRefreshView;
	private GestureDetector detector;
	
	/**
	 * Passing this flag to loadDfh blanks the views first; any other flag, such as the empty
	 * string from pull-to-refresh, leaves the old figures shown until new data arrives.
	 */
	private static final String CLEAR_DATA = "1";
	
	private ArrayList<DfhOrgEntity> orgDataList = new ArrayList<DfhOrgEntity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dfh);
		// The launching intent must carry both extras, because getExtras() is dereferenced
		// directly.
		this.orgLevel = (String)this.getIntent().getExtras().get("orgLevel");
		this.orgCode = (String)this.getIntent().getExtras().get("orgCode");
		init();
		loadDfh(CLEAR_DATA, orgCode);
	}

	private void init() {
		// Must exist before any touch arrives, since dispatchTouchEvent and onTouchEvent both call
		// it.
		this.detector = new GestureDetector(this, new MyGestureListener());
		
		this.dfh_leftBtn = (LinearLayout)this.findViewById(R.id.dfh_leftBtn);
		this.dfh_parentBtn = (LinearLayout)this.findViewById(R.id.dfh_parentBtn);
		
		this.dfh_title = (TextView)this.findViewById(R.id.dfh_title);
		this.dfh_lastRunTime = (TextView)this.findViewById(R.id.dfh_lastRunTime);
		this.day_policyEffectAmts = (TextView)this.findViewById(R.id.day_policyEffectAmts);
		this.day_policyEffectzb = (TextView)this.findViewById(R.id.day_policyEffectzb);
		this.day_policyEffectCnts = (TextView)this.findViewById(R.id.day_policyEffectCnts);
		this.day_policyEffectjj = (TextView)this.findViewById(R.id.day_policyEffectjj);
		this.month_policyEffectAmts = (TextView)this.findViewById(R.id.month_policyEffectAmts);
		this.month_policyEffectzb = (TextView)this.findViewById(R.id.month_policyEffectzb);
		this.month_policyEffectCnts = (TextView)this.findViewById(R.id.month_policyEffectCnts);
		this.month_policyEffectjj = (TextView)this.findViewById(R.id.month_policyEffectjj);
		this.year_policyEffectAmts = (TextView)this.findViewById(R.id.year_policyEffectAmts);
		this.year_policyEffectzb = (TextView)this.findViewById(R.id.year_policyEffectzb);
		this.year_policyEffectCnts = (TextView)this.findViewById(R.id.year_policyEffectCnts);
		this.year_policyEffectjj = (TextView)this.findViewById(R.id.year_policyEffectjj);
		
		this.dfh_org_linear = (LinearLayout)this.findViewById(R.id.dfh_org_linear);
		this.dfh_org_title = (TextView)this.findViewById(R.id.dfh_org_title);
		this.dfh_fgs = (TextView)this.findViewById(R.id.dfh_fgs);
		this.dfh_orgs = (LinearLayout)this.findViewById(R.id.dfh_orgs);
		
		this.dfh_pullToRefreshView = (PullToRefreshView)this.findViewById(R.id.dfh_pullToRefreshView);
		this.dfh_pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// Reloads the current code without clearing; completion is signalled as soon as
				// the task starts, not when its result returns.
				loadDfh("", orgCode);
				dfh_pullToRefreshView.onHeaderRefreshComplete();
			}
		});
		
		this.dfh_leftBtn.setOnClickListener(this);
		this.dfh_parentBtn.setOnClickListener(this);
	}
	
	/**
	 * Optionally clears the views, sets visibility from the currently known level, then fetches on
	 * a ProgressAsyncTask and hands a good result to fillDfhData on the UI thread.
	 */
	private void loadDfh(final String flag, final String orgCode) {
		if(flag.equals(CLEAR_DATA)) {
			clearDfh();
		}
		// Uses the field level before the fetch; fillDfhData repeats this with the level the
		// server returns.
		setParentBtnVisible(this.orgLevel, orgCode);
		new ProgressAsyncTask<Void, Void, String>(ctx) {

			@Override
			protected String doInBackground(Void... params) {
				return ReportService.dongfanghong(orgCode);
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// An empty result counts as no connection; otherwise a non-empty errorMessage
				// field marks a server error, and one exact message gets a dialog whose OK
				// callback is loginListener instead of a toast.
				if(StringUtils.isNotEmpty(result)) {
					String errorMessage = JsonUtil.getValue(result, "errorMessage");
					if(StringUtils.isNotEmpty(errorMessage)) {
						if(errorMessage.equals("请注册后访问!")) {
							DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
						}else {
							DialogHelper.showToast(ctx, errorMessage);
						}
					}else {
						fillDfhData(result);
					}
				}else {
					DialogHelper.showToast(ctx, "无法连接到服务器");
				}
			}
			
		}.execute();
	}
	
	/**
	 * The parameters shadow the fields. V505 makes the parent button INVISIBLE, keeping its space,
	 * while V504 removes the sub-organization block with GONE. Titles change only for V505, V501
	 * and V502; any other level keeps the previous text.
	 */
	private void setParentBtnVisible(String orgLevel, String orgCode) {
		if(orgLevel.equals("V505")) {
			this.dfh_parentBtn.setVisibility(View.INVISIBLE);
		}else {
			this.dfh_parentBtn.setVisibility(View.VISIBLE);
		}
		
		if(orgLevel.equals("V504")) {
			this.dfh_org_linear.setVisibility(View.GONE);
		}else {
			this.dfh_org_linear.setVisibility(View.VISIBLE);
		}
		
		if(orgLevel.equals("V505")) {
			this.dfh_org_title.setText(R.string.dfhfglb);
			this.dfh_fgs.setText(R.string.fgs);
		}else if(orgLevel.equals("V501")) {
			// For V501 the title pair depends on whether AppConstant.hasCityCode accepts the code.
			isCity = AppConstant.hasCityCode(orgCode);
			if(isCity) {
				this.dfh_org_title.setText(R.string.dfhsjjglb);
				this.dfh_fgs.setText(R.string.sjjg);
			}else {
				this.dfh_org_title.setText(R.string.dfhzzjglb);
				this.dfh_fgs.setText(R.string.zz);
			}
		}else if(orgLevel.equals("V502")){
			this.dfh_org_title.setText(R.string.dfhsjjglb);
			this.dfh_fgs.setText(R.string.sjjg);
		}
	}
	
	public boolean onTouchEvent(MotionEvent event) {
		return this.detector.onTouchEvent(event);
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event goes to the detector before the children see it, so a fling is still caught
		// when a child such as the list consumes the touch; the super call keeps normal delivery.
		this.detector.onTouchEvent(ev);   
		return super.dispatchTouchEvent(ev);
	}  
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener {  
		public boolean onSingleTapUp(MotionEvent ev) {  
			return true;  
		}
		
		/**
		 * Only a mostly horizontal rightward swipe of more than 200 pixels goes up. Example: x
		 * from 100 to 350 with y moving 40 gives moveX 250, which beats 40 and 200, so parentCode
		 * is loaded. A leftward swipe has negative moveX and never passes.
		 */
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			if(!orgLevel.equals("V505")) {
				float moveX = e2.getX() - e1.getX();
				float moveY = Math.abs(e2.getY() - e1.getY());
				if(moveX > moveY){
					if(moveX > 200) {
						orgCode = parentCode;
						loadDfh(CLEAR_DATA, orgCode);
					}
				}
			}
			return true;
		}
	}  
	
	private void fillDfhData(String result) {
		// Response values replace the requested ones, so later navigation follows what the server
		// reports.
		orgLevel = JsonUtil.getValue(result, "orgLevel");
		orgCode = JsonUtil.getValue(result, "orgCode");
		setParentBtnVisible(orgLevel, orgCode);
		parentCode = JsonUtil.getValue(result, "parentCode");
		
		String orgName = JsonUtil.getValue(result, "orgName");
		// One exact name is swapped for a fixed label; any other name longer than two characters
		// is cut to its first two plus "...", so a five-character name shows as two characters and
		// an ellipsis.
		if(orgName.equals("总公司")) {
			orgName = "全司";
		}else if(orgName.length() > 2) {
			orgName = orgName.substring(0, 2) + "...";
		}
		orgName = getResources().getString(R.string.dfhzhanbao) + "(" + orgName + ")";
		setViewText(this.dfh_title, orgName);
		setViewText(this.dfh_lastRunTime, getResources().getString(R.string.sjgxsj) + "  " + DateUtil.format2(JsonUtil.getValue(result, "lastRunTime")));
		
		// Each period is a nested JSON string read with the same helper as the top level.
		String sameDay = JsonUtil.getValue(result, "sameDay");
		setViewText(this.day_policyEffectAmts, JsonUtil.getValue(sameDay, "policyEffectAmts"));
		setViewText(this.day_policyEffectzb, JsonUtil.getValue(sameDay, "policyEffectzb"));
		setViewText(this.day_policyEffectCnts, JsonUtil.getValue(sameDay, "policyEffectCnts"));
		setViewText(this.day_policyEffectjj, JsonUtil.getValue(sameDay, "policyEffectjj"));
		
		String sameMonth = JsonUtil.getValue(result, "sameMonth");
		setViewText(this.month_policyEffectAmts, JsonUtil.getValue(sameMonth, "policyEffectAmts"));
		setViewText(this.month_policyEffectzb, JsonUtil.getValue(sameMonth, "policyEffectzb"));
		setViewText(this.month_policyEffectCnts, JsonUtil.getValue(sameMonth, "policyEffectCnts"));
		setViewText(this.month_policyEffectjj, JsonUtil.getValue(sameMonth, "policyEffectjj"));
		
		String sameYear = JsonUtil.getValue(result, "sameYear");
		setViewText(this.year_policyEffectAmts, JsonUtil.getValue(sameYear, "policyEffectAmts"));
		setViewText(this.year_policyEffectzb, JsonUtil.getValue(sameYear, "policyEffectzb"));
		setViewText(this.year_policyEffectCnts, JsonUtil.getValue(sameYear, "policyEffectCnts"));
		setViewText(this.year_policyEffectjj, JsonUtil.getValue(sameYear, "policyEffectjj"));
		
		JSONArray jsonObjs = null;
		// A missing or non-array "sub", or a result that is not a JSON object, yields an empty
		// array, so the list is simply built empty.
		try {
			jsonObjs = new JSONObject(result).getJSONArray("sub");
		} catch (JSONException e) {
			jsonObjs = new JSONArray();
		}
		this.orgDataList = JsonUtil.getDfhOrgList(jsonObjs);
		
		// The old list view is removed first so that each fill adds exactly one new DFHListView.
		this.dfh_orgs.removeAllViews();
		DFHListView dfhListView = new DFHListView(ctx);
		final DfhOrgAdapter dAdapter = new DfhOrgAdapter(this, this.orgDataList);
		// The adapter calls click with each row's view and that row's code and level; the listener
		// it attaches switches the fields to that row and reloads with clearing.
		DfhOrgAdapter.OnClick onClick = new DfhOrgAdapter.OnClick() {
			@Override
			public void click(View view, final String orgCode, final String orgLevel) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DfhActivity.this.orgLevel = orgLevel;
						DfhActivity.this.orgCode = orgCode;
						loadDfh(CLEAR_DATA, orgCode);
					}
				});
			}
		};
		dAdapter.setOnClick(onClick);
		dfhListView.setAdapter(dAdapter);
		this.dfh_orgs.addView(dfhListView);
	}
	
	/**
	 * Blanks the title, the twelve figures and the sub-organization list; dfh_lastRunTime keeps
	 * its text.
	 */
	private void clearDfh() {
		setViewText(this.dfh_title, "");
		setViewText(this.day_policyEffectAmts, "");
		setViewText(this.day_policyEffectzb, "");
		setViewText(this.day_policyEffectCnts, "");
		setViewText(this.day_policyEffectjj, "");
		setViewText(this.month_policyEffectAmts, "");
		setViewText(this.month_policyEffectzb, "");
		setViewText(this.month_policyEffectCnts, "");
		setViewText(this.month_policyEffectjj, "");
		setViewText(this.year_policyEffectAmts, "");
		setViewText(this.year_policyEffectzb, "");
		setViewText(this.year_policyEffectCnts, "");
		setViewText(this.year_policyEffectjj, "");
		this.dfh_orgs.removeAllViews();
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id) {
			case R.id.dfh_leftBtn:
				rawKmhIntent();
				break;
			case R.id.dfh_parentBtn:
				// Goes up one level; the level itself is corrected when the parent's response
				// arrives.
				orgCode = parentCode;
				loadDfh(CLEAR_DATA, orgCode);
				break;
		}
	}
	
	private void rawKmhIntent() {
		Intent intent = new Intent(this, KaiMengHongActivity.class);
		startActivity(intent);
		// Finishing here means Back from the new screen does not return to this one.
		finish();
	}
}
