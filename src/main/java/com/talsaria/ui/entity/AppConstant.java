/*
 * Builds the app's server endpoints and lookup tables once, when the class is first loaded. The
 * static block first calls init(), which reads the env string resource, picks a host for that
 * environment and forms WEB_ROOT_CONTEXT_PATH. Only then are the final *_URL fields built by
 * appending fixed paths to that root. The same block fills the organisation-code lists behind the
 * has*Code checks, the countMap numbering table and the two name lists. The display strings and
 * the mutable public statics such as baseOrgCode, rangeNo and smsSendNumber are shared by every
 * caller.
 */
package com.talsaria.ui.entity;

import com.talsaria.ui.R;
import com.talsaria.ui.help.ActivityContextHolder;
import com.talsaria.ui.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常量类和枚举都需要使用
 *
 */
public abstract class AppConstant {
    public static final boolean ISPROD = true;
    /**
     * Used only by the FT branch of init(); every other environment writes its host inline.
     */
    private static final String FT_IP = "192.168.123.1";

    /**
     * Host, sometimes with a port, chosen by init(); for DEV it is replaced by the local_ip string
     * resource.
     */
    private static String IP;
    /**
     * Root that every *_URL field is built from; init() assigns it in both branches of its final
     * if, so it is always set once init() returns.
     */
    private static String WEB_ROOT_CONTEXT_PATH;
    private static ArrayList<String> orgSpeciList;
    private static ArrayList<String> fgsOrgList;
    private static ArrayList<String> fgsHnOrgList;
    /*
     * [ LANG..START ]
     */
    public static String baseOrgLevel; // base机构组织级别
    public static String baseOrgCode;// base机构组织编号


    public static final String ZGS_LEVEL = "V505";
    public static final String ZGS_CODE = "00000000000000"; // 总公司机构码
    public static final String FGS_LEVEL = "V501";
    public static final String ZHIGS_LEVEL = "V504";
    public static final String ZZGS_LEVEL = "V502";

    /**
     * Created here rather than in initMap(), and declared above the static block, because static
     * initializers run in source order and initMap() puts into this already existing map.
     */
    public static Map<Integer, String> countMap = new HashMap<Integer, String>();
    /*
     * 发送短信验证码的号码
     */
    public static String smsSendNumber;

    /**
     * Reads R.string.env to select an environment, assigns IP, and for PUBLIC_FT and PUBLIC_PROD
     * also smsSendNumber, then derives WEB_ROOT_CONTEXT_PATH; it must run before any *_URL is
     * built.
     */
    private static void init() {
        String env = ActivityContextHolder.getholder().getctx()
                .getResources().getString(R.string.env);

        // valueOf matches the resource text against the constant names exactly, so it must read
        // e.g. UAT; any other text such as uat throws IllegalArgumentException and class
        // initialisation stops there.
        switch (SERVICE_URL.valueOf(env)) {
            // IP stays unset here; the isDev() branch below supplies it from local_ip.
            case DEV:
                // Local 机器
                break;
            case FT:
                IP = FT_IP;
                break;
            case PUBLIC_FT:
                IP = "203.0.113.10";
                // smsSendNumber is assigned only here and in PUBLIC_PROD; in every other
                // environment it stays null, so SmsBroadcastReceiver's sender comparison finds no
                // match.
                smsSendNumber = "10086";
                break;
            case UAT:
                IP = "10.196.19.48";
                break;
            case PUBLIC_UAT:
                IP = "203.0.113.11";
                break;
            case SIT:
                IP = "10.182.176.146:9080";
                break;
            case PUBLIC_SIT:
                IP = "203.0.113.12";
                break;
            case PAREPARED_PROD:
                // 生产服务器IP
                IP = "10.194.181.246:9080";
                break;
            case PUBLIC_PROD:
                // 生产服务器IP
                IP = "reports.example";
                smsSendNumber = "55500";
                break;
            default:
                break;
        }
        // isDev() re-reads the same env resource rather than reusing the switch result; the two
        // agree because DEV is the only constant whose name is DEV.
        if (isDev()) {
            IP = ActivityContextHolder.getholder().getctx()
                    .getString(R.string.local_ip);
            WEB_ROOT_CONTEXT_PATH = "http://" + IP + ":8080";
        } else {

            WEB_ROOT_CONTEXT_PATH = "http://" + IP + "/sxtbrpt";




        }

    }


    // 名次赋值
    public static List<String> orgNames_pm = new ArrayList<String>();

    public static List<String> Names_pm = new ArrayList<String>();

    /*
     * [人力产能界面]
     */
    public static final String MANPOWER_MANPOWER = "人力";
    public static final String MANPOWER_SUMMANPOWER = "总人力";
    public static final String MANPOWER_HEALTH = "(以健康人力占比降序排名)";
    public static final String MANPOWER_CXJJL = "(以长险举绩率降序排名)";
    public static final String MANPOWER_GOOD_READE = "(以绩优人力占比降序排名)";
    public static final String MANPOWER_INCREASE = "(以本月增员率降序排名)";
    public static final String MANPOWER_HEALTH_MANPOWER = "健康人力";
    public static final String MANPOWER_CX_JJL = "长险举绩率";
    public static final String MANPOWER_GOOD_GRADE_MANPOWER = "绩优人力";
    public static final String MANPOWER_JX_MANPOWER = "举绩人力";
    public static final String MANPOWER_MONTH_INCREASE_SCALSE = "本月增员率";
    public static final String MANPOWER_MONTH_INCREASE = "本月增员";
    public static final String MANPOWER_MONTH_CX = "本月长险";
    public static final String MANPOWER_MONTH_GOOD_GRADE = "本月绩优";
    public static final String MANPOWER_MONTH_HEALTH = "本月健康";
    public static final String MANPOWER_HAS_SCALSE = "占比";
    public static final String MANPOWER_THESEMA_SCALSE = "同比";
    public static final String CONFIRM = "确定";
    public static final String CONFIRM2 = "确认";
    public static final String UPDATE = "更新";
    public static final String CANCEL = "取消";
    public static final String DISPLAY = "提示";
    public static final String NO_DUIKANG = "当前非对抗赛时期!";
    public static final String SYSTEM_DISPLAY = "系统提示";
    public static final String LOADING = "正在加载...";
    public static final String NEW_CLIENT = "有新版本";
    public static final String NO_DATA = "该机构无数据";
    public static final String NO_MOBILE_ERROR = "无匹配的手机号，请确认您输入的手机号或联系项目组！";
    public static final String FINDAUTH_SUCCESS = "申请找回授权码成功，请稍等";
    public static final String LOGIN_OUT = "确定要退出吗";
    public static final String NET_ERROR = "无法连接到服务器";
    public static final String NET_NOT_CONNECED = "网络异常，请退出检查您的网络设置";
    public static final String LOADING_DATA = "正在加载数据";
    public static final String PLEASE_WAIT = "请稍等";
    public static final String LOGINING = "正在登陆...";
    public static final String NO_REGISTER_ERROR_MESSAGE = "请注册后访问!";
    /*
     * [ LANG..END ]
     */

    /*
     * [ URL..START ]
     */
    public static final String CHECK_URL;

    /**
     * These URL constants are blank finals, so they may be assigned only in the static block,
     * where each is built from the WEB_ROOT_CONTEXT_PATH that init() computes at run time.
     */
    public static final String LOGIN_URL;
    // 获取权限码
    public static final String FIND_AUTHORCODE_URL;

    public static final String REPORT_URL;
    public static final String THAN_PERFORMANCE_URL;
    public static final String MAN_POWER_URL;
    public static final String MAN_POWER_SUBCHANNEL_URL;

    public static final String PAIMING_URL;
    public static final String KAIMENHONG_URL;
    public static final String DONGFANGHONG_URL;
    public static final String CHECKIN_URL;
    // 零亿之星
    public static final String ZEROBILLION_URL;
    public static final String KAIMENHONG_SUBCHANNEL_URL;

    public static final String REPORT_SUBCHANNEL_URL;

    public static final String EFFCTIVE_DAY_URL;
    public static final String NORMANDY_URL;
    public static final String LYNN_URL;
    public static final String BBDVL630_URL;

    public static final String AWY_PRODUCT_URL;
    public static final String KMH_PRODUCT_URL;

    public static final String SXR_PRODUCT_URL;

    // 幸福相伴
    public static final String XFXB_PRODUCT_URL;
    // 收官冲刺
    public static final String SGJD_PRODUCT_URL;
    // 全员PK
    public static final String QYJJ_PRODUCT_URL;
    // 东方红生效日
    public static final String DFHSXR_PRODUCT_URL;
    // 疯狂东方红
    public static final String DFH_PRODUCT_URL;
    public static final String QCNH_PRODUCT_URL;
    public static final String SECNB_PRODUCT_URL;
    // 鑫保预约
    public static final String AXBYY_PRODUCT_URL;
    // 鑫保
    public static final String AXB_PRODUCT_URL;
    public static final String AXBTTK_PRODUCT_URL;
    public static final String YLB_PRODUCT_URL;
    // 产品架构
    public static final String CPJG_PRODUCT_URL;
    public static final String LYZGS_PRODUCT_URL;
    public static final String KMHSB_PRODUCT_URL;


    /**
     * Public mutable statics that start empty and are shared by every reader of AppConstant.
     */
    public static String rangeNo = "";
    public static String parentCode = "";




    /**
     * Replaces the empty ArrayList from the field initializer with a fixed-size list of 38 names
     * backed by the array; add or remove on it throws UnsupportedOperationException, while set
     * writes through to the array.
     */
    private static void initOrgName_pm() {
        String[] filiale = {"河南", "山东", "河北", "山西", "浙江", "广东", "湖北", "江苏",
                "黑龙江", "吉林省", "新疆", "四川", "江西", "福建", "安徽", "湖南", "陕西", "贵州", "广西",
                "甘肃", "云南", "辽宁", "海南", "内蒙古", "宁夏", "青海", "北京", "苏州", "重庆", "深圳",
                "常州", "无锡", "宁波", "天津", "上海", "青岛", "大连", "厦门"};
        orgNames_pm = Arrays.asList(filiale);
    }

    /**
     * Same shape as initOrgName_pm() but with 41 entries: its first name is replaced by 豫东 and 豫南
     * at the front, and 豫西 and 豫北 follow 黑龙江, so from index 1 on the two lists no longer line up;
     * e.g. index 1 is 山东 in orgNames_pm but 豫南 here.
     */
    private static void initNames_pm() {
        String[] filiale = {"豫东", "豫南", "山东", "河北", "山西", "浙江", "广东", "湖北", "江苏",
                "黑龙江", "豫西", "豫北", "吉林省", "新疆", "四川", "江西", "福建", "安徽", "湖南", "陕西",
                "贵州", "广西", "甘肃", "云南", "辽宁", "海南", "内蒙古", "宁夏", "青海", "北京", "苏州",
                "重庆", "深圳", "常州", "无锡", "宁波", "天津", "上海", "青岛", "大连", "厦门"};
        Names_pm = Arrays.asList(filiale);
    }

    /**
     * init() resolves the env resource through valueOf on these constant names; the string passed
     * to each constructor repeats that name.
     */
    public enum SERVICE_URL {
        DEV("DEV"),
        FT("FT"),
        PUBLIC_FT("PUBLIC_FT"),
        UAT("UAT"),
        PUBLIC_UAT("PUBLIC_UAT"),
        SIT("SIT"),
        PUBLIC_SIT("PUBLIC_SIT"),
        PAREPARED_PROD("PAREPARED_PROD"),
        PUBLIC_PROD("PUBLIC_PROD");
        private String value;

        private SERVICE_URL(String _value) {
            this.value = _value;
        }
    }


    static {
        // Order matters: init() must run first because every *_URL below concatenates
        // WEB_ROOT_CONTEXT_PATH, which is still null before it; the other init calls only fill
        // collections and do not depend on each other.
        init();
        initOrg();
        initMap();
        initOrgName_pm();
        initNames_pm();// 名次赋值
        CHECK_URL = WEB_ROOT_CONTEXT_PATH + "/version/check.act";

        LOGIN_URL = WEB_ROOT_CONTEXT_PATH + "/device/registerDevice.act";
        REPORT_URL = WEB_ROOT_CONTEXT_PATH + "/reports.act";
        THAN_PERFORMANCE_URL = WEB_ROOT_CONTEXT_PATH + "/thanPerformance.act";
        FIND_AUTHORCODE_URL = WEB_ROOT_CONTEXT_PATH + "/device/findAuthorizationCode.act";
        MAN_POWER_URL = WEB_ROOT_CONTEXT_PATH + "/reportsHRKMH.act";
        MAN_POWER_SUBCHANNEL_URL = WEB_ROOT_CONTEXT_PATH + "/reportsHRKMHBySubChannel.act";
        // 机构排名
        PAIMING_URL = WEB_ROOT_CONTEXT_PATH + "/orgSort.act";
        KAIMENHONG_URL = WEB_ROOT_CONTEXT_PATH + "/reportsKMH.act";
        DONGFANGHONG_URL = WEB_ROOT_CONTEXT_PATH + "/reportsDFH.act";
        CHECKIN_URL = WEB_ROOT_CONTEXT_PATH + "/checkin.act";
        ZEROBILLION_URL = WEB_ROOT_CONTEXT_PATH + "/realTime/zeroBillion.act";
        KAIMENHONG_SUBCHANNEL_URL = WEB_ROOT_CONTEXT_PATH + "/reportsKMHbySubChannel.act";
        REPORT_SUBCHANNEL_URL = WEB_ROOT_CONTEXT_PATH + "/reportsbySubChannel.act";
        EFFCTIVE_DAY_URL = WEB_ROOT_CONTEXT_PATH + "/effctiveDay.act";
        NORMANDY_URL = WEB_ROOT_CONTEXT_PATH + "/normandy.act";
        LYNN_URL = WEB_ROOT_CONTEXT_PATH + "/singleProduct.act";
        BBDVL630_URL = WEB_ROOT_CONTEXT_PATH + "/halfYearStandardList.act";
        AWY_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/awyProduct.act";
        KMH_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/reportSaleKMH.act";
        SXR_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/effectiveDayRpt.act";

        XFXB_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/happyCompanions.act";
        SGJD_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/closeStage.act";
        QYJJ_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/fullContest.act";
        DFHSXR_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/eastEffective.act";
        DFH_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/eastHot.act";
        QCNH_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/goldenYear.act";
        SECNB_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/childBaby.act";
        AXBYY_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/reserveAxb.act";
        AXB_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/formalAxb.act";
        AXBTTK_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/saleManDetails.act";
        YLB_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/lyb.act";
        CPJG_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/proStructure.act";
        LYZGS_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/longHdman.act";
        KMHSB_PRODUCT_URL = WEB_ROOT_CONTEXT_PATH + "/spfyDate.act";
    }

    /**
     * Compares the raw env resource with DEV on every call instead of caching it; the literal
     * comes first, so a null resource string gives false rather than an exception.
     */
    public static boolean isDev() {
        return "DEV".equals(ActivityContextHolder.getholder().getctx().getString(R.string.env));
    }

    /*
     * [ URL..END ]
     */
    public static boolean hasCityCode(String orgCode) {
        // Null or empty codes are rejected before the lookup; otherwise an exact, case-sensitive
        // linear search of orgSpeciList, which initOrg() has filled during class loading.
        if (StringUtils.isEmpty(orgCode)) return false;
        return orgSpeciList.contains(orgCode);
    }

    /**
     * Fills three lookup lists with 14-digit codes; every entry of orgSpeciList also appears in
     * fgsOrgList, so hasCityCode returning true implies hasFgsCode returns true for the same code.
     */
    private static void initOrg() {
        orgSpeciList = new ArrayList<String>();
        fgsOrgList = new ArrayList<String>();
        fgsHnOrgList = new ArrayList<String>();
        orgSpeciList.add("00000000000002");
        orgSpeciList.add("00000000000018");
        orgSpeciList.add("00000000000001");
        orgSpeciList.add("00000000000012");
        orgSpeciList.add("00000000000023");
        orgSpeciList.add("00000000002324");
        orgSpeciList.add("00000000002326");
        orgSpeciList.add("00000000000009");
        orgSpeciList.add("00000000002325");

        orgSpeciList.add("00000000000015");
        orgSpeciList.add("00000000000006");

        orgSpeciList.add("00000000000026");

        fgsOrgList.add("00000000002325");
        fgsOrgList.add("00000000002326");
        fgsOrgList.add("12045138254372");
        fgsOrgList.add("12045192433901");
        fgsOrgList.add("00000000000012");
        fgsOrgList.add("00000000000013");
        fgsOrgList.add("00000000000014");
        fgsOrgList.add("00000000000015");
        fgsOrgList.add("00000000000016");
        fgsOrgList.add("00000000000017");
        fgsOrgList.add("00000000000018");
        fgsOrgList.add("00000000000019");
        fgsOrgList.add("00000000000020");
        fgsOrgList.add("00000000000021");
        fgsOrgList.add("00000000000022");
        fgsOrgList.add("00000000000023");
        fgsOrgList.add("00000000000024");
        fgsOrgList.add("00000000000025");
        fgsOrgList.add("00000000000026");
        fgsOrgList.add("00000000000027");
        fgsOrgList.add("00000000000028");
        fgsOrgList.add("00000000000029");
        fgsOrgList.add("00000000000030");
        fgsOrgList.add("00000000000031");
        fgsOrgList.add("00000000000032");
        fgsOrgList.add("00000000002324");

        fgsOrgList.add("00000000000001");
        fgsOrgList.add("00000000000002");
        fgsOrgList.add("00000000000003");
        fgsOrgList.add("00000000000004");
        fgsOrgList.add("00000000000005");
        fgsOrgList.add("00000000000006");
        fgsOrgList.add("00000000000007");
        fgsOrgList.add("00000000000008");
        fgsOrgList.add("00000000000009");
        fgsOrgList.add("00000000000010");
        fgsOrgList.add("00000000000011");
        fgsOrgList.add("12977508116706");



        // 河南
        fgsHnOrgList.add("00000000004511");
        fgsHnOrgList.add("00000000004519");
        fgsHnOrgList.add("00000000004515");
        fgsHnOrgList.add("00000000004523");

        // From here the list repeats fgsOrgList in the same order except that it omits
        // 00000000000019, so with the four codes above hasHnFgsCode and hasFgsCode disagree on
        // exactly five codes.
        fgsHnOrgList.add("00000000002325");
        fgsHnOrgList.add("00000000002326");
        fgsHnOrgList.add("12045138254372");
        fgsHnOrgList.add("12045192433901");
        fgsHnOrgList.add("00000000000012");
        fgsHnOrgList.add("00000000000013");
        fgsHnOrgList.add("00000000000014");
        fgsHnOrgList.add("00000000000015");
        fgsHnOrgList.add("00000000000016");
        fgsHnOrgList.add("00000000000017");
        fgsHnOrgList.add("00000000000018");
        fgsHnOrgList.add("00000000000020");
        fgsHnOrgList.add("00000000000021");
        fgsHnOrgList.add("00000000000022");
        fgsHnOrgList.add("00000000000023");
        fgsHnOrgList.add("00000000000024");
        fgsHnOrgList.add("00000000000025");
        fgsHnOrgList.add("00000000000026");
        fgsHnOrgList.add("00000000000027");
        fgsHnOrgList.add("00000000000028");
        fgsHnOrgList.add("00000000000029");
        fgsHnOrgList.add("00000000000030");
        fgsHnOrgList.add("00000000000031");
        fgsHnOrgList.add("00000000000032");
        fgsHnOrgList.add("00000000002324");

        fgsHnOrgList.add("00000000000001");
        fgsHnOrgList.add("00000000000002");
        fgsHnOrgList.add("00000000000003");
        fgsHnOrgList.add("00000000000004");
        fgsHnOrgList.add("00000000000005");
        fgsHnOrgList.add("00000000000006");
        fgsHnOrgList.add("00000000000007");
        fgsHnOrgList.add("00000000000008");
        fgsHnOrgList.add("00000000000009");
        fgsHnOrgList.add("00000000000010");
        fgsHnOrgList.add("00000000000011");
        fgsHnOrgList.add("12977508116706");


    }

    /**
     * Same guard and exact-match lookup as hasCityCode, but against fgsOrgList; e.g.
     * 00000000000019 gives true here and false in hasHnFgsCode.
     */
    public static boolean hasFgsCode(String orgCode) {
        if (StringUtils.isEmpty(orgCode)) return false;
        return fgsOrgList.contains(orgCode);
    }

    /**
     * Like hasFgsCode but over fgsHnOrgList; e.g. 00000000004511 gives true here and false in
     * hasFgsCode.
     */
    public static boolean hasHnFgsCode(String orgCode) {
        if (StringUtils.isEmpty(orgCode)) return false;
        return fgsHnOrgList.contains(orgCode);
    }

    /**
     * Maps keys to display numbers in three runs that each restart at 1: 1–10 to 1–10, 12–27 to
     * 1–16 and 29–40 to 1–12. Keys 11 and 28 and anything outside 1–40 are absent, so get returns
     * null for them; e.g. get(15) is 4 and get(30) is 2.
     */
    private static void initMap() {
        countMap.put(1, "1");
        countMap.put(2, "2");
        countMap.put(3, "3");
        countMap.put(4, "4");
        countMap.put(5, "5");
        countMap.put(6, "6");
        countMap.put(7, "7");
        countMap.put(8, "8");
        countMap.put(9, "9");
        countMap.put(10, "10");

        // Second run: each value is the key minus 11.
        countMap.put(12, "1");
        countMap.put(13, "2");
        countMap.put(14, "3");
        countMap.put(15, "4");
        countMap.put(16, "5");
        countMap.put(17, "6");
        countMap.put(18, "7");
        countMap.put(19, "8");
        countMap.put(20, "9");
        countMap.put(21, "10");
        countMap.put(22, "11");
        countMap.put(23, "12");
        countMap.put(24, "13");
        countMap.put(25, "14");
        countMap.put(26, "15");
        countMap.put(27, "16");
        // Third run: each value is the key minus 28.
        countMap.put(29, "1");
        countMap.put(30, "2");
        countMap.put(31, "3");
        countMap.put(32, "4");
        countMap.put(33, "5");
        countMap.put(34, "6");
        countMap.put(35, "7");
        countMap.put(36, "8");
        countMap.put(37, "9");
        countMap.put(38, "10");
        countMap.put(39, "11");
        countMap.put(40, "12");
    }

}
