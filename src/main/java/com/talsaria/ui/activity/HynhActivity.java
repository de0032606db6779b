/*
 * Shows a single list of organisation rows, with a header entry first. loadData builds a JSON
 * request with a timestamp and its MD5 digest and posts it through mHttpClient. On success it maps
 * the response into HynhEntity and fills the list through HynhAdapter. Pull-to-refresh and
 * onCreate both call loadData; errors from the server are shown as a dialog or a toast.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsaria.ui.R;
import com.talsaria.ui.adapter.HynhAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.HynhEntity;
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

public class HynhActivity extends BaseActivity {

	@Bind(R.id.homBtn)
	LinearLayout homBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.pullToRefreshView)
	PullToRefreshView pullToRefreshView;
	@Bind(R.id.orglist)
	ListView orglist;

	/**
	 * These defaults are sent as the request's orgCode and orglevel.
	 */
	private String orgLevel = "V505";
	private String orgCode = "0000";

	private HynhEntity hynhEntity;
	private List<HynhEntity> datas;// 根据机构下显示信息
	protected String parentCode = "";// 上级机构号
	/**
	 * Static, so the parent code from the latest response is shared by every instance.
	 */
	private static String parcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hynh);
		ButterKnife.bind(this);
		init();
	}

	private void init() {
		pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
			@Override
			public void onHeaderRefresh(PullToRefreshView view) {
				loadData();
				pullToRefreshView.onHeaderRefreshComplete();// 停止刷新
			}
		});
		loadData();
	}

	@OnClick(R.id.homBtn)
	public void GoHome() {
		Intent intent = new Intent(this, KaiMengHongActivity.class);
		startActivity(intent);
		finish();
	}

	private void loadData() {
		final JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("orglevel", orgLevel);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");
			long timeStamp = System.currentTimeMillis();
			jsonObject.put("requestTime", DateUtil.getNowTime());
			// The same millisecond timestamp is sent as plain text and as its 16-character MD5
			// digest, so both fields always describe one value.
			jsonObject.put("plainText", String.valueOf(timeStamp));
			jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(timeStamp), 16));
			jsonObject.put("defaultSaleChannel", "1");
		} catch (Exception e) {

		}
		mHttpClient.post(AppConstant.QCNH_PRODUCT_URL, jsonObject, new RequestListener() {

			@Override
			public void onRequestSuccess(JSONObject response) {
				try {
					hynhEntity = JsonUtil.fromJson(response.toString(), HynhEntity.class);
					parcode = hynhEntity.getParcode();
					String errorCode = hynhEntity.getErrorCode();
					// The title is set before the error check, so it appears even when the server
					// reports an error.
					title.setText(khString(R.string.hynhzb, "全司"));
					if (TextUtils.isEmpty(errorCode)) {
						datas = new ArrayList<HynhEntity>();
						// The response entity itself becomes row 0, and its child entries follow
						// from index 1.
						datas.add(0, hynhEntity);
						datas.addAll(1, hynhEntity.getDatas());

						HynhAdapter adapter = new HynhAdapter(HynhActivity.this, datas);
						orglist.setAdapter(adapter);
					} else {
						String errorMessage = hynhEntity.getErrorMessage();
						// The registration-required message opens a dialog that runs
						// loginListener; any other message is shown as a toast.
						if ("请注册后访问!".equals(errorMessage)) {
							DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
						} else {
							DialogHelper.showToast(HynhActivity.this, errorMessage);
						}
					}

				} catch (Exception e) {

				}
			}

			@Override
			public void onPreRequest() {

			}

			@Override
			public void onRequestFail(int statusCode, String errorMsg) {

			}

			@Override
			public void onRequestError(int statusCode, String errorMsg) {

			}
		});
	}
}
