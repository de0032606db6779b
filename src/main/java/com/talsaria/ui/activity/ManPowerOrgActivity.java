/*
 * Shows a ranked list of sub-organizations for one manpower indicator (RL, JK, JY or CXJ), taken
 * with an org code and level from the launching Intent. onCreate binds the views in init, then
 * handeComing writes the column headers for the indicator and calls loadOrgs. loadOrgs fetches
 * JSON from ReportService on a background task and, when the response has no error, passes it to
 * fillOrgData to build the list. Tapping a row opens ManPowerActivity for that org; a right swipe
 * or the left button opens ManPowerActivity for the current org and finishes this screen. Each
 * response and each row tap overwrites orgCode and orgLevel, so later refreshes and back
 * navigation use the newest values.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talsaria.ui.R;
import com.talsaria.ui.entity.ManPowerSubChannelEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.CloseActivityClass;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.ListViewUtils;
import com.talsaria.ui.util.ManPowerOrgAdapter;
import com.talsaria.ui.util.StringUtils;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;

public class ManPowerOrgActivity extends BaseActivity implements View.OnClickListener{

	TextView org_title; 
	TextView tv_secondbottom;
	TextView tv_threebottom;
	TextView tv_fourbottom;
	TextView tv_second;
	TextView tv_three;
	TextView tv_four;
	TextView fgs;
	TextView title_bottom;
	TextView lastRunTime;  
	ListView manpower_org_listview;
	PullToRefreshView manpower_org_pullToRefreshView;
	LinearLayout manpower_org_homBtn_linear;
	LinearLayout manpower_org_sjshow_linear;
	String flag,rlCode,code,PorgLevel;
	String parentCode = "";
	String parentLevel = "";
	private String orgLevel = "";
	/**
	 * Replaced in onCreate by the "orgCode" Intent extra, so this default is not what the first
	 * load uses.
	 */
	private String orgCode = "00000000000001";
	/**
	 * Indicator sent to the server and to the adapter; loadOrgs changes it only for the four known
	 * flags, so any other flag keeps the previous value.
	 */
	private String subFlag = RL;
	private static final String RL = "RL";
	private static final String JK = "JK";
	private static final String JY = "JY";
	private static final String CXJ = "CXJ";
	ManPowerOrgAdapter orgAdapter;
	ScrollView rllist_scrollview;
	int deviceHeight,deviceWidth,bottomHeight;
	LinearLayout manpower_lftBtn;
	
	private ArrayList<ManPowerSubChannelEntity> orgDataList = new ArrayList<ManPowerSubChannelEntity>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CloseActivityClass.acList.add(this);//将当前Activity传递到Activity队列
		setContentView(R.layout.activity_man_power_org);
		// init must run before handeComing, because the header TextViews and the list that
		// handeComing and loadOrgs fill are found there.
		init();

		Intent intent = getIntent();
		flag = intent.getStringExtra("flag");
		orgCode = intent.getStringExtra("orgCode");
		orgLevel = intent.getStringExtra("orgLevel");
		handeComing(flag, orgCode);//加载组织数据
	}
	
	private GestureDetector detector;
    @Override  
    public boolean onTouchEvent(MotionEvent event) 
    {  
        return detector.onTouchEvent(event);   
    }  
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every event is fed to the detector before normal dispatch, so a fling that starts over
		// the list or the scroll view still reaches MyGestureListener while the children still get
		// the event.
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * 页面从左向右的切换动画
	 */
	private void scrollOrgLeftToRight() {
		// Passes the current orgCode and orgLevel, which the last response or row tap may have
		// replaced.
		Intent intent = new Intent(this, ManPowerActivity.class);
		intent.putExtra("orgCode", orgCode);
		intent.putExtra("orgLevel", orgLevel);
		startActivity(intent);
		// finish() runs after the transition is set, so this screen is not left under
		// ManPowerActivity on the back stack.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
		// 结束掉当前的Activity
		finish();
	}

	public void init() {
		title_bottom = (TextView) findViewById(R.id.org_title_bottom);
		tv_second = (TextView) findViewById(R.id.tv_org_second);
		tv_secondbottom = (TextView) findViewById(R.id.tv_org_secondbottom);
		tv_three = (TextView) findViewById(R.id.tv_org_three);
		tv_threebottom = (TextView) findViewById(R.id.tv_org_threebottom);
		tv_fourbottom = (TextView) findViewById(R.id.tv_org_fourbottom);
		tv_four = (TextView) findViewById(R.id.tv_org_four);
		org_title = (TextView) findViewById(R.id.org_title);
		fgs = (TextView) findViewById(R.id.fgs);
		lastRunTime = (TextView) findViewById(R.id.org_lastRunTime);
		manpower_lftBtn = (LinearLayout) findViewById(R.id.manpower_org_lftBtn);
		manpower_org_homBtn_linear = (LinearLayout) findViewById(R.id.manpower_org_homBtn_linear);
		manpower_org_sjshow_linear = (LinearLayout) findViewById(R.id.manpower_org_sjshow_linear);
		manpower_org_listview = (ListView) findViewById(R.id.manpower_org_listview);
		manpower_org_pullToRefreshView = (PullToRefreshView) findViewById(R.id.manpower_org_pullToRefreshView);
		manpower_org_pullToRefreshView.setOnHeaderRefreshListener(manPowerOrgListener);
		rllist_scrollview = (ScrollView) findViewById(R.id.rllist_scrollview);
		manpower_org_homBtn_linear.setOnClickListener(this);
		manpower_lftBtn.setOnClickListener(this);
		detector = new GestureDetector(this, new MyGestureListener());
	}

	/**
	 * 加载下级组织数据到ListView
	 * @param flag 指标类型
	 * @param code 组织代码
	 */
	private void loadOrgs(String flag, String code) {
		if(flag.equals(RL)){
			subFlag = RL;
		}else if(flag.equals(JK)){
			subFlag = JK;
		}else if(flag.equals(JY)){
			subFlag = JY;
		}else if(flag.equals(CXJ)){
			subFlag = CXJ;
		}

		new ProgressAsyncTask<Void, Void, String>(ctx) {
			@Override
			protected String doInBackground(Void... params) {
				// Runs off the UI thread; a null or empty result is shown below as a failed
				// connection.
				return ReportService.manpowerSubChannel(code,subFlag);
			}
			
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				if (StringUtils.isNotEmpty(result)) {
					Gson gson = new Gson();
					ManPowerSubChannelEntity entity = gson.fromJson(result, ManPowerSubChannelEntity.class);
					// These fields are overwritten before the error check, so even a response
					// carrying an error message changes what refresh and the left button will use.
					orgCode = entity.getOrgCode();
					orgLevel = entity.getOrgLevel();
					parentCode = entity.getParentCode();
					parentLevel = entity.getParentLevel();
					
					String errorMessage = entity.getErrorMessage();
					if(StringUtils.isNotEmpty(errorMessage)){
						// Only this exact message opens a dialog whose OK runs loginListener; any
						// other message is shown as a toast, and in both cases the list is not
						// rebuilt.
						if("请注册后访问!".equals(errorMessage)){
							DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
						}else{
							DialogHelper.showToast(ctx, errorMessage);
						}
					}else{
						fillOrgData(entity);
					}
				} else {
					DialogHelper.showToast(ctx, "无法连接到服务器");
				}
			}
		}.execute();
	}

	private void fillOrgData(ManPowerSubChannelEntity entity) {
		orgDataList = entity.getSubList();
		// The last run time is shown even when the sub-list is empty; the early return then leaves
		// the previous adapter and title in place.
		setViewText(lastRunTime, DateUtil.format3(entity.getLastRunTime(), 10));
		
		if(orgDataList == null || orgDataList.size() <= 0) return;

		//设置当前组织的名称
		String nextLevel = orgDataList.get(0).getORG_LEVEL();
		if (nextLevel != null) {
			if (nextLevel.equals("V501")) {
				org_title.setText(R.string.fgsdrlb);
			} else if (nextLevel.equals("V502")) {
				org_title.setText(R.string.zzjgdrlb);
				fgs.setText(R.string.zz);
			} else if (nextLevel.equals("V504")) {
				org_title.setText(R.string.sjjgdrlb);
				fgs.setText(R.string.sjjg);
			}
		}
		//把直辖兄弟放到组织中
		orgDataList = JsonUtil.processManPowerOrgList(orgDataList);
		
		orgAdapter = new ManPowerOrgAdapter(ctx,orgDataList,subFlag);
		
		manpower_org_listview.setAdapter(orgAdapter);
		// The view scrolls to the top, and the list is then given the full height of its rows so
		// that every row shows inside the outer ScrollView.
		rllist_scrollview.smoothScrollTo(0,0);
		
		ListViewUtils.setListViewHeightBasedOnChildren(manpower_org_listview);
		
		manpower_org_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterview, View view,
					int position, long l) {

				if (position >= 0) {
					ManPowerSubChannelEntity orgEntity = (ManPowerSubChannelEntity) adapterview
							.getAdapter().getItem(position);

					// Rows with a blank code or level are ignored; otherwise the fields are
					// updated, so a later swipe back uses the tapped org, and this screen stays
					// open, unlike in scrollOrgLeftToRight.
					String unitCode = orgEntity.getORG_CODE();
					String level = orgEntity.getORG_LEVEL();
					if (StringUtils.isBlank(unitCode)
							|| StringUtils.isBlank(level))
						return;

					orgCode = unitCode;
					orgLevel = level;

					Intent intent = new Intent(ManPowerOrgActivity.this, ManPowerActivity.class);
					intent.putExtra("orgCode", orgCode);
					intent.putExtra("orgLevel", orgLevel);
					startActivity(intent);
				}
			}
		});
	}
	
	private PullToRefreshView.OnHeaderRefreshListener manPowerOrgListener = new PullToRefreshView.OnHeaderRefreshListener() {
		@Override
		public void onHeaderRefresh(PullToRefreshView view) 
		{
			// Reloads with the current flag and the newest orgCode; the header is closed as soon
			// as the task is started, before the response arrives.
			loadOrgs(flag,orgCode);
			manpower_org_pullToRefreshView.onHeaderRefreshComplete();
		}
	};
	
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener 
	{

		@Override
		public boolean onSingleTapUp(MotionEvent ev) {
			return true;
		}

		@Override  
	    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
	            float velocityY)   
	    {  
	        final int FLING_MIN_DISTANCE = 200;  
	        //e1：第1个ACTION_DOWN MotionEvent  
	        //e2：最后一个ACTION_MOVE MotionEvent  
	        //velocityX：X轴上的移动速度，像素/秒  
	        //velocityY：Y轴上的移动速度，像素/秒  
	        float x = e2.getX() - e1.getX();  
	        float y = e2.getY() - e1.getY();  
	          
	        // Only a rightward swipe counts: positive horizontal movement larger than the vertical
	        // and over 200 pixels, e.g. dx 250 and dy 40 navigates, while dx 150 or dx -300 does
	        // nothing.
	        if (x > Math.abs(y)&& e2.getX() - e1.getX() > FLING_MIN_DISTANCE)   
	        { 
	        	scrollOrgLeftToRight();
	        }        
	        return true;  
	    }
	}
	
    //按指标类型设置表头文字并加载数据
	public void handeComing(String flag , String orgCode) {
		// The constants are on the left, so a null flag matches no branch; such a flag, or an
		// unknown one, sets no headers and loads nothing.
		if (RL.equals(flag)) {
			setViewText(title_bottom, "(以本月增员率降序排名)");
			setViewText(tv_second, "总人力");
			setViewText(tv_secondbottom, "");
			setViewText(tv_three, "本月增员");
			setViewText(tv_threebottom, "人力");
			setViewText(tv_fourbottom, "");
			setViewText(tv_four, "本月增员率");
			loadOrgs(flag, orgCode);
		} else if (JK.equals(flag)) {
			setViewText(title_bottom, "(以健康人力占比降序排名)");
			setViewText(tv_second, "本月健康");
			setViewText(tv_secondbottom, "人力");
			setViewText(tv_three, "同比");
			setViewText(tv_threebottom, "");
			setViewText(tv_four, "健康人力");
			setViewText(tv_fourbottom, "占比");
			loadOrgs(flag, orgCode);

		} else if (JY.equals(flag)) {
			setViewText(title_bottom, "(以绩优人力占比降序排名)");
			setViewText(tv_second, "本月绩优");
			setViewText(tv_secondbottom, "人力");
			setViewText(tv_three, "同比");
			setViewText(tv_threebottom, "");
			setViewText(tv_four, "绩优人力");
			setViewText(tv_fourbottom, "占比");
			loadOrgs(flag, orgCode);
		} else if (CXJ.equals(flag)) {
			setViewText(title_bottom, "(以长险举绩率降序排名)");
			setViewText(tv_second, "本月长险");
			setViewText(tv_secondbottom, "举绩人力");
			setViewText(tv_three, "同比");
			setViewText(tv_threebottom, "");
			setViewText(tv_four, "长险举绩率");
			setViewText(tv_fourbottom, "");
			loadOrgs(flag, orgCode);
		}
	}
	/**
	 * 页面跳转
	 */
	private void goHome(){
		// Opens the home screen and finishes this one, so back does not return here.
		Intent intent = new Intent(this,KaiMengHongActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.manpower_org_homBtn_linear:
			goHome();
			break;
		case R.id.manpower_org_lftBtn:
			scrollOrgLeftToRight();
			break;
		default:
			break;
		}
	}
}
