/*
 * Shows a detail list for one organisation and sub-unit in a dialog-styled screen. init reads
 * name, subUnit and orgCode from the intent, puts name in the title and calls loadData once.
 * loadData posts those values as JSON, then either fills the list with the response's details or
 * reports its error message. Tapping any row, the back control or the area outside the dialog
 * closes the screen.
 */
package com.talsaria.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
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
import com.talsaria.ui.adapter.DialogAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.AxbttkEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.http.RequestListener;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.MD5Util16or32;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 弹出框Activity处理
 */
public class DialogActivity extends BaseActivity {

	@Bind(R.id.back_activity)
	LinearLayout back_activity;

	@Bind(R.id.orglist)
	ListView orglist;

	@Bind(R.id.title)
	TextView title;

	private List<AxbttkEntity> datas;

	private AxbttkEntity axbttkEntity;

	private String orgCode = "";

	protected String parentCode = "";

	private String name = "";

	private String subUnit = "";

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置点击对话框外侧关闭对话框
		setFinishOnTouchOutside(true);
		setContentView(R.layout.activity_dialog);
		ButterKnife.bind(this);
		init();
	}

	private void init() {

		// Without extras, all three values keep their empty defaults, so the request goes out with
		// empty codes and the title is blank.
		if (getIntent() != null && getIntent().getExtras() != null) {
			name = getIntent().getExtras().getString("name");
			subUnit = getIntent().getExtras().getString("subUnit");
			orgCode = getIntent().getExtras().getString("orgCode");
		}

		title.setText(name);
		loadData();

	}

	@OnClick(R.id.back_activity)
	public void back_activity() {
		this.finish();
	}

	private void loadData() {

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("orgCode", orgCode);
			jsonObject.put("subUnit", subUnit);
			jsonObject.put("snCode", ApkUtil.getSncode());
			jsonObject.put("beginTime", "");
			jsonObject.put("endTime", "");

			long time = System.currentTimeMillis();
			jsonObject.put("requestTime", DateUtil.getNowTime());
			jsonObject.put("plainText", time + "");
			// cipherText is MD5Util16or32.md5 of the same millisecond string sent as plainText,
			// with argument 16.
			jsonObject
					.put("cipherText", MD5Util16or32.md5(time + "", 16));
			jsonObject.put("defaultSaleChannel", "1");
		} catch (Exception e) {

		}

		// Rows only close the screen; no row data is read.
		orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DialogActivity.this.finish();
			};
		});

		mHttpClient.post(AppConstant.AXBTTK_PRODUCT_URL, jsonObject,
				new RequestListener() {

					@Override
					public void onRequestSuccess(JSONObject response) {
						try {
							axbttkEntity = JsonUtil.fromJson(
									response.toString(), AxbttkEntity.class);
							String errorCode = axbttkEntity.getErrorCode();
							if (TextUtils.isEmpty(errorCode)) {

								datas = new ArrayList<AxbttkEntity>();
								// The list holds only the response's details, in the order
								// received, and the adapter is replaced on each success.
								datas.addAll(0, axbttkEntity.getDetails());
								DialogAdapter adapter = new DialogAdapter(
										DialogActivity.this, datas);
								orglist.setAdapter(adapter);

							} else {
								String errorMessage = axbttkEntity
										.getErrorMessage();
								// This one message gets a dialog that calls loginListener on OK;
								// any other message gets a toast.
								if ("\u8bf7\u6ce8\u518c\u540e\u8bbf\u95ee!"
										.equals(errorMessage)) {
									DialogHelper.showDialogWithOkCallback(ctx,
											errorMessage, loginListener);
								} else {
									DialogHelper.showToast(DialogActivity.this,
											errorMessage);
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
