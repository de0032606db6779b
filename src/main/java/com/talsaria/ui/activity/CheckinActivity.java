/*
 * Shows check-in figures for one organization, fetched in the background by ReportService.checkin
 * with an org code and a sub-channel, then drawn from the returned JSON. The response also sets
 * the current level, code and parent code and lists the sub-organizations. Tapping a
 * sub-organization, the parent button or a rightward fling loads another organization. The four
 * channel tabs reload the same organization with another sub-channel and move a shared underline
 * view between them. init must run before the first loadcheckin, because loading reads and writes
 * the views it looks up.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talsaria.ui.R;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.CheckinOrgEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.BitmapUtil;
import com.talsaria.ui.util.CheckinOrgAdapter;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.StringUtils;
import com.talsaria.ui.view.CheckinListView;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @description 签到详细页面
 *
 */
public class CheckinActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout checkin_leftBtn;
	private LinearLayout checkin_parentBtn;

	private LinearLayout checkin_AllLiearLayout;

	/**
	 * orgLevel and orgCode start from the launching intent and are replaced by every successful
	 * response in fillCheckinData; parentCode is known only after a response and is used by the
	 * parent button and the fling.
	 */
	private String orgLevel = "";
	private String orgCode = "";
	private String parentCode = "";
	/**
	 * Passed through unchanged to KaiMengHongActivity when the left button is pressed.
	 */
	private String swibut = "";
	private ArrayList<CheckinOrgEntity> orgDataList = new ArrayList<CheckinOrgEntity>();

	private TextView checkin_title;
	private TextView checkin_lastRunTime;
	private TextView checkinToday;
	private TextView checkinRateToday;
	private TextView accuCheckinWeek;
	private TextView accuCheckinRateWeek;
	private TextView checkinYesterday;
	private TextView checkinRateYesterday;

	private LinearLayout checkin_nodata_layout;

	private LinearLayout checkin_org_linear;
	private TextView checkin_org_title;
	private TextView checkin_fgs;
	private LinearLayout checkin_orgs;

	private PullToRefreshView checkin_pullToRefreshView;

	/**
	 * Static, so its value outlives this instance; it is only recomputed when the level is V501.
	 */
	private static boolean isCity = false;

	/**
	 * Resolved once in init: red marks the selected channel label, black the others.
	 */
	private int red;
	private int black;

	private TextView checkin_channel_tv;
	private TextView gw_channel_tv_gw;
	private ImageView gw_channel_zoom_image;

	private RelativeLayout all_channel_relativeLayout;
	private RelativeLayout ct_channel_relativeLayout;
	private RelativeLayout gw_channel_relativeLayout;
	private RelativeLayout fw_channel_relativeLayout;

	/**
	 * Full width, 5dp high, pinned to the bottom of a tab; every move of the underline view uses
	 * these params.
	 */
	private RelativeLayout.LayoutParams bottomParams;

	private GestureDetector detector;

	/**
	 * One of "all", "ct", "gw_all" or "gk", sent to the server as is; any org change resets it to
	 * "all".
	 */
	private String subChannel = "all";

	/**
	 * When this flag is passed to loadcheckin, the figures are blanked before the request;
	 * pull-to-refresh passes "" so the old values stay until new ones arrive.
	 */
	private static final String CLEAR_DATA = "1";

	/**
	 * The underline view, taken on first use from the second child of the "all" tab and then moved
	 * from tab to tab.
	 */
	private View view = null;

	/**
	 * Written on every window focus change: the screen y of checkin_AllLiearLayout and the top of
	 * the visible frame.
	 */
	public static int layout_y;
	public static int decorViewHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkin);

		// The launching intent must carry extras, and orgLevel must not be null, since
		// setParentBtnVisible calls equals on it.
		orgLevel = (String) this.getIntent().getExtras().get("orgLevel");
		orgCode = (String) this.getIntent().getExtras().get("orgCode");
		swibut = (String) this.getIntent().getExtras().get("swibut");

		init();
		loadcheckin(CLEAR_DATA, orgCode, subChannel);

	}

	private void init() {
		// Fed every touch from dispatchTouchEvent, so flings are seen even when they start over
		// child views.
		detector = new GestureDetector(this, new MyGestureListener());

		gw_channel_tv_gw = (TextView) this.findViewById(R.id.gw_channel_tv_gw);
		gw_channel_zoom_image = (ImageView) findViewById(R.id.gw_channel_zoom_image);
		gw_channel_zoom_image.setVisibility(View.GONE);

		checkin_leftBtn = (LinearLayout) this.findViewById(R.id.checkin_leftBtn);
		checkin_parentBtn = (LinearLayout) this.findViewById(R.id.checkin_parentBtn);

		checkin_title = (TextView) this.findViewById(R.id.checkin_title);

		checkin_lastRunTime = (TextView) this.findViewById(R.id.checkin_lastRunTime);
		checkinToday = (TextView) this.findViewById(R.id.checkinToday);
		checkinRateToday = (TextView) this.findViewById(R.id.checkinRateToday);
		accuCheckinWeek = (TextView) this.findViewById(R.id.accuCheckinWeek);
		accuCheckinRateWeek = (TextView) this.findViewById(R.id.accuCheckinRateWeek);
		checkinYesterday = (TextView) this.findViewById(R.id.checkinYesterday);
		checkinRateYesterday = (TextView) this.findViewById(R.id.checkinRateYesterday);

		checkin_nodata_layout = (LinearLayout) this.findViewById(R.id.checkin_nodata_layout);
		checkin_org_linear = (LinearLayout) this.findViewById(R.id.checkin_org_linear);
		checkin_org_title = (TextView) this.findViewById(R.id.checkin_org_title);
		checkin_fgs = (TextView) this.findViewById(R.id.checkin_fgs);

		checkin_orgs = (LinearLayout) this.findViewById(R.id.checkin_orgs);

		checkin_pullToRefreshView = (PullToRefreshView) this.findViewById(R.id.checkin_pullToRefreshView);

		checkin_pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				// The header is marked complete straight away, while the request is still running
				// in the background.
				loadcheckin("", orgCode, subChannel);
				checkin_pullToRefreshView.onHeaderRefreshComplete();
			}
		});

		checkin_leftBtn.setOnClickListener(this);
		checkin_parentBtn.setOnClickListener(this);

		checkin_AllLiearLayout = (LinearLayout) this.findViewById(R.id.checkin_AllLiearLayout);

		int h = BitmapUtil.Dp2Px(5);
		bottomParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, h);
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		black = ctx.getResources().getColor(android.R.color.black);
		red = ctx.getResources().getColor(R.color.font_red);

		checkin_channel_tv = (TextView) this.findViewById(R.id.checkin_channel_tv);

		all_channel_relativeLayout = (RelativeLayout) this.findViewById(R.id.all_channel_relativeLayout);

		ct_channel_relativeLayout = (RelativeLayout) this.findViewById(R.id.ct_channel_relativeLayout);

		gw_channel_relativeLayout = (RelativeLayout) this.findViewById(R.id.gw_channel_relativeLayout);

		fw_channel_relativeLayout = (RelativeLayout) this.findViewById(R.id.fw_channel_relativeLayout);

		all_channel_relativeLayout.setOnClickListener(this);
		ct_channel_relativeLayout.setOnClickListener(this);
		gw_channel_relativeLayout.setOnClickListener(this);
		fw_channel_relativeLayout.setOnClickListener(this);
	}

	/**
	 * The orgCode and subChannel parameters shadow the fields, so the request uses the values
	 * passed in, not whatever the fields hold later.
	 */
	private void loadcheckin(final String flag, final String orgCode, final String subChannel) {
		if (flag.equals(CLEAR_DATA)) {
			clearcheckin();
		}
		// Visibility is set from the current level before the request and set again from the
		// response's level in fillCheckinData.
		setParentBtnVisible(orgLevel, orgCode);

		new ProgressAsyncTask<Void, Void, String>(ctx) {

			@Override
			protected String doInBackground(Void... params) {
				// Runs off the UI thread; an empty result is treated as a connection failure.
				return ReportService.checkin(orgCode, subChannel);
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				if (StringUtils.isNotEmpty(result)) {
					String errorMessage = JsonUtil.getValue(result, "errorMessage");
					// A non-empty errorMessage takes priority over any data: the registration
					// message opens a dialog that calls loginListener, and any other message only
					// shows a toast.
					if (StringUtils.isNotEmpty(errorMessage)) {
						if (errorMessage.equals("请注册后访问!")) {
							DialogHelper.showDialogWithOkCallback(CheckinActivity.this.ctx, errorMessage, loginListener);
						} else {
							DialogHelper.showToast(CheckinActivity.this.ctx, errorMessage);
						}
					} else {
						fillCheckinData(result);
					}
				} else {
					DialogHelper.showToast(CheckinActivity.this.ctx, "无法连接到服务器");
				}
			}
		}.execute();
	}

	/**
	 * V505 hides the parent button but keeps its space, and V504 hides the sub-organization block.
	 * V505, V501 and V502 choose the list title and column label, and V501 picks between two
	 * labels by city code. Any other level leaves the previous titles in place.
	 */
	private void setParentBtnVisible(String orgLevel, String orgCode) {
		if (orgLevel.equals("V505")) {
			checkin_parentBtn.setVisibility(View.INVISIBLE);
		} else {
			checkin_parentBtn.setVisibility(View.VISIBLE);
		}
		if (orgLevel.equals("V504")) {
			checkin_org_linear.setVisibility(View.GONE);
		} else {
			checkin_org_linear.setVisibility(View.VISIBLE);
		}
		if (orgLevel.equals("V505")) {
			checkin_org_title.setText(R.string.qdlfgslb);
			checkin_fgs.setText(R.string.fgs);
		} else if (orgLevel.equals("V501")) {
			//查询是不是市级机构
			isCity = AppConstant.hasCityCode(orgCode);
			if (isCity) {
				checkin_org_title.setText(R.string.qdlsjjglb);
				checkin_fgs.setText(R.string.sjjg);
			} else {
				checkin_org_title.setText(R.string.qdlzzjglb);
				checkin_fgs.setText(R.string.zz);
			}
		} else if (orgLevel.equals("V502")) {
			checkin_org_title.setText(R.string.qdlsjjglb);
			checkin_fgs.setText(R.string.sjjg);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector sees each event first; the normal dispatch result is still returned, so
		// child views keep working.
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	private void fillCheckinData(String result) {
		// The server's level and code replace the current ones, so a sub-organization or parent
		// request moves the whole screen to that organization.
		orgLevel = JsonUtil.getValue(result, "orgLevel");
		orgCode = JsonUtil.getValue(result, "orgCode");
		setParentBtnVisible(orgLevel, orgCode);
		parentCode = JsonUtil.getValue(result, "parentCode");
		String orgName = JsonUtil.getValue(result, "orgName");
		// The name "总公司" becomes "全司"; longer names keep their first two characters, e.g. "ABCDE"
		// becomes "AB...". Names of length 2 or less are unchanged.
		if (orgName.equals("总公司")) {
			orgName = "全司";
		} else if (orgName.length() > 2) {
			orgName = orgName.substring(0, 2) + "...";
		}
		orgName = getResources().getString(R.string.glkb) + "(" + orgName + ")";
		setViewText(checkin_title, orgName);
		String hasCheckin = JsonUtil.getValue(result, "hasCheckin");
		// Only the exact string "true" shows the figures; any other value, or a missing key, shows
		// the no-data layout.
		if ("true".equals(hasCheckin)) {

			checkin_nodata_layout.setVisibility(View.GONE);
			checkin_pullToRefreshView.setVisibility(View.VISIBLE);
			setViewText(checkin_lastRunTime, DateUtil.format4(JsonUtil.getValue(result, "lastRunTime")));
			// The figures sit in a nested object, so each one is read from the nowCheckin string
			// rather than from the top-level result.
			String nowCheckin = JsonUtil.getValue(result, "nowCheckin");
			setViewText(checkinToday, JsonUtil.getValue(nowCheckin, "checkinToday"));
			setViewText(checkinRateToday, JsonUtil.getValue(nowCheckin, "checkinRateToday"));
			setViewText(accuCheckinWeek, JsonUtil.getValue(nowCheckin, "accuCheckinWeek"));
			setViewText(accuCheckinRateWeek, JsonUtil.getValue(nowCheckin, "accuCheckinRateWeek"));
			setViewText(checkinYesterday, JsonUtil.getValue(nowCheckin, "checkinYesterday"));
			setViewText(checkinRateYesterday, JsonUtil.getValue(nowCheckin, "checkinRateYesterday"));

			JSONArray jsonObjs = null;
			// A missing or malformed "sub" array falls back to an empty array, which gives an
			// empty sub-organization list rather than an exception.
			try {
				jsonObjs = new JSONObject(result).getJSONArray("sub");
			} catch (JSONException e) {
				jsonObjs = new JSONArray();
			}

			orgDataList = JsonUtil.getCheckinOrgList(jsonObjs);
			// Removing the old list first keeps a single list in checkin_orgs after repeated
			// loads.
			checkin_orgs.removeAllViews();
			CheckinListView checkinListView = new CheckinListView(ctx);
			CheckinOrgAdapter dAdapter = new CheckinOrgAdapter(this, orgDataList);
			// The adapter hands each row view to this callback, which gives the row its own click
			// listener carrying that row's code and level.
			CheckinOrgAdapter.OnClick onClick = new CheckinOrgAdapter.OnClick() {

				@Override
				public void click(final View view, final String orgCode, final String orgLevel) {
					view.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The row's code and level replace the current ones, and the channel
							// is reset to "all" before the reload.
							CheckinActivity.this.orgLevel = orgLevel;
							CheckinActivity.this.orgCode = orgCode;
							CheckinActivity.this.subChannel = "all";
							changeSubChannel(orgCode);
						}

						// Covers only the "all" case of the outer changeSubChannel, because
						// subChannel was just set to "all".
						private void changeSubChannel(String orgCode) {
							if (CheckinActivity.this.view == null && all_channel_relativeLayout.getChildAt(1) != null) {
								CheckinActivity.this.view = all_channel_relativeLayout.getChildAt(1);
							}
							if (CheckinActivity.this.view != null) {
								RelativeLayout parentView = (RelativeLayout) CheckinActivity.this.view.getParent();
								parentView.removeView(CheckinActivity.this.view);
								((TextView) parentView.getChildAt(0)).setTextColor(black);
							}
							if (subChannel.equalsIgnoreCase("all")) {
								all_channel_relativeLayout.addView(CheckinActivity.this.view, bottomParams);
								((TextView) all_channel_relativeLayout.getChildAt(0)).setTextColor(red);
								setViewText(checkin_channel_tv, getResources().getString(R.string.pull_all_refresh));
								setViewText(gw_channel_tv_gw, getResources().getString(R.string.gw));
							}
							loadcheckin(CLEAR_DATA, orgCode, subChannel);
						}
					});
				}
			};
			dAdapter.setOnClick(onClick);
			checkinListView.setAdapter(dAdapter);
			checkin_orgs.addView(checkinListView);

		} else {
			// With no data the parent button is shown at every level, so the user can still move
			// up.
			checkin_parentBtn.setVisibility(View.VISIBLE);
			checkin_nodata_layout.setVisibility(View.VISIBLE);
			checkin_pullToRefreshView.setVisibility(View.GONE);
		}
	}

	/**
	 * Leaves checkin_lastRunTime as it is; the sub-organization list is removed.
	 */
	private void clearcheckin() {
		setViewText(checkin_title, "");
		setViewText(checkinToday, "");
		setViewText(checkinRateToday, "");
		setViewText(accuCheckinWeek, "");
		setViewText(accuCheckinRateWeek, "");
		setViewText(checkinYesterday, "");
		setViewText(checkinRateYesterday, "");
		checkin_orgs.removeAllViews();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.checkin_leftBtn:
			rawKmhIntent();
			break;
		case R.id.checkin_parentBtn:
			// Moves to the parent from the last response and resets the channel to "all".
			orgCode = parentCode;
			subChannel = "all";
			changeSubChannel();
			break;
		case R.id.all_channel_relativeLayout:
			subChannel = "all";
			changeSubChannel();
			break;
		case R.id.ct_channel_relativeLayout:
			subChannel = "ct";
			changeSubChannel();
			break;
		case R.id.gw_channel_relativeLayout:
			subChannel = "gw_all";
			changeSubChannel();
			break;
		case R.id.fw_channel_relativeLayout:
			subChannel = "gk";
			changeSubChannel();
			break;
		default:
			break;
		}
	}

	/**
	 * Detaches the underline from its current tab and turns that tab's label (child 0) black. It
	 * then attaches the underline to the selected tab, colors that label red and sets the hint
	 * text. The reload always runs, even when the same tab is pressed again.
	 */
	private void changeSubChannel() {
		// On the first call the underline is still the second child of the "all" tab, so it is
		// taken from there.
		if (view == null && all_channel_relativeLayout.getChildAt(1) != null) {
			view = all_channel_relativeLayout.getChildAt(1);
		}
		if (view != null) {
			RelativeLayout parentView = (RelativeLayout) view.getParent();
			parentView.removeView(view);
			((TextView) parentView.getChildAt(0)).setTextColor(black);
		}

		if (subChannel.equalsIgnoreCase("all")) {
			all_channel_relativeLayout.addView(view, bottomParams);
			((TextView) all_channel_relativeLayout.getChildAt(0)).setTextColor(red);
			setViewText(checkin_channel_tv, getResources().getString(R.string.pull_all_refresh));
			setViewText(gw_channel_tv_gw, getResources().getString(R.string.gw));
		} else if (subChannel.equalsIgnoreCase("ct")) {
			ct_channel_relativeLayout.addView(view, bottomParams);
			((TextView) ct_channel_relativeLayout.getChildAt(0)).setTextColor(red);
			setViewText(checkin_channel_tv, getResources().getString(R.string.pull_ct_refresh));
			setViewText(gw_channel_tv_gw, getResources().getString(R.string.gw));
		} else if (subChannel.equalsIgnoreCase("gw_all")) {
			gw_channel_relativeLayout.addView(view, bottomParams);
			((TextView) gw_channel_relativeLayout.getChildAt(0)).setTextColor(red);
			setViewText(checkin_channel_tv, getResources().getString(R.string.pull_gw_refresh));
			setViewText(gw_channel_tv_gw, getResources().getString(R.string.gw));
		} else if (subChannel.equalsIgnoreCase("gk")) {
			fw_channel_relativeLayout.addView(view, bottomParams);
			((TextView) fw_channel_relativeLayout.getChildAt(0)).setTextColor(red);
			// The same two texts as the other branches, set in the opposite order.
			setViewText(gw_channel_tv_gw, getResources().getString(R.string.gw));
			setViewText(checkin_channel_tv, getResources().getString(R.string.pull_fw_refresh));
		}
		loadcheckin(CLEAR_DATA, orgCode, subChannel);
	}

	/**
	 * Finishing this activity removes it from the back stack, so going back from the new screen
	 * does not return here.
	 */
	private void rawKmhIntent() {
		Intent intent = new Intent(this, KaiMengHongActivity.class);
		intent.putExtra("swibut", swibut);
		startActivity(intent);
		this.finish();
	}

	class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onSingleTapUp(MotionEvent ev) {
			// Returning true here and from onFling reports those gestures as handled.
			return true; // 在此方法中表明,可以接受其他的GestureEvent
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Flings are ignored at level V505, the same level at which the parent button is
			// hidden.
			if (!orgLevel.equals("V505")) {
				float moveX = e2.getX() - e1.getX();
				float moveY = Math.abs(e2.getY() - e1.getY());
				// Only a rightward, mostly horizontal fling counts: from x=100 to x=350 with a
				// vertical change of 40, moveX is 250, so the screen moves to the parent. A
				// leftward fling gives a negative moveX and never triggers.
				if (moveX > moveY && moveX > 200) {
					orgCode = parentCode;
					subChannel = "all";
					changeSubChannel();
				}
			}
			return true;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		int[] locations = new int[2];
		checkin_AllLiearLayout.getLocationOnScreen(locations); // 获取view在屏幕中的位置
		layout_y = locations[1];
		Rect frame = new Rect();
		// frame.top is the top edge of the visible window area, which sits below the status bar.
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame); // 可见区域顶部，即状态栏高度
		decorViewHeight = frame.top;

	}
}
