/*
 * Loads and lists data for one organisation node and its children, filtered by a channel code, and
 * lets the user drill down, move up a level or switch channel. Every action first writes orgCode,
 * orgLevel and channel and then calls loadXfxb. loadXfxb restyles the channel tabs from channel,
 * posts those three values to the server, and on success rebuilds the list and keeps the parsed
 * response in xfxbEntity. GoParent reads the parent code and level from that stored response, so
 * moving up needs an earlier load. The service tab opens a popup that picks one of three service
 * sub-codes before loading.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.talsaria.ui.adapter.XfxbAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.XfxbEntity;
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

public class XfxbActivity extends BaseActivity {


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


    /**
     * Together with orgCode, identifies the node being shown; both start from the launching intent
     * and are replaced on drill-down or GoParent.
     */
    private String orgLevel = "";
    private String orgCode = "";
    protected String parentCode = "";
    /**
     * Sent with every request and used by loadXfxb to pick the highlighted tab: "00", "01" and
     * "02" select the first three tabs, while "03", "031" and "032" all select the service tab.
     */
    private String channel = "00";
    /**
     * Last parsed response; stays null until the first response arrives.
     */
    private XfxbEntity xfxbEntity;
    /**
     * Rows behind the list: index 0 is the response's reportpo entry and the response's datas
     * follow from index 1.
     */
    private List<XfxbEntity> datas;
    /**
     * Built on the first clickFW and reused on later ones.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xfxb);
        ButterKnife.bind(this);

        // The launching intent must carry extras; a missing key leaves the field null instead of
        // the empty default.
        orgLevel = (String) getIntent().getExtras().get("orgLevel");
        orgCode = (String) getIntent().getExtras().get("orgCode");
        fw_channel_zoom_image.setImageDrawable(up);
        // Pulling the header reloads the current node with the current channel.
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loadXfxb();
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });
        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the reportpo entry for the current node, so only rows from 1 drill
                // down; tapping row 3, for example, loads the code and level of datas[3] with the
                // channel reset to "00".
                if (position > 0) {
                    XfxbEntity itemEntity = datas.get(position);
                    orgCode = itemEntity.getOrgCode();
                    orgLevel = itemEntity.getOrgLevel();
                    channel = "00";
                    loadXfxb();
                }
            }
        });

        loadXfxb();
    }

    @OnClick(R.id.homBtn)
    public void GoHome() {
        Intent intent = new Intent(XfxbActivity.this, KaiMengHongActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // Does nothing before a response is stored or when it has no parent code; otherwise moves
        // to the parent named in the last response and resets the channel.
        if (xfxbEntity == null || xfxbEntity.getParentCode() == null) return;
        orgCode = xfxbEntity.getParentCode();
        orgLevel = xfxbEntity.getParentLevel();
        channel = "00";
        loadXfxb();
    }

    /**
     * The three tab handlers only change channel and reload; the node stays the same.
     */
    @OnClick(R.id.all_channel)
    public void clickAll() {
        channel = "00";
        loadXfxb();
    }

    @OnClick(R.id.ct_channel)
    public void clickCT() {
        channel = "01";
        loadXfxb();
    }

    @OnClick(R.id.gw_channel)
    public void clickGW() {
        channel = "02";
        loadXfxb();
    }

    @OnClick(R.id.fw_channel)
    public void clickFW() {
        // The arrow shows the down image while the popup is open; the popup's item handler and
        // dismiss listener switch it back to up.
        fw_channel_zoom_image.setImageDrawable(down);
        openFwLayout();
    }

    private void openFwLayout() {
        if (popupWindow == null) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView) view.findViewById(R.id.channelListView);
            int deviceWidth = ApkUtil.getMetricswidth();
            // The channel list is a quarter of the screen width, for example 270 px on a 1080 px
            // wide screen.
            channelListView.getLayoutParams().width = deviceWidth / 4;
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channels);
            channelListView.setAdapter(adapter);
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    fw_channel_zoom_image.setImageDrawable(up);
                    // Rows map to codes by position: 1 gives "031", 2 gives "032", and row 0 or
                    // any other row gives "03". The label is set here because loadXfxb leaves it
                    // untouched for these codes.
                    if (position == 1) {
                        channel = "031";
                        fw_channel_tv.setText(R.string.qudaokj);
                    } else if (position == 2) {
                        channel = "032";
                        fw_channel_tv.setText(R.string.gk);
                    } else {
                        channel = "03";
                        fw_channel_tv.setText(R.string.fw);
                    }

                    loadXfxb();
                    // The dismiss listener set below also runs on this dismiss and sets the arrow
                    // to up again.
                    popupWindow.dismiss();
                }
            });
            // 需要设置一下此参数，点击外边可消失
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
        // Opens the popup under the service tab, 4 px below its bottom edge; the setup above runs
        // only on the first call.
        popupWindow.showAsDropDown(fwChannel, 0, 4);

    }


    /**
     * Assumes child 0 of the tab is a TextView and child 1 its indicator. Selecting paints the
     * text font_red and shows the indicator; unselecting paints it black and hides the indicator
     * while keeping its space.
     */
    private void setSelectRL(RelativeLayout channel) {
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

    private void loadXfxb() {
        // The parent button is hidden at level "V505", so GoParent cannot be tapped there.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }
        // Exactly one tab is highlighted for a known code. For the first three codes the service
        // tab's label and arrow are also reset, undoing an earlier popup choice. An unknown code
        // leaves all tabs as they were.
        if ("00".equals(channel)) {
            setSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if ("01".equals(channel)) {
            setUnSelectRL(allChannel);
            setSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if ("02".equals(channel)) {
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setImageDrawable(up);
        } else if ("03".equals(channel) || "031".equals(channel) || "032".equals(channel)) {
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setSelectRL(fwChannel);
        }
        // The request carries the current node, the channel and the device code, with empty begin
        // and end times. plainText and cipherText both come from the same millisecond value, so
        // one time reading feeds both fields.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("channel", channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {
        }
        mHttpClient.post(AppConstant.XFXB_PRODUCT_URL, jsonObject, new RequestListener() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                try {
                    // The parsed response replaces xfxbEntity even when it carries an error, so
                    // GoParent then uses that response's parent fields.
                    xfxbEntity = JsonUtil.fromJson(response.toString(), XfxbEntity.class);
                    String errorCode = xfxbEntity.getErrorCode();
                    // An empty error code counts as success: the title is formatted with the
                    // node's name and a new adapter gets the channel used for this request.
                    if (TextUtils.isEmpty(errorCode)) {
                        title.setText(ddString(R.string.xfxb, xfxbEntity.getOrgName()));
                        datas = new ArrayList<XfxbEntity>();
                        datas.add(0, xfxbEntity.getReportpo());
                        datas.addAll(1, xfxbEntity.getDatas());
                        XfxbAdapter adapter = new XfxbAdapter(XfxbActivity.this, channel, datas);
                        orglist.setAdapter(adapter);
                    } else {
                        String errorMessage = xfxbEntity.getErrorMessage();
                        // One exact server message opens a dialog whose OK runs loginListener; any
                        // other message is shown as a toast.
                        if ("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(XfxbActivity.this, errorMessage);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onRequestError(int code, String msg) {

            }

            @Override
            public void onRequestFail(int code, String msg) {

            }
        });
    }
}
