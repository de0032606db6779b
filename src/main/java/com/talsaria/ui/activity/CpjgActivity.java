/*
 * Shows product figures for one organisation and lets the user drill up and down an organisation
 * tree. The current query lives in orgCode, orgLevel, channel, num and subUnit. Every click
 * handler resets some of these, removes the list's header and footer, and calls loadData. loadData
 * paints the selector states, posts the query, and on success rebuilds the title, the period
 * labels, the product groups, a summary header and a footer holding a nested list of child
 * organisations. Header and footer are only added while absent, so removing them first is what
 * lets new data replace old.
 */
package com.talsaria.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsaria.ui.R;
import com.talsaria.ui.adapter.ExpanListAdapter;
import com.talsaria.ui.adapter.ListViewAdapter;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.CpjgEntity;
import com.talsaria.ui.entity.ProList;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.http.RequestListener;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.ListViewUtils;
import com.talsaria.ui.util.MD5Util16or32;
import com.talsaria.ui.view.MyExpandableListView;
import com.talsaria.ui.view.PullToRefreshView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Implements the adapter's ChildViewonListener so group rows can ask the activity, through
 * setDrawImg, to open or close a group.
 */
public class CpjgActivity extends BaseActivity implements ExpanListAdapter.ChildViewonListener {
    // 标题
    @Bind(R.id.title)
    TextView title;
    // 首页按钮
    @Bind(R.id.homBtn)
    LinearLayout homBtn;
    // 上一级按钮
    @Bind(R.id.parentBtn)
    LinearLayout parentBtn;

    // 时间
    @Bind(R.id.Statistical_time)
    TextView Statistical_time;

    // 更新时间
    @Bind(R.id.update_time)
    TextView updateTime;

    /*
     * 渠道选择
     */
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
     * 保费日期选择
     */
    @Bind(R.id.btn_01)
    LinearLayout btn_01;
    @Bind(R.id.btn_02)
    LinearLayout btn_02;
    @Bind(R.id.btn_03)
    LinearLayout btn_03;
    @Bind(R.id.btn_04)
    LinearLayout btn_04;

    // 扩展listView
    @Bind(R.id.Ex_Listview)
    MyExpandableListView ExListview;
    /**
     * Product groups from the last successful response; a null value there hides the expandable
     * list.
     */
    private ArrayList<ProList> proList;// 产品list
    private ExpanListAdapter expanListAdapter;

    @Bind(R.id.pullToRefreshView)
    PullToRefreshView pullToRefreshView;

    private ListView sub_listview;
    /**
     * Kept so handlers can pass the same instance to removeHeaderView; it is replaced each time
     * HeadeView runs.
     */
    private View heade;// listview头部View
    private View footer;// 尾部listview的头部View
    /**
     * Last footer inflated by FooterView, held so removeFooterView can take out that same
     * instance.
     */
    private View FooterView;// listview尾部View
    /**
     * Rebuilt on every successful response and cleared when a footer is already attached; the
     * nested list itself is shown with a separate adapter made in FooterView.
     */
    private ListViewAdapter listAdapter;// 机构列表适配器
    /**
     * The whole parsed response. GoParent reads its parent code and level, and FooterView reads
     * its org list, so both depend on a response having arrived.
     */
    private CpjgEntity cpjgEntity;
    private CpjgEntity pro;// 头部bean对象
    private ListView Listview;// 尾部listview
    /**
     * orgLevel and orgCode start empty, come from the launching intent, and are replaced on
     * drill-down or GoParent; they name the organisation being queried.
     */
    private String orgLevel = "";// 机构级别
    private String orgCode = "";// 机构code
    private String nextOrgLevel = "";// 下一级机构级别
    protected String parentCode = "";// 上一级code

    /**
     * Holds one of the four codes the channel handlers set. loadData highlights the tab whose code
     * matches, and any other value leaves the tabs as they were.
     */
    private String channel = "00";// 渠道标记
    /**
     * Names the active period button as "1" to "4" and also picks the header title in HeadeView.
     * subUnit is always set together with it: num 1 and 3 pair with the month value, 2 and 4 with
     * the year value.
     */
    private String num = "1";// 按钮标记
    private String subUnit = "PRE_STANDARD_MONTH";// 时间日期标记

    /**
     * Starts as an empty list so the item listener has a list before any response arrives; a
     * response replaces it with whatever getOrgList returns, which may be null.
     */
    private ArrayList<CpjgEntity> orgList = new ArrayList<CpjgEntity>(0);// footer机构数据list

    /**
     * Raw date strings from the last pro summary: createDate feeds the period text and updateDate
     * the update-time label.
     */
    String createDate = "";
    String updateDate = "";
    
    /**
     * Carries the expand-or-collapse decision in setDrawImg; true means the group is being opened.
     */
    private boolean OnGroupClick=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cpjg);
        // Binding must follow setContentView and come before init, since init and loadData both
        // use the bound views.
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Bundle.get returns null for a missing key, so orgLevel or orgCode can become null
            // here instead of staying empty.
            orgLevel = (String) getIntent().getExtras().get("orgLevel");
            orgCode = (String) getIntent().getExtras().get("orgCode");
        }
        // init only wires the pull-to-refresh listener, so the first query is sent right away by
        // loadData.
        init();
        loadData();
    }

    private void init() {
        // The zoom image starts hidden, and every loadData branch keeps it hidden.
        fw_channel_zoom_image.setVisibility(View.GONE);
        /**
         * 下拉刷新
         */
        pullToRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Header and footer are removed before reloading so the success callback finds
                // none and adds fresh ones built from the new response.
                ExListview.removeHeaderView(heade);
                ExListview.removeFooterView(FooterView);
                loadData();
                // The refresh indicator is ended as soon as loadData has been started, not when
                // its response comes back.
                pullToRefreshView.onHeaderRefreshComplete();
            }
        });
    }

    /**
     * 回到首页
     */
    @OnClick(R.id.homBtn)
    public void GoHome() {
        Intent intent = new Intent(CpjgActivity.this, KaiMengHongActivity.class);
        startActivity(intent);
        // finish removes this screen, so going back from the started activity does not return
        // here.
        finish();
    }

    /**
     * 跳到上一级
     */
    @OnClick(R.id.parentBtn)
    public void GoParent() {
        // Does nothing until a response has set cpjgEntity with a parent code. After that, the
        // parent becomes the queried organisation, with channel and period reset to their
        // defaults.
        if (cpjgEntity == null || cpjgEntity.getParentCode() == null) return;
        orgCode = cpjgEntity.getParentCode();
        orgLevel = cpjgEntity.getParentLevel();
        channel = "00";
        num = "1";
        subUnit = "PRE_STANDARD_MONTH";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 查询所有
     */
    @OnClick(R.id.all_channel)
    public void clickAll() {
        // Each channel handler sets only its channel code, resets the period to button 1 with
        // monthly figures, and reloads the same organisation.
        channel = "00";
        num = "1";
        subUnit = "PRE_STANDARD_MONTH";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 只查询CT 渠道
     */
    @OnClick(R.id.ct_channel)
    public void clickCT() {
        channel = "01";
        num = "1";
        subUnit = "PRE_STANDARD_MONTH";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 只查询GW 渠道
     */
    @OnClick(R.id.gw_channel)
    public void clickGW() {
        channel = "04";
        num = "1";
        subUnit = "PRE_STANDARD_MONTH";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 只查询FW 渠道
     */
    @OnClick(R.id.fw_channel)
    public void clickFW() {
        channel = "032";
        num = "1";
        subUnit = "PRE_STANDARD_MONTH";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 今年生保费
     */
    @OnClick(R.id.btn_01)
    public void btn_01() {
        // The period buttons keep the current channel and change num and subUnit together; here
        // num "1" is paired with monthly figures.
        num = "1";
        subUnit = "PRE_STANDARD_MONTH";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 今年标保
     */
    @OnClick(R.id.btn_02)
    public void btn_02() {
        // Pairs num "2" with the yearly subUnit, so on reload the header and footer switch to
        // their year wording and year figures.
        num = "2";
        subUnit = "PRE_STANDARD_YEAR";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 上年同期生保费
     */
    @OnClick(R.id.btn_03)
    public void btn_03() {
        // Uses the monthly subUnit like btn_01; only num differs, which changes the header title
        // and what the adapters receive.
        num = "3";
        subUnit = "PRE_STANDARD_MONTH";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    /**
     * 上一年全年标保
     */
    @OnClick(R.id.btn_04)
    public void btn_04() {
        num = "4";
        subUnit = "PRE_STANDARD_YEAR";
        ExListview.removeHeaderView(heade);
        ExListview.removeFooterView(FooterView);
        loadData();
    }

    // 设置渠道选择器文本颜色与下标线显示
    private void setSelectRL(RelativeLayout channel) {
        // Expects the tab's first child to be its label TextView and its second child the
        // underline view.
        TextView textView = (TextView) channel.getChildAt(0);
        textView.setTextColor(getResources().getColor(R.color.font_red));
        View view = channel.getChildAt(1);
        view.setVisibility(View.VISIBLE);
    }

    // 设置渠道选择器未选中时的文本颜色并隐藏下标线
    private void setUnSelectRL(RelativeLayout channel) {
        TextView textView = (TextView) channel.getChildAt(0);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        // INVISIBLE rather than GONE, so the hidden underline still keeps its space in the layout.
        channel.getChildAt(1).setVisibility(View.INVISIBLE);
    }

    /**
     * 设置被选中时的颜色。
     */
    @SuppressLint("NewApi")
    private void setCheck(LinearLayout num) {
        // Swaps only the background drawable; the button's children are left unchanged.
        num.setBackgroundDrawable(getResources().getDrawable(R.drawable.blue_corners));
    }

    /**
     * 设置没被选中时的颜色
     */
    @SuppressLint("NewApi")
    private void setUncheck(LinearLayout num) {
        num.setBackgroundDrawable(getResources().getDrawable(R.drawable.gray_corners));
    }

    /**
     * 网络请求数据
     */
    private void loadData() {
        // The parent button is hidden only at level V505 and shown for every other level,
        // including null or empty.
        if ("V505".equals(orgLevel)) {
            parentBtn.setVisibility(View.GONE);
        } else {
            parentBtn.setVisibility(View.VISIBLE);
        }
        // 设置渠道选中
        if ("00".equals(channel)) {
            setSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setVisibility(View.GONE);
        } else if ("01".equals(channel)) {
            setUnSelectRL(allChannel);
            setSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setVisibility(View.GONE);
        } else if ("04".equals(channel)) {
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setSelectRL(gwChannel);
            setUnSelectRL(fwChannel);
            fw_channel_tv.setText(R.string.fw);
            fw_channel_zoom_image.setVisibility(View.GONE);
        } else if ("032".equals(channel)) {
            setUnSelectRL(allChannel);
            setUnSelectRL(ctChannel);
            setUnSelectRL(gwChannel);
            setSelectRL(fwChannel);
            fw_channel_zoom_image.setVisibility(View.GONE);
        }

        // 设置时间日期选中
        if ("1".equals(num)) {
            setCheck(btn_01);
            setUncheck(btn_02);
            setUncheck(btn_03);
            setUncheck(btn_04);
        } else if ("2".equals(num)) {
            setUncheck(btn_01);
            setCheck(btn_02);
            setUncheck(btn_03);
            setUncheck(btn_04);
        } else if ("3".equals(num)) {
            setUncheck(btn_01);
            setUncheck(btn_02);
            setCheck(btn_03);
            setUncheck(btn_04);
        } else if ("4".equals(num)) {
            setUncheck(btn_01);
            setUncheck(btn_02);
            setUncheck(btn_03);
            setCheck(btn_04);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orgCode", orgCode);
            jsonObject.put("orgLevel", orgLevel);
            jsonObject.put("channel", channel);
            jsonObject.put("snCode", ApkUtil.getSncode());
            jsonObject.put("beginTime", "");
            jsonObject.put("subUnit", subUnit);
            jsonObject.put("endTime", "");
            // One captured timestamp feeds both plainText and cipherText, so the two fields come
            // from the same moment. cipherText is the MD5 helper applied to that decimal string
            // with length argument 16.
            long time = System.currentTimeMillis();
            jsonObject.put("requestTime", DateUtil.getNowTime());
            jsonObject.put("plainText", String.valueOf(time));
            jsonObject.put("cipherText", MD5Util16or32.md5(String.valueOf(time), 16));
            jsonObject.put("defaultSaleChannel", "1");
        } catch (Exception e) {
        }

        // All screen updates happen in these callbacks. The pre-request, error and failure
        // callbacks do nothing, so on those paths the header and footer removed by the caller stay
        // removed.
        mHttpClient.post(AppConstant.CPJG_PRODUCT_URL, jsonObject, new RequestListener() {
            @Override
            public void onPreRequest() {

            }

            @Override
            public void onRequestSuccess(JSONObject response) {
                try {
                    // An empty or missing errorCode counts as success; anything else shows the
                    // response's errorMessage and leaves the list untouched.
                    cpjgEntity = JsonUtil.fromJson(response.toString(), CpjgEntity.class);
                    String errorCode = cpjgEntity.getErrorCode();
                    if (TextUtils.isEmpty(errorCode)) {
                        pro = cpjgEntity.getPro();
                        proList = cpjgEntity.getProList();
                        orgList = cpjgEntity.getOrgList();
                        title.setText(khString(R.string.cpjg, cpjgEntity.getOrgName()));
                        if (null != pro) {
                            createDate = pro.getCreateDate();
                            updateDate = pro.getUpdateDate();
                            // The period label follows this request's subUnit: month mode runs
                            // from the 1st of createDate's month, and year mode from the 1st of
                            // January.
                            if (subUnit.equals("PRE_STANDARD_MONTH")) {
                                Statistical_time.setText(getMonthPeriod(createDate));
                            } else if (subUnit.equals("PRE_STANDARD_YEAR")) {
                                Statistical_time.setText(getYearPeriod(createDate));
                            }
                            updateTime.setText(DateUtil.format3(updateDate, 10));
                        }
                        // Recreated with the current query state for each successful response.
                        listAdapter = new ListViewAdapter(CpjgActivity.this, subUnit, channel, num, orgList);
                        // The header is added only when none exists and pro was returned; the
                        // false argument makes the header row not selectable.
                        if (ExListview.getHeaderViewsCount() <= 0 && null != pro) {
                            ExListview.addHeaderView(HeadeView(cpjgEntity, num), null, false);
                        }
                        if (null != proList) {
                            expanListAdapter = new ExpanListAdapter(CpjgActivity.this, CpjgActivity.this,
                                    subUnit, channel, num);
                            expanListAdapter.setData(proList);
                            ExListview.setAdapter(expanListAdapter);// 加载适配器
                            ExListview.setVisibility(View.VISIBLE);// 显示列表
                            // Returning true consumes group clicks, so the list never expands or
                            // collapses a group on its own; opening and closing happen only
                            // through setDrawImg.
                            ExListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                @Override
                                public boolean onGroupClick(ExpandableListView parent,
                                                            View v, int groupPosition,
                                                            long id) {
                                    return true;
                                }
                            });
                            // Child clicks are consumed the same way, with no action.
                            ExListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                                @Override
                                public boolean onChildClick(ExpandableListView parent, View v,
                                                            int groupPosition, int childPosition, long id) {
                                    return true;
                                }
                            });
                        } else {
                            ExListview.setVisibility(View.GONE);// 隐藏列表
                        }
                        // A footer is built only when none is attached and orgList has entries.
                        // nextOrgLevel is taken from the first child organisation and chooses the
                        // footer's titles.
                        if (ExListview.getFooterViewsCount() <= 0 && null != orgList && !orgList.isEmpty()) {
                            nextOrgLevel = orgList.get(0).getOrgLevel();
                            ExListview.addFooterView(FooterView(true, nextOrgLevel, subUnit));
                        } else if (ExListview.getFooterViewsCount() > 0) {
                            listAdapter.clear();
                        }
                    } else {
                        String errorMessage = cpjgEntity.getErrorMessage();
                        // Only this exact message text opens a dialog whose OK runs loginListener;
                        // any other message is shown as a toast.
                        if ("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(CpjgActivity.this, errorMessage);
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

    /**
     * 头部head view
     */
    public View HeadeView(CpjgEntity cpjgEntity, String num) {
        // Returns null when given no entity; otherwise it inflates a new header on each call and
        // stores it in heade. Callers must ensure getPro is non-null, because every figure is read
        // from it.
        if (null != cpjgEntity) {
            heade = View.inflate(CpjgActivity.this, R.layout.headerview, null);
            TextView text_pres1 = (TextView) heade.findViewById(R.id.pres1);
            TextView text_pres2 = (TextView) heade.findViewById(R.id.pres2);
            TextView text_pres3 = (TextView) heade.findViewById(R.id.pres3);
            TextView title_wy = (TextView) heade.findViewById(R.id.title_wy);
            TextView all_xb = (TextView) heade.findViewById(R.id.all_xb);
            TextView all_bb = (TextView) heade.findViewById(R.id.all_bb);
            // The title depends on num (1 or 2 versus 3 or 4) while the figures depend on subUnit,
            // so the two choices are made independently.
            if (num.equals("1") || num.equals("2")) {
                title_wy.setText(R.string.cpxb);
            } else if (num.equals("3") || num.equals("4")) {
                title_wy.setText(R.string.cpbb);
            }
            if (subUnit.equals("PRE_STANDARD_MONTH")) {
                all_xb.setText(R.string.month_zxb);
                all_bb.setText(R.string.month_zbb);
                // hasText skips empty values and the literal word null, leaving the layout's
                // default text in place.
                if (hasText(cpjgEntity.getPro().getPreMonth())) {
                    text_pres1.setText(cpjgEntity.getPro().getPreMonth());
                }
                if (hasText(cpjgEntity.getPro().getPreStandardMonth())) {
                    text_pres2.setText(cpjgEntity.getPro().getPreStandardMonth());
                }
                if (hasText(cpjgEntity.getPro().getPjzbm())) {
                    text_pres3.setText(cpjgEntity.getPro().getPjzbm());
                }

            } else if (subUnit.equals("PRE_STANDARD_YEAR")) {
                all_xb.setText(R.string.year_zxb);
                all_bb.setText(R.string.year_zbb);
                if (hasText(cpjgEntity.getPro().getPreYear())) {
                    text_pres1.setText(cpjgEntity.getPro().getPreYear());
                }
                if (hasText(cpjgEntity.getPro().getPreStandardYear())) {
                    text_pres2.setText(cpjgEntity.getPro().getPreStandardYear());
                }
                if (hasText(cpjgEntity.getPro().getPjzby())) {
                    text_pres3.setText(cpjgEntity.getPro().getPjzby());
                }
            } else {
                all_xb.setText("");
                all_bb.setText("");
                text_pres1.setText("");
                text_pres2.setText("");
                text_pres3.setText("");
            }

            return heade;
        }
        return null;
    }

    /**
     * 尾部foot view
     */
    public View FooterView(boolean fing, String nextOrgLevel, String subUnit) {
        // A new footer and nested list are inflated on each call, so the header check below always
        // finds none and always adds one.
        FooterView = View.inflate(CpjgActivity.this, R.layout.activity_main_footer_view, null);
        View line_next = FooterView.findViewById(R.id.line_next);
        Listview = (ListView) FooterView.findViewById(R.id.Listview);
        // With no child organisations the nested list is hidden and line_next stays visible;
        // otherwise line_next is hidden and the list is shown.
        if (null == cpjgEntity.getOrgList() || cpjgEntity.getOrgList().isEmpty()) {
            Listview.setVisibility(View.GONE);
        } else {
            line_next.setVisibility(View.GONE);
            if (Listview.getHeaderViewsCount() <= 0) {
                Listview.addHeaderView(HeadefooterView(nextOrgLevel, subUnit), null, false);
            }
            // loadData passes true, so on that path this clear is skipped.
            if (!fing) {
                listAdapter.clear();
            }

            // This local adapter, not the listAdapter field, is the one the nested list shows. It
            // is built from the orgList field, the same list the item listener indexes.
            ListViewAdapter listAdapter = new ListViewAdapter(CpjgActivity.this, subUnit, channel, num, orgList);
            Listview.setAdapter(listAdapter);// 加载适配器
            // Sized only after setAdapter, so the helper works from the rows this adapter
            // supplies.
            ListViewUtils.setListViewHeightBasedOnChildren(Listview);
            Listview.setOnItemClickListener(new ListViewItemClickListener());
            Listview.setVisibility(View.VISIBLE);

            listAdapter.notifyDataSetChanged();
        }
        return FooterView;
    }

    /**
     * footer view 数据
     */
    public View HeadefooterView(String nextOrgLevel, String subUnit) {
        // Inflates the column header placed above the child organisation rows: the column texts
        // follow subUnit and the titles follow nextOrgLevel.
        footer = View.inflate(CpjgActivity.this, R.layout.body_cpjg, null);
        TextView list_title = (TextView) footer.findViewById(R.id.list_title);
        TextView orgTitle = (TextView) footer.findViewById(R.id.orgTitle);
        TextView tv_plfs = (TextView) footer.findViewById(R.id.tv_plfs);
        TextView textView1 = (TextView) footer.findViewById(R.id.textView1);
        TextView textView2 = (TextView) footer.findViewById(R.id.textView2);

        if (subUnit.equals("PRE_STANDARD_MONTH")) {
            textView1.setText(R.string.next_month_zxb);
            textView2.setText(R.string.next_month_zbb);
            tv_plfs.setText(R.string.month_azbbjxpl);

        } else if (subUnit.equals("PRE_STANDARD_YEAR")) {
            tv_plfs.setText(R.string.year_azbbjxpl);
            textView1.setText(R.string.next_year_zxb);
            textView2.setText(R.string.next_year_zbb);
        } else {
            tv_plfs.setText("");
            textView1.setText("");
            textView2.setText("");
        }
        // Only levels V501, V502 and V504 have titles; any other level, including null, leaves
        // both titles empty.
        if ("V501".equals(nextOrgLevel)) {
            list_title.setText(R.string.cpjgfgs);
            orgTitle.setText(R.string.fgs);
        } else if ("V502".equals(nextOrgLevel)) {
            list_title.setText(R.string.cpjgzzjg);
            orgTitle.setText(R.string.zz);
        } else if ("V504".equals(nextOrgLevel)) {
            list_title.setText(R.string.cpjgsjjg);
            orgTitle.setText(R.string.sjjg);
        } else {
            list_title.setText("");
            orgTitle.setText("");
        }
        return footer;
    }

    /**
     * Treats null, the empty string and the literal four-letter word null as no text, so that word
     * is never shown as a figure.
     */
    public boolean hasText(String text) {
        return !TextUtils.isEmpty(text) && !TextUtils.equals("null", text);
    }

    /**
     * 绘画箭头
     */
    @Override
    public void setDrawImg(int position) {
        // Reads the adapter's per-group selection state: a group already marked selected is
        // collapsed and marked unselected, and any other group is expanded and marked selected.
        // Example: tapping an open group at position 2 sets OnGroupClick false, collapses group 2
        // and stores false for it.
        if (null != expanListAdapter) {
        	if(null!=expanListAdapter.getIsSelect().get(position).getChildList()&& !expanListAdapter.getIsSelect().get(position).getChildList().isEmpty()){
        		//判断是否是点击的当前位置列表内容打开
        		if(expanListAdapter.getIsSelect().get(position).isSelected()){
					OnGroupClick=false;
				}else{
					OnGroupClick=true;
				}
        		if (OnGroupClick) {
					ExListview.expandGroup(position);//默认是关闭状态，点击后打开状态
				}else{
					ExListview.collapseGroup(position);//点击后是打开状态，再点击这把列表关闭
				}
        		expanListAdapter.setPostionIslean(position, OnGroupClick);
        		expanListAdapter.notifyDataSetChanged();
        	}	
        			// These two calls also run when the group has no children; in that case
        			// OnGroupClick is not recomputed, and the value from the previous call is
        			// stored for this position.
        			expanListAdapter.setPostionIslean(position, OnGroupClick);
                 	expanListAdapter.notifyDataSetChanged();
           }
    }
   /*
    * 最新日期月考核截止时间
    */
   public String getMonthPeriod(String time){
	   // The period runs from the first of createDate's month to createDate itself: for a
	   // createDate in year Y, month 3, day 9 the result is Y.03.01-03.09. The input must match
	   // yyyy-MM-dd HH:mm:ss, since getDate returns null otherwise.
	   SimpleDateFormat df = new SimpleDateFormat("MM.dd");
	   Date date = getDate(time);
	   Calendar calendar =Calendar.getInstance();
	   calendar.setTime(date);
	   int year = calendar.get(Calendar.YEAR);
	   // Calendar.MONTH counts from 0, hence the +1 before zero-padding.
	   int month = calendar.get(Calendar.MONTH)+1;
	   int day  = calendar.get(Calendar.DATE);
	   String str = df.format(calendar.getTime());
	   return year+"."+getTimeValue(month)+".01-"+str;
   }
   
   /*
    * 最新日期年考核截止时间
    */
   public String getYearPeriod(String time){
	   SimpleDateFormat df = new SimpleDateFormat("MM.dd");
	   Date date = getDate(time);
	   Calendar calendar =Calendar.getInstance();
	   calendar.setTime(date);
	   int year = calendar.get(Calendar.YEAR);
	   int month = calendar.get(Calendar.MONTH)+1;
	   int day  = calendar.get(Calendar.DATE);
	   String str = df.format(calendar.getTime());
	   // Same as getMonthPeriod, but the period always starts at 01.01 of createDate's year, so
	   // month 3, day 9 gives Y.01.01-03.09.
	   return year+".01.01-"+str;
   }
   //str 转为date格式
   public Date getDate(String time) {
       SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
       Date date = null;
       try {
           // Non-lenient parsing rejects out-of-range fields such as month 13 instead of rolling
           // them over; any parse failure is printed and null is returned.
           df.setLenient(false);
           date = df.parse(time);
       } catch (ParseException e) {
           e.printStackTrace();
       }
       return date;
   }
    /*
     * 小于10 为字符串 0+原值
     */
    public String getTimeValue(int value){
    	String data;
    	// Pads one-digit values: 7 becomes "07", while 12 stays "12".
    	if(value<10 ){
    		 data ="0"+value;   	     		
    	}else {
    		 data =value+"";
    	}
    	return data;
    }

    /**
     * 列表选中跳转
     */
    private class ListViewItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the column header that FooterView adds to the nested list, so rows
            // start at 1 and map to orgList index position - 1.
            if (position > 0) {
                CpjgEntity cpjgEntity = orgList.get(position - 1);
                // Drilling down makes the tapped organisation the query target and resets channel
                // and period to their defaults.
                orgCode = cpjgEntity.getOrgCode();
                orgLevel = cpjgEntity.getOrgLevel();
                channel = "00";
                num = "1";
                subUnit = "PRE_STANDARD_MONTH";
                ExListview.removeHeaderView(heade);
                ExListview.removeFooterView(FooterView);
                loadData();
            }

        }
    }

}
