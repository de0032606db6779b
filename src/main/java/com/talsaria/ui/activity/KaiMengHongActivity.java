/*
 * Drives a three-page report screen inside a ViewFlipper: child 0 is the org summary, child 1 a
 * ranking list of that org's sub-orgs, and child 2 a detail view, while indicate records which one
 * is showing so MyGestureListener can turn horizontal flings into page moves. Every load runs a
 * ProgressAsyncTask that calls ReportService in the background. Back on the UI thread it either
 * shows an error as a toast or dialog, or parses the JSON with Gson or JsonUtil into TextViews and
 * list adapters. All loads read the shared fields orgCode, orgLevel, subFlag and subChannel, so
 * callers set those first and then call a show or change method. A tapped list row makes its org
 * current and returns to the summary, while a back move switches to the parent code and level kept
 * from the last response. Visibility flags in the summary response decide which bottom-bar buttons
 * show, setKmh1Btn pads and sizes that bar, and many buttons start another activity and finish
 * this one.
 */
package com.talsaria.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talsaria.ui.R;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.Bbdcl630Entity;
import com.talsaria.ui.entity.OrgEntity;
import com.talsaria.ui.entity.ReportEntity;
import com.talsaria.ui.entity.ThanDetail;
import com.talsaria.ui.help.DialogHelper;
import com.talsaria.ui.help.ProgressAsyncTask;
import com.talsaria.ui.service.ReportService;
import com.talsaria.ui.util.ApkUtil;
import com.talsaria.ui.util.Bbdcl630Adapter;
import com.talsaria.ui.util.BitmapUtil;
import com.talsaria.ui.util.DateUtil;
import com.talsaria.ui.util.DuikangAdapter;
import com.talsaria.ui.util.FgsOrgAdapter;
import com.talsaria.ui.util.FgsOrgAdapter2;
import com.talsaria.ui.util.JsonUtil;
import com.talsaria.ui.util.JsonUtil2;
import com.talsaria.ui.util.ListViewUtils;
import com.talsaria.ui.util.StringUtils;
import com.talsaria.ui.util.ThreeOrgAdapter;
import com.talsaria.ui.util.XinBaoMonthOrgAdapter;
import com.talsaria.ui.util.XinBaoOrgAdapter;
import com.talsaria.ui.util.XinBaoYearOrgAdapter;
import com.talsaria.ui.view.KMHListView;
import com.talsaria.ui.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class KaiMengHongActivity extends BaseActivity implements View.OnClickListener {

    /** KaiMengHong */
    private ViewFlipper flipper;
    /**
     * Forward moves (showNextKmh, showNextOrg, showNextDetail) install left_in/left_out and
     * backward moves install right_in/right_out on the flipper before changing the displayed
     * child, so a new show method must set both animations or it inherits whichever pair ran last.
     */
    private Animation left_in;
    private Animation left_out;
    private Animation right_in;
    private Animation right_out;
    /**
     * Built in init around MyGestureListener and fed each event from dispatchTouchEvent, so flings
     * are recognised even when a scroll view or list underneath consumes the touch.
     */
    private GestureDetector detector;

    /**
     * Assigned HNCODE when one of the four sub-org tiles on the HNCODE summary is tapped;
     * scrollLeftToRight checks it so a back move from those sub-orgs reloads the HNCODE summary
     * rather than moving up to a parent list.
     */
    private String HNMARK;

    /**
     * Flag value the load methods compare against to decide whether to blank the page's views
     * before the request; callers that pass "0" or "" keep the old values on screen until the new
     * response replaces them.
     */
    private static final String CLEAR_DATA = "1";
    /**
     * Summary page pull-to-refresh; init attaches kmhListener to it.
     */
    private PullToRefreshView kmh_pullToRefreshView;

    private RelativeLayout kmh_headColor;
    private TextView title;
    private LinearLayout kmh_homBtn;
    private LinearLayout kmh_lftBtn;
    private RelativeLayout kmh_rghBtn;
    /**
     * Summary header time, set in fillKmhData through DateUtil.format3 with 10; clearKmh does not
     * blank it, so the previous time stays visible during a reload.
     */
    private TextView lastRunTime;

    /**
     * Summary value views: the d_ fields come from the sameDay block, the m_ fields and
     * new_month_dcRatio from sameMonth, and the y_ fields plus tv_sgdcl from sameYear; fillKmhData
     * fills them and clearKmh blanks every one.
     */
    private TextView d_policyEffectAmts;
    private TextView d_standardEffectPre;
    /**
     * Row holding biaobaodcl630; fillKmhData shows it, together with lineIsNotShow, only at levels
     * V505 and V501 when the 630 flag is on and the channel is neither "gw" nor "gk".
     */
    private RelativeLayout rl_biaobaodcl630;
    TextView biaobaodcl630;
    private TextView new_month_dcRatio;
    private TextView m_policyEffectAmts;
    private TextView m_xbRatio;
    private TextView m_standardEffectPre;
    private TextView m_standardRatio;
    private TextView y_dcRatio;
    private TextView tv_sgdcl;
    private TextView y_standardEffectPre;
    private TextView y_standardRatio;
    private TextView y_policyEffectAmts;
    private TextView y_xbRatio;

    /**
     * Headings of the contest block; set only when the response carries contest rows.
     */
    private TextView pkTitle0;
    private TextView pkTitle1;
    /**
     * Container that fillKmhData empties and refills with a freshly built KMHListView on every
     * response, so contest rows never stack up across reloads.
     */
    private LinearLayout duikangsai;
    /**
     * Wrapper of the contest block: made INVISIBLE rather than GONE when there is nothing to show,
     * so it keeps its space while lastline is shown; init starts it GONE until the first response.
     */
    private LinearLayout showduikangsai;
    private View lastline;
    /**
     * Arrow on the gw tab. It shows when swibut is "false", where tapping the tab opens the
     * FwOnClickActivity picker instead of switching straight to "gw_all"; onClick,
     * onActivityResult and changeSubChannel swap its image between up and down.
     */
    private ImageView gw_channel_zoom_image;
    private TextView gw_channel_tv_gw;

    //二级页面
    private PullToRefreshView org_pullToRefreshView;
    /**
     * Org page buttons: org_left_back starts a fresh instance through goHome, and org_lftBtn
     * returns to the summary of the org whose list is open.
     */
    private LinearLayout org_left_back;
    private LinearLayout org_lftBtn;
    /**
     * Org page title, chosen in fillOrgData and fill630Data from the level of the first listed
     * row; bindOrgInfo blanks it before each list load, and clearOrg blanks it only when isCurrent
     * is false.
     */
    private TextView orgtitle;
    private View f_org_title;

    /**
     * Ranking header text, set by bindOrgInfo according to subFlag and level and overridden by
     * showBBDCL630List for the 630 list; fgspmTV is the column label used together with fgs_title.
     */
    private TextView pmTV;
    private TextView org_dataUpdateTime;
    private TextView fgspmTV;

    /**
     * Alternative header rows for the org list. After bindOrgInfo at most one of fgs_title,
     * three_title and fgs_titleshow3 is visible, and for the XBPM and BBPM lists all three are
     * hidden in favour of the day, month and year titles.
     */
    private LinearLayout fgs_title;
    private LinearLayout three_title;
    private LinearLayout fgs_titleshow3;
    /**
     * Column label naming the listed orgs; fillOrgData sets it only for V502 and V504 children and
     * bindOrgInfo blanks it, so for V501 children it stays empty.
     */
    private TextView threeOrgName;

    /**
     * Day ranking header; tapping it passes today_xinbaoranking_image and orgs to bindIV.
     */
    private LinearLayout xinbao_title;
    private TextView xinbao_fgs;
    private ImageView today_xinbaoranking_image;
    /**
     * Month and year ranking headers, made visible only for the XBPM and BBPM lists.
     */
    private LinearLayout kmh2_include_xinbao_month_title;
    private LinearLayout kmh2_include_xinbao_year_title;
    private TextView kmh2_xinbao_fgs_month;
    private TextView kmh2_xinbao_fgs_year;
    /**
     * Column labels that bindOrgInfo switches between the XBPM and BBPM wording; tv_monthpm and
     * tv_yearpm are set in fillOrgData depending on whether the children are at level V501.
     */
    TextView tv_byxb;
    TextView tv_bytb;
    TextView tv_monthpm;
    TextView tv_yearpm;
    TextView tv_bydcl;
    TextView tv_brzs;
    TextView tv_brsx;
    TextView tv_brpm;
    TextView tv_brwz;
    /**
     * The only label of this group bound by ButterKnife; the rest are found in init, so
     * bindOrgInfo relies on ButterKnife.bind having run in onCreate.
     */
    @Bind(R.id.tv_bnxb)
    TextView tv_bnxb;

    /**
     * Main ranking list. Its adapter and row click listener are replaced on every fill, and
     * clearOrg installs an empty FgsOrgAdapter before a CLEAR_DATA reload.
     */
    private ListView orgs;
    /**
     * Month and year headers; tapping one pairs its arrow image with its list through bindIV.
     */
    private LinearLayout xiaobao_month_title;
    private LinearLayout xiaobao_year_title;
    private ImageView month_xinbaoranking_image;
    /**
     * Month and year lists, filled only for XBPM and BBPM and only when the response has rows for
     * them; clearOrg hides both and leaves orgs showing alone.
     */
    private ListView month_orgs;
    private ImageView year_xinbaoranking_image;
    private ListView year_orgs;

    //详细返回信息
    private PullToRefreshView detail_pullToRefreshView;
    /**
     * Detail page back button, routed through onClick to showPreviousKmh.
     */
    private LinearLayout detail_lftBtn;
    /**
     * Detail title, filled from the response's orgName with the same one-name substitution the
     * summary title uses.
     */
    private TextView orgName;
    private TextView detail_lastRunTime;
    /**
     * Yesterday's values, read from top-level keys of the detail response rather than from a
     * nested block.
     */
    private TextView yesday_policyEffectAmts;
    private TextView yesday_standardEffectPre;
    private TextView yesday_qibf;
    private TextView today_dataUpdateTime;
    private TextView todaydate;
    /**
     * Each indicate layout folds one detail section: onClick passes its image and the LinearLayout
     * beneath it to bindIV, and init starts all five images as down.
     */
    private ImageView today_indicate_image;
    private RelativeLayout today_indicate_layout;
    private LinearLayout today_linearLayout;
    private TextView yes_dataUpdateTime;
    /**
     * Today's values, taken from the "sameDay" object of the detail response.
     */
    private TextView day_standardEffectPre;
    private TextView day_policyEffectAmts;
    private TextView day_policyEffectCnts;
    private TextView day_allAmt;
    private TextView day_policyCnts;
    private TextView day_qibf;
    private ImageView yes_indicate_image;
    private RelativeLayout yes_indicate_layout;
    private LinearLayout yes_linearLayout;
    private TextView month_dataUpdateTime;
    private TextView monthdate;
    /**
     * Month values from "sameMonth"; the ratio fields go through setViewColorAndText rather than
     * setViewText.
     */
    private TextView months_standardEffectPre;
    private TextView months_dcRatio;
    private TextView months_standardRatio;
    private TextView months_policyEffectAmts;
    private TextView months_xbRatio;
    private TextView months_policyEffectCnts;
    private TextView months_qibf;
    private TextView months_qibfRatio;

    private ImageView month_indicate_image;
    private RelativeLayout month_indicate_layout;
    private LinearLayout month_linearLayout;
    private TextView year_dataUpdateTime;
    private TextView yeardate;
    /**
     * Year values, taken from the "all" object of the detail response.
     */
    private TextView years_standardEffectPre;
    private TextView years_dcRatio;
    private TextView years_standardRatio;
    private TextView years_policyEffectAmts;
    private TextView years_xbRatio;
    private TextView years_policyEffectCnts;
    private TextView years_qibf;
    private TextView years_qibfRatio;

    private ImageView year_indicate_image;
    private RelativeLayout year_indicate_layout;
    private LinearLayout year_linearLayout;
    private TextView uneffective_dataUpdateTime;
    /**
     * Also taken from the "all" object.
     */
    private TextView uneffective_policyWithholdAmts;

    private ImageView uneffective_indicate_image;
    private RelativeLayout uneffective_indicate_layout;
    private LinearLayout uneffective_linearLayout;

    /**
     * Resolved once in init. Channel tab labels turn black when deselected and red (summary and
     * org page) or blue (detail page) when selected; red also colours the org page header.
     */
    private int black;
    private int red;
    private int blue;

    @Bind(R.id.axb_linear)
    LinearLayout axb_linear;
    @Bind(R.id.axbyy_linear)
    LinearLayout axbyy_linear;
    /**
     * Block shown only on the HNCODE summary; fillKmhData hides it for every other org.
     */
    @Bind(R.id.bph_linear)
    LinearLayout bph_linear;
    /**
     * bbgm_linear, bbtb_linear and bbpm_linear open the org page with subFlag XBPM, BBTB and BBPM;
     * setKmh1Btn decides their visibility from the current level and the login org.
     */
    private LinearLayout bbgm_linear;
    private LinearLayout bbtb_linear;
    private LinearLayout bbpm_linear;
    @Bind(R.id.cpjg_linear)
    LinearLayout cpjg_linear;
    /**
     * Opens the org list with subFlag BBDCL; setKmh1Btn shows it only at level V505.
     */
    private LinearLayout dcl_linear;
    @Bind(R.id.dongFH_linear)
    LinearLayout dongFH_linear;
    @Bind(R.id.dfhsxr_linear)
    LinearLayout dfhsxr_linear;
    /**
     * glkb_linear opens CheckinActivity, while webview_linear and khmd_linear build a web URL in
     * onClick.
     */
    private LinearLayout glkb_linear;
    private LinearLayout webview_linear;
    private LinearLayout khmd_linear;
    @Bind(R.id.hynh_linear)
    LinearLayout hynh_linear;
    @Bind(R.id.kmhsb_linear)
    LinearLayout kmhsb_linear;
    private LinearLayout khjykb_linear;//客户经营看板
    @Bind(R.id.lyb_linear)
    LinearLayout lyb_linear;
    @Bind(R.id.lyzg_linear)
    LinearLayout lyzg_linear;
    @Bind(R.id.qyjj_linear)
    LinearLayout qyjj_linear;
    @Bind(R.id.secnb_linear)
    LinearLayout secnb_linear;
    @Bind(R.id.sxr_linear)
    LinearLayout sxr_linear;
    @Bind(R.id.sgjd_linear)
    LinearLayout sgjd_linear;
    /**
     * Shown, with hn_line and hnbb_line, only when the summary's org code is YDCODE, YXCODE,
     * YNCODE or YBCODE; their texts come from getHnAmts and getHnSep.
     */
    @Bind(R.id.henanyd_relative)
    RelativeLayout henanyd_relative;
    @Bind(R.id.hnbnbb_relative)
    RelativeLayout hnbnbb_relative;
    @Bind(R.id.henan_wy)
    TextView henan_wy;
    @Bind(R.id.hnbnbb_tv)
    TextView hnbnbb_tv;
    @Bind(R.id.hn_line)
    View hn_line;
    @Bind(R.id.hnbb_line)
    View hnbb_line;
    /**
     * Visible when sgdcl is "true", gone when it is "false", unchanged for any other value.
     */
    @Bind(R.id.sgdcl_zd)
    RelativeLayout sgdcl_zd;
    /**
     * Right header button label, chosen in loadKmh from flagHR.
     */
    TextView tv_right_button;

    @Bind(R.id.xfxb_linear)
    LinearLayout xfxb_linear;
    @Bind(R.id.yd_linear)
    LinearLayout yd_linear;
    @Bind(R.id.yx_linear)
    LinearLayout yx_linear;
    @Bind(R.id.yn_linear)
    LinearLayout yn_linear;
    @Bind(R.id.yb_linear)
    LinearLayout yb_linear;
    private LinearLayout normandy_linear;

    /**
     * Opens the 630 list; show630BBDCL keeps it visible only at level V505 while the 630 flag is
     * on.
     */
    LinearLayout bbdcl630_linear;
    /**
     * Placeholder cells that setKmh1Btn shows to fill the last row of the bottom bar up to three.
     */
    LinearLayout next_linear;
    LinearLayout next1_linear;

    /**
     * Screen size in pixels from ApkUtil, read in init; deviceHeight and bottomHeight also bound
     * the fling dead zone in MyGestureListener.
     */
    int deviceWidth;
    int deviceHeight;
    int bottomHeight;
    private HorizontalScrollView navi_scrollView;
    private LinearLayout bottom_group;
    /**
     * Button widths computed once in init. width_navi_3 fits three buttons between the two 24dp
     * arrows and is used when more than three buttons are visible; width_3 splits the full width
     * by three when the arrows are hidden.
     */
    int width_navi_3;
    int width_2;
    int width_3;
    int width_4;
    /**
     * Arrows that scroll navi_scrollView by three button widths; shown only when more than three
     * buttons are visible.
     */
    private RelativeLayout left_nav;
    private RelativeLayout right_nav;
    /**
     * Shared params for re-adding a tab underline: full width, 5dp high, pinned to the bottom of
     * the chosen tab.
     */
    private RelativeLayout.LayoutParams bottomParams;
    /**
     * Summary channel tabs. Each holds its label TextView at child 0, and the tab carrying the
     * underline also holds it at child 1; changeSubChannel casts child 0 to TextView.
     */
    private RelativeLayout all_channel_relativeLayout;
    private RelativeLayout gw_channel_relativeLayout;
    private RelativeLayout ct_channel_relativeLayout;
    private RelativeLayout fw_channel_relativeLayout;
    /**
     * Pull-hint text naming the current channel on the summary page.
     */
    private TextView zb_channel_tv;
    /**
     * Its on-screen top is stored in layout_y by onWindowFocusChanged and handed to
     * FwOnClickActivity.
     */
    private LinearLayout kmh1_AllLiearLayout;

    /**
     * Detail page channel tabs, handled by changeDetailSubChannel.
     */
    private RelativeLayout detail_all_channel_relativeLayout;
    private RelativeLayout detail_gw_channel_relativeLayout;
    private RelativeLayout detail_ct_channel_relativeLayout;
    private RelativeLayout detail_fw_channel_relativeLayout;
    /**
     * Org page channel tabs, handled by changeOrgsSubChannel.
     */
    private RelativeLayout org_all_channel_relativeLayout;
    private RelativeLayout org_gw_channel_relativeLayout;
    private RelativeLayout org_ct_channel_relativeLayout;
    private RelativeLayout org_fw_channel_relativeLayout;

    /**
     * Pull-hint texts naming the channel on the detail and org pages.
     */
    private TextView detail_channel_tv;
    private TextView org_channel_tv;

    /**
     * Sets the layout, binds ButterKnife fields, reads orgCode and orgLevel from the intent, then
     * runs init and the first summary load. init must follow the extras read because it falls back
     * to the login org only when orgCode is still empty, and it must precede loadKmh because the
     * load uses the views and login fields init sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kaimenghong);
        ButterKnife.bind(this);
        // Only an intent with extras supplies an org; when the extras lack a key, Bundle.getString
        // yields null and init's emptiness check decides the fallback.
        if (this.getIntent() != null && this.getIntent().getExtras() != null) {
            orgCode = this.getIntent().getExtras().getString("orgCode");
            orgLevel = this.getIntent().getExtras().getString("orgLevel");
        }
        init();
        // "0" skips clearKmh; the views are fresh at this point anyway.
        loadKmh("0");
    }

    /**
     * Receives only touches no child consumed; handing them to the detector lets flings over empty
     * areas change pages too.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    /**
     * Runs before any child sees the event, so the detector watches every gesture; the return
     * value still comes from normal dispatch, so children keep scrolling and clicking as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    //机构列表页向右滑，回到kmh页
    private void scrollOrgLeftToRight() {
        showPreviousKmh();
    }

    //kmh页向右滑，返回上级机构列表
    private void scrollLeftToRight() {
        if (kmh_lftBtn.getVisibility() == View.VISIBLE) {
            // With HNMARK set, a back move from one of the four sub-org codes reloads the HNCODE
            // summary on the same page; other codes move up to the parent list as in the outer
            // else.
            if (HNMARK == HNCODE) {
                if (orgCode.equals(HNMARK)) {
                    // subFlag goes back to XBPM so the parent list opens as the day, month and
                    // year ranking, whichever list was open before.
                    subFlag = XBPM;
                    orgLevel = parentLevel;
                    orgCode = parentCode;
                    showPreviousOrg();
                }
                if (orgCode.equals(YDCODE) || orgCode.equals(YXCODE) || orgCode.equals(YNCODE) || orgCode.equals(YBCODE)) {
                    orgCode = HNCODE;
                    loadKmh("0");
                } else {
                    subFlag = XBPM;
                    orgLevel = parentLevel;
                    orgCode = parentCode;
                    showPreviousOrg();
                }
            } else {
                subFlag = XBPM;
                orgLevel = parentLevel;
                orgCode = parentCode;
                showPreviousOrg();
            }
        }
    }

    //从右边切入
    private void showPreviousKmh() {
        flipper.setInAnimation(right_in);
        flipper.setOutAnimation(right_out);
        flipper.setDisplayedChild(0);
        subChannel = "all";
        // false makes the clear methods also blank the title, since the page may now show a
        // different org; channel taps and pull refresh set it true to keep the title during a
        // same-org reload.
        isCurrent = false;
        changeSubChannel();
        // Tells MyGestureListener that the summary is showing.
        indicate = "0";
    }

    /**
     * Same steps as the no-argument overload; the detail page's back button and back fling call
     * this one.
     */
    private void showPreviousKmh(String clear) {
        flipper.setInAnimation(right_in);
        flipper.setOutAnimation(right_out);
        flipper.setDisplayedChild(0);
        subChannel = "all";
        isCurrent = false;
        changeSubChannel();
        indicate = "0";
    }

    /**
     * Shows the summary with the forward animation; row click handlers call it after setting
     * orgCode and orgLevel to the tapped row, so the reload fetches that org.
     */
    private void showNextKmh() {
        flipper.setInAnimation(left_in);
        flipper.setOutAnimation(left_out);
        flipper.setDisplayedChild(0);
        subChannel = "all";
        isCurrent = false;
        changeSubChannel();
        indicate = "0";
    }

    /**
     * Shows the org list with the backward animation; callers set orgCode, orgLevel and subFlag
     * first, because changeOrgsSubChannel loads the list from them.
     */
    private void showPreviousOrg() {
        flipper.setInAnimation(right_in);
        flipper.setOutAnimation(right_out);
        flipper.setDisplayedChild(1);
        subChannel = "all";
        isCurrent = false;
        changeOrgsSubChannel();
        indicate = "1";
    }

    /**
     * Shows the org list with the forward animation; the bottom-bar buttons set subFlag just
     * before calling it.
     */
    private void showNextOrg() {
        flipper.setInAnimation(left_in);
        flipper.setOutAnimation(left_out);
        flipper.setDisplayedChild(1);
        subChannel = "all";
        isCurrent = false;
        changeOrgsSubChannel();
        indicate = "1";
    }

    //有人力权限时进入人力页面，否则显示详细页
    private void showNextDetail() {
        if ("true".equals(flagHR)) {
            Intent intent = new Intent(KaiMengHongActivity.this, ManPowerActivity.class);
            intent.putExtra("orgCode", orgCode);
            intent.putExtra("orgLevel", levelToManPro);
            startActivity(intent);
            finish();
        } else if ("false".equals(flagHR)) {
            flipper.setInAnimation(left_in);
            flipper.setOutAnimation(left_out);
            flipper.setDisplayedChild(2);
            subChannel = "all";
            isCurrent = false;
            changeDetailSubChannel();
            indicate = "2";
        }
    }

    /**
     * Loads the detail page for orgCode with no channel. The request runs in doInBackground and
     * the result is handled in onPostExecute on the UI thread: an empty reply shows a fixed toast,
     * an errorMessage is shown as a toast or, for one exact text, as a dialog whose OK runs
     * loginListener, and otherwise fillDetailData parses the raw JSON.
     */
    private void loadDetail(String flag) {
        if (flag.equals(CLEAR_DATA)) {
            clearDetail();
        }
        new ProgressAsyncTask<Void, Void, String>(ctx) {
            @Override
            protected String doInBackground(Void... params) {
                return ReportService.report(orgCode, "", "");
            }

            @Override
            protected void onPostExecute(String string) {
                super.onPostExecute(string);
                if (StringUtils.isNotEmpty(string)) {
                    String errorMessage = JsonUtil.getValue(string, "errorMessage");
                    if (StringUtils.isNotEmpty(errorMessage)) {
                        // Exact match only; any other error text goes to a toast. The other
                        // loaders use the same rule.
                        if (errorMessage.equals("请注册后访问!")) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(ctx, errorMessage);
                        }
                    } else {
                        fillDetailData(string);
                    }
                } else {
                    DialogHelper.showToast(ctx, "无法连接到服务器");
                }
            }
        }.execute();
    }

    /**
     * Reads the detail JSON key by key with JsonUtil.getValue: the nested objects "sameDay",
     * "sameMonth" and "all" are fetched as JSON strings and queried again for their fields, which
     * feed the today, month and year sections respectively.
     */
    private void fillDetailData(String string) {
        // orgCode takes the code from the response, so later loads from this page use what the
        // server returned.
        orgCode = JsonUtil.getValue(string, "orgCode");
        String name = JsonUtil.getValue(string, "orgName");
        // The one name compared here is replaced by a shorter display name; fillKmhData does the
        // same for the summary title.
        if (name.equals("总公司")) {
            name = "全司";
        }
        setViewText(orgName, name);
        // The header time uses DateUtil.format3 with 10, while the three section labels below use
        // DateUtil.format on the same raw value.
        setViewText(detail_lastRunTime, DateUtil.format3(JsonUtil.getValue(string, "lastRunTime"), 10));

        // Kept as JSON text and queried again below for the month and year fields.
        String month_json = JsonUtil.getValue(string, "sameMonth");
        String all_json = JsonUtil.getValue(string, "all");
        //昨日末
        setViewText(yesday_policyEffectAmts, JsonUtil.getValue(string, "effectPreminumYesterday"));
        // Yesterday's values are top-level keys, not part of a nested block.
        setViewText(yesday_standardEffectPre, JsonUtil.getValue(string, "standardPreminumYesterday"));
        setViewText(yesday_qibf, JsonUtil.getValue(string, "qjPreminumYesterday"));

        //今日
        String day_json = JsonUtil.getValue(string, "sameDay");
        // Each sameDay field is looked up in the nested JSON string, not in the top-level reply.
        setViewText(day_standardEffectPre, JsonUtil.getValue(day_json, "standardEffectPre"));
        setViewText(day_policyEffectAmts, JsonUtil.getValue(day_json, "policyEffectAmts"));
        setViewText(day_policyEffectCnts, JsonUtil.getValue(day_json, "policyEffectCnts"));
        setViewText(day_allAmt, JsonUtil.getValue(day_json, "allAmt"));
        setViewText(day_policyCnts, JsonUtil.getValue(day_json, "policyCnts"));
        setViewText(day_qibf, JsonUtil.getValue(day_json, "qibf"));

        //本月
        setViewText(months_standardEffectPre, JsonUtil.getValue(month_json, "standardEffectPre"));
        setViewText(months_dcRatio, JsonUtil.getValue(month_json, "dcRatio"));
        setViewColorAndText(months_standardRatio, JsonUtil.getValue(month_json, "standardRatio"));
        setViewText(months_policyEffectAmts, JsonUtil.getValue(month_json, "policyEffectAmts"));
        setViewColorAndText(months_xbRatio, JsonUtil.getValue(month_json, "xbRatio"));
        setViewText(months_policyEffectCnts, JsonUtil.getValue(month_json, "policyEffectCnts"));
        setViewText(months_qibf, JsonUtil.getValue(month_json, "qibf"));
        setViewColorAndText(months_qibfRatio, JsonUtil.getValue(month_json, "qibfRatio"));

        //今年
        setViewText(years_standardEffectPre, JsonUtil.getValue(all_json, "standardEffectPre"));
        // The "all" object supplies the year section and the withheld amount below.
        setViewText(years_dcRatio, JsonUtil.getValue(all_json, "dcRatio"));
        setViewColorAndText(years_standardRatio, JsonUtil.getValue(all_json, "standardRatio"));
        setViewText(years_policyEffectAmts, JsonUtil.getValue(all_json, "policyEffectAmts"));
        setViewColorAndText(years_xbRatio, JsonUtil.getValue(all_json, "xbRatio"));

        setViewText(years_policyEffectCnts, JsonUtil.getValue(all_json, "policyEffectCnts"));
        setViewText(years_qibf, JsonUtil.getValue(all_json, "qibf"));
        setViewColorAndText(years_qibfRatio, JsonUtil.getValue(all_json, "qibfRatio"));
        setViewText(uneffective_policyWithholdAmts, JsonUtil.getValue(all_json, "policyWithholdAmts"));

        String lastRunTime = JsonUtil.getValue(string, "lastRunTime");
        lastRunTime = DateUtil.format(lastRunTime);
        // Each label is a resource prefix followed by the formatted time.
        setViewText(todaydate, getResources().getString(R.string.today_date) + lastRunTime);
        setViewText(monthdate, getResources().getString(R.string.month_date) + lastRunTime);
        setViewText(yeardate, getResources().getString(R.string.year_date) + lastRunTime);

    }

    /**
     * Pull refresh on the org page. The 630 list reloads through load630; otherwise "all" uses
     * loadOrgs("0") and other channels use loadOrgsBySubChannel with subChannel as its flag, which
     * for the channel values this class sets never equals CLEAR_DATA, so the list stays on screen
     * until new data arrives.
     */
    private PullToRefreshView.OnHeaderRefreshListener orgListener = new PullToRefreshView.OnHeaderRefreshListener() {
        @Override
        public void onHeaderRefresh(PullToRefreshView view) {
            isCurrent = true;
            if (str630bbdcl.equals(subFlag)) {
                load630("");
            } else {
                if (subChannel.equals("all")) {
                    loadOrgs("0");
                } else {
                    loadOrgsBySubChannel(subChannel);
                }
            }
            // Called as soon as the task is started, so the pull header closes before the response
            // arrives.
            org_pullToRefreshView.onHeaderRefreshComplete();
        }
    };

    /**
     * Pull refresh on the summary: reloads the same org without clearing, with or without the
     * channel depending on subChannel.
     */
    private PullToRefreshView.OnHeaderRefreshListener kmhListener = new PullToRefreshView.OnHeaderRefreshListener() {
        @Override
        public void onHeaderRefresh(PullToRefreshView view) {
            isCurrent = true;
            if (subChannel.equals("all")) {
                loadKmh("0");
            } else {
                loadKmhBySubChannel(subChannel);
            }
            kmh_pullToRefreshView.onHeaderRefreshComplete();
        }
    };

    /**
     * Pull refresh on the detail page, following the same channel rule without clearing.
     */
    private PullToRefreshView.OnHeaderRefreshListener detailListener = new PullToRefreshView.OnHeaderRefreshListener() {
        @Override
        public void onHeaderRefresh(PullToRefreshView view) {
            isCurrent = true;
            if (subChannel.equals("all")) {
                loadDetail("0");
            } else {
                loadDetailBySubChannel(subChannel);
            }
            detail_pullToRefreshView.onHeaderRefreshComplete();
        }
    };

    /**
     * Loads the sub-org list for orgCode and subFlag with no channel. bindOrgInfo runs first so
     * the headers match subFlag before the data arrives. The response is parsed into OrgEntity,
     * and parent code and level are updated even when it carries an errorMessage.
     */
    private void loadOrgs(String flag) {
        if (flag.equals(CLEAR_DATA)) {
            clearOrg();
        }
        bindOrgInfo();

        new ProgressAsyncTask<Void, Void, String>(ctx) {
            @Override
            protected String doInBackground(Void... params) {
                return ReportService.report(orgCode, "true", subFlag);
            }

            @Override
            protected void onPostExecute(String string) {
                super.onPostExecute(string);
                if (StringUtils.isNotEmpty(string)) {
                    Gson gson = new Gson();
                    OrgEntity entity = gson.fromJson(string, OrgEntity.class);
                    parentCode = entity.getParentCode();
                    parentLevel = entity.getParentLevel();
                    // Both org loaders set dclall to "true", so fillOrgData takes its JsonUtil
                    // branch for these callers.
                    dclall = "true";
                    String errorMessage = entity.getErrorMessage();
                    if (StringUtils.isNotEmpty(errorMessage)) {
                        if ("请注册后访问!".equals(errorMessage)) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(ctx, errorMessage);
                        }
                    } else {
                        fillOrgData(entity, dclall);
                    }
                } else {
                    DialogHelper.showToast(ctx, "无法连接到服务器");
                }
            }
        }.execute();
    }

    /**
     * Fills the org list from three sub-lists: sub feeds the day list orgs, sub2 the month list
     * and sub3 the year list. When the day list is null or empty nothing below runs, so the title
     * stays blank and orgs keeps the adapter clearOrg or the last fill left. The first row's level
     * names the title and becomes currentNextLevel.
     */
    private void fillOrgData(OrgEntity entity, String dclall) {
        setViewText(org_dataUpdateTime, DateUtil.format3(entity.getLastRunTime(), 10));
        orgDataList = (ArrayList<OrgEntity>) entity.getSub();
        orgDataList2 = (ArrayList<OrgEntity>) entity.getSub2();
        orgDataList3 = (ArrayList<OrgEntity>) entity.getSub3();

        if (orgDataList != null && orgDataList.size() > 0) {
            OrgEntity temp = orgDataList.get(0);
            String nextLevel = temp.getOrgLevel();
            // Only V501, V502 and V504 children get a title; any other level leaves orgtitle blank
            // from bindOrgInfo.
            if (nextLevel.equals("V501")) {
                orgtitle.setText(R.string.fgsdrlb);
            } else if (nextLevel.equals("V502")) {
                orgtitle.setText(R.string.zzjgdrlb);
                threeOrgName.setText(R.string.zz);
            } else if (nextLevel.equals("V504")) {
                orgtitle.setText(R.string.sjjgdrlb);
                threeOrgName.setText(R.string.sjjg);
            }

            currentNextLevel = nextLevel;
            Log.e("dclall>>>>", dclall);

            // 日、月、年三个排名列表
            if (subFlag.equals(XBPM) || subFlag.equals(BBPM)) {

                // XBPM and BBPM get three ranked lists, each run through JsonUtil.processOrgList
                // with its own period; for V501 children the month and year rank headings use a
                // different string.
                if (currentNextLevel.equals("V501")) {
                    tv_yearpm.setText(R.string.zuneiquansipaiming);
                    tv_monthpm.setText(R.string.zuneiquansipaiming);
                } else {
                    tv_yearpm.setText(R.string.paiming);
                    tv_monthpm.setText(R.string.paiming);
                }
                // TYPE_PM is set before each processOrgList call and keeps the period of the last
                // list processed, YEAR_PM when all three lists were present.
                TYPE_PM = DAY_PM;
                orgDataList = JsonUtil.processOrgList(orgDataList, currentNextLevel, subFlag, TYPE_PM);
                orgAdapter = new XinBaoOrgAdapter(ctx, orgDataList, subFlag);

                // The month list is replaced only when sub2 has rows; otherwise month_orgs keeps
                // whatever it showed before.
                if (orgDataList2 != null && orgDataList2.size() > 0) {
                    TYPE_PM = MONTH_PM;
                    orgDataList2 = JsonUtil.processOrgList(orgDataList2, currentNextLevel, subFlag, TYPE_PM);
                    orgMonthAdapter = new XinBaoMonthOrgAdapter(ctx, orgDataList2, currentNextLevel, subFlag);
                    month_orgs.setAdapter(orgMonthAdapter);

                    // Runs after setAdapter so it works from the new rows.
                    ListViewUtils.setListViewHeightBasedOnChildren(month_orgs);
                    month_orgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Tapping a ranked row makes it the current org and opens its summary;
                            // rows with a blank unit code or level are ignored, so they cannot be
                            // opened.
                            if (position >= 0) {
                                OrgEntity orgEntity = (OrgEntity) parent.getAdapter().getItem(position);
                                String unitCode = orgEntity.getUnitCode();
                                String level = orgEntity.getOrgLevel();
                                if (!StringUtils.isBlank(unitCode) && !StringUtils.isBlank(level)) {
                                    orgCode = unitCode;
                                    orgLevel = level;
                                    showNextKmh();
                                }
                            }
                        }
                    });
                }

                // Same as the month list, using sub3 and YEAR_PM.
                if (orgDataList3 != null && orgDataList3.size() > 0) {
                    TYPE_PM = YEAR_PM;
                    orgDataList3 = JsonUtil.processOrgList(orgDataList3, currentNextLevel, subFlag, TYPE_PM);
                    orgYearAdapter = new XinBaoYearOrgAdapter(ctx, orgDataList3, currentNextLevel, subFlag);
                    year_orgs.setAdapter(orgYearAdapter);

                    ListViewUtils.setListViewHeightBasedOnChildren(year_orgs);
                    year_orgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position >= 0) {
                                OrgEntity orgEntity = (OrgEntity) parent.getAdapter().getItem(position);
                                String unitCode = orgEntity.getUnitCode();
                                String level = orgEntity.getOrgLevel();
                                if (!StringUtils.isBlank(unitCode) && !StringUtils.isBlank(level)) {
                                    orgCode = unitCode;
                                    orgLevel = level;
                                    showNextKmh();
                                }
                            }
                        }
                    });
                }
            } else {
                // Single-list kinds: the processed list goes to FgsOrgAdapter when the current org
                // is at level V505 and to ThreeOrgAdapter otherwise; orgLevel here is the level of
                // the org whose children are listed.
                if (dclall.equals("true")) {
                    orgDataList = JsonUtil.processOrgList(orgDataList, currentNextLevel, subFlag, "");
                    if (orgLevel.equals("V505")) {
                        Log.e("orgDataList", orgDataList.toString());

                        orgAdapter = new FgsOrgAdapter(ctx, orgDataList, subFlag);

                    } else {
                        orgAdapter = new ThreeOrgAdapter(ctx, orgDataList);
                    }

                } else {

                    orgDataList = JsonUtil2.processOrgList(orgDataList, currentNextLevel, subFlag, "");
                    if (orgLevel.equals("V505")) {
                        Log.e("orgDataList", orgDataList.toString());

                        orgAdapter = new FgsOrgAdapter2(ctx, orgDataList, subFlag);

                    } else {
                        orgAdapter = new ThreeOrgAdapter(ctx, orgDataList);
                    }
                }
            }

            // Shared by both branches: XBPM and BBPM put their day adapter here, the single-list
            // kinds their only adapter.
            orgs.setAdapter(orgAdapter);

            // Each fill returns the scroll view to the top so a new list starts at its first row.
            kmh2_scrollview.smoothScrollTo(0, 0);
            ListViewUtils.setListViewHeightBasedOnChildren(orgs);
            orgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        OrgEntity orgEntity = (OrgEntity) parent.getAdapter().getItem(position);
                        String unitCode = orgEntity.getUnitCode();
                        String level = orgEntity.getOrgLevel();
                        if (!StringUtils.isBlank(unitCode) && !StringUtils.isBlank(level)) {
                            orgCode = unitCode;
                            orgLevel = level;
                            showNextKmh();
                        }
                    }
                }
            });
        }
    }

    /**
     * Loads the summary for orgCode with no channel. setKmh1Btn first lays out the bottom bar from
     * the current orgLevel and the flags kept from earlier responses. The response is parsed into
     * ReportEntity, and its visibility flags and links are stored and applied before the
     * errorMessage check, so they change even when the values are not shown; only then does
     * fillKmhData fill the page.
     */
    private void loadKmh(String flag) {
        setKmh1Btn();
        if (flag.equals(CLEAR_DATA)) {
            clearKmh();
        }

        new ProgressAsyncTask<Void, Void, String>(ctx) {
            @Override
            protected String doInBackground(Void... params) {
                return ReportService.kaimenhong(orgCode);
            }

            @Override
            protected void onPostExecute(String string) {
                super.onPostExecute(string);
                if (StringUtils.isNotEmpty(string)) {
                    Gson gson = new Gson();
                    ReportEntity entity = gson.fromJson(string, ReportEntity.class);
                    // flagHR drives the right button and showNextDetail; the other flags decide
                    // which buttons show below.
                    flagHR = entity.getFlagHR();
                    flagEffective = entity.getFlagEffective();
                    flagHappy = entity.getFlagHappy();
                    fullcontest = entity.getFullcontest();
                    sgdcl = entity.getSgdcl();

                    awy = entity.getAwy();
                    hynh = entity.getHynh();
                    childBaby = entity.getChildBaby();
                    reserveAxb = entity.getReserveAxb();
                    formalAxb = entity.getFormalAxb();
                    secondBut = entity.getSecondBut();
                    lyb = entity.getLyb();
                    dfhnjb = entity.getDfhnjb();
                    longHdman = entity.getLongHdman();
                    spfyDate = entity.getSpfyDate();

                    // Each flag acts only when it is exactly "true" or "false"; null or any other
                    // value leaves the button as it was.
                    setVisibleByFlag(sgdcl, sgjd_linear);
                    setVisibleByFlag(awy, dfhsxr_linear);
                    setVisibleByFlag(dfhnjb, dongFH_linear);

                    // The response's parent level, used below only to decide lyzg_linear at level
                    // V504.
                    String lyzgLevel = entity.getParentLevel();
                    Log.e("lyzgLevel ---->", "" + lyzgLevel);
                    Log.e("orgLevel ---->", "" + orgLevel);

                    // Compared ignoring case here but with equals in onClick and changeSubChannel,
                    // so there only the lower-case "false" changes how the gw tab behaves.
                    if (swibut.equalsIgnoreCase("false")) {
                        gw_channel_zoom_image.setVisibility(View.VISIBLE);
                    } else {
                        gw_channel_zoom_image.setVisibility(View.GONE);
                    }
                    // At level V504 the button follows longHdman when the parent is V501 and is
                    // hidden when the parent is V502; any other parent level leaves it untouched.
                    // At other levels it follows longHdman.
                    if (orgLevel.equals("V504")) {
                        if (lyzgLevel.equals("V501")) {
                            setVisibleByFlag(longHdman, lyzg_linear);
                        } else if (lyzgLevel.equals("V502")) {
                            lyzg_linear.setVisibility(View.GONE);
                        }
                    } else {
                        setVisibleByFlag(longHdman, lyzg_linear);
                    }
                    if ("false".equals(sgdcl)) {
                        sgdcl_zd.setVisibility(View.GONE);
                    } else if ("true".equals(sgdcl)) {
                        sgdcl_zd.setVisibility(View.VISIBLE);
                    }
                    //二级页面的权限
                    if ("true".equals(secondBut)) {
                        // secondBut gates the right header button, which leads to ManPowerActivity
                        // or the detail page.
                        kmh_rghBtn.setVisibility(View.VISIBLE);
                    } else if ("false".equals(secondBut)) {
                        kmh_rghBtn.setVisibility(View.GONE);
                    }
                    // axbyy is never assigned after its initialiser in this class, so this call
                    // hides axbyy_linear.
                    setSwitch(axbyy, axbyy_linear);
                    setVisibleByFlag(reserveAxb, cpjg_linear);
                    setVisibleByFlag(flagEffective, sxr_linear);
                    setVisibleByFlag(spfyDate, kmhsb_linear);
                    setVisibleByFlag(flagHappy, xfxb_linear);
                    setVisibleByFlag(fullcontest, qyjj_linear);
                    setVisibleByFlag(hynh, hynh_linear);
                    setVisibleByFlag(childBaby, secnb_linear);
                    setVisibleByFlag(formalAxb, axb_linear);
                    setVisibleByFlag(lyb, lyb_linear);

                    // A response without flag630 keeps the previous value, which starts as
                    // "false".
                    if (entity.getFlag630() != null) {
                        flag_toShow = entity.getFlag630();
                    }
                    // Runs while orgLevel is still the requested level; fillKmhData replaces
                    // orgLevel from the response afterwards.
                    show630BBDCL();

                    if ("true".equals(flagHR)) {
                        setViewText(tv_right_button, "人力");
                    } else if ("false".equals(flagHR)) {
                        setViewText(tv_right_button, "第二页");
                    }

                    // P13_CODE and huoDongLiangUrl build the web URLs in onClick, and
                    // levelToManPro is the level handed to ManPowerActivity.
                    P13_CODE = entity.getP13_CODE();
                    huoDongLiangUrl = entity.getHuoDongLiangUrl();
                    levelToManPro = entity.getOrgLevel();
                    parentCode = entity.getParentCode();
                    parentLevel = entity.getParentLevel();
                    String errorMessage = entity.getErrorMessage();

                    if (StringUtils.isNotEmpty(errorMessage)) {
                        if (errorMessage.equals("请注册后访问!")) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(ctx, errorMessage);
                        }
                    } else {
                        fillKmhData(entity);
                    }
                } else {
                    DialogHelper.showToast(ctx, "无法连接到服务器");
                }
            }
        }.execute();
    }

    /**
     * Same as setVisibleByFlag, but "true" still hides the view when the org is at level V504. Null
     * or any other value leaves visibility unchanged.
     */
    private void setSwitch(String flag, View view) {
        if ("true".equals(flag)) {
            if ("V504".equals(orgLevel)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } else if ("false".equals(flag)) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Strict two-value switch: "true" shows, "false" hides, and null or any other string,
     * including "TRUE", leaves the view as it is.
     */
    private void setVisibleByFlag(String flag, View view) {
        if ("true".equals(flag)) {
            view.setVisibility(View.VISIBLE);
        } else if ("false".equals(flag)) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the summary. orgLevel, parentLevel and parentCode are overwritten from the response,
     * so level checks after this follow the server's values. The title is the zhanbao string with
     * the org name in brackets, after the one substitution below or a cut to four characters.
     */
    private void fillKmhData(ReportEntity entity) {
        orgLevel = entity.getOrgLevel();
        String orgName = entity.getOrgName();
        parentLevel = entity.getParentLevel();
        parentCode = entity.getParentCode();
        // Example: a six-character name keeps its first four characters and gains "...", so the
        // title reads the zhanbao text, "(", those four characters, "...", ")"; a name of four or
        // fewer characters is kept whole.
        if (orgName.equals("总公司")) {
            orgName = "全司";
        } else if (orgName.length() > 4) {
            orgName = orgName.substring(0, 4) + "...";
        }
        orgName = getResources().getString(R.string.zhanbao) + "(" + orgName + ")";
        setViewText(title, orgName);

        //河南主体
        if (entity.getOrgCode().equals(HNCODE)) {
            // Only the HNCODE summary shows this block and wires its four tiles to onClick, where
            // each tile loads one sub-org and sets HNMARK.
            bph_linear.setVisibility(View.VISIBLE);
            yd_linear.setOnClickListener(this);
            yx_linear.setOnClickListener(this);
            yn_linear.setOnClickListener(this);
            yb_linear.setOnClickListener(this);
        } else {
            bph_linear.setVisibility(View.GONE);
        }
        // The four sub-org codes all show the same extra rows; every other code hides them.
        if (entity.getOrgCode().equals(YDCODE)) {
            hn_line.setVisibility(View.VISIBLE);
            hnbb_line.setVisibility(View.VISIBLE);
            henanyd_relative.setVisibility(View.VISIBLE);
            hnbnbb_relative.setVisibility(View.VISIBLE);
        } else if (entity.getOrgCode().equals(YXCODE)) {
            hn_line.setVisibility(View.VISIBLE);
            hnbb_line.setVisibility(View.VISIBLE);
            henanyd_relative.setVisibility(View.VISIBLE);
            hnbnbb_relative.setVisibility(View.VISIBLE);
        } else if (entity.getOrgCode().equals(YNCODE)) {
            hn_line.setVisibility(View.VISIBLE);
            hnbb_line.setVisibility(View.VISIBLE);
            henanyd_relative.setVisibility(View.VISIBLE);
            hnbnbb_relative.setVisibility(View.VISIBLE);
        } else if (entity.getOrgCode().equals(YBCODE)) {
            hn_line.setVisibility(View.VISIBLE);
            hnbb_line.setVisibility(View.VISIBLE);
            henanyd_relative.setVisibility(View.VISIBLE);
            hnbnbb_relative.setVisibility(View.VISIBLE);
        } else {
            hn_line.setVisibility(View.GONE);
            hnbb_line.setVisibility(View.GONE);
            henanyd_relative.setVisibility(View.GONE);
            hnbnbb_relative.setVisibility(View.GONE);
        }
        // Set on every fill, even while the rows are hidden.
        setViewText(henan_wy, entity.getHnAmts());
        setViewText(hnbnbb_tv, entity.getHnSep());
        setViewText(lastRunTime, DateUtil.format3(entity.getLastRunTime(), 10));
        // The three period blocks are nested ReportEntity objects within the summary response.
        ReportEntity sameDay = entity.getSameDay();
        setViewText(d_policyEffectAmts, sameDay.getPolicyEffectAmts());
        setViewText(d_standardEffectPre, sameDay.getStandardEffectPre());

        ReportEntity sameMonth = entity.getSameMonth();
        setViewText(new_month_dcRatio, sameMonth.getDcRatio());
        setViewText(m_policyEffectAmts, sameMonth.getPolicyEffectAmts());
        setViewColorAndText(m_xbRatio, sameMonth.getXbRatio());
        setViewText(m_standardEffectPre, sameMonth.getStandardEffectPre());
        setViewColorAndText(m_standardRatio, sameMonth.getStandardRatio());
        ReportEntity sameYear = entity.getSameYear();
        setViewText(y_dcRatio, sameYear.getDcRatio());
        // tv_sgdcl shows getQ4standardRatio of the sameYear block.
        setViewText(tv_sgdcl, sameYear.getQ4standardRatio());
        setViewText(y_standardEffectPre, sameYear.getStandardEffectPre());
        setViewColorAndText(y_standardRatio, sameYear.getStandardRatio());
        setViewText(y_policyEffectAmts, sameYear.getPolicyEffectAmts());
        setViewColorAndText(y_xbRatio, sameYear.getXbRatio());

        // The 630 row appears only when all of these hold: level V505 or V501, flag_toShow equal
        // to flag630, and a channel other than "gw" and "gk". Example: V501, flag_toShow "true"
        // and subChannel "ct" show getHalfYearStandardTarget; the same with "gk" hides the row.
        if (orgLevel.equals("V505") || orgLevel.equals("V501")) {
            if (flag630.equals(flag_toShow)) {
                if ("gw".equals(subChannel) || "gk".equals(subChannel)) {
                    rl_biaobaodcl630.setVisibility(View.GONE);
                    lineIsNotShow.setVisibility(View.GONE);
                } else {
                    setViewText(biaobaodcl630, entity.getHalfYearStandardTarget());
                    rl_biaobaodcl630.setVisibility(View.VISIBLE);
                    lineIsNotShow.setVisibility(View.VISIBLE);
                }
            } else {
                rl_biaobaodcl630.setVisibility(View.GONE);
                lineIsNotShow.setVisibility(View.GONE);
            }
        } else {
            rl_biaobaodcl630.setVisibility(View.GONE);
            lineIsNotShow.setVisibility(View.GONE);
        }

        // No contest rows, or a stage outside 1 to 4 below, shows lastline and makes the contest
        // block INVISIBLE.
        List<List<ThanDetail>> list = entity.getDatas();
        if (list == null || list.size() < 1) {
            lastline.setVisibility(View.VISIBLE);
            showduikangsai.setVisibility(View.INVISIBLE);
        } else if (list != null && list.size() >= 1) {
            lastline.setVisibility(View.GONE);
            showduikangsai.setVisibility(View.VISIBLE);
            setViewText(pkTitle0, entity.getPkTitle0());
            setViewText(pkTitle1, entity.getPkTitle1());

            // The old KMHListView is removed before a new one is built, so each fill shows exactly
            // one.
            duikangsai.removeAllViews();
            KMHListView listView = new KMHListView(ctx);
            int stage = entity.getStage();
            if (stage > 0 && stage <= 4) {
                DuikangAdapter dAdapter = new DuikangAdapter(this, list, stage);
                // DuikangAdapter hands an org-name view and its org code to click, which decides
                // from the login level fLevel whether to make the name a link: never at V504, at
                // V502 only for AppConstant.parentCode, and always at V505 or V501. A link
                // switches the summary to that org on the "all" channel.
                DuikangAdapter.OrgNameOnClick orgNameOnClick = new DuikangAdapter.OrgNameOnClick() {
                    @Override
                    public void click(View view, final String orgCode) {
                        if (!fLevel.equals("V504")) {
                            if (fLevel.equals("V502") && orgCode.equals(AppConstant.parentCode)) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The level is set to V501 whatever the tapped org is;
                                        // changeSubChannel's loadKmh runs setKmh1Btn with it, and
                                        // fillKmhData then replaces it with the response's level.
                                        orgLevel = "V501";
                                        // Qualified because the parameter orgCode shadows the
                                        // field.
                                        KaiMengHongActivity.this.orgCode = orgCode;
                                        subChannel = "all";

                                        changeSubChannel();
                                    }
                                });
                            } else if (fLevel.equals("V505") || fLevel.equals("V501")) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        orgLevel = "V501";
                                        KaiMengHongActivity.this.orgCode = orgCode;
                                        subChannel = "all";

                                        changeSubChannel();
                                    }
                                });
                            }
                        }

                    }
                };
                dAdapter.setOrgNameOnClick(orgNameOnClick);
                listView.setAdapter(dAdapter);
                duikangsai.addView(listView);
            } else {
                lastline.setVisibility(View.VISIBLE);
                showduikangsai.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Handles every view registered with setOnClickListener(this), by id. Channel taps set
     * subChannel and mark isCurrent true so the page keeps its title while reloading; on all three
     * pages the gw tab maps to "gw_all" and the fw tab to "gk".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kmh_homBtn:
                goHome();
                break;
            case R.id.detail_all_channel_relativeLayout:
                subChannel = "all";
                isCurrent = true;
                changeDetailSubChannel();
                break;
            case R.id.detail_ct_channel_relativeLayout:
                subChannel = "ct";
                isCurrent = true;
                changeDetailSubChannel();
                break;
            case R.id.detail_gw_channel_relativeLayout:
                subChannel = "gw_all";
                isCurrent = true;
                changeDetailSubChannel();
                break;
            case R.id.detail_fw_channel_relativeLayout:
                subChannel = "gk";
                isCurrent = true;
                changeDetailSubChannel();
                break;
            // bindIV pairs the header's arrow image with the list or section it controls.
            case R.id.xinbao_title:
                bindIV(today_xinbaoranking_image, orgs);
                break;
            case R.id.kmh_lftBtn:
                scrollLeftToRight();
                break;
            // flagHR "true" goes straight to ManPowerActivity; "false" calls showNextDetail, which
            // checks flagHR again and opens the detail page; null does nothing.
            case R.id.kmh_rghBtn:

                if ("true".equals(flagHR)) {
                    Intent intent = new Intent(this, ManPowerActivity.class);
                    intent.putExtra("orgCode", orgCode);
                    intent.putExtra("orgLevel", levelToManPro);
                    startActivity(intent);
                    finish();
                } else if ("false".equals(flagHR)) {
                    showNextDetail();
                }
                break;
            // Loads that sub-org's summary on the same page without clearing; HNMARK lets a later
            // back move return to HNCODE.
            case R.id.yd_linear:
                HNMARK = HNCODE;
                orgCode = YDCODE;
                loadKmh("0");
                break;
            case R.id.yx_linear:
                HNMARK = HNCODE;
                orgCode = YXCODE;
                loadKmh("0");
                break;
            case R.id.yn_linear:
                HNMARK = HNCODE;
                orgCode = YNCODE;
                loadKmh("0");
                break;
            case R.id.yb_linear:
                HNMARK = HNCODE;
                orgCode = YBCODE;
                loadKmh("0");
                break;

            case R.id.left_nav:
                navScrollLeft();
                break;
            // subFlag must be set before showNextOrg, because bindOrgInfo and the request it
            // triggers read it.
            case R.id.dcl_linear:
                subFlag = BBDCL;
                showNextOrg();
                break;
            case R.id.bbtb_linear:
                subFlag = BBTB;
                showNextOrg();
                break;
            case R.id.bbpm_linear:
                subFlag = BBPM;
                showNextOrg();
                break;
            case R.id.bbgm_linear:
                subFlag = XBPM;
                showNextOrg();
                break;
            // With subFlag set to str630bbdcl, changeOrgsSubChannel calls load630, which skips
            // bindOrgInfo; showBBDCL630List then sets the headers for the 630 list.
            case R.id.bbdcl630_linear:
                subFlag = str630bbdcl;
                showNextOrg();
                showBBDCL630List();
                break;

            case R.id.khmd_linear:
                // The URL is huoDongLiangUrl followed by "p=", P13_CODE, "&t=4&o=" and the login
                // org fOrgCode; with P13_CODE "A1" and fOrgCode "X" the tail is "p=A1&t=4&o=X". A
                // null or "NAN" code shows the alert instead.
                if (P13_CODE != null && !"NAN".equals(P13_CODE)) {
                    webViewUrl = huoDongLiangUrl + "p=" + P13_CODE + "&t=4&o=" + fOrgCode;//h5的网址
                    goWebView();
                } else {
                    alertDialogBuilder();
                }
                break;

            case R.id.glkb_linear:
                toCheckin();
                break;
            case R.id.webview_linear:
                // Same URL shape with t=1; the khjykb button below uses t=2.
                if (P13_CODE != null && !"NAN".equals(P13_CODE)) {
                    webViewUrl = huoDongLiangUrl + "p=" + P13_CODE + "&t=1&o=" + fOrgCode;//h5的网址
                    goWebView();
                } else {
                    alertDialogBuilder();
                }
                break;
            case R.id.khjykb_linear://客户经营看板
                if (P13_CODE != null && !"NAN".equals(P13_CODE)) {
                    webViewUrl = huoDongLiangUrl + "p=" + P13_CODE + "&t=2&o=" + fOrgCode;//h5的网址
                    goWebView();
                } else {
                    alertDialogBuilder();
                }
                break;
            case R.id.right_nav:
                navScrollRight();
                break;
            case R.id.org_left_back:
                goHome();
                break;
            // Returns to the summary of the org whose list is open.
            case R.id.org_lftBtn:
                scrollOrgLeftToRight();
                break;
            case R.id.xiaobao_month_title:
                bindIV(month_xinbaoranking_image, month_orgs);
                break;
            case R.id.xiaobao_year_title:
                bindIV(year_xinbaoranking_image, year_orgs);
                break;
            case R.id.detail_lftBtn:
                showPreviousKmh("");
                break;
            case R.id.today_indicate_layout:
                bindIV(today_indicate_image, today_linearLayout);
                break;
            case R.id.yes_indicate_layout:
                bindIV(yes_indicate_image, yes_linearLayout);
                break;
            case R.id.month_indicate_layout:
                bindIV(month_indicate_image, month_linearLayout);
                break;
            case R.id.year_indicate_layout:
                bindIV(year_indicate_image, year_linearLayout);
                break;
            case R.id.uneffective_indicate_layout:
                bindIV(uneffective_indicate_image, uneffective_linearLayout);
                break;
            case R.id.org_all_channel_relativeLayout:
                subChannel = "all";
                isCurrent = true;
                changeOrgsSubChannel();
                break;
            case R.id.org_ct_channel_relativeLayout:
                subChannel = "ct";
                isCurrent = true;
                changeOrgsSubChannel();
                break;
            case R.id.org_gw_channel_relativeLayout:
                subChannel = "gw_all";
                isCurrent = true;
                changeOrgsSubChannel();
                break;
            case R.id.org_fw_channel_relativeLayout:
                subChannel = "gk";
                isCurrent = true;
                changeOrgsSubChannel();
                break;
            case R.id.all_channel_relativeLayout:
                subChannel = "all";
                isCurrent = true;
                changeSubChannel();
                break;
            case R.id.ct_channel_relativeLayout:
                subChannel = "ct";
                isCurrent = true;
                changeSubChannel();
                break;
            // When swibut is "false" the gw tab opens the picker with its arrow turned down, and
            // the choice comes back through onActivityResult; otherwise the tab selects "gw_all"
            // directly.
            case R.id.gw_channel_relativeLayout:
                if (swibut.equals("false")) {
                    gw_channel_zoom_image.setImageDrawable(down);
                    openFwLayout();
                } else {
                    subChannel = "gw_all";
                    isCurrent = true;
                    changeSubChannel();
                }
                break;
            case R.id.fw_channel_relativeLayout:
                subChannel = "gk";
                isCurrent = true;
                changeSubChannel();
                break;

        }
    }

    /**
     * Header layout for the 630 list, run after showNextOrg because load630 does not call
     * bindOrgInfo: the ranking and title rows are hidden, only fgs_titleshow3 remains, and pmTV
     * gets the 630 heading.
     */
    private void showBBDCL630List() {
        xinbao_title.setVisibility(View.GONE);
        kmh2_include_xinbao_month_title.setVisibility(View.GONE);
        kmh2_include_xinbao_year_title.setVisibility(View.GONE);
        fgs_title.setVisibility(View.GONE);
        three_title.setVisibility(View.GONE);
        fgs_titleshow3.setVisibility(View.VISIBLE);
        pmTV.setText(R.string.bdclpm630);
    }

    /**
     * Single-button dialog with no listener, so OK just dismisses it.
     */
    private void alertDialogBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您的P13账号异常，请联系管理员");
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    /**
     * Hands layout_y and decorViewHeight to FwOnClickActivity through its static fields before
     * starting it; request code 1 is the case onActivityResult handles.
     */
    private void openFwLayout() {
        Intent intent = new Intent(KaiMengHongActivity.this, FwOnClickActivity.class);
        FwOnClickActivity.dialog_y = layout_y;
        FwOnClickActivity.decorViewHeight = decorViewHeight;
        startActivityForResult(intent, 1);
    }

    /**
     * Moves the bar by three button widths, e.g. 3 × 312 = 936 px when width_navi_3 is 312;
     * HorizontalScrollView keeps the position within its content.
     */
    private void navScrollLeft() {
        navi_scrollView.smoothScrollBy(-width_navi_3 * 3, 0);
    }

    private void navScrollRight() {
        navi_scrollView.smoothScrollBy(width_navi_3 * 3, 0);
    }

    @OnClick(R.id.dfhsxr_linear)
    public void toDfhsxr() {
        Intent intent = new Intent(this, DfhsxrActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Passes only orgLevel and orgCode.
     */
    @OnClick(R.id.sxr_linear)
    public void toSxr() {
        Intent intent = new Intent(this, SxrActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Also passes swibut alongside the org.
     */
    @OnClick(R.id.kmhsb_linear)
    public void toKmhsb() {
        Intent intent = new Intent(this, KmhsbActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        bundle.putString("swibut", swibut);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Starts its screen with no extras, so no org is passed.
     */
    @OnClick(R.id.qyjj_linear)
    public void toQyjj() {
        Intent intent = new Intent(this, QyjjActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Also starts with no extras.
     */
    @OnClick(R.id.hynh_linear)
    public void toHynh() {
        Intent intent = new Intent(this, HynhActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Passes orgLevel, orgCode and swibut.
     */
    @OnClick(R.id.dongFH_linear)
    public void todfh() {
        Intent intent = new Intent(this, DongFHActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        bundle.putString("swibut", swibut);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Passes orgLevel, orgCode and swibut.
     */
    @OnClick(R.id.lyzg_linear)
    public void toLyzg() {
        Intent intent = new Intent(this, LyzgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        bundle.putString("swibut", swibut);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.secnb_linear)
    public void toSecnb() {
        Intent intent = new Intent(this, SecnbActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.axbyy_linear)
    public void toAxbyy() {
        Intent intent = new Intent(this, AxbyyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.axb_linear)
    public void toAxb() {
        Intent intent = new Intent(this, AxbActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.cpjg_linear)
    public void toCpjg() {
        Intent intent = new Intent(this, CpjgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.lyb_linear)
    public void tolyb() {
        Intent intent = new Intent(this, LYBActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        bundle.putString("swibut", swibut);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.xfxb_linear)
    public void toxfxb() {
        Intent intent = new Intent(this, XfxbActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.sgjd_linear)
    public void tosgjd() {
        Intent intent = new Intent(this, SgjdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Reached from glkb_linear through onClick rather than ButterKnife; passes orgLevel, orgCode
     * and swibut like the handlers above.
     */
    private void toCheckin() {
        Intent intent = new Intent(this, CheckinActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orgLevel", orgLevel);
        bundle.putString("orgCode", orgCode);
        bundle.putString("swibut", swibut);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * This starts a fresh summary at the login org: the intent names no org, so init() takes
     * orgLevel and orgCode from ApkUtil.
     */
    private void goHome() {
        Intent intent = new Intent(this, KaiMengHongActivity.class);
        intent.putExtra("swibut", swibut);
        startActivity(intent);
        finish();
    }

    /**
     * Resets the org page before a CLEAR_DATA reload. The lists are emptied in place, arrows and
     * visibility return to the day list alone, and a new FgsOrgAdapter over the emptied
     * orgDataList is installed whatever subFlag is, so the page stays blank until fillOrgData sets
     * the real adapter.
     */
    private void clearOrg() {
        if (!isCurrent) {
            setViewText(orgtitle, "");
        }

        if (orgDataList != null) {
            orgDataList.clear();
        }
        if (orgDataList2 != null) {
            orgDataList2.clear();
        }
        if (orgDataList3 != null) {
            orgDataList3.clear();
        }

        today_xinbaoranking_image.setImageDrawable(down);
        month_xinbaoranking_image.setImageDrawable(up);
        year_xinbaoranking_image.setImageDrawable(up);
        orgs.setVisibility(View.VISIBLE);
        month_orgs.setVisibility(View.GONE);
        year_orgs.setVisibility(View.GONE);
        orgAdapter = new FgsOrgAdapter(ctx, orgDataList, subFlag);
        orgs.setAdapter(orgAdapter);
    }

    /**
     * Blanks the summary values and drops the contest list; lastRunTime, henan_wy and hnbnbb_tv
     * keep their text.
     */
    private void clearKmh() {
        if (!isCurrent) {
            setViewText(title, "");
        }
        setViewText(biaobaodcl630, "");
        setViewText(d_policyEffectAmts, "");
        setViewText(d_standardEffectPre, "");
        setViewText(m_policyEffectAmts, "");
        setViewText(m_xbRatio, "");
        setViewText(m_standardEffectPre, "");
        setViewText(m_standardRatio, "");
        setViewText(y_dcRatio, "");
        setViewText(tv_sgdcl, "");
        setViewText(new_month_dcRatio, "");
        setViewText(y_standardEffectPre, "");
        setViewText(y_standardRatio, "");
        setViewText(y_policyEffectAmts, "");
        setViewText(y_xbRatio, "");
        duikangsai.removeAllViews();
    }

    /**
     * Blanks every detail value and the five update-time labels, and the title only when isCurrent
     * is false.
     */
    private void clearDetail() {
        if (!isCurrent) {
            setViewText(orgName, "");
        }
        setViewText(yesday_policyEffectAmts, "");
        setViewText(yesday_standardEffectPre, "");
        setViewText(yesday_qibf, "");

        setViewText(day_standardEffectPre, "");
        setViewText(day_policyEffectAmts, "");
        setViewText(day_policyEffectCnts, "");
        setViewText(day_allAmt, "");
        setViewText(day_policyCnts, "");
        setViewText(day_qibf, "");

        setViewText(months_standardEffectPre, "");
        setViewText(months_dcRatio, "");
        setViewText(months_standardRatio, "");
        setViewText(months_policyEffectAmts, "");
        setViewText(months_xbRatio, "");
        setViewText(months_policyEffectCnts, "");
        setViewText(months_qibf, "");
        setViewText(months_qibfRatio, "");

        setViewText(years_standardEffectPre, "");
        setViewText(years_dcRatio, "");
        setViewText(years_standardRatio, "");
        setViewText(years_policyEffectAmts, "");
        setViewText(years_xbRatio, "");
        setViewText(years_policyEffectCnts, "");
        setViewText(years_qibf, "");
        setViewText(years_qibfRatio, "");
        setViewText(uneffective_policyWithholdAmts, "");
        setViewText(today_dataUpdateTime, "");
        setViewText(yes_dataUpdateTime, "");
        setViewText(month_dataUpdateTime, "");
        setViewText(year_dataUpdateTime, "");
        setViewText(uneffective_dataUpdateTime, "");
    }

    /**
     * Lays out the bottom bar and header buttons from orgLevel, orgCode, the login org and sgdcl,
     * then pads and sizes the bar. The home button hides only on the login org itself. V504 hides
     * the four report buttons; other levels show three of them, with dcl_linear only at V505, and
     * HNCODE at a level other than V505 and V502 hides the three again.
     */
    private void setKmh1Btn() {
        if (orgLevel.equals(fLevel) && orgCode.equals(fOrgCode)) {
            kmh_homBtn.setVisibility(View.GONE);
        } else {
            kmh_homBtn.setVisibility(View.VISIBLE);
        }
        if (orgLevel.equals("V504")) {
            dcl_linear.setVisibility(View.GONE);
            bbtb_linear.setVisibility(View.GONE);
            bbgm_linear.setVisibility(View.GONE);
            bbpm_linear.setVisibility(View.GONE);
            // sgjd_linear is touched only when sgdcl is "true": hidden at V504 and V502, shown at
            // V505 and other levels; with any other sgdcl value it keeps its state.
            if ("true".equals(sgdcl)) {
                sgjd_linear.setVisibility(View.GONE);
            }
        } else {
            bbtb_linear.setVisibility(View.VISIBLE);
            bbgm_linear.setVisibility(View.VISIBLE);
            bbpm_linear.setVisibility(View.VISIBLE);
            dcl_linear.setVisibility(View.GONE);
            if (orgLevel.equals("V505")) {
                dcl_linear.setVisibility(View.VISIBLE);
                if ("true".equals(sgdcl)) {
                    sgjd_linear.setVisibility(View.VISIBLE);
                }
            } else if (orgLevel.equals("V502")) {
                if ("true".equals(sgdcl)) {
                    sgjd_linear.setVisibility(View.GONE);
                }
            } else {
                if ("true".equals(sgdcl)) {
                    sgjd_linear.setVisibility(View.VISIBLE);
                }
                if (orgCode.equals(HNCODE)) {
                    bbtb_linear.setVisibility(View.GONE);
                    bbgm_linear.setVisibility(View.GONE);
                    bbpm_linear.setVisibility(View.GONE);
                }
            }

        }
        // kmh_lftBtn turns INVISIBLE at V505 for a V505 or V501 login, at V501 for a V502 login,
        // and at V502 or V501 for a V504 login, and VISIBLE elsewhere; other login levels leave it
        // unchanged. INVISIBLE keeps its space in the header.
        if (fLevel.equals("V505") || fLevel.equals("V501")) {
            if (orgLevel.equals("V505")) {
                kmh_lftBtn.setVisibility(View.INVISIBLE);
            } else {
                kmh_lftBtn.setVisibility(View.VISIBLE);
            }
        } else if (fLevel.equals("V502")) {
            if (orgLevel.equals("V501")) {
                kmh_lftBtn.setVisibility(View.INVISIBLE);

                // A V502 login viewing a V501 org gets the three report buttons back.
                bbtb_linear.setVisibility(View.VISIBLE);
                bbgm_linear.setVisibility(View.VISIBLE);
                bbpm_linear.setVisibility(View.VISIBLE);

            } else {
                kmh_lftBtn.setVisibility(View.VISIBLE);
            }
        } else if (fLevel.equals("V504")) {
            if (orgLevel.equals("V502") || orgLevel.equals("V501")) {
                kmh_lftBtn.setVisibility(View.INVISIBLE);
            } else {
                kmh_lftBtn.setVisibility(View.VISIBLE);
            }
        }

        // Run here so the 630 button's visibility is settled before the buttons are counted.
        show630BBDCL();

        // For V501 and V502 logins, a same-level org other than their own loses the three report
        // buttons, overriding the rules above.
        if (fLevel.equals("V501") || fLevel.equals("V502")) {
            if (orgLevel.equals(fLevel)) {
                if (orgCode.equals(fOrgCode)) {
                    bbtb_linear.setVisibility(View.VISIBLE);
                    bbgm_linear.setVisibility(View.VISIBLE);
                    bbpm_linear.setVisibility(View.VISIBLE);
                } else {
                    bbtb_linear.setVisibility(View.GONE);
                    bbgm_linear.setVisibility(View.GONE);
                    bbpm_linear.setVisibility(View.GONE);
                }
            }
        }
        // Placeholders are hidden before counting so the count reflects only the real buttons'
        // state.
        next_linear.setVisibility(View.GONE);
        next1_linear.setVisibility(View.GONE);
        // Counts direct children of bottom_group whose visibility is VISIBLE; INVISIBLE and GONE
        // both count as absent.
        int count = bottom_group.getChildCount();
        int visibleCount = 0;
        for (int i = 0; i < count; i++) {
            int visibility = bottom_group.getChildAt(i).getVisibility();
            if (visibility == View.VISIBLE) {
                visibleCount++;
            }
        }
        // 用占位按钮补齐每行三个
        if (visibleCount % 3 == 0) {
            next_linear.setVisibility(View.GONE);
            next1_linear.setVisibility(View.GONE);
        } else if (visibleCount % 3 == 1) {
            next_linear.setVisibility(View.VISIBLE);
            next1_linear.setVisibility(View.VISIBLE);

        } else if (visibleCount % 3 == 2) {
            next_linear.setVisibility(View.VISIBLE);
            next1_linear.setVisibility(View.GONE);
        }

        // Up to three buttons fit without arrows at a third of the width each; more switch on the
        // arrows and the narrower width_navi_3.
        if (visibleCount <= 3) {
            left_nav.setVisibility(View.GONE);
            right_nav.setVisibility(View.GONE);
            threeDivideInto();
        } else if (visibleCount > 3) {
            left_nav.setVisibility(View.VISIBLE);
            right_nav.setVisibility(View.VISIBLE);
            setBtn4Width();
        }

    }

    /**
     * Gives each named button new params of width_navi_3 by bottomHeight. Example: deviceWidth
     * 1080 with 24dp arrows at 72 px gives (1080 − 144) / 3 = 312 px per button.
     */
    private void setBtn4Width() {
        dcl_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        sgjd_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        bbtb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        bbgm_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        bbpm_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));

        glkb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        webview_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        khjykb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        khmd_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        bbdcl630_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));

        dfhsxr_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        sxr_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        kmhsb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        qyjj_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        xfxb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));

        dongFH_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        secnb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        axbyy_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        axb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        lyzg_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        cpjg_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        lyb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        hynh_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));

        next_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));
        next1_linear.setLayoutParams(new LinearLayout.LayoutParams(width_navi_3, bottomHeight));

    }

    /**
     * Two buttons at half the screen width each, e.g. 540 px on a 1080 px screen.
     */
    private void setBtn2Width() {
        glkb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_2, bottomHeight));
        webview_linear.setLayoutParams(new LinearLayout.LayoutParams(width_2, bottomHeight));
    }

    /**
     * Sets width_3 (e.g. 360 px on 1080) on the buttons it names; buttons it does not name keep
     * their current layout params.
     */
    public void threeDivideInto() {
        glkb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        webview_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        khjykb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        khmd_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        xfxb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        dongFH_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        secnb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        axbyy_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        axb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        lyzg_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        cpjg_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        lyb_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        hynh_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        next_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
        next1_linear.setLayoutParams(new LinearLayout.LayoutParams(width_3, bottomHeight));
    }

    /**
     * Divider shown and hidden together with the 630 row in fillKmhData.
     */
    View lineIsNotShow;
    /**
     * Coloured red, together with kmh_headListColor, on every org channel change.
     */
    View lieBiaoXan;
    private RelativeLayout kmh_headListColor;
    /**
     * Scrolled back to the top after each org or 630 list fill.
     */
    private ScrollView kmh2_scrollview;

    /**
     * Looks up views, registers listeners and computes sizes, in an order later calls depend on:
     * the login org comes from ApkUtil before the fallback below, widths are computed before
     * setKmh1Btn sizes the buttons, and setKmh1Btn runs only after every view it touches has been
     * found, since it dereferences them.
     */
    private void init() {
        lieBiaoXan = findViewById(R.id.lieBiaoXan);
        lineIsNotShow = findViewById(R.id.lineIsNotShow);
        kmh_headListColor = (RelativeLayout) findViewById(R.id.kmh_headListColor);

        // 创建手势识别器，即自定义的MyGestureListener类
        flipper = (ViewFlipper) findViewById(R.id.ViewFlipper);
        // The detector must exist before any touch arrives, because dispatchTouchEvent calls it
        // without a null check.
        detector = new GestureDetector(this, new MyGestureListener());
        fLevel = ApkUtil.getFlevel();
        fOrgCode = ApkUtil.getForgCode();
        // An intent that names an org (Sgjd's row and parent) opens it; the others open the login org.
        if (StringUtils.isEmpty(orgCode)) {
            orgLevel = fLevel;
            orgCode = fOrgCode;
        }
        /* 加载页面切换动画 */
        left_in = AnimationUtils.loadAnimation(ctx, R.anim.left_in);
        left_out = AnimationUtils.loadAnimation(ctx, R.anim.left_out);
        right_in = AnimationUtils.loadAnimation(ctx, R.anim.right_in);
        right_out = AnimationUtils.loadAnimation(ctx, R.anim.right_out);

        kmh_pullToRefreshView = (PullToRefreshView) findViewById(R.id.kmh_pullToRefreshView);
        title = (TextView) findViewById(R.id.title);
        // Long press on the title toasts ApkUtil.getSncode(); returning false reports the long
        // press as not consumed.
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogHelper.showToast(KaiMengHongActivity.this, ApkUtil.getSncode());
                return false;
            }
        });
        kmh_homBtn = (LinearLayout) findViewById(R.id.kmh_homBtn);
        kmh_homBtn.setOnClickListener(this);
        kmh_lftBtn = (LinearLayout) findViewById(R.id.kmh_lftBtn);
        kmh_rghBtn = (RelativeLayout) findViewById(R.id.kmh_rghBtn);

        kmh_lftBtn.setOnClickListener(this);
        kmh_rghBtn.setOnClickListener(this);

        lastRunTime = (TextView) findViewById(R.id.lastRunTime);
        d_policyEffectAmts = (TextView) findViewById(R.id.d_policyEffectAmts);
        d_standardEffectPre = (TextView) findViewById(R.id.d_standardEffectPre);
        m_policyEffectAmts = (TextView) findViewById(R.id.m_policyEffectAmts);
        m_xbRatio = (TextView) findViewById(R.id.m_xbRatio);
        m_standardEffectPre = (TextView) findViewById(R.id.m_standardEffectPre);
        m_standardRatio = (TextView) findViewById(R.id.m_standardRatio);
        y_dcRatio = (TextView) findViewById(R.id.y_dcRatio);
        tv_sgdcl = (TextView) findViewById(R.id.tv_sgdcl);
        new_month_dcRatio = (TextView) findViewById(R.id.new_month_dcRatio);
        y_standardEffectPre = (TextView) findViewById(R.id.y_standardEffectPre);
        y_standardRatio = (TextView) findViewById(R.id.y_standardRatio);
        y_policyEffectAmts = (TextView) findViewById(R.id.y_policyEffectAmts);
        y_xbRatio = (TextView) findViewById(R.id.y_xbRatio);

        pkTitle0 = (TextView) findViewById(R.id.pkTitle0);
        pkTitle1 = (TextView) findViewById(R.id.pkTitle1);

        duikangsai = (LinearLayout) findViewById(R.id.duikangsai);
        showduikangsai = (LinearLayout) findViewById(R.id.showduikangsai);
        // Hidden until the first summary response decides whether contest rows exist.
        showduikangsai.setVisibility(View.GONE);
        lastline = findViewById(R.id.lastline);

        navi_scrollView = (HorizontalScrollView) findViewById(R.id.navi_scrollView);
        left_nav = (RelativeLayout) findViewById(R.id.left_nav);
        right_nav = (RelativeLayout) findViewById(R.id.right_nav);
        left_nav.setOnClickListener(this);
        right_nav.setOnClickListener(this);
        bottom_group = (LinearLayout) findViewById(R.id.llt_bottom_group);
        dcl_linear = (LinearLayout) findViewById(R.id.dcl_linear);
        bbtb_linear = (LinearLayout) findViewById(R.id.bbtb_linear);
        bbgm_linear = (LinearLayout) findViewById(R.id.bbgm_linear);
        bbpm_linear = (LinearLayout) findViewById(R.id.bbpm_linear);
        glkb_linear = (LinearLayout) findViewById(R.id.glkb_linear);
        bbdcl630_linear = (LinearLayout) findViewById(R.id.bbdcl630_linear);
        webview_linear = (LinearLayout) findViewById(R.id.webview_linear);
        khjykb_linear = (LinearLayout) findViewById(R.id.khjykb_linear);
        khmd_linear = (LinearLayout) findViewById(R.id.khmd_linear);
        next_linear = (LinearLayout) findViewById(R.id.next_linear);
        next1_linear = (LinearLayout) findViewById(R.id.next1_linear);

        dcl_linear.setOnClickListener(this);
        bbtb_linear.setOnClickListener(this);
        bbgm_linear.setOnClickListener(this);
        bbpm_linear.setOnClickListener(this);
        glkb_linear.setOnClickListener(this);
        webview_linear.setOnClickListener(this);
        khjykb_linear.setOnClickListener(this);
        khmd_linear.setOnClickListener(this);
        bbdcl630_linear.setOnClickListener(this);
        deviceWidth = ApkUtil.getMetricswidth();
        deviceHeight = ApkUtil.getMetricsHeight();
        // The bar is 48dp high and each arrow 24dp wide, both converted to pixels.
        bottomHeight = BitmapUtil.Dp2Px(48.0F);
        int naviWidth = BitmapUtil.Dp2Px(24.0F);

        // Example: deviceWidth 1080 with Dp2Px(24) at 72 gives width_navi_3 = (1080 − 144) / 3 =
        // 312, width_2 540, width_3 360 and width_4 270; integer division drops any remainder.
        width_navi_3 = (deviceWidth - (naviWidth * 2)) / 3;
        width_2 = deviceWidth / 2;
        width_3 = deviceWidth / 3;
        width_4 = deviceWidth / 4;

        // First layout of the bottom bar, before any response, from the intent or login org.
        setKmh1Btn();

        kmh_pullToRefreshView.setOnHeaderRefreshListener(kmhListener);
        orgs = (ListView) findViewById(R.id.orgs);

        month_orgs = (ListView) findViewById(R.id.month_orgs);
        year_orgs = (ListView) findViewById(R.id.year_orgs);
        kmh2_scrollview = (ScrollView) findViewById(R.id.kmh2_scrollview);

        orgtitle = (TextView) findViewById(R.id.orgtitle);
        pmTV = (TextView) findViewById(R.id.pmTV);
        org_dataUpdateTime = (TextView) findViewById(R.id.org_dataUpdateTime);
        fgspmTV = (TextView) findViewById(R.id.fgspmTV);
        threeOrgName = (TextView) findViewById(R.id.threeOrgName);
        fgs_title = (LinearLayout) findViewById(R.id.fgs_title);
        three_title = (LinearLayout) findViewById(R.id.three_title);
        fgs_titleshow3 = (LinearLayout) findViewById(R.id.fgs_titleshow3);
        xinbao_title = (LinearLayout) findViewById(R.id.xinbao_title);
        xinbao_title.setOnClickListener(this);

        xiaobao_month_title = (LinearLayout) findViewById(R.id.xiaobao_month_title);
        xiaobao_month_title.setOnClickListener(this);
        xiaobao_year_title = (LinearLayout) findViewById(R.id.xiaobao_year_title);
        xiaobao_year_title.setOnClickListener(this);

        xinbao_fgs = (TextView) findViewById(R.id.xinbao_fgs);
        today_xinbaoranking_image = (ImageView) findViewById(R.id.today_xinbaoranking_image);
        // Initial arrows match clearOrg's reset: day list down, month and year lists up.
        today_xinbaoranking_image.setImageDrawable(down);

        kmh2_include_xinbao_month_title = (LinearLayout) findViewById(R.id.kmh2_include_xinbao_month_title);
        kmh2_include_xinbao_year_title = (LinearLayout) findViewById(R.id.kmh2_include_xinbao_year_title);
        kmh2_xinbao_fgs_month = (TextView) findViewById(R.id.kmh2_xinbao_fgs_month);
        kmh2_xinbao_fgs_year = (TextView) findViewById(R.id.kmh2_xinbao_fgs_year);
        month_xinbaoranking_image = (ImageView) findViewById(R.id.month_xinbaoranking_image);
        month_xinbaoranking_image.setImageDrawable(up);
        tv_byxb = (TextView) findViewById(R.id.tv_byxb);
        tv_bytb = (TextView) findViewById(R.id.tv_bytb);
        tv_monthpm = (TextView) findViewById(R.id.tv_monthpm);
        tv_yearpm = (TextView) findViewById(R.id.tv_yearpm);
        tv_bydcl = (TextView) findViewById(R.id.tv_bydcl);
        tv_brzs = (TextView) findViewById(R.id.tv_brzs);
        tv_brsx = (TextView) findViewById(R.id.tv_brsx);
        tv_brpm = (TextView) findViewById(R.id.tv_brpm);
        tv_brwz = (TextView) findViewById(R.id.tv_brwz);

        year_xinbaoranking_image = (ImageView) findViewById(R.id.year_xinbaoranking_image);
        year_xinbaoranking_image.setImageDrawable(up);

        org_left_back = (LinearLayout) findViewById(R.id.org_left_back);
        org_left_back.setOnClickListener(this);
        org_lftBtn = (LinearLayout) findViewById(R.id.org_lftBtn);
        org_lftBtn.setOnClickListener(this);

        org_pullToRefreshView = (PullToRefreshView) findViewById(R.id.org_pullToRefreshView);
        org_pullToRefreshView.setOnHeaderRefreshListener(orgListener);

        orgName = (TextView) findViewById(R.id.orgName);
        detail_lastRunTime = (TextView) findViewById(R.id.detail_lastRunTime);
        detail_lftBtn = (LinearLayout) findViewById(R.id.detail_lftBtn);
        detail_lftBtn.setOnClickListener(this);
        yesday_policyEffectAmts = (TextView) findViewById(R.id.yesday_policyEffectAmts);
        yesday_standardEffectPre = (TextView) findViewById(R.id.yesday_standardEffectPre);
        yesday_qibf = (TextView) findViewById(R.id.yesday_qibf);

        yes_indicate_layout = (RelativeLayout) findViewById(R.id.yes_indicate_layout);
        yes_indicate_image = (ImageView) findViewById(R.id.yes_indicate_image);
        yes_linearLayout = (LinearLayout) findViewById(R.id.yes_linearLayout);
        yes_dataUpdateTime = (TextView) findViewById(R.id.yes_dataUpdateTime);

        day_standardEffectPre = (TextView) findViewById(R.id.day_standardEffectPre);
        day_policyEffectAmts = (TextView) findViewById(R.id.day_policyEffectAmts);
        day_policyEffectCnts = (TextView) findViewById(R.id.day_policyEffectCnts);
        day_allAmt = (TextView) findViewById(R.id.day_allAmt);
        day_policyCnts = (TextView) findViewById(R.id.day_policyCnts);
        day_qibf = (TextView) findViewById(R.id.day_qibf);

        today_indicate_layout = (RelativeLayout) findViewById(R.id.today_indicate_layout);
        today_indicate_image = (ImageView) findViewById(R.id.today_indicate_image);
        today_linearLayout = (LinearLayout) findViewById(R.id.today_linearLayout);
        today_dataUpdateTime = (TextView) findViewById(R.id.today_dataUpdateTime);
        todaydate = (TextView) findViewById(R.id.todaydate);

        months_standardEffectPre = (TextView) findViewById(R.id.months_standardEffectPre);
        months_dcRatio = (TextView) findViewById(R.id.months_dcRatio);
        months_standardRatio = (TextView) findViewById(R.id.months_standardRatio);
        months_policyEffectAmts = (TextView) findViewById(R.id.months_policyEffectAmts);
        months_xbRatio = (TextView) findViewById(R.id.months_xbRatio);
        months_policyEffectCnts = (TextView) findViewById(R.id.months_policyEffectCnts);
        months_qibf = (TextView) findViewById(R.id.months_qibf);
        months_qibfRatio = (TextView) findViewById(R.id.months_qibfRatio);

        month_indicate_layout = (RelativeLayout) findViewById(R.id.month_indicate_layout);
        month_indicate_image = (ImageView) findViewById(R.id.month_indicate_image);
        month_linearLayout = (LinearLayout) findViewById(R.id.month_linearLayout);
        month_dataUpdateTime = (TextView) findViewById(R.id.month_dataUpdateTime);
        monthdate = (TextView) findViewById(R.id.monthdate);

        years_standardEffectPre = (TextView) findViewById(R.id.years_standardEffectPre);
        years_dcRatio = (TextView) findViewById(R.id.years_dcRatio);
        years_standardRatio = (TextView) findViewById(R.id.years_standardRatio);
        years_policyEffectAmts = (TextView) findViewById(R.id.years_policyEffectAmts);
        years_xbRatio = (TextView) findViewById(R.id.years_xbRatio);
        years_policyEffectCnts = (TextView) findViewById(R.id.years_policyEffectCnts);
        years_qibf = (TextView) findViewById(R.id.years_qibf);
        years_qibfRatio = (TextView) findViewById(R.id.years_qibfRatio);

        year_indicate_layout = (RelativeLayout) findViewById(R.id.year_indicate_layout);
        year_indicate_image = (ImageView) findViewById(R.id.year_indicate_image);
        year_linearLayout = (LinearLayout) findViewById(R.id.year_linearLayout);
        year_dataUpdateTime = (TextView) findViewById(R.id.year_dataUpdateTime);
        yeardate = (TextView) findViewById(R.id.yeardate);

        uneffective_policyWithholdAmts = (TextView) findViewById(R.id.uneffective_policyWithholdAmts);

        uneffective_indicate_layout = (RelativeLayout) findViewById(R.id.uneffective_indicate_layout);
        uneffective_indicate_image = (ImageView) findViewById(R.id.uneffective_indicate_image);
        uneffective_linearLayout = (LinearLayout) findViewById(R.id.uneffective_linearLayout);
        uneffective_dataUpdateTime = (TextView) findViewById(R.id.uneffective_dataUpdateTime);

        detail_pullToRefreshView = (PullToRefreshView) findViewById(R.id.detail_pullToRefreshView);
        detail_pullToRefreshView.setOnHeaderRefreshListener(detailListener);

        // Detail sections start with their arrows down.
        yes_indicate_image.setImageDrawable(down);
        yes_indicate_layout.setOnClickListener(this);
        today_indicate_image.setImageDrawable(down);
        today_indicate_layout.setOnClickListener(this);
        month_indicate_image.setImageDrawable(down);
        month_indicate_layout.setOnClickListener(this);

        year_indicate_image.setImageDrawable(down);
        year_indicate_layout.setOnClickListener(this);
        uneffective_indicate_image.setImageDrawable(down);
        uneffective_indicate_layout.setOnClickListener(this);

        gw_channel_zoom_image = (ImageView) findViewById(R.id.gw_channel_zoom_image);
        // The gw tab arrow starts up.
        gw_channel_zoom_image.setImageDrawable(up);
        gw_channel_tv_gw = (TextView) findViewById(R.id.gw_channel_tv_gw);
        kmh1_AllLiearLayout = (LinearLayout) findViewById(R.id.kmh1_AllLiearLayout);
        // Underline height: 5dp in pixels, used by bottomParams for every tab underline.
        int h = BitmapUtil.Dp2Px(5.0F);
        bottomParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, h);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        black = ctx.getResources().getColor(android.R.color.black);
        red = ctx.getResources().getColor(R.color.font_red);
        blue = ctx.getResources().getColor(R.color.font_blue);

        biaobaodcl630 = (TextView) findViewById(R.id.biaobaodcl630);
        rl_biaobaodcl630 = (RelativeLayout) findViewById(R.id.rl_biaobaodcl630);

        tv_right_button = (TextView) findViewById(R.id.tv_right_button);

        // Channel tabs are wired last; their views are used only once a channel change runs.
        initSubChannel();
        initDetailSubChannel();
        initOrgSubChannel();
    }

    /**
     * Finds the summary tabs and points them at onClick.
     */
    private void initSubChannel() {
        all_channel_relativeLayout = (RelativeLayout) findViewById(R.id.all_channel_relativeLayout);
        ct_channel_relativeLayout = (RelativeLayout) findViewById(R.id.ct_channel_relativeLayout);
        gw_channel_relativeLayout = (RelativeLayout) findViewById(R.id.gw_channel_relativeLayout);
        fw_channel_relativeLayout = (RelativeLayout) findViewById(R.id.fw_channel_relativeLayout);
        all_channel_relativeLayout.setOnClickListener(this);
        ct_channel_relativeLayout.setOnClickListener(this);
        gw_channel_relativeLayout.setOnClickListener(this);
        fw_channel_relativeLayout.setOnClickListener(this);
        zb_channel_tv = (TextView) findViewById(R.id.zb_channel_tv);
        kmh_headColor = (RelativeLayout) findViewById(R.id.kmh_headColor);
    }

    private void initDetailSubChannel() {
        detail_all_channel_relativeLayout = (RelativeLayout) findViewById(R.id.detail_all_channel_relativeLayout);
        detail_ct_channel_relativeLayout = (RelativeLayout) findViewById(R.id.detail_ct_channel_relativeLayout);
        detail_gw_channel_relativeLayout = (RelativeLayout) findViewById(R.id.detail_gw_channel_relativeLayout);
        detail_fw_channel_relativeLayout = (RelativeLayout) findViewById(R.id.detail_fw_channel_relativeLayout);
        detail_all_channel_relativeLayout.setOnClickListener(this);
        detail_ct_channel_relativeLayout.setOnClickListener(this);
        detail_gw_channel_relativeLayout.setOnClickListener(this);
        detail_fw_channel_relativeLayout.setOnClickListener(this);
        detail_channel_tv = (TextView) findViewById(R.id.detail_channel_tv);
    }

    private void initOrgSubChannel() {
        org_all_channel_relativeLayout = (RelativeLayout) findViewById(R.id.org_all_channel_relativeLayout);
        org_ct_channel_relativeLayout = (RelativeLayout) findViewById(R.id.org_ct_channel_relativeLayout);
        org_gw_channel_relativeLayout = (RelativeLayout) findViewById(R.id.org_gw_channel_relativeLayout);
        org_fw_channel_relativeLayout = (RelativeLayout) findViewById(R.id.org_fw_channel_relativeLayout);
        org_all_channel_relativeLayout.setOnClickListener(this);
        org_ct_channel_relativeLayout.setOnClickListener(this);
        org_gw_channel_relativeLayout.setOnClickListener(this);
        org_fw_channel_relativeLayout.setOnClickListener(this);
        org_channel_tv = (TextView) findViewById(R.id.org_channel_tv);
    }

    /**
     * Moves the summary underline to the tab for subChannel and reloads. The underline is one
     * view, captured on first use from child 1 of the all tab; each call removes it from its
     * current tab, turns that tab's label black, re-adds it with bottomParams to the chosen tab
     * and turns that label red. If the all tab has no child 1 on first use, nothing happens, not
     * even a load.
     */
    private void changeSubChannel() {
        if (view == null && all_channel_relativeLayout.getChildAt(1) != null) {
            view = all_channel_relativeLayout.getChildAt(1);
        }
        if (view != null) {
            RelativeLayout parentView = (RelativeLayout) view.getParent();
            parentView.removeView(view);
            ((TextView) parentView.getChildAt(0))
                    .setTextColor(KaiMengHongActivity.this.black);
            // "all" restores the default gw label and arrow and loads without a channel through
            // loadKmh.
            if (subChannel.equalsIgnoreCase("all")) {

                all_channel_relativeLayout.addView(view, bottomParams);
                ((TextView) all_channel_relativeLayout.getChildAt(0))
                        .setTextColor(KaiMengHongActivity.this.red);
                setViewText(zb_channel_tv,
                        getResources().getString(R.string.pull_all_refresh));
                setViewText(gw_channel_tv_gw,
                        getResources().getString(R.string.gw));
                gw_channel_zoom_image.setImageDrawable(up);
                loadKmh(CLEAR_DATA);
            } else {
                // With swibut "true" only "ct", "gk" and "gw_all" are recognised and the gw arrow
                // is hidden; with any other swibut the picker values "gw" and "kj" are also
                // handled, relabelling the gw tab, and the arrow image is reset to up.
                if (swibut.equals("true")) {
                    if (subChannel.equalsIgnoreCase("ct")) {
                        ct_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) ct_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);
                        setViewText(zb_channel_tv,
                                getResources().getString(R.string.pull_ct_refresh));
                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.gw));
                        gw_channel_zoom_image.setVisibility(View.GONE);
                    } else if (subChannel.equalsIgnoreCase("gk")) {
                        fw_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) fw_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);
                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.gw));
                        setViewText(zb_channel_tv,
                                getResources().getString(R.string.pull_fw_refresh));
                        gw_channel_zoom_image.setVisibility(View.GONE);
                    } else if (subChannel.equalsIgnoreCase("gw_all")) {
                        gw_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) gw_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);
                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.gw));
                        gw_channel_zoom_image.setVisibility(View.GONE);
                        setViewText(zb_channel_tv,
                                getResources().getString(R.string.pull_gw_refresh));
                    }
                } else {
                    if (subChannel.equalsIgnoreCase("ct")) {
                        ct_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) ct_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);
                        setViewText(zb_channel_tv,
                                getResources().getString(R.string.pull_ct_refresh));
                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.gw));
                        gw_channel_zoom_image.setImageDrawable(up);
                    } else if (subChannel.equalsIgnoreCase("gk")) {
                        fw_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) fw_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);
                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.gw));
                        setViewText(zb_channel_tv,
                                getResources().getString(R.string.pull_fw_refresh));
                        gw_channel_zoom_image.setImageDrawable(up);
                    } else if (subChannel.equalsIgnoreCase("gw_all")) {
                        gw_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) gw_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);
                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.gw));
                        gw_channel_zoom_image.setImageDrawable(up);
                        setViewText(zb_channel_tv,
                                getResources().getString(R.string.pull_gw_refresh));
                    } else if (subChannel.equalsIgnoreCase("gw")) {
                        gw_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) gw_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);

                        gw_channel_zoom_image.setImageDrawable(up);
                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.qutuo));
                        setViewText(zb_channel_tv, getResources().getString(R.string.pull_qt_refresh));
                    } else if (subChannel.equalsIgnoreCase("kj")) {
                        gw_channel_relativeLayout.addView(view, bottomParams);
                        ((TextView) gw_channel_relativeLayout.getChildAt(0))
                                .setTextColor(KaiMengHongActivity.this.red);

                        setViewText(gw_channel_tv_gw,
                                getResources().getString(R.string.qudaokj));
                        gw_channel_zoom_image.setImageDrawable(up);
                        setViewText(zb_channel_tv,
                                getResources().getString(R.string.pull_kj_refresh));
                    }
                }
                // Runs for every value other than "all" after the underline has moved, clearing
                // the summary first.
                loadKmhBySubChannel(CLEAR_DATA);
            }
        }
    }

    /**
     * Same handling as loadKmh, but the request carries subChannel and the response's visibility
     * flags are not read: sgdcl and awy keep the values the last loadKmh stored. Parent code and
     * level are still updated.
     */
    private void loadKmhBySubChannel(String flag) {
        setKmh1Btn();
        if (flag.equals(CLEAR_DATA)) {
            clearKmh();
        }
        new ProgressAsyncTask<Void, Void, String>(ctx) {
            @Override
            protected String doInBackground(Void... params) {
                return ReportService.kaimenhong(orgCode, subChannel);
            }

            @Override
            protected void onPostExecute(String string) {
                super.onPostExecute(string);
                if (StringUtils.isNotEmpty(string)) {
                    Gson gson = new Gson();
                    ReportEntity entity = gson.fromJson(string,
                            ReportEntity.class);
                    setVisibleByFlag(sgdcl, sgjd_linear);
                    setVisibleByFlag(awy, dfhsxr_linear);
                    if ("false".equals(sgdcl)) {
                        sgdcl_zd.setVisibility(View.GONE);
                    } else if ("true".equals(sgdcl)) {
                        sgdcl_zd.setVisibility(View.VISIBLE);
                    }
                    parentCode = entity.getParentCode();
                    parentLevel = entity.getParentLevel();
                    String errorMessage = entity.getErrorMessage();
                    if (StringUtils.isNotEmpty(errorMessage)) {
                        if (errorMessage.equals("请注册后访问!")) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage, loginListener);
                        } else {
                            DialogHelper.showToast(ctx, errorMessage);
                        }
                    } else {
                        fillKmhData(entity);
                    }
                } else {
                    DialogHelper.showToast(ctx, "无法连接到服务器");
                }
            }
        }.execute();
    }

    /**
     * Detail counterpart of loadDetail with subChannel added to the request; same error handling
     * and fillDetailData.
     */
    private void loadDetailBySubChannel(String flag) {
        if (flag.equals(CLEAR_DATA)) {
            clearDetail();
        }
        new ProgressAsyncTask<Void, Void, String>(ctx) {
            @Override
            protected String doInBackground(Void... params) {
                return ReportService.report(orgCode, "", "", subChannel);
            }

            @Override
            protected void onPostExecute(String string) {
                super.onPostExecute(string);
                if (StringUtils.isNotEmpty(string)) {
                    String errorMessage = JsonUtil.getValue(string, "errorMessage");
                    if (StringUtils.isNotEmpty(errorMessage)) {
                        if (errorMessage.equals("请注册后访问!")) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage,
                                    loginListener);
                        } else {
                            DialogHelper.showToast(ctx, errorMessage);
                        }
                    } else {
                        fillDetailData(string);
                    }
                } else {
                    DialogHelper.showToast(ctx, "无法连接到服务器");
                }
            }
        }.execute();
    }

    /**
     * Org page version of changeSubChannel, with its own underline oview and the same remove,
     * recolour and re-add steps, plus a red header. Both "all" and the other channels load the 630
     * list when subFlag is str630bbdcl and otherwise the org list, cleared first.
     */
    private void changeOrgsSubChannel() {
        if (oview == null && org_all_channel_relativeLayout.getChildAt(1) != null) {
            oview = org_all_channel_relativeLayout.getChildAt(1);
        }
        if (oview != null) {
            RelativeLayout parentView = (RelativeLayout) oview.getParent();
            parentView.removeView(oview);
            ((TextView) parentView.getChildAt(0))
                    .setTextColor(KaiMengHongActivity.this.black);
        }
        // Set on every call, whatever the channel.
        kmh_headListColor.setBackgroundColor(KaiMengHongActivity.this.red);
        lieBiaoXan.setBackgroundColor(KaiMengHongActivity.this.red);
        if (subChannel.equalsIgnoreCase("all")) {
            org_all_channel_relativeLayout.addView(oview, bottomParams);
            ((TextView) org_all_channel_relativeLayout.getChildAt(0))
                    .setTextColor(KaiMengHongActivity.this.red);
            setViewText(org_channel_tv,
                    getResources().getString(R.string.pull_all_refresh));
            if (str630bbdcl.equals(subFlag)) {
                load630("");
            } else {
                loadOrgs(CLEAR_DATA);
            }
        } else {
            if (subChannel.equalsIgnoreCase("ct")) {
                org_ct_channel_relativeLayout.addView(oview, bottomParams);
                ((TextView) org_ct_channel_relativeLayout.getChildAt(0))
                        .setTextColor(KaiMengHongActivity.this.red);
                setViewText(org_channel_tv,
                        getResources().getString(R.string.pull_ct_refresh));
            } else if (subChannel.equalsIgnoreCase("gw_all")) {
                org_gw_channel_relativeLayout.addView(oview, bottomParams);
                ((TextView) org_gw_channel_relativeLayout.getChildAt(0))
                        .setTextColor(KaiMengHongActivity.this.red);
                setViewText(org_channel_tv,
                        getResources().getString(R.string.pull_gw_refresh));
            } else if (subChannel.equalsIgnoreCase("gk")) {
                org_fw_channel_relativeLayout.addView(oview, bottomParams);
                ((TextView) org_fw_channel_relativeLayout.getChildAt(0))
                        .setTextColor(KaiMengHongActivity.this.red);
                setViewText(org_channel_tv,
                        getResources().getString(R.string.pull_fw_refresh));
            }
            if (str630bbdcl.equals(subFlag)) {
                load630("");
            } else {
                loadOrgsBySubChannel(CLEAR_DATA);
            }
        }
    }

    /**
     * loadOrgs with subChannel added to the request; the rest of the handling matches.
     */
    private void loadOrgsBySubChannel(String flag) {
        if (flag.equals(CLEAR_DATA)) {
            clearOrg();
        }
        bindOrgInfo();
        new ProgressAsyncTask<Void, Void, String>(ctx) {
            @Override
            protected String doInBackground(Void... params) {
                return ReportService.report(orgCode, "true", subFlag, subChannel);
            }

            @Override
            protected void onPostExecute(String string) {
                super.onPostExecute(string);
                if (StringUtils.isNotEmpty(string)) {
                    Gson gson = new Gson();
                    OrgEntity entity = gson.fromJson(string, OrgEntity.class);
                    parentCode = entity.getParentCode();
                    parentLevel = entity.getParentLevel();
                    String errorMessage = entity.getErrorMessage();
                    dclall = "true";
                    if (StringUtils.isNotEmpty(errorMessage)) {
                        if (errorMessage.equals("请注册后访问!")) {
                            DialogHelper.showDialogWithOkCallback(ctx, errorMessage,
                                    loginListener);
                        } else {
                            DialogHelper.showToast(ctx, errorMessage);
                        }
                    } else {
                        fillOrgData(entity, dclall);
                    }
                } else {
                    DialogHelper.showToast(ctx, "无法连接到服务器");
                }
            }
        }.execute();
    }

    /**
     * subFlag values naming the org list kind, sent to ReportService.report as its third argument;
     * str630bbdcl is a further subFlag value that only this class reads.
     */
    private static final String BBDCL = "1";
    private static final String BBTB = "2";
    private static final String BBPM = "4";
    private static final String XBPM = "3";

    /**
     * Period codes passed to processOrgList for the day, month and year lists.
     */
    public final static String DAY_PM = "1";
    public final static String MONTH_PM = "2";
    public final static String YEAR_PM = "3";

    /**
     * Holds the period of the list last passed to processOrgList.
     */
    public String TYPE_PM;
    /**
     * Level of the first row of the last org list; selects rank headings and is passed to
     * processOrgList and the month and year adapters.
     */
    private String currentNextLevel;

    /**
     * The org whose data is on screen; every request sends orgCode. It is set from the intent or
     * the login org, by row taps, by back moves to the parent, by the sub-org tiles and from
     * responses.
     */
    private String orgLevel = "";
    private String orgCode = "";
    /**
     * The login org from ApkUtil, fixed after init; compared with orgLevel and orgCode to decide
     * the home and back buttons and which contest names become links.
     */
    private String fOrgCode = "";
    private String fLevel = "";

    /**
     * Parent of the current org from the most recent summary or org-list response;
     * scrollLeftToRight moves to it.
     */
    private String parentLevel = "";
    private String parentCode = "";

    /**
     * Level from the last loadKmh response, passed to ManPowerActivity.
     */
    private String levelToManPro = "";
    /**
     * Passed on to several child activities and deciding how the gw tab behaves; "true" by
     * default.
     */
    private String swibut = "true";

    /**
     * "0", "1" or "2" for the displayed flipper child.
     */
    private String indicate = "0";

    /**
     * Kind of org list to load; starts as XBPM and is reset to it on back moves.
     */
    private String subFlag = XBPM;

    /**
     * Adapter last put on orgs, replaced on every fill and by clearOrg.
     */
    private BaseAdapter orgAdapter = null;

    /**
     * Day list data, emptied in place by clearOrg and replaced from each response.
     */
    private ArrayList<OrgEntity> orgDataList = new ArrayList<OrgEntity>();

    private BaseAdapter orgMonthAdapter = null;

    private BaseAdapter orgYearAdapter = null;
    /**
     * Month and year list data from sub2 and sub3.
     */
    private ArrayList<OrgEntity> orgDataList2 = new ArrayList<OrgEntity>();
    private ArrayList<OrgEntity> orgDataList3 = new ArrayList<OrgEntity>();

    /**
     * Channel shared by all three pages; every page change resets it to "all", so a channel chosen
     * on one page does not carry into another.
     */
    private String subChannel = "all";
    /**
     * true for reloads of the same org (pull refresh, channel taps) and false after a page change;
     * the clear methods keep the title only while it is true.
     */
    private boolean isCurrent = true;
    /**
     * Value flag_toShow must equal for the 630 row to show in fillKmhData.
     */
    String flag630 = "true";
    /**
     * Last flag630 from a summary response; "false" hides the 630 button.
     */
    private String flag_toShow = "false";

    /**
     * Marker stored in subFlag to select the 630 list; orgListener, changeOrgsSubChannel and
     * bindOrgInfo compare against it.
     */
    private String str630bbdcl = "630标保达成率";
    private String axbyy = "false";

    /**
     * Selects the JsonUtil or JsonUtil2 branch in fillOrgData; both org loaders set it to "true".
     */
    private String dclall = "true";

    /**
     * Org codes compared with orgCode and the response's code for the HNCODE block and its four
     * sub-orgs.
     */
    private String HNCODE = "00000000000019";
    private String YDCODE = "00000000004511";
    private String YXCODE = "00000000004519";
    private String YNCODE = "00000000004515";
    private String YBCODE = "00000000004523";


    /**
     * Prepares the org page headers for subFlag before a list load and blanks the title and column
     * name. Single-list kinds show fgs_title at V505 (fgs_titleshow3 for the 630 list) and
     * three_title elsewhere; XBPM and BBPM show the day, month and year headers with their own
     * column labels. Example: BBTB at V505 shows fgs_title with the BBTB heading; BBTB at V502
     * shows three_title.
     */
    private void bindOrgInfo() {
        setViewText(orgtitle, "");
        setViewText(threeOrgName, "");

        if (!subFlag.equals(XBPM) && !subFlag.equals(BBPM)) {
            xinbao_title.setVisibility(View.GONE);
            kmh2_include_xinbao_month_title.setVisibility(View.GONE);
            kmh2_include_xinbao_year_title.setVisibility(View.GONE);

            if (orgLevel.equals("V505")) {
                fgs_title.setVisibility(View.VISIBLE);
                three_title.setVisibility(View.GONE);
                if (subFlag.equals(BBDCL)) {
                    fgs_titleshow3.setVisibility(View.GONE);
                    pmTV.setText(R.string.ybnbbdclpm);
                    fgspmTV.setText(R.string.yeardcl);
                } else if (subFlag.equals(BBTB)) {
                    fgs_titleshow3.setVisibility(View.GONE);
                    pmTV.setText(R.string.ybnbbtbpm);
                    fgspmTV.setText(R.string.bnbbtb);
                } else if (subFlag.equals(str630bbdcl)) {
                    fgs_title.setVisibility(View.GONE);
                    pmTV.setText(R.string.bdclpm630);
                    fgs_titleshow3.setVisibility(View.VISIBLE);

                }
            } else {
                fgs_title.setVisibility(View.GONE);
                fgs_titleshow3.setVisibility(View.GONE);
                three_title.setVisibility(View.VISIBLE);
                pmTV.setText(R.string.ybnbbtbpm);
            }

        } else {
            xinbao_title.setVisibility(View.VISIBLE);
            if (subFlag.equals(XBPM)) {
                tv_brzs.setText(R.string.brxinbao);
                tv_brsx.setText(R.string.brzhanshou);
                tv_byxb.setText(R.string.byxinbao);
                tv_bnxb.setText(R.string.bnxinbao);
                pmTV.setText(R.string.ybrxbjxpm);
                // XBPM shows LinearLayout_04, yuan_02 and tongbi_year; BBPM hides all three.
                LinearLayout_04.setVisibility(View.VISIBLE);
                yuan_02.setVisibility(View.VISIBLE);
                tongbi_year.setVisibility(View.VISIBLE);
            } else if (subFlag.equals(BBPM)) {
                tv_brzs.setText(R.string.standardtoday);
                // At V505 the rank column gets a different label than at other levels.
                if (orgLevel.equals("V505")) {
                    tv_brsx.setText(R.string.qspm);
                } else {
                    tv_brsx.setText(R.string.paiming);
                }
                tv_byxb.setText(R.string.bybiaobao);
                tv_bnxb.setText(R.string.bnbiaobao);
                pmTV.setText(R.string.ybrbbjxpm);
                LinearLayout_04.setVisibility(View.GONE);
                yuan_02.setVisibility(View.GONE);
                tongbi_year.setVisibility(View.GONE);
            }

            kmh2_include_xinbao_month_title.setVisibility(View.VISIBLE);
            kmh2_include_xinbao_year_title.setVisibility(View.VISIBLE);

            fgs_title.setVisibility(View.GONE);
            three_title.setVisibility(View.GONE);
            fgs_titleshow3.setVisibility(View.GONE);
        }
    }

    /**
     * Screen positions captured in onWindowFocusChanged and handed to FwOnClickActivity by
     * openFwLayout; static, so all instances share one value.
     */
    private static int layout_y;
    private static int decorViewHeight;
    /**
     * Last choice returned by the picker.
     */
    private String fwOnClickReturnDataString;
    private boolean fwUpOrDown;
    private LinearLayout kongbai_linear;

    /**
     * Handles the picker started by openFwLayout with request code 1, and only on RESULT_OK. Three
     * choices map to "gw_all", "gw" and "kj" and reload the summary through changeSubChannel;
     * "OutOfBounds" only turns the arrow back up. Any other result code leaves the arrow pointing
     * down as onClick set it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    fwOnClickReturnDataString = data.getStringExtra("data_return");
                    if (fwOnClickReturnDataString.equals("全部")) {
                        subChannel = "gw_all";
                        isCurrent = true;
                        changeSubChannel();
                    } else if (fwOnClickReturnDataString.equals("区拓")) {
                        subChannel = "gw";
                        isCurrent = true;
                        changeSubChannel();
                    } else if (fwOnClickReturnDataString.equals("OutOfBounds")) {
                        gw_channel_zoom_image.setImageDrawable(up);
                    } else if (fwOnClickReturnDataString.equals("渠道客经")) {
                        subChannel = "kj";
                        isCurrent = true;
                        changeSubChannel();
                    }
                }
                break;
        }
    }

    /**
     * These are static, so their values carry over into a new instance, such as the one goHome
     * starts. There they feed setKmh1Btn before that instance's first response.
     */
    private static String fullcontest;
    private static String sgdcl;
    private static String awy;

    /**
     * "true", "false" or null before the first summary response.
     */
    private String flagHR;
    private String flagEffective;
    private String flagHappy;
    private String flagDFH;
    /**
     * Visibility flags from the last loadKmh response, each applied to one button through
     * setVisibleByFlag.
     */
    private String hynh;
    private String childBaby;
    private String reserveAxb;
    private String formalAxb;
    private String secondBut;
    private String lyb;
    private String dfhnjb;
    private String longHdman;
    private String spfyDate;

    /**
     * Runs on focus changes, after layout, so getLocationOnScreen returns real positions: layout_y
     * is the top of kmh1_AllLiearLayout and decorViewHeight the top edge of the window's visible
     * frame, both passed on to the picker.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int[] locations = new int[2];
        kmh1_AllLiearLayout.getLocationOnScreen(locations);
        layout_y = locations[1];
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        decorViewHeight = frame.top;

    }

    /**
     * Turns horizontal flings into page moves; installed in init.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            // Distances are absolute, so the axis test ignores direction: a fling with dx 300 and
            // dy 120 counts as horizontal, one with dx 150 and dy 160 does not.
            float moveX = Math.abs(e2.getX() - e1.getX());
            float moveY = Math.abs(e2.getY() - e1.getY());
            boolean horizontalMove = moveX > moveY;
            // 底部按钮栏内的滑动不切换页面
            if (e1.getY() > deviceHeight - bottomHeight && e1.getY() < deviceHeight) {
                // Example: with deviceHeight 1920 and bottomHeight 144, flings that start strictly
                // between y 1776 and 1920 are ignored.
                return true;
            }
            if (!horizontalMove) {
                return true;
            }
            // The Kmh show methods set "0", the Org ones "1" and the detail page "2".
            if (indicate.equals("0")) {
                // 200 px threshold, where a positive difference means the finger moved left: a
                // fling from x 800 to 500 moves 300 and opens the next page, one ending at 700
                // moves only 100 and is ignored.
                if (e1.getX() - e2.getX() > 200) {
                    showNextDetail();
                } else if (e1.getX() - e2.getX() < -200) {

                    scrollLeftToRight();
                }
            } else if (indicate.equals("1")) {
                // The org and detail pages react only to rightward flings, which go back to the
                // summary.
                if (e1.getX() - e2.getX() < -200) {

                    scrollOrgLeftToRight();
                }
            } else if (indicate.equals("2")) {
                if (e1.getX() - e2.getX() < -200) {
                    showPreviousKmh("");
                }
            }
            // Every fling is reported as handled, including ignored ones.
            return true;

        }
    }

    /**
     * Detail page version of changeSubChannel, with its own underline dview and a blue highlight.
     * "all" loads through loadDetail and "ct", "gw_all" and "gk" through loadDetailBySubChannel,
     * both clearing first.
     */
    private void changeDetailSubChannel() {
        if (dview == null && detail_all_channel_relativeLayout.getChildAt(1) != null) {
            dview = detail_all_channel_relativeLayout.getChildAt(1);
        }
        if (dview != null) {
            RelativeLayout parentView = (RelativeLayout) dview.getParent();
            parentView.removeView(dview);
            ((TextView) parentView.getChildAt(0))
                    .setTextColor(KaiMengHongActivity.this.black);
        }
        if (subChannel.equalsIgnoreCase("all")) {
            detail_all_channel_relativeLayout.addView(dview, bottomParams);
            ((TextView) detail_all_channel_relativeLayout.getChildAt(0))
                    .setTextColor(KaiMengHongActivity.this.blue);
            setViewText(detail_channel_tv,
                    getResources().getString(R.string.pull_all_refresh));
            loadDetail(CLEAR_DATA);
        } else {
            if (subChannel.equalsIgnoreCase("ct")) {
                detail_ct_channel_relativeLayout.addView(dview, bottomParams);
                ((TextView) detail_ct_channel_relativeLayout.getChildAt(0))
                        .setTextColor(KaiMengHongActivity.this.blue);
                setViewText(detail_channel_tv,
                        getResources().getString(R.string.pull_ct_refresh));
            } else if (subChannel.equalsIgnoreCase("gw_all")) {
                detail_gw_channel_relativeLayout.addView(dview, bottomParams);
                ((TextView) detail_gw_channel_relativeLayout.getChildAt(0))
                        .setTextColor(KaiMengHongActivity.this.blue);
                setViewText(detail_channel_tv,
                        getResources().getString(R.string.pull_gw_refresh));
            } else if (subChannel.equalsIgnoreCase("gk")) {
                detail_fw_channel_relativeLayout.addView(dview, bottomParams);
                ((TextView) detail_fw_channel_relativeLayout.getChildAt(0))
                        .setTextColor(KaiMengHongActivity.this.blue);
                setViewText(detail_channel_tv,
                        getResources().getString(R.string.pull_fw_refresh));
            }
            loadDetailBySubChannel(CLEAR_DATA);
        }
    }

    /**
     * Web link parts from the last summary response; webViewUrl is the full URL built in onClick
     * just before goWebView.
     */
    String huoDongLiangUrl;
    String P13_CODE;
    String webViewUrl;

    /**
     * Each page's underline, captured lazily from child 1 of that page's all tab and then moved
     * between tabs.
     */
    private View view = null;
    private View dview = null;
    private View oview = null;

    /**
     * Opens WebViewActivity with the URL and swibut and finishes this activity.
     */
    private void goWebView() {
        Intent intent = new Intent(ctx,
                WebViewActivity.class);
        intent.putExtra("webViewUrl",
                webViewUrl);
        intent.putExtra("swibut", swibut);
        startActivity(intent);
        finish();
    }

    /**
     * The 630 button shows only at level V505 while flag_toShow is not "false"; every other case
     * hides it.
     */
    private void show630BBDCL() {
        if ("false".equals(flag_toShow)) {
            bbdcl630_linear.setVisibility(View.GONE);
        } else {
            if (orgLevel.equals("V505")) {
                bbdcl630_linear.setVisibility(View.VISIBLE);
            } else if (orgLevel.equals("V501") || orgLevel.equals("V502")) {
                if (bbdcl630_linear != null) {
                    bbdcl630_linear.setVisibility(View.GONE);
                }
            } else {
                bbdcl630_linear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads the 630 list for orgCode and subChannel. Both callers pass "", so the summary is not
     * cleared, and clearOrg does not run on this path; an empty reply toasts. Unlike the org
     * loaders it reads no errorMessage and no parent fields.
     */
    private void load630(String flag) {
        setKmh1Btn();
        if (flag.equals(CLEAR_DATA)) {
            clearKmh();
        }

        new ProgressAsyncTask<Void, Void, String>(ctx) {
            @Override
            protected String doInBackground(Void... params) {
                return ReportService.halfYearStandardList(orgCode, subChannel);
            }

            @Override
            protected void onPostExecute(String string) {
                super.onPostExecute(string);
                if (StringUtils.isNotEmpty(string)) {
                    Gson gson = new Gson();
                    Bbdcl630Entity entity = gson.fromJson(string,
                            Bbdcl630Entity.class);
                    fill630Data(entity);
                } else {
                    DialogHelper.showToast(ctx, "无法连接到服务器");
                }
            }
        }.execute();
    }

    /**
     * Same title logic as fillOrgData; rows go through JsonUtil.bbdcl630OrgList into a
     * Bbdcl630Adapter, and row taps use getOrgCode where the org lists use getUnitCode. With an
     * empty list orgs keeps its previous adapter.
     */
    private void fill630Data(Bbdcl630Entity entity) {
        setViewText(org_dataUpdateTime,
                DateUtil.format3(entity.getLastRunTime(), 10));
        list630 = (ArrayList<Bbdcl630Entity>) entity.getList();

        if (list630 != null && list630.size() > 0) {
            Bbdcl630Entity b630E = list630.get(0);
            String nextLevel = b630E.getOrgLevel();
            if (nextLevel.equals("V501")) {
                orgtitle.setText(R.string.fgsdrlb);
            } else if (nextLevel.equals("V502")) {
                orgtitle.setText(R.string.zzjgdrlb);
                threeOrgName.setText(R.string.zz);
            } else if (nextLevel.equals("V504")) {
                orgtitle.setText(R.string.sjjgdrlb);
                threeOrgName.setText(R.string.sjjg);
            }
            list630 = JsonUtil.bbdcl630OrgList(list630);
            orgAdapter = new Bbdcl630Adapter(ctx, list630, subFlag);
            orgs.setAdapter(orgAdapter);

            kmh2_scrollview.smoothScrollTo(0, 0);
            ListViewUtils.setListViewHeightBasedOnChildren(orgs);
            orgs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0) {
                        Bbdcl630Entity bbdcl630 = (Bbdcl630Entity) parent.getAdapter().getItem(position);
                        String unitCode = bbdcl630.getOrgCode();
                        String level = bbdcl630.getOrgLevel();
                        if (!StringUtils.isBlank(unitCode) && !StringUtils.isBlank(level)) {
                            orgCode = unitCode;
                            orgLevel = level;
                            showNextKmh();
                        }
                    }
                }
            });

        }
    }

    /**
     * Rows of the last 630 list.
     */
    private ArrayList<Bbdcl630Entity> list630 = new ArrayList<Bbdcl630Entity>();
    /**
     * ButterKnife-bound views that bindOrgInfo shows for XBPM and hides for BBPM.
     */
    @Bind(R.id.LinearLayout_04)
    LinearLayout LinearLayout_04;
    @Bind(R.id.tongbi_month)
    LinearLayout tongbi_month;
    @Bind(R.id.tongbi_year)
    LinearLayout tongbi_year;
    @Bind(R.id.yuan_02)
    TextView yuan_02;
}
