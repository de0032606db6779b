/*
 * Shows a report row for one organisation node followed by rows for its children, and fetches it
 * again whenever the node or the channel filter changes. orgCode, orgLevel and subChannel are the
 * state that every handler shares: a row tap, the parent button, the channel tabs, the popup
 * choice and the pull-down refresh each change some of them and then call loadAwy. loadAwy
 * restyles the tab strip from subChannel, posts the three values together with signing fields, and
 * on success replaces the title and the list. awyEntity keeps the last parsed response, which
 * GoParent reads to move up one level.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.talsaria.ui.adapter.AwyAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.AwyEntity;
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

public class AwyActivity extends BaseActivity {

    @Bind(R.id.homBtn)
    LinearLayout homBtn;
    @Bind(R.id.parentBtn)
    LinearLayout parentBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.pullToRefreshView)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.orglist)
    ListView orglist;
    @Bind(R.id.all_channel)
    RelativeLayout allChannel;
    @Bind(R.id.ct_channel)
    RelativeLayout ctChannel;
    @Bind(R.id.gw_channel)
    RelativeLayout gwChannel;
    @Bind(R.id.fw_channel)
    RelativeLayout fwChannel;
    @Bind(R.id.fw_channel_tv)
    TextView fw_channel_tv;
    @Bind(R.id.fw_channel_zoom_image)
    ImageView fw_channel_zoom_image;
    //网点
    private String orgLevel = "";
    private String orgCode = "";
    protected String parentCode = "";
    /**
     * Values this class sets are "all", "ct", "gw", "fw", "gk" and "kj". The last three all
     * highlight the single fw tab.
     */
    private String subChannel = "all";
    /**
     * Built on the first clickFW and reused after that.
     */
    PopupWindow popupWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awy);
        ButterKnife.bind(this);
        // Both extras must be present and be Strings. getExtras() returns null when the intent has
        // no extras, and the cast fails on any other type.
        orgLevel = (String) getIntent().getExtras().get("orgLevel");
        orgCode = (String) getIntent().getExtras().get("orgCode");
        // The arrow starts in the up state. clickFW flips it down while the popup is open.
        fw_channel_zoom_image.setImageDrawable(up);
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loadAwy();
                // This is called as soon as loadAwy returns, not when the response arrives.
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });
        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 holds the current node's own summary (reportpo is placed first in
                // onRequestSuccess), so only the child rows drill down. For example, tapping
                // position 3 reloads with the org of datas.get(3) and resets the filter to "all".
                if (position > 0) {
                    AwyEntity itemEntity = datas.get(position);
                    orgCode = itemEntity.getOrgCode();
                    orgLevel = itemEntity.getOrgLevel();
                    subChannel = "all";
                    loadAwy();
                }
            }
        });
        loadAwy();
    }

    @OnClick(R.id.homBtn)
    public void GoHome() {
        Intent intent = new Intent(AwyActivity.this, KaiMengHongActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // Before the first successful response awyEntity is null, so the tap does nothing. It also
        // does nothing when the loaded node reports no parent code.
        if (awyEntity == null || awyEntity.getParentCode() == null) return;
        orgCode = awyEntity.getParentCode();
        orgLevel = awyEntity.getParentLevel();
        subChannel = "all";
        loadAwy();
    }

    @OnClick(R.id.all_channel)
    public void clickAll() {
        // The tab handlers change only the filter; the current org stays the same.
        subChannel = "all";
        loadAwy();
    }

    @OnClick(R.id.ct_channel)
    public void clickCT() {
        subChannel = "ct";
        loadAwy();
    }

    @OnClick(R.id.gw_channel)
    public void clickGW() {
        subChannel = "gw";
        loadAwy();
    }

    @OnClick(R.id.fw_channel)
    public void clickFW() {
        // The arrow is set back to up when an item is chosen or when the popup is dismissed.
        fw_channel_zoom_image.setImageDrawable(down);
        openFwLayout();
    }

    private void openFwLayout() {
        // The popup and its list are built only once; later calls just show it again.
        if (popupWindow == null) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView) view.findViewById(R.id.channelListView);
            int deviceWidth = ApkUtil.getMetricswidth();
            // The list is a quarter of the screen width, e.g. 1080 px gives 270 px.
            channelListView.getLayoutParams().width = deviceWidth / 4;
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channels);
            channelListView.setAdapter(adapter);


            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    fw_channel_zoom_image.setImageDrawable(up);
                    // Position mapping: 1 gives "kj", 2 gives "gk", and any other position,
                    // including 0, gives "fw". The label text changes to match.
                    if (position == 1) {
                        subChannel = "kj";
                        fw_channel_tv.setText(R.string.qudaokj);
                    } else if (position == 2) {
                        subChannel = "gk";
                        fw_channel_tv.setText(R.string.gk);
                    } else {// 0为服务
                        subChannel = "fw";
                        fw_channel_tv.setText(R.string.fw);
                    }
                    loadAwy();
                    // Dismissing also fires the OnDismissListener below, which sets the arrow to
                    // up again.
                    popupWindow.dismiss();//隐藏
                }
            });
            popupWindow.setBackgroundDrawable(new ColorDrawable(0)); //要为popWindow设置一个背景才有效
            popupWindow.setFocusable(true); //设置回退键和点击外部有效
            popupWindow.setTouchable(true); //设置内部控件点击有效
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    fw_channel_zoom_image.setImageDrawable(up);
                }
            });
        }
        // The popup is anchored below the fwChannel tab with a 4-pixel vertical offset.
        popupWindow.showAsDropDown(fwChannel, 0, 4);
    }

    private void setSelectRL(RelativeLayout channel) {
        // Expects child 0 of each tab to be a TextView and child 1 its indicator; any other layout
        // makes the cast or lookup fail.
        TextView textView = (TextView) channel.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.font_red));
        View view = channel.getChildAt(1);
        view.setVisibility(View.VISIBLE);
    }

    private void setUnSelectRL(RelativeLayout channel) {
        TextView textView = (TextView) channel.getChildAt(0);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        View view = channel.getChildAt(1);
        view.setVisibility(View.INVISIBLE);
    }


    private List<AwyEntity> datas;
    private AwyEntity awyEntity;

    private void loadAwy() {
        // Only the level string "V505" hides the parent button. INVISIBLE keeps its space in the
        // layout.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }
        // Exactly one tab ends up highlighted. For all, ct and gw the fw label and arrow also go
        // back to their defaults, while fw, gk and kj keep the label the popup set. An
        // unrecognised value leaves all tab styles unchanged.
        if ("all".equals(subChannel)) {
            setSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if ("ct".equals(subChannel)) {
            setUnSelectRL(allChannel);
            setSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if ("gw".equals(subChannel)) {
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if ("fw".equals(subChannel) || "gk".equals(subChannel) || "kj".equals(subChannel)) {
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setSelectRL(fwChannel);
        }

        // Any exception while filling the object is swallowed, so the post still goes out with
        // whatever fields were already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("subChannel", subChannel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");
            // plainText and cipherText come from the same single timestamp read: cipherText is
            // MD5Util16or32.md5 of that string with length argument 16.
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {

        }
        mHttpClient.post(AppConstant.AWY_PRODUCT_URL, jsonObject, new RequestListener() {
            @Override
            public void onPreRequest() {
            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                try {
                    // The response is stored in awyEntity before the error check, so an error
                    // response also replaces the entity that GoParent reads.
                    awyEntity = JsonUtil.fromJson(response.toString(), AwyEntity.class);
                    String errorCode = awyEntity.getErrorCode();
                    if(!TextUtils.isEmpty(errorCode))
                    {
                        String errorMessage = awyEntity.getErrorMessage();
                        // Only this exact message opens a dialog whose OK goes to loginListener;
                        // every other error message is shown as a toast.
                        if("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        }else {
                            DialogHelper.showToast(AwyActivity.this, errorMessage);
                        }
                        return;
                    }
                    title.setText(khString(R.string.awyzhanbao, awyEntity.getOrgName()));
                    // The list is rebuilt each time, with the summary at index 0 and the children
                    // from index 1, which matches the position > 0 check in the row tap. If
                    // getList() returns null, addAll throws, the catch below swallows it, and the
                    // old adapter stays.
                    datas = new ArrayList<AwyEntity>();
                    datas.add(0, awyEntity.getReportpo());
                    datas.addAll(1, awyEntity.getList());
                    // The adapter receives the subChannel value that is current when the response
                    // arrives.
                    AwyAdapter adapter = new AwyAdapter(AwyActivity.this, subChannel, datas);
                    orglist.setAdapter(adapter);
                } catch (Exception e) {

                }
            }

            // Errors and failures are ignored, so the title and list keep their previous contents.
            @Override
            public void onRequestError(int errorCode, String message) {

            }

            @Override
            public void onRequestFail(int responseCode, String message) {

            }
        });
    }

}
