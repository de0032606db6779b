/*
 * Shows figures for one organisation and lets the user drill into a child row, go up to the
 * parent, or filter by channel. Every one of these actions sets orgCode, orgLevel and channel and
 * then calls loadSxr. loadSxr restyles the channel tabs, posts those three values to
 * KMH_PRODUCT_URL and, on success, rebuilds datas and the list adapter from the response. The last
 * response is kept in sxrEntity, so GoParent can read its parent code. At level "V505" the rows
 * pass through sort against the filiale list, which adds blank separator rows that the row-click
 * handler skips.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.talsaria.ui.adapter.KmhysAdapter;
import com.talsaria.ui.adapter.KmhysAdapter2;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.SxrEntity;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.http.RequestListener;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.MD5Util16or32;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class SxrActivity extends BaseActivity{
    @Bind(R.id.homBtn)
    LinearLayout homBtn;
    @Bind(R.id.parentBtn)
    LinearLayout parentBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.all_channel)
    RelativeLayout allChannel;
    @Bind(R.id.ct_channel)
    RelativeLayout ctChannel;
    @Bind(R.id.gw_channel)
    RelativeLayout gwChannel;
    @Bind(R.id.fw_channel)
    RelativeLayout fwChannel;
    @Bind(R.id.pullToRefreshView)
    PullToRefreshView pullToRefreshView;
    @Bind(R.id.orglist)
    ListView orglist;
    /**
     * Mirrors the adapter's rows position for position. Index 0 is the response's kmhdata header,
     * so a clicked position indexes straight into this list.
     */
    private List<SxrEntity> datas;
    private String orgLevel = "";//组织机构等级
    private String orglevel = "";
    private String orgCode = "";//组织机构代码
    /**
     * True while the list was built through sort, which tells the row handler to skip separator
     * positions. False for other levels, where every non-header row is clickable.
     */
    private boolean onclick = true;
    protected String parentCode = "";

    /**
     * The last successful response; null until the first one arrives.
     */
    private SxrEntity sxrEntity;

    @Bind(R.id.fw_channel_tv)
    TextView fw_channel_tv;
    @Bind(R.id.fw_channel_zoom_image)
    ImageView fw_channel_zoom_image;
    PopupWindow popupWindow;//渠道选择Popup
    /**
     * Holds the response's child rows; in the "V505" branch it is replaced by the sorted result.
     */
    private ArrayList<SxrEntity> nextDatas;

    /**
     * The order here sets the order of matching rows before grouping, and only rows whose org name
     * appears here survive sort.
     */
    String[] filiale = {"豫东", "豫南", "山东", "河北", "山西", "浙江", "广东", "湖北", "江苏", "黑龙江", "豫西", "豫北", "吉林省", "新疆", "四川", "江西", "福建", "安徽", "湖南", "陕西", "贵州", "广西", "甘肃", "云南", "辽宁", "海南", "内蒙古", "宁夏", "青海", "北京", "苏州", "重庆", "深圳", "常州", "无锡", "宁波", "天津", "上海", "青岛", "大连", "厦门"};
    /**
     * A value outside these codes leaves the tab highlighting unchanged in loadSxr.
     */
    private String channel = "00";//查询渠道：00、01、02、03、031、032

    @OnClick(R.id.homBtn)
    public void GoHome() {
        Intent intent = new Intent(SxrActivity.this, KaiMengHongActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // Does nothing before the first response arrives or when the current organisation reports
        // no parent code.
        if (sxrEntity == null || sxrEntity.getParentCode() == null) return;
        orgCode = sxrEntity.getParentCode();
        orgLevel = sxrEntity.getParentLevel();
        // Moving up always resets the filter to the all-channel code.
        channel = "00";
        loadSxr();
    }

    @OnClick(R.id.all_channel)
    public void clickAll() {
        channel = "00";
        loadSxr();
    }

    @OnClick(R.id.ct_channel)
    public void clickCT() {
        channel = "01";
        loadSxr();
    }

    @OnClick(R.id.gw_channel)
    public void clickGW() {
        channel = "02";
        loadSxr();
    }

    @OnClick(R.id.fw_channel)
    public void clickFW() {
        // Shows the down arrow while the popup is open; the popup's dismiss listener puts the up
        // arrow back.
        fw_channel_zoom_image.setImageDrawable(down);
        openFwLayout();
    }

    private void openFwLayout() {
        // The popup is built on the first click and reused afterwards; later clicks only show it
        // again.
        if (popupWindow == null) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView) view.findViewById(R.id.channelListView);
            int deviceWidth = ApkUtil.getMetricswidth();
            // The list takes a quarter of the device width, so a 1080 px wide screen gives a 270
            // px list.
            channelListView.getLayoutParams().width = deviceWidth / 4;
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channels);
            channelListView.setAdapter(adapter);
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    fw_channel_zoom_image.setImageDrawable(up);
                    // Position 1 maps to "031", position 2 to "032", and any other position,
                    // including 0, to "03". The label is set here because loadSxr leaves it alone
                    // for these three codes.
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
                    loadSxr();
                    popupWindow.dismiss();
                }

            });

            // A background drawable, together with focusable and outside-touchable, lets a tap
            // outside close the popup, and closing fires the dismiss listener below.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            //monitor the event of dismiss popupWindow
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    fw_channel_zoom_image.setImageDrawable(up);
                }
            });
        }
        // Anchored under the fwChannel tab, 4 px below it.
        popupWindow.showAsDropDown(fwChannel, 0, 4);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sxr);
        ButterKnife.bind(this);

        // Assumes the launching intent carries extras holding both keys as strings; nothing falls
        // back if they are missing.
        orgLevel = (String) this.getIntent().getExtras().get("orgLevel");
        orgCode = (String) this.getIntent().getExtras().get("orgCode");
        fw_channel_zoom_image.setImageDrawable(up);
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loadSxr();
                // The refresh is marked complete as soon as loadSxr returns, not when the response
                // callback runs.
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });

        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header row and is ignored.
                SxrEntity itemEntity = datas.get(position);
                if(position > 0){//非表头点击
                    if(onclick){
                    // When onclick is true, the list came from sort. datas[1] is the separator
                    // sort put at index 0, and datas[12] and datas[32] are the ones it put at
                    // indices 11 and 31, each shifted by one because the header comes first.
                    if(position !=1 && position !=12 && position !=32){//跳过分隔行
                        orgCode = itemEntity.getOrgcode();
                        orgLevel = itemEntity.getOrglevel();
                        channel = "00";
                        loadSxr();
                    }
                    }else{
                        orgCode = itemEntity.getOrgcode();
                        orgLevel = itemEntity.getOrglevel();
                        channel = "00";
                        loadSxr();
                    }
                }
            }
        });

        loadSxr();
    }

    /**
     * Assumes child 0 of the tab is its TextView and child 1 an indicator view. Selecting a tab
     * turns the text red and shows the indicator; unselecting turns the text black and hides the
     * indicator, keeping its space.
     */
    private void setSelectRL(RelativeLayout rl) {
        TextView textView = (TextView) rl.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.font_red));
        View view = rl.getChildAt(1);
        view.setVisibility(View.VISIBLE);
    }

    private void setUnSelectRL(RelativeLayout rl) {
        TextView textView = (TextView) rl.getChildAt(0);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        rl.getChildAt(1).setVisibility(View.INVISIBLE);
    }

    private void loadSxr() {
        // Level "V505" hides the parent button, so that level offers no upward navigation.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }
        //切换按钮颜色
        if ("00".equals(channel)) {// 全部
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

        // Any exception while filling the JSON is swallowed, and the request is still sent with
        // whatever fields were put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orgCode", this.orgCode);
            jsonObject.put("orgLevel", this.orgLevel);
            jsonObject.put("channel", this.channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");

            // One timestamp is used both as plainText and as the md5 input, so the two fields
            // always come from the same value; requestTime is taken separately from DateUtil.
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");

        } catch (Exception e) {
        }
        // Only the success callback acts. On failure or error the tabs already show the new
        // channel, but the list keeps its previous rows.
        mHttpClient.post(AppConstant.KMH_PRODUCT_URL, jsonObject, new RequestListener() {
            @Override
            public void onRequestSuccess(JSONObject response) {
                try {
                    // sxrEntity is stored before errorCode is checked, so an error response also
                    // replaces the entity GoParent reads.
                    sxrEntity = JsonUtil.fromJson(response.toString(), SxrEntity.class);
                    String errorCode = sxrEntity.getErrorCode();
                    // An empty or missing errorCode counts as success.
                    if (TextUtils.isEmpty(errorCode)) {
                        title.setText(ddString(R.string.kmhyszb, sxrEntity.getOrgName()));
                        nextDatas = (ArrayList<SxrEntity>) sxrEntity.getDatas();
                        datas = new ArrayList<SxrEntity>();
                        // "V505" rows are filtered and reordered with separators by sort. Other
                        // levels keep the server's order after the header, with KmhysAdapter2 also
                        // given orgLevel.
                        if (orgLevel.equals("V505")) {
                            onclick = true;
                            nextDatas = sort(nextDatas);//排序
                            datas.add(0, sxrEntity.getKmhdata());
                            datas.addAll(1, nextDatas);
                            KmhysAdapter adapter = new KmhysAdapter(SxrActivity.this, channel, datas);
                            orglist.setAdapter(adapter);
                        } else {
                            onclick = false;
                            datas.add(0, sxrEntity.getKmhdata());
                            // Appends the response's own list, not nextDatas.
                            datas.addAll(sxrEntity.getDatas());
                            KmhysAdapter2 adapter2 = new KmhysAdapter2(SxrActivity.this, channel, datas, orgLevel);
                            orglist.setAdapter(adapter2);
                        }
                    } else {
                        final String errorMessage = sxrEntity.getErrorMessage();
                        // One specific message text gets a dialog whose OK runs the inherited
                        // loginListener; every other message is shown as a toast.
                        if ("\u8bf7\u6ce8\u518c\u540e\u8bbf\u95ee!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(SxrActivity.this, errorMessage);
                        }
                    }
                } catch (Exception e) {
                    // Parse or display errors are printed and otherwise ignored, so the previous
                    // list stays on screen.
                    System.out.print(e);
                }
            }

            @Override
            public void onRequestFail(int httpcode, String message) {
            }

            @Override
            public void onRequestError(int httpcode, String message) {
            }

            @Override
            public void onPreRequest() {
            }
        });

    }

    /**
     * Builds the "V505" list. It keeps the rows whose org name matches a filiale entry, in filiale
     * order; a name that matches two rows keeps both. It splits them into the first 10, the next
     * 19 and the rest, sorts each group by ratio in descending order, joins the groups and inserts
     * blank separator entities at indices 0, 11 and 31. Empty input gives an empty list.
     */
    public ArrayList<SxrEntity> sort(ArrayList<SxrEntity> preList) {
        ArrayList<SxrEntity> orgDataList = new ArrayList<SxrEntity>();
        ArrayList<SxrEntity> list = new ArrayList<SxrEntity>();
        if (preList.size() > 0) {
            ArrayList<SxrEntity> csxfgs_orgList = new ArrayList<SxrEntity>();
            int i, j;
            for (i = 0; i < filiale.length; i++) {
                for (j = 0; j < preList.size(); j++) {
                    if (filiale[i].equals(preList.get(j).getOrgName())) {
                        csxfgs_orgList.add(preList.get(j));
                        Log.e("csxfgs_orgList", "" + csxfgs_orgList);
                    }
                }
            }

            // 按filiale顺序分为三组，各组分别排序
            ArrayList<SxrEntity> arrayList_A = new ArrayList<SxrEntity>();
            ArrayList<SxrEntity> arrayList_B = new ArrayList<SxrEntity>();
            ArrayList<SxrEntity> arrayList_C = new ArrayList<SxrEntity>();
            for (i = 0; i < csxfgs_orgList.size(); i++) {
                // With 41 matches, A gets indices 0 to 9, B gets 10 to 28 (19 rows) and C gets 29
                // to 40.
                if (i >= 0 && i < 10) {
                    arrayList_A.add(csxfgs_orgList.get(i));

                } else if (i < 29) {
                    arrayList_B.add(csxfgs_orgList.get(i));

                } else {
                    arrayList_C.add(csxfgs_orgList.get(i));

                }
            }

            sortdata(arrayList_A);
            sortdata(arrayList_B);
            sortdata(arrayList_C);

            orgDataList.clear();

            arrayList_A.addAll(arrayList_B);
            arrayList_A.addAll(arrayList_C);
            //合并组数
            orgDataList = arrayList_A;
            //添加横线
            orgDataList.add(0, new SxrEntity());
            // With full groups, the separator at 0 moves A to indices 1 to 10, so index 11 falls
            // right after A. B then sits at 12 to 30, so index 31 falls right after B. The size
            // checks skip a separator when the list is too short to reach its index.
            if (orgDataList.size() > 11) orgDataList.add(11, new SxrEntity());
            if (orgDataList.size() > 31) orgDataList.add(31, new SxrEntity());
        }

        return orgDataList;
    }

    /**
     * @param list 按kmhPreSellRatio排序的分公司列表
     */
    private void sortdata(ArrayList<SxrEntity> list) {
        // A "/" ratio sorts below any number, and two "/" values compare equal. Otherwise the %
        // sign is stripped and the values are compared as doubles. For example, "12.5%", "/",
        // "30%" sorts to "/", "12.5%", "30%".
        Collections.sort(list, new Comparator<SxrEntity>() {
            @Override
            public int compare(SxrEntity lhs, SxrEntity rhs) {
                if (lhs.getKmhPreSellRatio().equals("/") || rhs.getKmhPreSellRatio().equals("/")) {
                    return Boolean.compare(!lhs.getKmhPreSellRatio().equals("/"), !rhs.getKmhPreSellRatio().equals("/"));
                }
                return Double.compare(Double.parseDouble(lhs.getKmhPreSellRatio().replace("%", "")), Double.parseDouble(rhs.getKmhPreSellRatio().replace("%", "")));
            }
        });
        // Reversing the ascending result gives descending order with "/" entries last; the example
        // becomes "30%", "12.5%", "/".
        Collections.reverse(list);
    }

}
