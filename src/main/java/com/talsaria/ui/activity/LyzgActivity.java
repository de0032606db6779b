/*
 * Shows a list of organisations with a long summary row on top and lets the user drill down, go to
 * a parent or filter by channel, reloading from the server each time. Navigation state lives in
 * orgCode, orgLevel and channel. Every handler changes some of these and then calls loadData,
 * which restyles the channel tabs, posts the state as JSON and, on success, rebuilds datas and the
 * list adapter. The swibut extra switches the GW tab between a direct filter and a popup of
 * sub-channels. At the "V505" level, sort regroups the rows, and the item click handler relies on
 * that layout.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.talsaria.ui.adapter.LyzgAdapterA;
import com.talsaria.ui.adapter.LyzgAdapterB;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.LyzgEntity;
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

public class LyzgActivity extends BaseActivity {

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

    /**
     * Each tab holds a TextView as child 0 and an indicator view as child 1, which setSelectRL and
     * setUnSelectRL depend on.
     */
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
     * Organisation rows of the latest response, reordered by sort at the "V505" level.
     */
    private ArrayList<LyzgEntity> nextDatas;
    /**
     * Exactly what the current adapter shows, so list positions from the item listener index
     * straight into it. Index 0 is always the long summary row.
     */
    private List<LyzgEntity> datas;
    /**
     * Latest parsed response, including error responses; GoParent reads its parent code and level.
     */
    private LyzgEntity lyzgEntity;
    /**
     * True when the list was built by the "V505" branch, where positions 1, 12 and 32 hold blank
     * entries that must not be clicked through.
     */
    private boolean onclick;
    /**
     * These start empty and are replaced by the intent extras when present; the request and the
     * tab styling read them on every load.
     */
    private String orgLevel = "";
    private String orgCode = "";
    private String swibut = "";

    protected String parentCode = "";


    /**
     * Each tab or popup handler sets one of "00", "01", "02", "031", "032" or "04" before loading.
     */
    private String channel = "00";//默认查询所有
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyzg);

        // Binding must happen before any view field is touched, and init must attach listeners
        // before the first loadData.
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            orgLevel = (String) getIntent().getExtras().get("orgLevel");
            orgCode = (String) getIntent().getExtras().get("orgCode");
            swibut = (String) getIntent().getExtras().get("swibut");
        }
        // swibut "false" selects popup mode for the GW tab, whose arrow image is shown only in
        // that mode; any other value hides it.
        if(swibut.equalsIgnoreCase("false")){
            gw_channel_zoom_image.setVisibility(View.VISIBLE);
        }else{
            gw_channel_zoom_image.setVisibility(View.GONE);
        }

        init();
        loadData();
    }

    private void init() {
        // The arrow starts up. clickGW turns it down while the popup is open, and the popup's
        // handlers turn it back.
        gw_channel_zoom_image.setImageDrawable(up);
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // A pull-down reloads the current organisation and channel without changing them.
                loadData();
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });
        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the summary row from getLongData and never navigates.
                if (position > 0) {
                    LyzgEntity itemEntity = datas.get(position);
                    // 第一项是长字段数据，之后才是各机构的短字段数据
                    if (position > 0) {
                        // sort put blank entries at its indices 0, 11 and 31. With the summary row
                        // inserted at 0, they sit at list positions 1, 12 and 32, which are
                        // skipped. For example, the first grouped organisation is at sort index 1
                        // and list position 2.
                        if (onclick){
                        if(position != 1 && position !=12 && position != 32){
                            // Drilling in takes the row's code and level and resets the filter to
                            // all channels.
                            orgCode = itemEntity.getOrgCode();
                            orgLevel = itemEntity.getOrgLevel();
                            channel = "00";
                            loadData();
                        }}else{
                            orgCode = itemEntity.getOrgCode();
                            orgLevel = itemEntity.getOrgLevel();
                            channel = "00";
                            loadData();
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.homBtn)
    public void GoHome() {
        // Passes swibut on to the next screen and finishes this one, so back does not return here.
        Intent intent = new Intent(this, KaiMengHongActivity.class);
        intent.putExtra("swibut", swibut);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // Does nothing before the first response or when the response has no parent. The new level
        // also decides whether the parent button stays visible after the reload.
        if (lyzgEntity == null || lyzgEntity.getParentCode() == null) return;
        orgCode = lyzgEntity.getParentCode();
        orgLevel = lyzgEntity.getParentLevel();
        channel = "00";
        loadData();
    }

    @OnClick(R.id.all_channel_relativeLayout)
    public void clickAll(){
        channel = "00";
        loadData();
    }
    @OnClick(R.id.ct_channel_relativeLayout)
    public void clickCT(){
        channel = "01";
        loadData();
    }
    @OnClick(R.id.gw_channel_relativeLayout)
    public void clickGW(){
        // In popup mode this tab only opens the sub-channel popup, and loading waits for a choice.
        // Otherwise it filters directly by "04".
        if(swibut.equalsIgnoreCase("false")){
            gw_channel_zoom_image.setImageDrawable(down);
            openFwLayout();
        }else{
            channel = "04";
            loadData();
        }
    }

    @OnClick(R.id.fw_channel_relativeLayout)
    public void clickFW(){
        channel = "032";
        loadData();
    }

    PopupWindow popupWindow;
    private void openFwLayout() {
        // The popup is built once on first use and then reused, so its list and listeners persist
        // across openings.
        if(popupWindow == null){
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView) view.findViewById(R.id.channelListView);
            int deviceWidth = ApkUtil.getMetricswidth();
            // The list takes a quarter of the screen width; for example, a width of 1080 gives
            // 270.
            channelListView.getLayoutParams().width = deviceWidth / 4;
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.template_channel_1,channels);
            channelListView.setAdapter(adapter);
            popupWindow = new PopupWindow(view,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gw_channel_zoom_image.setImageDrawable(up);
                    // Position 1 maps to "02" and position 2 to "031"; position 0 or any other row
                    // maps to "04". The tab label changes to match before loading.
                    if(position == 1){
                        channel = "02";
                        gw_channel_tv_gw.setText(R.string.qutuo);
                    }else if(position == 2){
                        channel = "031";
                        gw_channel_tv_gw.setText(R.string.qudaokj);
                    }else{
                        channel = "04";
                        gw_channel_tv_gw.setText(R.string.gw);
                    }
                    loadData();
                    popupWindow.dismiss();
                }
            });
            // A set background plus outside-touchable lets a tap outside the popup dismiss it, and
            // focusable lets it receive key events such as back.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Any dismissal, whether or not a row was chosen, returns the arrow to up.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    gw_channel_zoom_image.setImageDrawable(up);
                }
            });
        }
        // Drops the popup just below the GW tab, offset 4 down.
        popupWindow.showAsDropDown(gw_channel_relativeLayout,0, 4);
    }

    private void setSelectRL(RelativeLayout relativeLayout){
        // Selection turns the label red and shows the indicator.
        TextView tv = (TextView) relativeLayout.getChildAt(0);
        tv.setTextColor(getResources().getColor(R.color.font_red));
        View view = relativeLayout.getChildAt(1);
        view.setVisibility(View.VISIBLE);
    }

    private void setUnSelectRL(RelativeLayout relativeLayout){
        TextView tv = (TextView) relativeLayout.getChildAt(0);
        tv.setTextColor(getResources().getColor(android.R.color.black));
        View view = relativeLayout.getChildAt(1);
        // INVISIBLE keeps the indicator's space, so the tab does not shift between states.
        view.setVisibility(View.INVISIBLE);
    }

    private void loadData() {
        // The parent button is hidden only at the "V505" level.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }

        // In popup mode, "02", "031" and "04" all highlight the GW tab and keep the label the
        // popup set. The other codes reset the label and arrow.
        if(swibut.equalsIgnoreCase("false")){
            //设置选中不选中的样子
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
        }else{
            // In direct mode only "00", "01", "032" and "04" can be set, because the popup that
            // sets "02" and "031" opens only in popup mode. Here the arrow stays hidden.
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
            // One clock read feeds both plainText and cipherText, the latter hashed by
            // MD5Util16or32.md5 with argument 16, so the two fields always describe the same
            // value.
            long time = System.currentTimeMillis();
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("channel", channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            // The time range is sent empty.
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {
        }

        mHttpClient.post(AppConstant.LYZGS_PRODUCT_URL, jsonObject, new RequestListener() {
            @Override
            public void onRequestSuccess(JSONObject jsonObject) {

                try {
                    // The response is parsed whole before the error check, so GoParent sees it
                    // even when it carries an error.
                    lyzgEntity = JsonUtil.fromJson(
                            jsonObject.toString(), LyzgEntity.class);
                    String errorCode = lyzgEntity.getErrorCode();

                    // A non-empty errorCode means failure. One specific message opens a dialog
                    // whose OK runs loginListener, and any other message is shown as a toast. The
                    // list is left as it was.
                    if (!TextUtils.isEmpty(errorCode)) {
                        String errorMessage = lyzgEntity.getErrorMessage();
                        if ("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(LyzgActivity.this, errorMessage);
                        }

                    } else {
                        title.setText(khString(R.string.lyzgzb, lyzgEntity.getOrgName()));

                        // A fresh list each time puts the summary row at index 0, with
                        // organisation rows from index 1.
                        datas = new ArrayList<>();

                        nextDatas = (ArrayList<LyzgEntity>) lyzgEntity.getDatas();

                        // "V505" sorts and uses LyzgAdapterA. onclick records which layout the
                        // click handler must expect.
                        if (orgLevel.equals("V505")) {
                            onclick = true;
                            nextDatas = sort(nextDatas);
                            datas.add(0, lyzgEntity.getLongData());
                            datas.addAll(1, nextDatas);

                            LyzgAdapterA adapter = new LyzgAdapterA(
                                    LyzgActivity.this, channel, datas);
                            orglist.setAdapter(adapter);

                        } else {
                            onclick = false;
                            datas.add(0, lyzgEntity.getLongData());
                            datas.addAll(1, lyzgEntity.getDatas());
                            LyzgAdapterB adapter = new LyzgAdapterB(
                                    LyzgActivity.this, channel, datas);
                            orglist.setAdapter(adapter);
                        }
                    }
                } catch (Exception e) {
                }

            }
            @Override
            public void onRequestError(int errorCode, String msg) {
            }
            @Override
            public void onPreRequest() {
            }
            @Override
            public void onRequestFail(int errorCode, String msg) {
            }
        });
    }


    /**
     * sort matches organisation names against this array in its order, so the order decides
     * grouping: the first 10 matches form group A, the next 19 group B and the rest group C.
     */
    String[] filiale = new String[]{"豫东", "豫南", "山东", "河北", "山西", "浙江", "广东", "湖北", "江苏", "黑龙江", "豫西", "豫北", "吉林省", "新疆", "四川", "江西", "福建", "安徽", "湖南", "陕西", "贵州", "广西", "甘肃", "云南", "辽宁", "海南", "内蒙古", "宁夏", "青海", "北京", "苏州", "重庆", "深圳", "常州", "无锡", "宁波", "天津", "上海", "青岛", "大连", "厦门"};

    /**
     * 对LyzgEntity页面进行分区域排列
     *
     *@param preList
     *页面获得的数据
     *@return 分区排列后的数据
     */
    public ArrayList<LyzgEntity> sort(ArrayList<LyzgEntity> preList) {
        // Rows whose name is not in filiale are dropped. Matches are gathered in filiale order,
        // scanning all of preList once per name, so duplicate names in preList are all kept.
        ArrayList<LyzgEntity> orgDataList = new ArrayList<LyzgEntity>();
        ArrayList<LyzgEntity> csxfgs_orgList = new ArrayList<LyzgEntity>();
        if (preList.size() > 0) {
            for (int i = 0; i < filiale.length; i++) {
                for (int k = 0; k < preList.size(); k++) {
                    if (filiale[i].equals(preList.get(k).getOrgName())) {
                        csxfgs_orgList.add(preList.get(k));
                        Log.e("csxfgs_orgList",csxfgs_orgList+"");
                    }
                }
            }
            ArrayList<LyzgEntity> arrayList_A = new ArrayList<LyzgEntity>();
            ArrayList<LyzgEntity> arrayList_B = new ArrayList<LyzgEntity>();
            ArrayList<LyzgEntity> arrayList_C = new ArrayList<LyzgEntity>();
            // Indices 0 to 9 go to A, 10 to 28 to B and 29 onward to C; for example, 35 matches
            // give groups of 10, 19 and 6.
            for (int i = 0; i < csxfgs_orgList.size(); i++) {
                if (i >= 0&&i<10 ) {
                    arrayList_A.add(csxfgs_orgList.get(i));
                } else if (i < 29){
                    arrayList_B.add(csxfgs_orgList.get(i));
                } else{
                    arrayList_C.add(csxfgs_orgList.get(i));
                }
            }

            sortdata(arrayList_A);//对csxfgs_orgList中的数据排序
            sortdata(arrayList_B);
            sortdata(arrayList_C);
            orgDataList.clear();
            arrayList_A.addAll(arrayList_B);
            arrayList_A.addAll(arrayList_C);
            orgDataList = arrayList_A;
            // Blank entries open each group: index 0 before A, index 11 before B (A fills 1 to 10)
            // and index 31 before C (B fills 12 to 30). The later inserts need enough rows, so 10
            // or fewer matches get only the first.
            orgDataList.add(0,new LyzgEntity());
            if (orgDataList.size() > 11) orgDataList.add(11,new LyzgEntity());
            if (orgDataList.size() > 31) orgDataList.add(31,new LyzgEntity());
        }
        // Empty input returns an empty list with no blank entries.
        return orgDataList;
    }

    /**
     * 按PreRatio对数据进行排序
     *
     * @param list     判断比较的数据进行排序
     */
    private void sortdata(ArrayList<LyzgEntity> list) {
        // Ascending order puts "/" before any number, and the reverse then gives descending ratios
        // with "/" last. For example, "5%", "/", "12.5%" become "12.5%", "5%", "/".
        Collections.sort(list, new Comparator<LyzgEntity>() {
            @Override
            public int compare(LyzgEntity s1, LyzgEntity s2) {
                if (s1.getPreRatio().equals("/") || s2.getPreRatio().equals("/")) {
                    return Boolean.compare(!s1.getPreRatio().equals("/"), !s2.getPreRatio().equals("/"));
                }
                // The percent sign is stripped before parsing, so "12.5%" compares as 12.5.
                double data1 = Double.parseDouble(s1.getPreRatio().replace("%", ""));
                double data2 = Double.parseDouble(s2.getPreRatio().replace("%", ""));
                return Double.compare(data1, data2);
            }
        });
        // Reversing after the stable sort also reverses the original order of equal ratios.
        Collections.reverse(list);
    }
}
