/*
 * Shows an organization list and lets the user step down through it. init wires pull-to-refresh
 * and row taps, and every navigation path changes orglevel and orgCode and then calls loadData:
 * first load, refresh, a row tap and the parent button. loadData sets the header texts for the
 * current level and posts a request with those codes. On success it rebuilds the list with the
 * response entity as row 0, followed by its children. The response's parcode, kept in a static
 * field, decides which rows may be drilled into.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsaria.ui.R;
import com.talsaria.ui.adapter.QyjjAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.QyjjEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.http.RequestListener;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.MD5Util16or32;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 二级四级机构
 *
 */
public class QyjjActivity extends BaseActivity {
	
	@Bind(R.id.homBtn) LinearLayout homBtn;
	@Bind(R.id.parentBtn) LinearLayout parentBtn;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.pullToRefreshView) PullToRefreshView pullToRefreshView;
	@Bind(R.id.orglist) ListView orglist;
	@Bind(R.id.jxpm) TextView jxpm;
	
	private QyjjEntity qyjjEntity;
	private List<QyjjEntity> datas;
	
	/**
	 * These are the starting codes; GoParent restores exactly these, and loadData treats V505 as
	 * the top level.
	 */
	private String orglevel = "V505", orgCode = "0000";
	/**
	 * Static, so one value is shared by every instance of this activity until the next successful
	 * response overwrites it.
	 */
	private static String parcode;
	protected String parentCode = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qyjj);
		ButterKnife.bind(this);
		init();
	}
	
	private void init() {
		pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				loadData();
				pullToRefreshView.onHeaderRefreshComplete();
			}
		});
		
		orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 is the response entity itself, so only child rows drill down.
				if(position > 0){
					QyjjEntity itemEntity = datas.get(position);
					String uniCode = itemEntity.getOrgCode();
					String unilevel = itemEntity.getOrglevel();
					
					// With an empty parcode, any row can be opened except the all-zero code and
					// codes that AppConstant.hasCityCode accepts. Otherwise only the row whose
					// code equals parcode can be opened, e.g. with parcode A, tapping row B does
					// nothing.
					if("".equals(parcode)){
						if(!uniCode.equals("00000000000000") && !AppConstant.hasCityCode(uniCode)){ 
							orglevel = unilevel;
							orgCode = uniCode;
							loadData();
						}
					} else {
						if(uniCode.equals(parcode)){ 
							orglevel = unilevel;
							orgCode = uniCode;
							loadData();
						}
					}					
				}
			}
		});
		
		loadData();
	}
	
	@OnClick(R.id.homBtn)
	public void GoHome(){
		Intent intent = new Intent(this, KaiMengHongActivity.class);
		startActivity(intent);
		this.finish();		
	}
	
	@OnClick(R.id.parentBtn)
	public void GoParent(){
		orgCode = "0000";
		orglevel = "V505";
		loadData(); 
	}

	private void loadData(){
		// V505 hides the parent button; any other level shows it and switches both the title and
		// the jxpm label.
		if(orglevel.equals("V505")){ 
			parentBtn.setVisibility(View.GONE);
			title.setText(R.string.fgsdrlb); 
			jxpm.setText(R.string.ybnbbdcl);
		}
		else{
			parentBtn.setVisibility(View.VISIBLE);
			title.setText(R.string.zzjgdrlb);
			jxpm.setText(R.string.ydcrsjxpm);
		}
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("orglevel", orglevel);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			jsonObject.put("requestTime", DateUtil.getNowTime());
			// The same timestamp l goes into plainText and, through MD5Util16or32 with argument
			// 16, into cipherText, so both must come from one reading.
			long l = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(l));
			jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(l), 16));
			jsonObject.put("defaultSaleChannel", "1");
		} catch(Exception e) {
		}
		
		
		mHttpClient.post(AppConstant.QYJJ_PRODUCT_URL, jsonObject, new RequestListener(){
			
			@Override
			public void onPreRequest() {
			}

			@Override
			public void onRequestSuccess(JSONObject response) {
				try {
					qyjjEntity = JsonUtil.fromJson(response.toString(), QyjjEntity.class);
					parcode =  qyjjEntity.getParcode();
					String errorCode = qyjjEntity.getErrorCode();
					
					if (TextUtils.isEmpty(errorCode)) {
						datas = new ArrayList<QyjjEntity>();
						// The list is rebuilt from scratch each time: index 0 is the response and
						// indexes from 1 are its list, which matches the position > 0 check in the
						// item listener.
						datas.add(0, qyjjEntity);
						datas.addAll(1, qyjjEntity.getList());
						QyjjAdapter adapter = new QyjjAdapter(QyjjActivity.this, datas);
						orglist.setAdapter(adapter);
					} else {
						String errorMessage = qyjjEntity.getErrorMessage();
						if ("请注册后访问!".equals(errorMessage)) {
							DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
						} else {
							DialogHelper.showToast(QyjjActivity.this, errorMessage);
						}
					}
				} catch (Exception e) {
					
				}
			}
			
			@Override
			public void onRequestFail(int code, String msg) {
				
			}
			
			@Override
			public void onRequestError(int code, String msg) {
				
			}
		});
	}
}
