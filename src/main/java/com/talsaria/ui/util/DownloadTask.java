/*
 * Downloads a file over HTTP into the app's files directory while a horizontal progress dialog
 * shows the percentage, then asks the system to open the file as an Android package. Creating the
 * task already shows the dialog. doInBackground streams the body, publishing progress, and returns
 * the saved file's full path, or "" on any failure. onPostExecute dismisses the dialog and either
 * toasts a failure message or passes that path to install.
 */
package com.talsaria.ui.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.talsaria.ui.help.DialogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 实现网络文件下载
 *
 */
public class DownloadTask extends AsyncTask<Void, Integer, String> {

	Context ctx;
	String downUrl;
	ProgressDialog progressDialog;

	public DownloadTask(Context ctx, String downUrl) {
		this.ctx = ctx;
		this.downUrl = downUrl;
		progressDialog = new ProgressDialog(ctx);
		progressDialog.setMax(100);
		progressDialog.setProgress(0);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.show();
		progressDialog.setCanceledOnTouchOutside(false);
	}

	@Override
	protected String doInBackground(Void... params) {
		String returnDownloadFileName = "";
		HttpParams httpParams = new BasicHttpParams();
		// Connecting may take up to 10 s and each read up to 15 s before an exception ends the
		// download with "".
		HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
		HttpConnectionParams.setSoTimeout(httpParams, 15000);
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpGet httpGet = new HttpGet(downUrl);
		InputStream inputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			if (httpEntity != null) {
				/** 只下载大于512字节的文件 */
				if (httpEntity.getContentLength() > 512) {
					long length = httpEntity.getContentLength();
					inputStream = httpEntity.getContent();
					if (inputStream != null) {
						// Any existing file with this name is overwritten. The world-readable mode
						// lets the installer started by install read a file in the app's private
						// directory.
						fileOutputStream = ctx
								.openFileOutput(
										FileUtil.getFileName(downUrl),
										Context.MODE_WORLD_READABLE);
						// 要返回的文件名
						returnDownloadFileName = ctx.getFilesDir().getPath()
								+ "/" + FileUtil.getFileName(downUrl);
						byte[] buffer = new byte[2048];
						int len;
						int byteReadCount = 0;
						while ((len = inputStream.read(buffer)) != -1) {
							byteReadCount += len;
							fileOutputStream.write(buffer, 0, len);
							// This is the percentage of the declared length: 1024 of 4096 bytes
							// read gives 25.
							publishProgress((int) (((float) byteReadCount / length) * 100));// 更新进度
						}
						fileOutputStream.flush();
					}
				}
			}
		} catch (Exception e) {
			// Any error, including one in the middle of the copy, reports failure, even though a
			// partial file may remain on disk.
			returnDownloadFileName = "";
		} finally {
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
				// Runs whether or not the download succeeded, releasing the client's connections.
				httpClient.getConnectionManager().shutdown();
			} catch (IOException e) {
			}
		}
		return returnDownloadFileName; // 返回一个用于安装的文件名
	}

	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (StringUtils.isEmpty(result)) {
			DialogHelper.showToast(ctx, "下载失败");
			return;
		}
		try {
			install(result);
		} catch (Exception e) {
			DialogHelper.showToast(ctx, "安装失败");
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressDialog.setProgress(values[0]);
	}

	public void install(String path) throws Exception {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");
		// Throws ActivityNotFoundException if nothing handles the intent, and onPostExecute turns
		// that into the install-failure toast.
		ctx.startActivity(intent);
	}

}
