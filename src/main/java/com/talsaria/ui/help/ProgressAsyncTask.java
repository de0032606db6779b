/*
 * AsyncTask base that shows a progress dialog before the background work and dismisses it once the
 * result is posted. Subclasses supply doInBackground. A subclass that overrides onPreExecute must
 * call super, or mDialog stays null when onPostExecute reads it.
 */
package com.talsaria.ui.help;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * 显示进度条，的异步类
 */
public class ProgressAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result >  {
    
    protected ProgressDialog mDialog;
    private String mTitle;
    private Context ctx;
    private String mMessage;
    
    
	public ProgressAsyncTask(Context context) {
        this.ctx = context;
		mTitle = "提示";
		mMessage = "正在加载数据";
	}
	
	public ProgressAsyncTask(Context context, String title) {
        this.ctx = context;
		mTitle = title;
		mMessage = "正在加载数据";	
	}
	
	public ProgressAsyncTask(Context context, String title, String message) {
        this.ctx = context;
		mTitle = title;
		mMessage = message;		
	}
	
	@Override
	protected void onPreExecute() {
		// A dialog a subclass has already put in mDialog is reused. The final true makes the
		// spinner indeterminate.
		if(mDialog==null) {
			mDialog = ProgressDialog.show(ctx, mTitle, mMessage, true);
		}
		mDialog.setCanceledOnTouchOutside(false);
	}
	
	@Override
	protected Result doInBackground( Params... params) {
		return null;
	}
	
	@Override
	protected void onPostExecute(Result result) {

		if(mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
    
}
