/*
 * Shows an organization's figures as a list, fetched per organization and channel, and lets the
 * user drill into child rows, step back to the parent, or switch channel tabs. Every navigation
 * path sets the shared orgCode, orgLevel and channel fields and then calls loadKmhsb. loadKmhsb
 * updates the tab highlighting, posts a JSON request and, on success, rebuilds datas and the list
 * adapter. The onclick flag and datas written by that response decide which rows the item-click
 * listener accepts. The swibut extra switches the gw tab between a direct channel and a popup
 * channel picker.
 */
package com.talsaria.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.talsaria.ui.adapter.KmhsbAdapter;
import com.talsaria.ui.adapter.KmhsbAdapter2;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.KmhsbEntity;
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

public class KmhsbActivity extends BaseActivity {
    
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
    ImageView gw_channel_zoom_image ;
    
    /**
     * Last parsed response, which GoParent reads for the parent code and level; it stays null
     * until the first response arrives.
     */
    private KmhsbEntity kmhsbEntity;
    
    /**
     * Rows currently shown, in adapter order; index 0 is always the response's ep entry.
     */
    private List<KmhsbEntity> datas;
    
    private String orgLevel = "";
    
    private String orgCode = "";
    
    /**
     * Read from the launch intent and handed back to KaiMengHongActivity; the value "false" turns
     * the gw tab into a popup picker.
     */
    private String swibut = "";
    
    // 为true时列表含分组空行，空行不响应点击
    private boolean onclick = true;
    
    /**
     * Child entries of the last response; at level V505 they are replaced by the output of sort.
     */
    private ArrayList<KmhsbEntity> nextDatas;
    
    protected String parentCode = "";
    
    PopupWindow popupWindow;

    /**
     * Order in which sort lists children; a child whose org name is not in this array is left out
     * of the V505 list.
     */
    String[] filiale=new String[]{"豫东","豫南","山东","河北","山西","浙江","广东","湖北","江苏","黑龙江","豫西","豫北","吉林省","新疆","四川","江西","福建","安徽","湖南","陕西","贵州","广西","甘肃","云南","辽宁","海南","内蒙古","宁夏","青海","北京","苏州","重庆","深圳","常州","无锡","宁波","天津","上海","青岛","大连","厦门"};

    /**
     * Channel code sent with each request; every navigation except the popup resets it to "00".
     */
    private String channel = "00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sxr);
        ButterKnife.bind(this);
        // Without extras the three fields keep their empty defaults, which selects the non-popup
        // mode below.
        if (getIntent() != null && getIntent().getExtras() != null) {
            orgLevel = (String)getIntent().getExtras().get("orgLevel");
            orgCode = (String)getIntent().getExtras().get("orgCode");
            swibut = (String)getIntent().getExtras().get("swibut");
        }
        if (swibut.equalsIgnoreCase("false")) {
            // 展开闭合的图标显示
            gw_channel_zoom_image.setVisibility(View.VISIBLE);
        } else {
            // 展开闭合图标不显示
            gw_channel_zoom_image.setVisibility(View.GONE);
        }
        // The arrow starts in its up state; clickGW switches it to down while the popup is open.
        gw_channel_zoom_image.setImageDrawable(up);
        // 设置下拉刷新监听器
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // loadKmhsb only posts the request, so the header is marked complete before the
                // response arrives.
                loadKmhsb();
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });
        
        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // datas is set only by a successful response, so this relies on a list having been
                // loaded before a row is tapped.
                KmhsbEntity itemEntity = datas.get(position);
                // Row 0 is the ep summary row and never navigates.
                if (position > 0) {
                    if (onclick) {
                        // With onclick true the list came from sort, whose blank separator rows
                        // land at datas positions 1, 12 and 32: sort puts them at 0, 11 and 31,
                        // and ep in front shifts each by one.
                        if (position == 1 || position == 12 || position == 32) {
                            
                        } else {
                            orgCode = itemEntity.getOrgCode();
                            orgLevel = itemEntity.getOrgLevel();
                            channel = "00";
                            loadKmhsb();
                        }
                    } else {
                        orgCode = itemEntity.getOrgCode();
                        orgLevel = itemEntity.getOrgLevel();
                        channel = "00";
                        loadKmhsb();
                    }
                }
            }
        });
        
        loadKmhsb();
    }
    
    @OnClick(R.id.homBtn)
    public void GoHome() {
        Intent intent = new Intent(KmhsbActivity.this, KaiMengHongActivity.class);
        intent.putExtra("swibut", swibut);
        startActivity(intent);
        KmhsbActivity.this.finish();
    }
    
    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // Does nothing until a response has been parsed, or when that response carries no parent
        // code.
        if (kmhsbEntity == null || kmhsbEntity.getParentCode() == null) return;
        orgCode = kmhsbEntity.getParentCode();
        orgLevel = kmhsbEntity.getParentLevel();
        channel = "00";
        loadKmhsb();
    }
    
    @OnClick(R.id.all_channel_relativeLayout)
    public void clickAll() {
        channel = "00";
        loadKmhsb();
    }
    
    @OnClick(R.id.ct_channel_relativeLayout)
    public void clickCT() {
        channel = "01";
        loadKmhsb();
    }
    
    @OnClick(R.id.gw_channel_relativeLayout)
    public void clickGW() {
        // In popup mode the tab only opens the picker; the load happens when an item in it is
        // chosen.
        if (swibut.equalsIgnoreCase("false")) {
            gw_channel_zoom_image.setImageDrawable(down);
            openFwLayout();
        } else {
            channel = "04";
            loadKmhsb();
        }
    }
    
    @OnClick(R.id.fw_channel_relativeLayout)
    public void clickFW() {
        channel = "032";
        loadKmhsb();
    }
    
    /**
     * The popup is built once and reused on later calls, so the listeners below stay attached to
     * this one instance.
     */
    private void openFwLayout() {
        if (popupWindow == null) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView)view.findViewById(R.id.channelListView);
            
            int deviceWidth = ApkUtil.getMetricswidth();
            // On a 1080-pixel-wide screen the list is 270 pixels wide.
            channelListView.getLayoutParams().width = deviceWidth / 4;//ListView宽度设为屏幕宽度的四分之一
            
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channels);
            
            channelListView.setAdapter(adapter);
            //声明PopupWindow
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    gw_channel_zoom_image.setImageDrawable(up);
                    // Position 1 selects "02" and position 2 selects "031"; position 0 or any
                    // other selects "04", each with its own label.
                    if (pos == 1) {
                        channel = "02";
                        gw_channel_tv_gw.setText(R.string.qutuo);
                    } else if (pos == 2) {
                        channel = "031";
                        gw_channel_tv_gw.setText(R.string.qudaokj);
                    } else {
                        channel = "04";
                        gw_channel_tv_gw.setText(R.string.gw);
                    }
                    loadKmhsb();
                    popupWindow.dismiss();
                }
            });
            
            //设置背景颜色
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置可以获取焦点
            popupWindow.setFocusable(true);
            //设置可以触屏
            popupWindow.setTouchable(true);
            // Focusable plus outside-touchable lets a tap outside close the popup, which fires the
            // dismiss listener and resets the arrow.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    gw_channel_zoom_image.setImageDrawable(up);
                }
            });
        }
        // Shown 4 pixels below the gw tab, aligned with its left edge.
        popupWindow.showAsDropDown(gw_channel_relativeLayout, 0, 4);
    }
    
    /**
     * Expects child 0 of the tab to be a TextView and child 1 the marker view; it colors the text
     * and shows the marker, and setUnSelectRL reverses both.
     */
    private void setSelectRL(RelativeLayout channel) {
        TextView textView = (TextView)channel.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.font_red));
        View view = channel.getChildAt(1);
        view.setVisibility(View.VISIBLE);
    }

    private void setUnSelectRL(RelativeLayout channel) {
        TextView textView = (TextView)channel.getChildAt(0);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        View view = channel.getChildAt(1);
        view.setVisibility(View.GONE);
    }
    
    private void loadKmhsb() {
        // The parent button is hidden when orgLevel is V505 and shown for any other level.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }
        // Tabs are updated before the request is sent, so the highlight changes even if the
        // request fails. A known channel code highlights exactly one tab; an unknown code leaves
        // the tabs as they were.
        if (swibut.equalsIgnoreCase("false")) {
            if ("00".equals(channel)) {
                setSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setImageDrawable(up);
            } else if ("01".equals(channel)) {
                setUnSelectRL(all_channel_relativeLayout);
                setSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setImageDrawable(up);
            } else if ("032".equals(channel)) {
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setImageDrawable(up);
            } else if ("02".equals(channel) || "031".equals(channel) || "04".equals(channel)) {
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
            }
        } else {
            if ("00".equals(channel)) {
                setSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setVisibility(View.GONE);
            } else if ("01".equals(channel)) {
                setUnSelectRL(all_channel_relativeLayout);
                setSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_tv_gw.setText(R.string.gw);
                gw_channel_zoom_image.setVisibility(View.GONE);
            } else if ("032".equals(channel)) {
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setUnSelectRL(gw_channel_relativeLayout);
                setSelectRL(fw_channel_relativeLayout);
                gw_channel_zoom_image.setVisibility(View.GONE);
            } else if ("04".equals(channel)) {
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
                gw_channel_zoom_image.setVisibility(View.GONE);
            }
        }
        
        JSONObject jsonObject = new JSONObject();
        // An exception while filling the object is caught and ignored; the post below still runs
        // with the fields added so far.
        try {
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("channel", channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");
            // One timestamp feeds both plainText and cipherText, so the two describe the same
            // moment; md5 is called on it with 16.
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {
            
        }
        
        mHttpClient.post(AppConstant.KMHSB_PRODUCT_URL, jsonObject, new RequestListener() {
            
            @Override
            public void onRequestSuccess(JSONObject data) {
                try {
                    kmhsbEntity = JsonUtil.fromJson(data.toString(), KmhsbEntity.class);
                    String errorCode = kmhsbEntity.getErrorCode();
                    // An empty error code means success. kmhsbEntity has already been replaced
                    // even on error, so GoParent then reads the error response's parent fields,
                    // while the list keeps its previous rows.
                    if (TextUtils.isEmpty(errorCode)) {
                        title.setText(ddString(R.string.kmhyszb, kmhsbEntity.getOrgName()));
                        nextDatas = (ArrayList<KmhsbEntity>)kmhsbEntity.getDatas();
                        datas = new ArrayList<KmhsbEntity>();
                        // At V505 the children are regrouped by sort and onclick is set so that
                        // the item listener skips the separator rows. For other levels the
                        // children are appended in response order.
                        if (orgLevel.equals("V505")) {
                            onclick = true;
                            // With 41 matching children, sort returns 44 rows: a blank, 10
                            // entries, a blank, 19 entries, a blank, then 12 entries.
                            nextDatas = sort(nextDatas);
                            datas.add(0, kmhsbEntity.getEp());
                            datas.addAll(1, nextDatas);
                            KmhsbAdapter adapter = new KmhsbAdapter(KmhsbActivity.this, channel, datas);
                            orglist.setAdapter(adapter);
                        } else {
                            onclick = false;
                            datas.add(0, kmhsbEntity.getEp());
                            datas.addAll(kmhsbEntity.getDatas());
                            KmhsbAdapter2 adapter = new KmhsbAdapter2(KmhsbActivity.this, channel, datas, orgLevel);
                            orglist.setAdapter(adapter);
                        }
                    } else {
                        String errorMessage = kmhsbEntity.getErrorMessage();
                        // One specific message opens a dialog whose OK runs loginListener; any
                        // other message is shown as a toast.
                        if ("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(KmhsbActivity.this, errorMessage);
                        }
                    }
                }
                catch (Exception e) {
                    // Parse or cast errors are printed, and the adapter is left as it was.
                    System.out.print(e);
                }
            }
            
            // The failure, error and pre-request callbacks do nothing, so a failed request leaves
            // the current list and tab highlight in place.
            @Override
            public void onRequestFail(int code, String msg) {
            
            }
            
            @Override
            public void onPreRequest() {
            
            }
            
            @Override
            public void onRequestError(int code, String msg) {
            
            }
        });
    }

    /**
     * Keeps only children whose org name appears in filiale, ordered as in that array. It then
     * splits them into the first 10, the next 19 and the rest, and sorts each group by ratio,
     * highest first. Finally it inserts blank entries at 0, 11 and 31 as separators. The later two
     * blanks are added only when the list is long enough, and an empty input returns an empty list
     * with no blanks.
     */
    public ArrayList<KmhsbEntity> sort(ArrayList<KmhsbEntity> preList) {
        ArrayList<KmhsbEntity> orgDataList = new ArrayList<>();
        ArrayList<KmhsbEntity> csxfgs_orgList = new ArrayList<>();
        if (preList.size() > 0) {
            for (int i = 0; i < filiale.length; i++) {
                // A child matches once per equal name, so two children with the same name are both
                // kept, in input order.
                for (int j = 0; j < preList.size(); j++) {
                    if(filiale[i].equals(preList.get(j).getOrgName())){
                        csxfgs_orgList.add(preList.get(j));
                        Log.e("csxfgs_orgList","" + csxfgs_orgList);
                    }
                }
            }
            ArrayList<KmhsbEntity> arrayList_A= new ArrayList<>();
            ArrayList<KmhsbEntity> arrayList_B= new ArrayList<>();
            ArrayList<KmhsbEntity> arrayList_C= new ArrayList<>();
            for (int i = 0; i < csxfgs_orgList.size(); i++) {
                // Groups are fixed by position in filiale order, not by ratio: indexes 0–9, then
                // 10–28, then 29 and up.
                if ((i>=0) && (i<10)) {
                    arrayList_A.add(csxfgs_orgList.get(i));
                }else if (i<29){
                    arrayList_B.add(csxfgs_orgList.get(i));
                }else {
                    arrayList_C.add(csxfgs_orgList.get(i));
                }
            }
            sortdata(arrayList_A);
            sortdata(arrayList_B);
            sortdata(arrayList_C);
            orgDataList.clear();
            arrayList_A.addAll(arrayList_B);
            arrayList_A.addAll(arrayList_C);
            orgDataList = arrayList_A;
            orgDataList.add(0, new KmhsbEntity());
            // After the first blank, group A fills 1–10, so the second blank lands at 11. B's 19
            // entries then fill 12–30, putting the third blank at 31. With only 8 matches the list
            // has 9 rows, and neither later blank is added.
            if (orgDataList.size() > 11) orgDataList.add(11, new KmhsbEntity());
            if (orgDataList.size() > 31) orgDataList.add(31, new KmhsbEntity());
        }
        return orgDataList;
    }
    /**
     * Sorts ascending, with "/" ratios before all numbers and numbers compared by value after
     * removing "%", then reverses the list. The result puts the highest ratio first and "/"
     * entries last: "12.5%", "/", "30%" becomes "30%", "12.5%", "/".
     */
    private void sortdata(ArrayList<KmhsbEntity> list) {
        Collections.sort(list, new Comparator<KmhsbEntity>() {
            @Override
            public int compare(KmhsbEntity lhs, KmhsbEntity rhs) {
                // A ratio that is neither "/" nor numeric once "%" is removed makes parseDouble
                // throw, which reaches the catch in the response handler.
                return (lhs.getPreRatio().equals("/") || rhs.getPreRatio().equals("/")) ? Boolean.compare(!lhs.getPreRatio().equals("/"), !rhs.getPreRatio().equals("/")) : Double.compare(Double.parseDouble(lhs.getPreRatio().replace("%", "")), Double.parseDouble(rhs.getPreRatio().replace("%", "")));
            }
        });
        Collections.reverse(list);
    }
}
