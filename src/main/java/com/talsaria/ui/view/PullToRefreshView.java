/*
 * A vertical LinearLayout that inserts a 50 dp text header above its content, hidden by an equal
 * negative top margin. onInterceptTouchEvent takes a gesture over once the finger has moved down
 * more than the touch slop while the content cannot scroll up. onTouchEvent then moves the header
 * by half the finger's travel. On release it either shows the refreshing state and calls the
 * listener, or hides the header again.
 */
package com.talsaria.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新控件：包住一个内容子控件，内容在顶部时向下拉出头部，拉过头部高度松手即刷新
 */
public class PullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private TextView mHeaderView;
	private int mHeaderHeight;
	private int mTouchSlop;
	private float mDownY;

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mHeaderHeight = (int) (50 * getResources().getDisplayMetrics().density);
		mHeaderView = new TextView(context);
		mHeaderView.setGravity(Gravity.CENTER);
		mHeaderView.setText("下拉刷新");
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight);
		params.topMargin = -mHeaderHeight;
		addView(mHeaderView, 0, params);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	/*
	 * 刷新开始后收起头部
	 */
	public void onHeaderRefreshComplete() {
		setHeaderTopMargin(-mHeaderHeight);
		mHeaderView.setText("下拉刷新");
	}

	private void setHeaderTopMargin(int topMargin) {
		LayoutParams params = (LayoutParams) mHeaderView.getLayoutParams();
		params.topMargin = topMargin;
		mHeaderView.setLayoutParams(params);
	}

	private boolean contentAtTop() {
		// The header was added at index 0, so the content is child 1; with no content the view
		// counts as at the top.
		View content = getChildCount() > 1 ? getChildAt(1) : null;
		return content == null || !content.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = e.getRawY();
		} else if (e.getAction() == MotionEvent.ACTION_MOVE) {
			// Only a downward move counts, and only while the content cannot scroll further up, so
			// normal scrolling of the list is left alone.
			return e.getRawY() - mDownY > mTouchSlop && contentAtTop();
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// The header follows half the drag less its own height. At density 2 the header is 100 px,
		// so a 260 px drag gives 130 - 100 = 30, past the release threshold of 0. The start point
		// comes from the DOWN seen in onInterceptTouchEvent.
		int topMargin = (int) ((e.getRawY() - mDownY) / 2) - mHeaderHeight;
		switch (e.getAction()) {
		case MotionEvent.ACTION_MOVE:
			setHeaderTopMargin(Math.max(topMargin, -mHeaderHeight));
			mHeaderView.setText(topMargin >= 0 ? "松开刷新" : "下拉刷新");
			return true;
		case MotionEvent.ACTION_UP:
			// With no listener set, even a pull past the threshold just hides the header again.
			if (topMargin >= 0 && mOnHeaderRefreshListener != null) {
				setHeaderTopMargin(0);
				mHeaderView.setText("正在刷新...");
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else {
				onHeaderRefreshComplete();
			}
			return true;
		default:
			return true;
		}
	}
}
