/*
 * Shows one organization's row above its child organizations and filters them by channel. onCreate
 * reads the starting orgLevel and orgCode from the intent, and init wires refresh and row taps.
 * Every action updates orgCode, orgLevel or channel and calls loadData: a row tap, the parent
 * button, a channel tab or a popup choice. loadData redraws the channel tabs and parent button
 * from that state, posts a request and, on success, replaces the title and list. The latest
 * response is kept in secnbEntity for GoParent.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsaria.ui.R;
import com.talsaria.ui.adapter.SecnbAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.SecnbEntity;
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
 * 二级内部
 * 
 *
 */
public class SecnbActivity extends BaseActivity {
	
	@Bind(R.id.homBtn) LinearLayout homBtn;
	@Bind(R.id.parentBtn) LinearLayout parentBtn;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.pullToRefreshView) PullToRefreshView pullToRefreshView;
	@Bind(R.id.orglist) ListView orglist;
	@Bind(R.id.all_channel) RelativeLayout allChannel;
	@Bind(R.id.ct_channel) RelativeLayout ctChannel;
	@Bind(R.id.gw_channel) RelativeLayout gwChannel;
	@Bind(R.id.fw_channel) RelativeLayout fwChannel;
	@Bind(R.id.fw_channel_tv) TextView fw_channel_tv;
	@Bind(R.id.fw_channel_zoom_image) ImageView fw_channel_zoom_image;
	
	PopupWindow popupWindow;
	
	private SecnbEntity secnbEntity;
	private List<SecnbEntity> datas;
	
	/**
	 * Both start empty and are filled from the intent in onCreate before the first loadData.
	 */
	private String orgLevel = "", orgCode = "";
	protected String parentCode = "";
	/**
	 * Channel codes used here are 00 for all, 01 for ctChannel, 02 for gwChannel, and 03, 031 or
	 * 032 from the fwChannel popup; loadData picks the highlighted tab from this value.
	 */
	private String channel = "00";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secnb);
		ButterKnife.bind(this);
		// getExtras() must be non-null, so this activity has to be started with both extras set.
		orgLevel = (String) getIntent().getExtras().get("orgLevel");
		orgCode = (String) getIntent().getExtras().get("orgCode");
		init();
		loadData();
	}
	
	private void init() {
		// The arrow starts as up and shows down only while the popup is open.
		fw_channel_zoom_image.setImageDrawable(up);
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
				// Row 0 is the current organization, so only child rows navigate; moving to a
				// child also resets the filter to all.
				if(position > 0){
					SecnbEntity itemEntity = datas.get(position);
					orgCode = itemEntity.getOrgCode();
					orgLevel = itemEntity.getOrgLevel();
					channel = "00";
					loadData();
				}
			}
		});
	}
	
	@OnClick(R.id.homBtn)
	public void GoHome(){
		Intent intent = new Intent(this, KaiMengHongActivity.class);
		startActivity(intent);
		this.finish();		
	}
	
	@OnClick(R.id.parentBtn)
	public void GoParent(){
		// Uses the parent code and level of the last successful response; before any response, or
		// when that response has no parent code, the tap does nothing.
		if (secnbEntity == null || secnbEntity.getParentCode() == null) return;
		orgCode = secnbEntity.getParentCode();
		orgLevel = secnbEntity.getParentLevel();
		channel = "00";
		loadData(); 
	}
	
	@OnClick(R.id.all_channel)
	public void clickAll(){
		channel = "00";
		loadData();
	}
	@OnClick(R.id.ct_channel)
	public void clickCT(){
		channel = "01";
		loadData();
	}
	@OnClick(R.id.gw_channel)
	public void clickGW(){
		channel = "02";
		loadData();
	}
	
	@OnClick(R.id.fw_channel)
	public void clickFW(){
		// The arrow flips down as the popup opens; the popup's item and dismiss handlers flip it
		// back.
		fw_channel_zoom_image.setImageDrawable(down);
		openFwLayout();
	}
	
	private void openFwLayout(){
		// The popup and its list are built once, on first use, and afterwards only shown again.
		if(popupWindow == null){
			View view = inflater.inflate(R.layout.pop_list_channel, null);
			ListView channelListView = (ListView) view.findViewById(R.id.channelListView);
			int deviceWidth = ApkUtil.getMetricswidth();
			// The list is a quarter of the screen width, e.g. 270 pixels on a 1080-pixel-wide
			// device.
			channelListView.getLayoutParams().width = deviceWidth / 4;
			String[] channels = getResources().getStringArray(R.array.chanenels);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
					R.layout.template_channel_1, channels);
			channelListView.setAdapter(adapter);
			popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					fw_channel_zoom_image.setImageDrawable(up);
					// Position 1 selects 031 and position 2 selects 032; any other position,
					// including 0, selects 03, and each choice sets its own label on
					// fw_channel_tv.
					if(position == 1){
						channel = "031";
						fw_channel_tv.setText(R.string.qudaokj);
					} else if(position == 2){
						channel = "032";
						fw_channel_tv.setText(R.string.gk);
					} else {
						channel = "03";
						fw_channel_tv.setText(R.string.fw);
					}
					loadData();
					popupWindow.dismiss();
				}
			});
			// Being focusable and outside-touchable with a background lets a tap outside the popup
			// close it, which also runs the dismiss listener.
			popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			popupWindow.setFocusable(true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					fw_channel_zoom_image.setImageDrawable(up);
				}
			});
		}
		popupWindow.showAsDropDown(fwChannel, 0, 4);
	}
	
	/**
	 * 选中
	 */
	private void setSelectRL(RelativeLayout channel){
		// Assumes child 0 of the tab is a TextView and child 1 its indicator view, so the tab
		// layouts must keep that order.
		TextView textView = (TextView) channel.getChildAt(0);
		textView.setTextColor(getResources().getColor(R.color.font_red));
		View view = channel.getChildAt(1);
		view.setVisibility(View.VISIBLE);
	}
	/**
	 * 未选中
	 */
	private void setUnSelectRL(RelativeLayout channel){
		TextView textView = (TextView) channel.getChildAt(0);
		textView.setTextColor(getResources().getColor(android.R.color.black));
		View view = channel.getChildAt(1);
		// INVISIBLE rather than GONE keeps the indicator's space, so tab sizes do not change on
		// selection.
		view.setVisibility(View.INVISIBLE);
	}

	private void loadData(){
		// At level V505 the parent button is hidden but keeps its space.
		if("V505".equals(orgLevel)){
			parentBtn.setVisibility(View.INVISIBLE);
		} else {
			parentBtn.setVisibility(View.VISIBLE);
		}
	
		if("00".equals(channel)) {
			setSelectRL(allChannel);
			setUnSelectRL(ctChannel);
			setUnSelectRL(gwChannel);
			setUnSelectRL(fwChannel);
			fw_channel_tv.setText(R.string.fw);
			fw_channel_zoom_image.setImageDrawable(up);
		} else if("01".equals(channel)){
			setUnSelectRL(allChannel);
			setSelectRL(ctChannel);
			setUnSelectRL(gwChannel);
			setUnSelectRL(fwChannel);
			fw_channel_tv.setText(R.string.fw);
			fw_channel_zoom_image.setImageDrawable(up);
		} else if("02".equals(channel)){
			setUnSelectRL(allChannel);
			setUnSelectRL(ctChannel);
			setSelectRL(gwChannel);
			setUnSelectRL(fwChannel);
			fw_channel_tv.setText(R.string.fw);
			fw_channel_zoom_image.setImageDrawable(up);
		} else if("03".equals(channel) || "031".equals(channel) || "032".equals(channel)){
			setUnSelectRL(allChannel);
			setUnSelectRL(ctChannel);
			setUnSelectRL(gwChannel);
			setSelectRL(fwChannel);
		}
		
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("orgLevel", orgLevel);
			jsonObject.put("channel", channel);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			jsonObject.put("requestTime", DateUtil.getNowTime());
			long l = System.currentTimeMillis();
			jsonObject.put("plainText", String.valueOf(l));
			// plainText and cipherText are built from the same timestamp l, the latter through
			// MD5Util16or32 with argument 16.
			jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(l), 16));
			jsonObject.put("defaultSaleChannel", "1");
		} catch(Exception e) {
			
		}

		mHttpClient.post(AppConstant.SECNB_PRODUCT_URL, jsonObject, new RequestListener(){
			
			@Override
			public void onPreRequest() {
			}
			
			@Override
			public void onRequestSuccess(JSONObject response) {
				try {
					secnbEntity = JsonUtil.fromJson(response.toString(), SecnbEntity.class);
					String errorCode = secnbEntity.getErrorCode();
					if (TextUtils.isEmpty(errorCode)) {
						title.setText(khString(R.string.children_Super_zb, secnbEntity.getOrgName()));
						// The data row gets the outer response's orgLevel before it becomes row 0;
						// the list rows follow from index 1, matching the position > 0 check.
						secnbEntity.getData().setOrgLevel(secnbEntity.getOrgLevel());
						datas = new ArrayList<SecnbEntity>();
						datas.add(0, secnbEntity.getData());
						datas.addAll(1, secnbEntity.getList());
						// The adapter gets the channel that is current when this response arrives,
						// not the one that was current when the request was sent.
						SecnbAdapter adapter = new SecnbAdapter(SecnbActivity.this, channel, datas);
						orglist.setAdapter(adapter);
					} else {
						String errorMessage = secnbEntity.getErrorMessage();
						if ("请注册后访问!".equals(errorMessage)) {
							DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
						} else {
							DialogHelper.showToast(SecnbActivity.this, errorMessage);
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
