/*
 * Shows an organization's summary and its child organizations in a pull-to-refresh list, filtered
 * by a sales channel chosen from four tabs. The orgCode, orgLevel and channel fields are the
 * shared query state. Every tab click, row click, parent-button press or pull refresh changes some
 * of them and calls loadData, which restyles the tabs and posts the state to the server. The
 * success callback stores the parsed response in lybEntity, which GoParent later reads, and
 * rebuilds datas with the summary at index 0. The swibut value from the launching intent decides
 * whether the third tab opens a popup of sub-channels or filters directly.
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
import com.talsaria.ui.adapter.LYBAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.LYBEntity;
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

public class LYBActivity extends BaseActivity{

    @Bind(R.id.homBtn)LinearLayout homBtn;@Bind(R.id.parentBtn)LinearLayout parentBtn;//返回上层
    @Bind(R.id.title)TextView title;
    @Bind(R.id.pullToRefreshView) PullToRefreshView pullToRefreshView;
    @Bind(R.id.orglist)ListView orglist;
    @Bind(R.id.all_channel_relativeLayout)RelativeLayout all_channel_relativeLayout;//全部
    @Bind(R.id.ct_channel_relativeLayout)RelativeLayout ct_channel_relativeLayout;//超市
    @Bind(R.id.gw_channel_relativeLayout)RelativeLayout gw_channel_relativeLayout;//逛网
    @Bind(R.id.fw_channel_relativeLayout)RelativeLayout fw_channel_relativeLayout;//服务
    @Bind(R.id.gw_channel_tv_gw)TextView gw_channel_tv_gw;//逛网
    @Bind(R.id.gw_channel_zoom_image)ImageView gw_channel_zoom_image;//向上图标
    private LYBEntity lybEntity;
    private List<LYBEntity> datas;
    /**
     * Query state sent with every request; it stays empty until the launching intent supplies
     * values.
     */
    private String orgLevel="";
    private String orgCode="";
    /**
     * Read from the intent: the text "false" in any case enables the third tab's popup and arrow,
     * and any other value makes that tab filter at once.
     */
    private String swibut="";
    protected String parentCode="";
    private String channel="00";//00代表无搜索条件 //01超市 //032//服务 //02趣托 //031,qutuokj//04逛网

    /**
     * Created lazily the first time the popup opens and reused after that.
     */
    PopupWindow popupWindow;//popupWindow 高级控件
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyb);
        ButterKnife.bind(this);
        // Without extras the three values stay empty strings, so the third tab behaves as if
        // swibut were not "false".
        if(this.getIntent()!=null&&this.getIntent().getExtras()!=null){
            orgLevel=(String) this.getIntent().getExtras().get("orgLevel");
            orgCode=(String) this.getIntent().getExtras().get("orgCode");
            swibut=(String)this.getIntent().getExtras().get("swibut");
        }
        if (swibut.equalsIgnoreCase("false")){
            gw_channel_zoom_image.setVisibility(View.VISIBLE);
        }else{
            gw_channel_zoom_image.setVisibility(View.GONE);
        }
        // init must come after ButterKnife.bind because it uses the bound views; loadData then
        // sends the first request with the intent's org values and channel "00".
        init();
        loadData();
    }
    private void init(){
        gw_channel_zoom_image.setImageDrawable(up);
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // loadData only posts the request, so the header refresh is marked complete at
                // once, before the response has arrived.
                loadData();
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });
        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the current organization's summary entry, so only child rows drill
                // down; the clicked child becomes the new org and the channel filter resets to
                // all.
                if (position>0){
                    LYBEntity itemEntity =datas.get(position);
                    orgCode=itemEntity.getOrgCode();
                    orgLevel=itemEntity.getOrgLevel();
                    channel="00";
                    loadData();
                }
            }
        });
    }
    /**
     * 返回
     */
    @OnClick(R.id.homBtn)
    public void GoHome() {
        // Passes swibut back so the home screen keeps the same mode, and finishing removes this
        // screen from the back stack.
        Intent intent=new Intent(LYBActivity.this, KaiMengHongActivity.class);
        intent.putExtra("swibut", swibut);
        startActivity(intent);
        finish();
    }
    /*
    特殊处理，(上层)
     */
    @OnClick(R.id.parentBtn)
    public void GoParent(){
        // lybEntity holds the last parsed response; before the first one arrives, or when it has
        // no parent code, the tap does nothing.
        if (lybEntity == null || lybEntity.getParentCode() == null) return;
        orgCode=lybEntity.getParentCode();
        orgLevel=lybEntity.getParentLevel();
        channel="00";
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
        // When swibut is "false", the arrow points down while the list is open; otherwise this tab
        // selects channel "04" directly.
        if (swibut.equalsIgnoreCase("false")){
            gw_channel_zoom_image.setImageDrawable(down);//向下
            openFwLayout();//PopupWindow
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
    /**
     * 打开选项
     */
    private void openFwLayout() {
        // The popup, its list and its listeners are built only once; later calls just show the
        // existing window again.
        if (null == popupWindow) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            ListView channelListView = (ListView)view.findViewById(R.id.channelListView);
            // 宽度为屏幕的 1/4
            int deviceWidth = ApkUtil.getMetricswidth();
            // Example: a screen 1080 pixels wide gives a list 270 pixels wide.
            channelListView.getLayoutParams().width = deviceWidth/4;
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channels);
            channelListView.setAdapter(adapter);
            popupWindow = new PopupWindow(view,
                    // RelativeLayout.LayoutParams.WRAP_CONTENT刚好包括里面内容显示,如果FILL_PARENT就是全屏
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    gw_channel_zoom_image.setImageDrawable(up);
                    // Position 1 maps to "02" and position 2 to "031"; any other position,
                    // including 0, maps to "04". The tab label follows the choice.
                    if(position==1){
                        channel = "02";
                        gw_channel_tv_gw.setText(R.string.qutuo);
                    }else if(position==2){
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
            // A non-null background together with outside touchability lets a tap outside close
            // the popup, which then fires the dismiss listener below.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // dismiss监听
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores the up arrow however the popup closes, whether by an item selection
                    // or an outside tap.
                    gw_channel_zoom_image.setImageDrawable(up);
                }
            });
        }
        // Anchored under the third tab and shifted 4 pixels down.
        popupWindow.showAsDropDown(gw_channel_relativeLayout,0,4);
    }
    private void setSelectRL(RelativeLayout rl){
        // Assumes each tab's first child is its label and its second child is the selection
        // indicator; selecting turns the label red and shows the indicator.
        TextView tv = (TextView) rl.getChildAt(0);
        tv.setTextColor(getResources().getColor(R.color.font_red));
        View v = rl.getChildAt(1);
        v.setVisibility(View.VISIBLE);
    }
    private void setUnSelectRL(RelativeLayout rl){
        TextView tv = (TextView) rl.getChildAt(0);
        tv.setTextColor(getResources().getColor(android.R.color.black));
        View v = rl.getChildAt(1);
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab does not change size.
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * 开梦航利益宝
     */
    private void loadData(){
        // Only an orgLevel equal to "V505" hides the parent button; every other level, including
        // the empty one, shows it.
        if("V505".equals(orgLevel)){
            parentBtn.setVisibility(View.INVISIBLE);//顶层管理不显示返回上层
        }else{
            parentBtn.setVisibility(View.VISIBLE);
        }
        // Both branches style the tabs the same way, but when swibut is "false" the arrow stays
        // visible and is reset to up, while the other branch hides it on every load.
        if (swibut.equalsIgnoreCase("false")){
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
            } else if ("02".equals(channel)||"031".equals(channel)||"04".equals(channel)) {
                setUnSelectRL(all_channel_relativeLayout);
                setUnSelectRL(ct_channel_relativeLayout);
                setSelectRL(gw_channel_relativeLayout);
                setUnSelectRL(fw_channel_relativeLayout);
            }
        }else{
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
        // The request carries the current query state, a device code, an empty time range and a
        // timestamp, sent both plainly and after passing through MD5Util16or32 with length 16.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("channel", channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");
            // One millisecond value feeds both plainText and cipherText, so the two always
            // correspond.
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time),16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {
        }
        // The error and failure callbacks are empty, so a failed request leaves the previous title
        // and list on screen.
        mHttpClient.post(AppConstant.YLB_PRODUCT_URL, jsonObject, new RequestListener() {

            @Override
            public void onPreRequest() {

            }

            @Override
            public void onRequestError(int code, String message) {

            }

            @Override
            public void onRequestFail(int code, String message) {

            }

            @Override
            public void onRequestSuccess(JSONObject json) {
                try {
                    // The response replaces lybEntity even when it carries an error code, so
                    // GoParent then uses that response's parent values.
                    lybEntity = JsonUtil.fromJson(json.toString(),
                            LYBEntity.class);
                    String errorMessage="";
                    String errorCode =lybEntity.getErrorCode();
                    Log.e("利赢B URL:",AppConstant.YLB_PRODUCT_URL);
                    Log.e("利赢B请求参数",jsonObject.toString());
                    Log.e("利赢B返回参数",json.toString());
                    // An empty or null error code means success.
                    if (TextUtils.isEmpty(errorCode)) {//无错
                        title.setText(khString(R.string.lybzb,lybEntity.getOrgName()));
                        // The summary entry takes the response's orgLevel and then goes to index
                        // 0, ahead of the children, which matches the position > 0 check in the
                        // row listener.
                        lybEntity.getLyb().setOrgLevel(lybEntity.getOrgLevel());
                        datas = new ArrayList<LYBEntity>();
                        datas.add(0, lybEntity.getLyb());
                        datas.addAll(1, lybEntity.getList());
                        // The adapter is given the channel field as it stands when the response
                        // arrives.
                        LYBAdapter adapter = new LYBAdapter(LYBActivity.this,channel, datas);
                        orglist.setAdapter(adapter);
                    }else {
                        errorMessage = lybEntity.getErrorMessage();
                        // One specific error message opens a dialog with loginListener; any other
                        // message is shown as a toast.
                        if("请注册后访问!".equals(errorMessage)){
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        }else{
                            DialogHelper.showToast(LYBActivity.this, errorMessage);
                        }
                    }
                } catch (Exception e) {
                }

            }
        });
    }
}
