/*
 * Shows the Normandy figures for one organization with a list of its sub-organizations, and moves
 * down and up the hierarchy within this one screen. loadNmd can clear the screen first, then
 * fetches JSON for an org code from ReportService on a background task; fillNormandyData writes
 * the figures, stores orgLevel and orgCode, and builds a NormandyListView whose row clicks call
 * loadNmd for that child. The back button and a right swipe reload with parentCode, which every
 * parsed response overwrites, so each step goes up one level. Only the home button leaves the
 * activity.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talsaria.ui.R;
import com.talsaria.ui.entity.NormandyOrgEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.NormandyOrgAdapter;
import com.talsaria.ui.util.StringUtils;
import com.talsaria.ui.view.NormandyListView;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;

public class NormandyActivity extends BaseActivity implements View.OnClickListener{
	private TextView lastRunTime,title,packTitle;
	private TextView targetDcRatio,todayStandardP,todayNewP,sumStandardP,sumNewP,yuejujirenli,yueJuJiRenLiLv;
	private GestureDetector detector;
	private LinearLayout orgs,showorglist,normandy_org_title;
	private LinearLayout nor_back,kmh_homBtn;
	/**
	 * Both fields are replaced by each successful response; the swipe handler reads orgLevel to
	 * decide whether going up is allowed.
	 */
	private String orgLevel = "" ;
	private String orgCode = "" ;
	/**
	 * Set from every parsed response, even one carrying an error message, and used as the target
	 * of the back button and the right swipe.
	 */
	protected String parentCode = "" ;
	
	/**
	 * Only this value makes loadNmd clear the screen first; pull-to-refresh passes "" so the old
	 * figures stay visible until the response arrives.
	 */
	private static final String CLEAR_DATA = "1";   //需要清空数据时的标记
	private ArrayList<NormandyOrgEntity> orgDataList = new ArrayList<NormandyOrgEntity>();
	private PullToRefreshView kmh_pullToRefreshView;
	private NormandyOrgAdapter normandyAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.normandy);
		initView();//初始化控件
		// initView must come first, because the views that clearNor and loadNmd use are found
		// there.
		loadNmd(CLEAR_DATA, orgCode);//加载组织数据
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		//手势
		detector = new GestureDetector(this,new MyGestureListener());
		kmh_pullToRefreshView = (PullToRefreshView)findViewById(R.id.kmh_pullToRefreshView);
		kmh_pullToRefreshView.setOnHeaderRefreshListener(kmhListener);
		kmh_homBtn = (LinearLayout)findViewById(R.id.kmh_homBtn);
		nor_back = (LinearLayout)findViewById(R.id.kmh_lftBtn);
		nor_back.setOnClickListener(this);	
		kmh_homBtn.setOnClickListener(this);
		//TextView
		title = (TextView) findViewById(R.id.title);
		packTitle = (TextView) findViewById(R.id.pkTitle1);
		lastRunTime = (TextView) findViewById(R.id.lastRunTime);
		targetDcRatio = (TextView) findViewById(R.id.tv_targetdcRatio);
		todayStandardP = (TextView) findViewById(R.id.tv_todaystandardp);
		todayNewP = (TextView) findViewById(R.id.tv_todaynewp);
		sumStandardP = (TextView) findViewById(R.id.tv_sumstandardp);
		sumNewP = (TextView) findViewById(R.id.tv_sumnewp);
		yuejujirenli = (TextView)findViewById(R.id.tv_yuejujirenli);
		yueJuJiRenLiLv = (TextView)findViewById(R.id.tv_renlilv);
		normandy_org_title = (LinearLayout)findViewById(R.id.normandy_org_title);
		//orglist
		orgs = (LinearLayout)findViewById(R.id.orglist);
		showorglist = (LinearLayout)findViewById(R.id.showorglist);
		
	}
	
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
			// At level V505, the same level at which setParentBtnVisible hides the back button,
			// swipes are ignored.
			if(!orgLevel.equals("V505")){
				final int FLING_MIN_DISTANCE = 200;
		        //e1：第1个ACTION_DOWN MotionEvent  
		        //e2：最后一个ACTION_MOVE MotionEvent  
		        //velocityX：X轴上的移动速度，像素/秒  
		        //velocityY：Y轴上的移动速度，像素/秒  
		        float x = e2.getX() - e1.getX();
		        float absY = Math.abs(e2.getY() - e1.getY());
		          
		        // Example: dx 250 with dy 30 loads the parent; dx 150 or any leftward swipe does
		        // nothing.
		        if(x>absY && x > FLING_MIN_DISTANCE){
					orgCode=parentCode;
					loadNmd(CLEAR_DATA, orgCode);
		        }        
			}
	        return true;  
	    }
	}
     
	@Override
    public boolean onTouchEvent(MotionEvent event) 
    {  
        return detector.onTouchEvent(event);   
    }  
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Feeding every event to the detector before normal dispatch lets a fling over the child
		// views still reach MyGestureListener.
		detector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.kmh_homBtn:
			goHome();//返回到开门红首页
			break;
		case R.id.kmh_lftBtn:
			// Same move as a right swipe but with no level check; setParentBtnVisible hides this
			// button at V505.
			orgCode=parentCode;
			loadNmd(CLEAR_DATA, orgCode);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 加载数据
	 */
	protected void loadNmd(String flag,final String orgCode) {
		//带清空标记时先清空数据
		if(flag.equals(CLEAR_DATA))
			clearNor();
		// The back button is hidden during loading; only fillNormandyData shows it again, so after
		// an error response it stays hidden.
		normandy_org_title.setVisibility(View.VISIBLE);
		nor_back.setVisibility(View.INVISIBLE);
		new ProgressAsyncTask<Void, Void, String>(ctx) {
			@Override
			protected String doInBackground(Void... params) {
				return ReportService.normandy(orgCode);
			}
			
			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				
				if (StringUtils.isNotEmpty(result)) {
					Gson gson = new Gson();
					NormandyOrgEntity norOrgEntity = gson.fromJson(result, NormandyOrgEntity.class);
					parentCode = norOrgEntity.getParentCode();
					
					String errorMessage = norOrgEntity.getErrorMessage();
					if(StringUtils.isNotEmpty(errorMessage)){
						// Only this exact message opens a dialog whose OK runs loginListener; any
						// other message becomes a toast and the screen is not filled.
						if(errorMessage.equals("请注册后访问!")){
							DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
						}else{
							DialogHelper.showToast(ctx, errorMessage);
						}
					}else{
						fillNormandyData(norOrgEntity);
					}  
				}else {
					DialogHelper.showToast(ctx, "无法连接到服务器");
				}
			}
			}.execute();
	}
	
	/**
	 * 清空数据
	 */
	private void clearNor()
	{
		//销售组织
		setViewText(this.title, "");
		setViewText(targetDcRatio, "");
		setViewText(todayStandardP, "");
		setViewText(todayNewP, "");
		setViewText(sumStandardP, "");
		setViewText(sumNewP, "");
		setViewText(yuejujirenli, "");
		setViewText(yueJuJiRenLiLv, "");
		//下级列表
		orgs.removeAllViews();
	}
	
	/**
	 * 刷新数据
	 * @param norOrgEntity
	 */
	protected void fillNormandyData(NormandyOrgEntity norOrgEntity) 
	{
		orgLevel = norOrgEntity.getOrgLevel();
		orgCode = norOrgEntity.getOrgCode();
		setParentBtnVisible(orgLevel, orgCode);
		String orgName = norOrgEntity.getOrgName();
		// For this name the back button is hidden, overriding setParentBtnVisible; other names
		// longer than four characters are cut to four plus "...", e.g. six characters become the
		// first four followed by "...".
		if(orgName.equals("总公司")){
			orgName = "全司";
			nor_back.setVisibility(View.INVISIBLE);
			packTitle.setText(getResources().getString(R.string.targetpaixu));
		}else{
			if(orgName.length()>4){
				orgName = orgName.substring(0, 4)+ "...";
			}
			packTitle.setText(getResources().getString(R.string.sumstandardprixu));
		}
		setViewText(title, getResources().getString(R.string.normandyzb)+"("+orgName+")");
		setViewText(lastRunTime, DateUtil.format2(norOrgEntity.getLastRunTime()));
		setViewText(targetDcRatio, norOrgEntity.getStandardTarget());
		setViewText(todayStandardP, norOrgEntity.getStandardToday());
		setViewText(todayNewP, norOrgEntity.getPreToday());
		setViewText(sumStandardP, norOrgEntity.getStandardAccu());
		setViewText(sumNewP, norOrgEntity.getPreAccu());
		setViewText(yuejujirenli, norOrgEntity.getHnMonth());
		setViewText(yueJuJiRenLiLv, norOrgEntity.getRatioHnMonth());
		// The old sub-list is removed before rebuilding; an empty or missing sub-list hides the
		// list container and stops here.
		orgs.removeAllViews();
		orgDataList = norOrgEntity.getSub();
		if(orgDataList == null || orgDataList.size() <= 0) {
			showorglist.setVisibility(View.INVISIBLE);
			return ;}
		showorglist.setVisibility(View.VISIBLE);
		// A new list view and adapter are created for each response and are the only child added
		// to orgs.
		NormandyListView normandyListView = new NormandyListView(ctx);
		normandyAdapter = new NormandyOrgAdapter(this, orgDataList);
		
		NormandyOrgAdapter.OnClick onClick = new NormandyOrgAdapter.OnClick() {
			
			@Override
			public void click(View view,final String orgCode,String orgLevel) {
				// The adapter hands each row view with its codes to click, which attaches the
				// listener; tapping the row loads that child with the screen cleared first.
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						NormandyActivity.this.orgCode=orgCode;
						NormandyActivity.this.orgLevel=orgLevel;
						// fillNormandyData then overwrites both fields from the response.
						loadNmd(CLEAR_DATA, orgCode);
					}
				});
			}
		};
		normandyAdapter.setOnClick(onClick);
		
		normandyListView.setAdapter(normandyAdapter);
		orgs.addView(normandyListView);
		
	}
	
	/**
	 * 判断是否显示跳转上级组织按钮
	 * @param orgLevel
	 * @param orgCode
	 */
	private void setParentBtnVisible(String orgLevel, String orgCode) 
	{
		// Only level V505 hides the back button; every other level shows it.
		if(orgLevel.equals("V505"))//根结点
		{
			nor_back.setVisibility(View.INVISIBLE);
		}else{
			nor_back.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 页面跳转
	 */
	private void goHome(){
		Intent intent = new Intent(this,KaiMengHongActivity.class);
		startActivity(intent);
		finish();
	}
	
	private PullToRefreshView.OnHeaderRefreshListener kmhListener = new PullToRefreshView.OnHeaderRefreshListener() {
		@Override
		public void onHeaderRefresh(PullToRefreshView view) 
		{
			// Refresh keeps the current figures and reloads the current orgCode; the header is
			// closed right after the task is started, not when the response arrives.
			loadNmd("",orgCode);
			kmh_pullToRefreshView.onHeaderRefreshComplete();
		}
	};
	
}
