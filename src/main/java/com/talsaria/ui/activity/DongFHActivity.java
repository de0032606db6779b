/*
 * Shows a server-fetched list of org entries for the current org and sales channel. Users can
 * drill into a row, step back to the parent, pull to refresh, or switch between channel tabs.
 * orgCode, orgLevel, channel and swibut are shared state: every action changes some of them and
 * then calls loadData. loadData restyles the tabs from channel and posts a request, and a
 * successful response replaces datas and the list adapter. When swibut is "false", the gw tab
 * opens a popup of sub-channels; otherwise it selects "04" directly.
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
import com.talsaria.ui.adapter.DongFHAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.DongFHEntity;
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

public class DongFHActivity extends BaseActivity {

    /**
     * Created on the first openFwLayout call and reused afterwards, so its list, adapter and
     * listeners are set up only once.
     */
    PopupWindow popupWindow;
    /**
     * Rebuilt on every successful response, with the getEastHot() entry at index 0 and getDatas()
     * from index 1. List positions therefore map one-to-one onto this list's indices.
     */
    private List<DongFHEntity> datas;
    @Bind(R.id.homBtn)
    LinearLayout homBtn;
    @Bind(R.id.parentBtn)
    LinearLayout parentBtn;
    @Bind(R.id.title)
    TextView title;


    @Bind(R.id.orglist)
    ListView orglist;

    @Bind(R.id.all_channel_relativeLayout)
    RelativeLayout all_channel_relativeLayout;
    @Bind(R.id.ct_channel_relativeLayout)
    RelativeLayout ct_channel_relativeLayout;
    @Bind(R.id.gw_channel_relativeLayout)
    RelativeLayout gw_channel_relativeLayout;
    @Bind(R.id.fw_channel_relativeLayout)
    RelativeLayout fw_channel_relativeLayout;

    @Bind(R.id.gw_channel_tv_gw)
    TextView gw_channel_tv_gw;
    @Bind(R.id.gw_channel_zoom_image)
    ImageView gw_channel_zoom_image;


    /**
     * orgLevel and orgCode start with the intent's values and are replaced whenever the user
     * drills down or goes to the parent.
     */
    private String orgLevel = "";
    private String orgCode = "";
    /**
     * Compared case-insensitively with "false"; any other value uses the plain mode, where the gw
     * tab maps straight to channel "04".
     */
    private String swibut = "";
    protected String parentCode = "";    //父节点
    /**
     * "00" selects the all tab. loadData's tab styling recognises only "00", "01", "02", "031",
     * "032" and "04".
     */
    private String channel = "00";

    /**
     * Holds the last successful response. GoParent reads the parent code and level from it, so
     * GoParent does nothing until a first load succeeds.
     */
    private DongFHEntity dongFHEntity;
    @Bind(R.id.pullToRefreshView)
    PullToRefreshView pullToRefreshView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since binding looks views up in the
        // inflated layout. Extras are read before the swibut check, and init runs before loadData
        // so the listeners are in place.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dongfh);
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            orgLevel = (String) getIntent().getExtras().get("orgLevel");
            orgCode = (String) getIntent().getExtras().get("orgCode");
            swibut = (String) getIntent().getExtras().get("swibut");
        }
        if (swibut.equalsIgnoreCase("false")) {
            gw_channel_zoom_image.setVisibility(View.VISIBLE);
        } else {
            gw_channel_zoom_image.setVisibility(View.GONE);
        }

        init();
        loadData();
    }

    /**
     * Sets the gw arrow to its up state and registers the refresh and row-click listeners.
     */
    private void init() {

        gw_channel_zoom_image.setImageDrawable(up);

        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loadData();
                // The header is marked complete as soon as loadData returns, not when
                // onRequestSuccess runs.
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });

        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Row 0 is the getEastHot() summary, so it is never a drill-down target. For
                // example, tapping row 3 makes datas.get(3)'s code and level the current org and
                // resets the channel to all.
                if (position > 0) {
                    DongFHEntity itemEntity = datas.get(position);
                    orgCode = itemEntity.getOrgCode();
                    orgLevel = itemEntity.getOrgLevel();
                    channel = "00";
                    loadData();
                }
            }
        });
    }



    /**
     * Hands swibut on so KaiMengHongActivity gets the same mode, then finishes this screen so it
     * is not left on the back stack.
     */
    @OnClick(R.id.homBtn)
    public void GoHome() {

        Intent intent = new Intent(this, KaiMengHongActivity.class);
        intent.putExtra("swibut", swibut);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // There is no parent to go to before the first successful load, or when the response
        // carries no parent code.
        if (dongFHEntity == null || dongFHEntity.getParentCode() == null) return;
        orgCode = dongFHEntity.getParentCode();
        orgLevel = dongFHEntity.getParentLevel();
        channel = "00";
        loadData();
    }

    /**
     * Each tab handler only sets a channel code and reloads; loadData derives the tab highlight
     * from that code.
     */
    @OnClick(R.id.all_channel_relativeLayout)
    public void clickAll(){
        channel="00";
        loadData();
    }

    @OnClick(R.id.ct_channel_relativeLayout)
    public void clickCT(){
        channel="01";
        loadData();
    }

    @OnClick(R.id.gw_channel_relativeLayout)
    public void clickGW(){
        // In "false" mode, tapping the gw tab only opens the popup; channel stays unchanged until
        // a popup row is picked.
        if(swibut.equalsIgnoreCase("false")){
            gw_channel_zoom_image.setImageDrawable(down);
            openFwLayout();
        }else {
            channel="04";
            loadData();
        }


    }

    @OnClick(R.id.fw_channel_relativeLayout)
    public void clickFW(){
        channel="032";
        loadData();
    }

    /**
     * Builds the popup once, sizing its list to a quarter of the device width (for example, 1080
     * gives 270), and fills it from R.array.chanenels.
     */
    private void openFwLayout(){
        if (popupWindow == null) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView)view.findViewById(R.id.channelListView);
            int deviceWidth = ApkUtil.getMetricswidth();
            channelListView.getLayoutParams().width = deviceWidth / 4;
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channels);
            channelListView.setAdapter(adapter);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    gw_channel_zoom_image.setImageDrawable(up);
                    // Position 1 maps to "02" and position 2 to "031". Every other position,
                    // including 0, maps to "04". The gw tab label is set to match, the list is
                    // reloaded and the popup closes.
                    if (position ==1) {
                        channel="02";
                        gw_channel_tv_gw.setText(R.string.qutuo);
                    }else if(position==2){
                        channel="031";
                        gw_channel_tv_gw.setText(R.string.qudaokj);
                    }else{
                        channel="04";
                        gw_channel_tv_gw.setText(R.string.gw);
                    }

                    loadData();

                    popupWindow.dismiss();
                }
            });
            // A background drawable is set together with outside-touchable so that a tap outside
            // the popup dismisses it. Focusable lets it take touches before the activity does.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Resets the arrow to up on any dismissal, whether by picking a row or by tapping
            // outside.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    gw_channel_zoom_image.setImageDrawable(up);
                }
            });
        }
        // Anchored below the gw tab with a 4 px vertical offset.
        popupWindow.showAsDropDown(gw_channel_relativeLayout, 0, 4);

    }

    /**
     * Assumes each tab's child 0 is its TextView and child 1 its underline view.
     */
    private void setSelectRL(RelativeLayout rl){
        TextView textView=(TextView)rl.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.font_red));
        View bottomLine=rl.getChildAt(1);
        bottomLine.setVisibility(View.VISIBLE);
    }

    private void setUnSelectRL(RelativeLayout rl){
        TextView textView=(TextView)rl.getChildAt(0);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        View bottomLine=rl.getChildAt(1);
        // INVISIBLE rather than GONE keeps the underline's space, so tab heights stay the same
        // when the selection changes.
        bottomLine.setVisibility(View.INVISIBLE);
    }


    /**
     * Restyles the header from the current state, then posts the request. The list itself changes
     * only in onRequestSuccess.
     */
    private void loadData() {

        // The parent button is hidden at the "V505" level.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }

        // In "false" mode the gw tab covers "02", "031" and "04", and for those codes it keeps the
        // label chosen in the popup; other codes reset the label and arrow. In the other mode only
        // "04" highlights gw, and the arrow is always hidden. An unrecognised code leaves the tab
        // styling unchanged.
        if(swibut.equalsIgnoreCase("false")){
            if("00".equals(channel)){
                setSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setImageDrawable(up);

            }else if("01".equals(channel)){
                setUnSelectRL(all_channel_relativeLayout);
                setSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setImageDrawable(up);
            }else if("032".equals(channel)){
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setImageDrawable(up);
            }else if("02".equals(channel) || "031".equals(channel) || "04".equals(channel)){
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
            }
        }else {
            if("00".equals(channel)){
                setSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setVisibility(View.GONE);

            }else if("01".equals(channel)){
                setUnSelectRL(all_channel_relativeLayout);
                setSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setVisibility(View.GONE);
            }else if("032".equals(channel)){
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setSelectRL(fw_channel_relativeLayout);
                gw_channel_zoom_image.setVisibility(View.GONE);
            }else if("04".equals(channel)){
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_zoom_image.setVisibility(View.GONE);
            }
        }


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("channel", channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");
            // plainText and cipherText both come from the same time value, so the 16-character MD5
            // always matches the plain string sent with it. requestTime is formatted separately by
            // DateUtil.
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {

        }

        mHttpClient.post(AppConstant.DFH_PRODUCT_URL, jsonObject, new RequestListener() {

            @Override
            public void onPreRequest() {

            }

            @Override
            public void onRequestSuccess(final JSONObject response) {

                try {
                    // A null or empty errorCode counts as success; anything else takes the error
                    // branch.
                    dongFHEntity = JsonUtil.fromJson(response.toString(), DongFHEntity.class);
                    String errorCode = dongFHEntity.getErrorCode();
                    if (TextUtils.isEmpty(errorCode)) {

                        title.setText(khString(R.string.dfh, dongFHEntity.getOrgName()));

                        // The list is built as a new one, so an adapter created earlier keeps its
                        // own list. The current channel is passed to the adapter together with the
                        // data.
                        datas = new ArrayList<>();
                        datas.add(0, dongFHEntity.getEastHot());
                        datas.addAll(1, dongFHEntity.getDatas());

                        DongFHAdapter adapter = new DongFHAdapter(DongFHActivity.this, channel, datas);
                        orglist.setAdapter(adapter);
                    } else {
                        String errorMessage = dongFHEntity.getErrorMessage();
                        // Only a server message equal to this exact text opens a dialog that uses
                        // loginListener; any other message is shown as a toast.
                        if ("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(DongFHActivity.this, errorMessage);
                        }
                    }
                } catch (Exception e) {
                }
            }


            // The error and fail callbacks do nothing, so the previous list and title stay on
            // screen after an unsuccessful request.
            @Override
            public void onRequestError(int errorNo, String strMsg) {

            }

            @Override
            public void onRequestFail(int errorNo, String strMsg) {

            }
        });
    }


}
