/*
 * Shows a summary row and a list of subordinate organisations for one organisation and sales
 * channel, fetched from a server and redrawn on every change. The fields orgCode, orgLevel and
 * channel hold the current query. Tapping a list row, the parent button, a channel tab or a
 * service-popup entry changes them and then calls loadKmh. loadKmh first sets the parent button
 * and tab highlighting from that state, then posts the query and, on success, rebuilds the list
 * adapter. The last response stays in kmhEntity, where GoParent finds the parent organisation.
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
import com.talsaria.ui.adapter.KmhAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.KmhEntity;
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

public class KmhActivity extends BaseActivity {
    /**
     * Index 0 is the summary row and the rest are subordinates, so list positions equal indices
     * here, and the list is replaced wholesale on each successful response.
     */
    private List<KmhEntity> datas;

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
     * Stays null until the first response is parsed, and while it is null GoParent does nothing.
     */
    private KmhEntity kmhEntity;

    private String orgLevel = "";
    private String orgCode = "";

    protected String parentCode = "";

    /**
     * Sent with every request and used to pick the highlighted tab, and the starting value "00"
     * selects the allChannel tab.
     */
    private String channel = "00";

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
     * Created on the first tap of the service tab and reused afterwards, together with its list
     * and dismiss listeners.
     */
    PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kmh);
        ButterKnife.bind(this);
        // Both keys are read from the launching intent, and a missing key leaves the field null
        // rather than empty.
        orgLevel = (String) this.getIntent().getExtras().get("orgLevel");
        orgCode = (String) this.getIntent().getExtras().get("orgCode");

        fw_channel_zoom_image.setImageDrawable(up);

        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                loadKmh();
                // The header is marked complete as soon as loadKmh returns, without waiting for
                // the response callback.
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });

        orglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //列表第一行是汇总，点击汇总行不处理
                if (position > 0) {
                    // Because datas holds the summary row at index 0, the position matches the
                    // index: tapping position 1 drills into datas.get(1), the first subordinate.
                    KmhEntity itemEntity = datas.get(position);
                    //重新调用API，将orgCode传入
                    orgCode = itemEntity.getOrgcode();
                    orgLevel = itemEntity.getOrglevel();
                    channel = "00";//切换默认渠道“全渠道”
                    loadKmh();
                }
            }
        });
        this.loadKmh();
    }

    @OnClick(R.id.homBtn)
    public void GoHome() {
        Intent intent = new Intent(this, KaiMengHongActivity.class);
        this.startActivity(intent);
        // finish removes this screen, so going back from the started screen does not return here.
        finish();
    }

    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // The parent level is taken from the same response as the parent code.
        if (kmhEntity == null || kmhEntity.getParentCode() == null) return;
        orgCode = kmhEntity.getParentCode();
        orgLevel = kmhEntity.getParentLevel();
        channel = "00";//切换默认渠道“全渠道”
        loadKmh();
    }

    @OnClick(R.id.all_channel)
    public void clickAll() {
        channel = "00";//重置渠道“全渠道”
        loadKmh();
    }

    @OnClick(R.id.ct_channel)
    public void clickCT() {
        channel = "01";
        loadKmh();
    }

    @OnClick(R.id.gw_channel)
    public void clickGW() {
        channel = "02";
        loadKmh();
    }

    @OnClick(R.id.fw_channel)
    public void clickFW() {
        // Only opens the menu, and the channel changes and a request is sent only when a popup
        // entry is picked.
        fw_channel_zoom_image.setImageDrawable(down);
        openFwLayout();
    }

    private void openFwLayout() {
        if (popupWindow == null) {
            View view = inflater.inflate(R.layout.pop_list_channel, null);
            final ListView channelListView = (ListView) view.findViewById(R.id.channelListView);
            //重新设置listview的宽度
            int deviceWidth = ApkUtil.getMetricswidth();
            // Sets the menu list to a quarter of the screen width, so a 1080 px wide display gives
            // a 270 px list.
            channelListView.getLayoutParams().width = deviceWidth / 4;
            String[] channels = getResources().getStringArray(R.array.chanenels);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.template_channel_1, channels);
            channelListView.setAdapter(adapter);

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            channelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    fw_channel_zoom_image.setImageDrawable(up);
                    // Position 0 and any position above 2 fall to the else branch and give "03",
                    // while positions 1 and 2 choose the two sub-channels and set the tab label to
                    // match.
                    if (position == 1) {
                        channel = "031";
                        fw_channel_tv.setText(R.string.qudaokj);
                    } else if (position == 2) {
                        channel = "032";//公客
                        fw_channel_tv.setText(R.string.gk);
                    } else {
                        channel = "03";//全服务渠道
                        fw_channel_tv.setText(R.string.fw);
                    }
                    loadKmh();
                    popupWindow.dismiss();
                }
            });
            // A background drawable is set so the outside-touchable setting takes effect and a tap
            // outside the popup closes it, which then fires the dismiss listener.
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
        // Drops the popup 4 px below the service tab, left-aligned with it, on every tap,
        // including when the popup is reused.
        popupWindow.showAsDropDown(fwChannel, 0, 4);
    }

    /**
     * Assumes each tab holds its label TextView as child 0 and an indicator view as child 1, and
     * the parameter hides the channel field inside this helper and setUnSelectRL.
     */
    private void setSelectRL(RelativeLayout channel) {
        TextView tv_tmp = (TextView) channel.getChildAt(0);
        tv_tmp.setTextColor(getResources().getColor(R.color.font_red));
        View v = channel.getChildAt(1);
        v.setVisibility(View.VISIBLE);
    }

    private void setUnSelectRL(RelativeLayout channel) {
        TextView tv_tmp = (TextView) channel.getChildAt(0);
        tv_tmp.setTextColor(getResources().getColor(android.R.color.black));
        View v = channel.getChildAt(1);
        v.setVisibility(View.INVISIBLE);
    }

    private void loadKmh() {
        // Visibility follows the orgLevel about to be requested, not the level in the last
        // response.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.INVISIBLE); //该级别隐藏【上级】按钮
        } else {
            parentBtn.setVisibility(View.VISIBLE); //其他级别显示【上级】按钮
        }

        // Exactly one tab is highlighted per known code. The first three branches also reset the
        // service label and arrow. The service codes keep the label chosen in the popup, and an
        // unknown code leaves the highlighting unchanged.
        if ("00".equals(channel)) {
            //全渠道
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
            //服务
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setSelectRL(fwChannel);
        }

        // 组装请求数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("channel", channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("endTime", "");
            // One millisecond reading feeds both plainText and the value passed to md5, so the two
            // always describe the same instant, while requestTime comes from a separate DateUtil
            // call.
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {
        }
        // Only the success callback acts, so on error or failure the list keeps its previous
        // contents.
        mHttpClient.post(AppConstant.KMH_PRODUCT_URL, jsonObject, new RequestListener() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onRequestError(int errorCode, String jsonString) {

            }

            @Override
            public void onRequestFail(int errorCode, String jsonString) {

            }

            @Override
            public void onRequestSuccess(JSONObject jsonObject) {
                try {
                    // The whole response is parsed into one KmhEntity, and an empty or missing
                    // errorCode is taken as success.
                    kmhEntity = JsonUtil.fromJson(jsonObject.toString(), KmhEntity.class);
                    String errorCode = kmhEntity.getErrorCode();
                    if (TextUtils.isEmpty(errorCode)) {
                        title.setText(ddString(R.string.kmh, kmhEntity.getOrgName()));
                        datas = new ArrayList<KmhEntity>();
                        //默认第一行是汇总
                        kmhEntity.getKmhdata().setKmhtime(kmhEntity.getKmhtime());
                        datas.add(0, kmhEntity.getKmhdata()); //将汇总行加入头1
                        //加入下级列表
                        datas.addAll(1, kmhEntity.getDatas());
                        // The adapter receives the channel field as it stands when this callback
                        // runs.
                        KmhAdapter adapter = new KmhAdapter(KmhActivity.this, channel, datas);
                        orglist.setAdapter(adapter);
                    } else {
                        String errorMessage = kmhEntity.getErrorMessage();
                        // Only this exact server message gets a dialog whose OK action is
                        // loginListener, and any other message is shown as a toast.
                        if ("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(KmhActivity.this, errorMessage);
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }
}
