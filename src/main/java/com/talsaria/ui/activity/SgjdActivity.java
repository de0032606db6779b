/*
 * Shows a pull-to-refresh list for one organisation and its child entries, filtered by a
 * sales-channel tab, and moves to KaiMengHongActivity when a child, the parent or home is chosen.
 * orgCode and orgLevel come from the launching intent and, together with channel, form the request
 * that loadSgjd posts. The same method also repaints the tab highlight, so the tabs and the data
 * stay in step. Tab clicks and the fw popup change channel and call loadSgjd again. Each
 * successful response replaces datas and the list adapter, and row taps and GoParent read that
 * response state.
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
import com.talsaria.ui.adapter.SgjdAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.SgjdEntity;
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

public class SgjdActivity extends BaseActivity {

    @Bind(R.id.homBtn)
    LinearLayout   homBtn;
    @Bind(R.id.parentBtn)
    LinearLayout   parentBtn;
    @Bind(R.id.title)
    TextView       title;
    @Bind(R.id.pullToRefreshView)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.orglist)
    ListView  orglist;
    @Bind(R.id.all_channel)
    RelativeLayout  allChannel;
    @Bind(R.id.ct_channel)
    RelativeLayout  ctChannel;
    @Bind(R.id.gw_channel)
    RelativeLayout  gwChannel;
    @Bind(R.id.fw_channel)
    RelativeLayout  fwChannel;
    @Bind(R.id.fw_channel_tv)
    TextView fw_channel_tv;
    @Bind(R.id.fw_channel_zoom_image)
    ImageView fw_channel_zoom_image;

    /**
     * Last parsed response; GoParent reads its parent code and level, and it is also row 0 of
     * datas.
     */
    private SgjdEntity sgjdEntity;
    /**
     * Start as the intent extras and are overwritten by a row tap or by GoParent just before this
     * screen is left.
     */
    private String orgLevel = "", orgCode = "";
    protected String   parentCode = "";
    /**
     * One of all, ct, gw, fw, kj or gk; it is sent as the channel request field and passed to
     * SgjdAdapter.
     */
    private String channel  = "all";
    /**
     * Rebuilt on each successful response and null until the first one arrives.
     */
    private List<SgjdEntity> datas;
    /**
     * Created on first use in openFwLayout and reused afterwards.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgjd);
        ButterKnife.bind(this);
        // Expects the intent to carry both extras as strings; getExtras returns null when no
        // extras were added, and a non-string value fails the cast.
        orgLevel = (String) getIntent().getExtras().get("orgLevel");
        orgCode = (String) getIntent().getExtras().get("orgCode");
        // The arrow starts as up; clickFW flips it to down while the popup is open.
        fw_channel_zoom_image.setImageDrawable(up);
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // The refresh indicator is closed as soon as loadSgjd returns, not from the
                // response listener.
                loadSgjd();
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });
        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the summary entity itself (see onRequestSuccess), so only child rows
                // navigate; for example, position 3 opens datas.get(3), the third child.
                if (position > 0) {
                    SgjdEntity itemEntity = datas.get(position);
                    orgCode = itemEntity.getOrgCode();
                    orgLevel = itemEntity.getOrgLevel();
                    loadZb();
                }

            }
        });
        loadSgjd();
    }

    /**
     * 前往开门红
     */
    private void loadZb() {
        // Hands the tapped row's code and level to KaiMengHongActivity and finishes this activity,
        // so it is removed from the back stack.
        Intent intent = new Intent(SgjdActivity.this, KaiMengHongActivity.class);
        intent.putExtra("orgCode", orgCode);
        intent.putExtra("orgLevel", orgLevel);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.homBtn)
    public void GoHome() {
        // No extras are passed here, unlike loadZb and GoParent.
        Intent intent = new Intent(SgjdActivity.this, KaiMengHongActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // Does nothing until a response has been parsed, or when that response carried no parent
        // code.
        if (sgjdEntity == null || sgjdEntity.getParentCode() == null) return;
        Intent intent = new Intent(SgjdActivity.this, KaiMengHongActivity.class);
        this.orgCode = sgjdEntity.getParentCode();
        this.orgLevel = sgjdEntity.getParentLevel();
        intent.putExtra("orgCode", orgCode);
        intent.putExtra("orgLevel", orgLevel);
        channel = "all";
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.all_channel)
    public void clickAll() {
        channel = "all";
        loadSgjd();
    }

    @OnClick(R.id.ct_channel)
    public void clickCT() {
        channel = "ct";
        loadSgjd();
    }

    @OnClick(R.id.gw_channel)
    public void clickGW() {
        channel = "gw";
        loadSgjd();
    }

    @OnClick(R.id.fw_channel)
    public void clickFW() {
        // The arrow is set to down before the popup shows; a menu choice and the popup's dismiss
        // listener set it back to up.
        fw_channel_zoom_image.setImageDrawable(down);
        openFwLayout();
    }

    private void openFwLayout() {
        // Built once: the view, adapter and listeners are kept in popupWindow, so later calls only
        // show it again.
        if (popupWindow == null) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView) view.findViewById(R.id.channelListView);

            int deviceWidth = ApkUtil.getMetricswidth();
            // The menu list takes a quarter of the screen width; for example, a width of 1080
            // gives 270.
            channelListView.getLayoutParams().width = deviceWidth / 4;

            String channelDataset[] = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channelDataset);
            channelListView.setAdapter(arrayAdapter);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    fw_channel_zoom_image.setImageDrawable(up);
                    // Menu rows map by position: 1 to kj, 2 to gk, and any other row, including 0,
                    // to fw. The label in the fw tab shows the choice.
                    if (position == 1) {
                        channel = "kj";
                        fw_channel_tv.setText(R.string.qudaokj);
                    } else if (position == 2) {
                        channel = "gk";
                        fw_channel_tv.setText(R.string.gk);
                    } else {
                        channel = "fw";
                        fw_channel_tv.setText(R.string.fw);
                    }
                    loadSgjd();
                    // Dismissing also fires the dismiss listener below, which sets the arrow to up
                    // again.
                    popupWindow.dismiss();
                }
            });

            // A background drawable is set so that touches outside the popup can dismiss it.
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
        // Drops the popup below the fw tab, shifted 4 pixels down.
        popupWindow.showAsDropDown(fwChannel, 0, 4);
    }

    /**
     * Expects child 0 of the tab to be its TextView and child 1 its underline; a highlighted tab
     * has red text and a visible line, and setUnSelectRL reverses both.
     */
    private void setSelectRL(RelativeLayout rl) {
        TextView textView = (TextView) rl.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.font_red));
        View line = rl.getChildAt(1);
        line.setVisibility(View.VISIBLE);
    }

    private void setUnSelectRL(RelativeLayout rl) {
        TextView textView = (TextView) rl.getChildAt(0);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        View line = rl.getChildAt(1);
        line.setVisibility(View.INVISIBLE);
    }

    private void loadSgjd() {
        // The parent button is hidden only when orgLevel equals the literal V505; every other
        // level, including empty, shows it.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }
        // Exactly one tab is highlighted per known channel. For all, ct and gw, the fw tab's label
        // and arrow are reset. For fw, kj and gk, they are left as the popup set them. An unknown
        // channel changes no tab.
        if (channel.equals("all")) {
            setSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if (channel.equals("ct")) {
            setUnSelectRL(allChannel);
            setSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if (channel.equals("gw")) {
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if (channel.equals("fw") || channel.equals("kj") || channel.equals("gk")) {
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
            // plainText and cipherText both come from one millisecond timestamp: the digits as a
            // string, and MD5Util16or32.md5 of that same string called with 16.
            long plainText = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(plainText));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(plainText), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {

        }
        // The result arrives through this listener; the error, fail and pre-request callbacks do
        // nothing, so a failed request leaves the current list as it was.
        mHttpClient.post(AppConstant.SGJD_PRODUCT_URL, jsonObject, new RequestListener() {

            @Override
            public void onRequestSuccess(JSONObject response) {
                try {
                    sgjdEntity = JsonUtil.fromJson(response.toString(), SgjdEntity.class);
                    String errorCode = sgjdEntity.getErrorCode();
                    // An empty or null errorCode counts as success.
                    if (TextUtils.isEmpty(errorCode)) {
                        datas = new ArrayList<SgjdEntity>();
                        List<SgjdEntity> head = new ArrayList<SgjdEntity>();
                        head.add(sgjdEntity);
                        // datas holds the summary entity at index 0 followed by its child list;
                        // for example, three children give four rows. The adapter receives the
                        // channel value current when the response is handled.
                        datas.addAll(0, head);
                        datas.addAll(1, sgjdEntity.getList());
                        SgjdAdapter adapter = new SgjdAdapter(SgjdActivity.this, channel, datas);
                        orglist.setAdapter(adapter);
                    } else {
                        String msg = sgjdEntity.getErrorMessage();
                        // One fixed error message is answered with a dialog whose OK button runs
                        // loginListener; any other message is shown as a toast.
                        if ("\u8bf7\u6ce8\u518c\u540e\u8bbf\u95ee!".equals(msg)) {
                            DialogHelper.showDialogWithOkCallback(ctx, msg, loginListener);
                        } else {
                            DialogHelper.showToast(SgjdActivity.this, msg);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRequestError(int statusCode, String content) {
            }

            @Override
            public void onRequestFail(int statusCode, String content) {
            }

            @Override
            public void onPreRequest() {
            }

        });

    }
}
