/*
 * Hosts one web page whose URL comes from the intent, with JavaScript enabled, a progress bar
 * driven by load progress and a script bridge. Links to the starting URL's host open inside the
 * WebView, and every other link goes to the system. All UI changes go through one handler. It
 * shows or hides the progress bar and, on message 102, returns to KaiMengHongActivity carrying
 * swibut and closes this activity.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.talsaria.ui.R;
import com.talsaria.ui.util.MJSUtil;

/**
 * web通用页面
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView_1;
    private ProgressBar pb;
    private String swibut = "";
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent intent = getIntent();
        // Without extras, url stays null and swibut stays empty. String.valueOf keeps the log call
        // from failing on a null url.
        if (getIntent() != null && getIntent().getExtras() != null) {
            url = intent.getStringExtra("webViewUrl");
            swibut = intent.getStringExtra("swibut");
        }
        Log.e("webViewUrl------>", String.valueOf(url));
        init();

    }

    private void init() {
        webView_1 = (WebView) findViewById(R.id.webView_1);
        pb = (ProgressBar) findViewById(R.id.progressBar_1);
        pb.setMax(100);
        WebSettings setting = webView_1.getSettings();
        setting.setJavaScriptEnabled(true);
        // Pages that declare no charset are decoded as GBK.
        setting.setDefaultTextEncodingName("GBK");
        webView_1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView_1.setBackgroundColor(Color.argb(0, 0, 0, 0));
        webView_1.getSettings().setBuiltInZoomControls(true);
        webView_1.getSettings().setSaveFormData(false);
        // clearCache(true) also removes disk-cached files, so each opening loads the page fresh.
        webView_1.clearCache(true);
        // 设置webview浏览页面
        webView_1.loadUrl(url);
        // 本站链接直接显示在当前WebView, 其他站点的链接交给系统浏览器打开
        webView_1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another path on the starting host reloads inside this WebView. A link
                // to another host, or one with no host such as mailto:, is sent out with
                // ACTION_VIEW. Returning true stops the WebView's own navigation in both cases.
                String host = Uri.parse(url).getHost();
                if (host != null && host.equals(Uri.parse(WebViewActivity.this.url).getHost())) {
                    webView_1.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
        // 设置进度条显示
        webView_1.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Each progress update below 100 posts message 1 to show the bar, and 100 posts
                // message 2 to hide it.
                if (newProgress == 100) {
                    handler.sendEmptyMessage(2);
                } else {
                    handler.sendEmptyMessage(1);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The same handler is handed to MJSUtil, which page scripts reach under the name finance.
        // Message 102 is never posted within this class.
        webView_1.addJavascriptInterface(new MJSUtil(handler), "finance");
    }

    // 显示/隐藏进度条，以及返回主页
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 当线程已被中断
            if (Thread.currentThread().isInterrupted()) {
                // 不做处理
            } else {
                switch (msg.what) {
                    case 1:
                        pb.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        pb.setVisibility(View.GONE);
                        break;
                    case 102:
                        Intent intent = new Intent(WebViewActivity.this, KaiMengHongActivity.class);
                        intent.putExtra("swibut", swibut);
                        startActivity(intent);
                        WebViewActivity.this.finish();
                        break;
                }
            }
            super.handleMessage(msg);
        }
    };
}
