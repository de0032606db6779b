/*
 * Shows a full-width choice panel at a vertical offset that the calling page stores in the two
 * static fields before starting it, and hands one string back in the result intent. Taps on the
 * three options go through onClick, while any other touch that ends reaches onTouchEvent and sends
 * the out-of-bounds marker instead. Both paths end in returnData, which sets RESULT_OK and
 * finishes.
 */
package com.talsaria.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.talsaria.ui.R;

/**
 * 逛网子渠道选择框：显示在调用页记录的位置（dialog_y - decorViewHeight，自窗口顶部算起）。
 * 点选项返回 RESULT_OK 和 data_return = "全部" / "区拓" / "渠道客经"；点选项以外的地方
 * 返回 "OutOfBounds"，调用页据此只把箭头复原。
 */
public class FwOnClickActivity extends Activity implements View.OnClickListener {

	/**
	 * 调用页在startActivityForResult之前写入：弹出位置的屏幕y坐标和状态栏高度。
	 */
	public static int dialog_y;
	public static int decorViewHeight;

	private static final String OUT_OF_BOUNDS = "OutOfBounds";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fw_onclick_ly);
		// 窗口外的点击由onTouchEvent处理（返回OutOfBounds），不让系统直接关闭
		setFinishOnTouchOutside(false);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity = Gravity.TOP;
		params.x = 0;
		// The offset is measured from the window top and clamped at zero: dialog_y 40 with
		// decorViewHeight 75 gives -35, so the panel sits at y 0 instead of partly off screen.
		params.y = Math.max(0, dialog_y - decorViewHeight);
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		window.setAttributes(params);

		findViewById(R.id.fw_onclick_tv_all).setOnClickListener(this);
		findViewById(R.id.fw_onclick_tv_gr).setOnClickListener(this);
		findViewById(R.id.fw_onclick_tv_qd).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fw_onclick_tv_all:
			returnData("全部");
			break;
		case R.id.fw_onclick_tv_gr:
			returnData("区拓");
			break;
		case R.id.fw_onclick_tv_qd:
			returnData("渠道客经");
			break;
		default:
			break;
		}
	}

	/**
	 * 选项自己消费点击，所以到这里的都是选项以外的触摸（包括窗口外）。
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_OUTSIDE) {
			returnData(OUT_OF_BOUNDS);
			return true;
		}
		// 接收按下事件，后续的抬起事件才会送到这里
		return action == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
	}

	private void returnData(String value) {
		// The first value wins: an UP that follows an option click, or a second tap, would
		// otherwise overwrite the result already set before the activity closes.
		if (isFinishing()) {
			return;
		}
		Intent intent = new Intent();
		intent.putExtra("data_return", value);
		setResult(RESULT_OK, intent);
		finish();
	}
}
