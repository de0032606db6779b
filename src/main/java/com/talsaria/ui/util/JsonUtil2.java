/*
 * Turns server JSON into lists of organisation row entities, and filters, flags, groups and ranks
 * lists of such entities that already exist. The static Gson instance is the only shared state,
 * and it backs the generic deserialising calls. Each list builder reads the organisation level
 * from the first element only and applies that level to every element. When the level is "V501",
 * only elements whose code passes an AppConstant check are kept. Those elements are then appended
 * after the loop with position flags, and some builders also renumber them. Any other level keeps
 * every element in input order.
 */
package com.talsaria.ui.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talsaria.ui.entity.AppConstant;
import com.talsaria.ui.entity.Bbdcl630Entity;
import com.talsaria.ui.entity.CheckinOrgEntity;
import com.talsaria.ui.entity.DfhOrgEntity;
import com.talsaria.ui.entity.EffOrgEntity;
import com.talsaria.ui.entity.GroupEntity;
import com.talsaria.ui.entity.ManPowerSubChannelEntity;
import com.talsaria.ui.entity.OrgEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is abstract and has only static members, so callers use it directly instead of
 * creating instances.
 */
public abstract class JsonUtil2 {

    /**
     * Gson instances are thread-safe, so all callers share this single instance; java.util.Date
     * fields are parsed and written with the date pattern given here.
     */
    private static Gson gson = new GsonBuilder().setDateFormat(
            "yyyy-MM-dd HH:mm:ss").create();

    public static Gson getGson() {
        return gson;
    }

    /**
     * Delegates to the shared Gson; malformed JSON makes Gson throw, because no exception is
     * caught here.
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        return gson.fromJson(json, clz);
    }

    /**
     * Use this overload with a Type, such as a TypeToken's type, when the target is generic, for
     * example a list of entities, because a Class cannot carry the element type.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * Never throws for bad input: blank text, unparsable JSON, a missing key and a null key all
     * give "", so callers cannot tell an absent key from an empty value.
     */
    public static String getValue(String json, String key) {
        String value = "";
        if (StringUtils.isBlank(json)) {
            return value;
        }
        try {
            JSONObject jb = new JSONObject(json);
            // A non-string value is converted by JSONObject.getString, so a number 3 comes back as
            // "3".
            value = getValueByKey(jb, key);

        } catch (JSONException e) {
        }
        return value;
    }

    /**
     * @bref get the JSON string's element by key as a JSONObjectArray
     * @param json
     *            the JSON string
     * @param key
     *            the key of Element
     * @return the JSONObjectArray
     * */
    public static JSONArray getJSONArray(String json, String key) {
        // Stays null for blank text, unparsable JSON or an absent key, and also when the key holds
        // a non-array, because getJSONArray then throws and the exception is swallowed; callers
        // must null-check the result.
        JSONArray ja = null;
        if (StringUtils.isBlank(json)) {
            return ja;
        } else
            try {
                JSONObject jb = new JSONObject(json);
                if (jb.has(key)) {
                    ja = jb.getJSONArray(key);
                }

            } catch (JSONException e) {
            }
        return ja;
    }

    /**
     * @bref get the JSONObject's element by key as String
     * @param json
     *            the JSON Object
     * @param key
     *            the key of Element
     * @return the String
     * */
    public static String getValueByKey(JSONObject jsonObject, String key) {
        // The broad catch also absorbs a NullPointerException from a null jsonObject, so
        // getGroupList can pass missing array elements and receive "".
        String value = "";
        try {
            if (jsonObject.has(key))
                value = jsonObject.getString(key);
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Builds OrgEntity rows from a JSON array; the array must not be null. A "V501" level keeps
     * only codes accepted by AppConstant.hasFgsCode and flags them by position, and any other
     * level copies every row unfiltered.
     */
    public static ArrayList<OrgEntity> getOrgList(JSONArray jsonObjs) {
        ArrayList<OrgEntity> orgDataList = new ArrayList<OrgEntity>();
        // An empty array returns an empty list, and no level is read.
        if (jsonObjs.length() > 0) {
            String tempLevel = "";
            ArrayList<OrgEntity> list = new ArrayList<OrgEntity>();
            for (int i = 0; i < jsonObjs.length(); i++) {
                // Each element must be a JSON object; a JSONObject.NULL or non-object element
                // makes the cast throw ClassCastException.
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                // Only the first element's orgLevel is read, so a mixed-level array is processed
                // entirely under the first element's level.
                if (i == 0) {
                    tempLevel = JsonUtil.getValue(jsonObj.toString(),
                            "orgLevel");
                }
                String unitCode = JsonUtil.getValue(jsonObj.toString(),
                        "unitCode");
                String orgName = JsonUtil.getValue(jsonObj.toString(),
                        "orgName");
                String ydcratio = JsonUtil.getValue(jsonObj.toString(),
                        "ydcratio");
                String ystandardratio = JsonUtil.getValue(jsonObj.toString(),
                        "ystandardratio");
                String ystandardeffectpre = JsonUtil.getValue(jsonObj.toString(),
                        "ystandardeffectpre");
                String todayEffectPre = JsonUtil.getValue(jsonObj.toString(),
                        "todayEffectPre");
                String todayPre = JsonUtil.getValue(jsonObj.toString(),
                        "todayPre");
                String todayEffectPreQJ = JsonUtil.getValue(jsonObj.toString(),
                        "todayEffectPreQJ");
                String num = JsonUtil.getValue(jsonObj.toString(),
                        "num");
                String monthydcratiopm = JsonUtil.getValue(jsonObj.toString(),
                        "monthydcratiopm");
                String monthystdradiopm = JsonUtil.getValue(jsonObj.toString(),
                        "monthystdradiopm");
                String preMonthNew = JsonUtil.getValue(jsonObj.toString(),
                        "preMonthNew");
                String preYearNew = JsonUtil.getValue(jsonObj.toString(),
                        "preYearNew");

                // The two branches copy different fields: ydcratio is set only here, while
                // ystandardeffectpre and num are set only in the else branch.
                if ("V501".equals(tempLevel)) {

                    if (AppConstant.hasFgsCode(unitCode)) {
                        OrgEntity entity = new OrgEntity();
                        entity.setUnitCode(unitCode);
                        entity.setOrgName(orgName);
                        entity.setOrgLevel(tempLevel);
                        entity.setYdcratio(ydcratio);
                        entity.setYstandardratio(ystandardratio);
                        entity.setTodayEffectPre(todayEffectPre);
                        entity.setTodayPre(todayPre);
                        entity.setTodayEffectPreQJ(todayEffectPreQJ);
                        entity.setMonthydcratiopm(monthydcratiopm);
                        entity.setMonthystdradiopm(monthystdradiopm);
                        entity.setPreMonthNew(preMonthNew);
                        entity.setPreYearNew(preYearNew);
                        // V501 rows are held back in list and reach orgDataList only after the
                        // loop, once the total count needed for the position flags is known.
                        list.add(entity);
                    }

                } else {

                    // Non-V501 rows go straight into the result in input order, and list stays
                    // empty.
                    OrgEntity entity = new OrgEntity();
                    entity.setUnitCode(unitCode);
                    entity.setOrgName(orgName);
                    entity.setOrgLevel(tempLevel);
                    entity.setTodayEffectPre(todayEffectPre);
                    entity.setTodayPre(todayPre);
                    entity.setYstandardratio(ystandardratio);
                    entity.setYstandardeffectpre(ystandardeffectpre);
                    entity.setTodayEffectPreQJ(todayEffectPreQJ);
                    entity.setNum(num);
                    entity.setMonthydcratiopm(monthydcratiopm);
                    entity.setMonthystdradiopm(monthystdradiopm);
                    entity.setPreMonthNew(preMonthNew);
                    entity.setPreYearNew(preYearNew);
                    orgDataList.add(entity);
                }

            }

            // Position flags use 1-based positions within the filtered list.
            if (tempLevel.equals("V501")) {
                int size = list.size();
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // three_end collects the last three positions. With 12 kept rows it holds 12, 11
                // and 10, and four_ten holds the seven positions before them, 9 down to 3.
                for (int i = size; i > size - 3; i--) {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                // With fewer than ten rows some keys are zero or negative and never match. For 5
                // rows, three_end is 5, 4, 3 and four_ten covers 2 and 1, so every row gets one
                // flag.
                for (int i = size - 3; i > size - 10; i--) {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = 0; i < list.size(); i++) {
                    OrgEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // Any num from the JSON is overwritten with the row's 1-based position in the
                    // filtered list.
                    m.setNum(String.valueOf(i + 1));

                    orgDataList.add(m);
                }
            }

        }

        return orgDataList;
    }

    /**
     * Follows the same level, filter and flag scheme as getOrgList, but for manpower rows keyed by
     * ORG_CODE. It assigns no num, and both branches copy the same set of fields.
     */
    public static ArrayList<ManPowerSubChannelEntity> getManPowerOrgList(
            JSONArray jsonObjs) {
        ArrayList<ManPowerSubChannelEntity> orgDataList = new ArrayList<ManPowerSubChannelEntity>();

        if (jsonObjs.length() > 0) {
            String tempLevel = "";
            ArrayList<ManPowerSubChannelEntity> list = new ArrayList<ManPowerSubChannelEntity>();
            for (int i = 0; i < jsonObjs.length(); i++) {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0) {
                    tempLevel = JsonUtil.getValue(jsonObj.toString(),
                            "orgLevel");
                }
                String ORG_CODE = JsonUtil.getValue(jsonObj.toString(),
                        "ORG_CODE");
                String orgName = JsonUtil.getValue(jsonObj.toString(),
                        "orgName");
                String CURR_EMP = JsonUtil.getValue(jsonObj.toString(),
                        "CURR_EMP");
                String ADD_EMP_MONTH = JsonUtil.getValue(jsonObj.toString(),
                        "ADD_EMP_MONTH");
                String ADD_EMP_MONTH_RATIO = JsonUtil.getValue(
                        jsonObj.toString(), "ADD_EMP_MONTH_RATIO");
                String LONG_PERFORM_MONTH_RATIO = JsonUtil.getValue(
                        jsonObj.toString(), "LONG_PERFORM_MONTH_RATIO");
                String LONG_PERFORM_TO_MONTH_RATIO = JsonUtil.getValue(
                        jsonObj.toString(), "LONG_PERFORM_TO_MONTH_RATIO");
                String LONG_PERFORM_EMP_MONTH = JsonUtil.getValue(
                        jsonObj.toString(), "LONG_PERFORM_EMP_MONTH");
                String TOP_EMP_TO_MONTH_RATIO = JsonUtil.getValue(
                        jsonObj.toString(), "TOP_EMP_TO_MONTH_RATIO");
                String TOP_EMP_MONTH_RATIO = JsonUtil.getValue(
                        jsonObj.toString(), "TOP_EMP_MONTH_RATIO");
                String TOP_EMP_MONTH = JsonUtil.getValue(jsonObj.toString(),
                        "TOP_EMP_MONTH");
                String GOOD_EMP_MONTH_RATIO = JsonUtil.getValue(
                        jsonObj.toString(), "GOOD_EMP_MONTH_RATIO");
                String GOOD_EMP_TO_MONTH_RATIO = JsonUtil.getValue(
                        jsonObj.toString(), "GOOD_EMP_TO_MONTH_RATIO");
                String GOOD_EMP_MONTH = JsonUtil.getValue(jsonObj.toString(),
                        "GOOD_EMP_MONTH");
                // As in getOrgList, the level comes from the first element only, and V501 rows
                // must pass AppConstant.hasFgsCode on ORG_CODE.
                if ("V501".equals(tempLevel)) {

                    if (AppConstant.hasFgsCode(ORG_CODE)) {
                        ManPowerSubChannelEntity entity = new ManPowerSubChannelEntity();
                        entity.setORG_CODE(ORG_CODE);
                        entity.setOrgName(orgName);
                        entity.setOrgLevel(tempLevel);
                        entity.setGOOD_EMP_MONTH(GOOD_EMP_MONTH);
                        entity.setGOOD_EMP_MONTH_RATIO(GOOD_EMP_MONTH_RATIO);
                        entity.setGOOD_EMP_TO_MONTH_RATIO(GOOD_EMP_TO_MONTH_RATIO);
                        entity.setTOP_EMP_MONTH(TOP_EMP_MONTH);
                        entity.setTOP_EMP_MONTH_RATIO(TOP_EMP_MONTH_RATIO);
                        entity.setTOP_EMP_TO_MONTH_RATIO(TOP_EMP_TO_MONTH_RATIO);
                        entity.setLONG_PERFORM_EMP_MONTH(LONG_PERFORM_EMP_MONTH);
                        entity.setLONG_PERFORM_MONTH_RATIO(LONG_PERFORM_MONTH_RATIO);
                        entity.setLONG_PERFORM_TO_MONTH_RATIO(LONG_PERFORM_TO_MONTH_RATIO);
                        entity.setCURR_EMP(CURR_EMP);
                        entity.setADD_EMP_MONTH(ADD_EMP_MONTH);
                        entity.setADD_EMP_MONTH_RATIO(ADD_EMP_MONTH_RATIO);

                        list.add(entity);
                    }

                } else {

                    ManPowerSubChannelEntity entity = new ManPowerSubChannelEntity();
                    entity.setORG_CODE(ORG_CODE);
                    entity.setOrgName(orgName);
                    entity.setOrgLevel(tempLevel);
                    entity.setGOOD_EMP_MONTH(GOOD_EMP_MONTH);
                    entity.setGOOD_EMP_MONTH_RATIO(GOOD_EMP_MONTH_RATIO);
                    entity.setGOOD_EMP_TO_MONTH_RATIO(GOOD_EMP_TO_MONTH_RATIO);
                    entity.setTOP_EMP_MONTH(TOP_EMP_MONTH);
                    entity.setTOP_EMP_MONTH_RATIO(TOP_EMP_MONTH_RATIO);
                    entity.setTOP_EMP_TO_MONTH_RATIO(TOP_EMP_TO_MONTH_RATIO);
                    entity.setLONG_PERFORM_EMP_MONTH(LONG_PERFORM_EMP_MONTH);
                    entity.setLONG_PERFORM_MONTH_RATIO(LONG_PERFORM_MONTH_RATIO);
                    entity.setLONG_PERFORM_TO_MONTH_RATIO(LONG_PERFORM_TO_MONTH_RATIO);
                    entity.setCURR_EMP(CURR_EMP);
                    entity.setADD_EMP_MONTH(ADD_EMP_MONTH);
                    entity.setADD_EMP_MONTH_RATIO(ADD_EMP_MONTH_RATIO);

                    orgDataList.add(entity);
                }

            }

            // Flags use the same windows as getOrgList: the last three positions and the seven
            // before them.
            if (tempLevel.equals("V501")) {
                int size = list.size();
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                for (int i = size; i > size - 3; i--) {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = size - 3; i > size - 10; i--) {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = 0; i < list.size(); i++) {
                    ManPowerSubChannelEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));

                    orgDataList.add(m);
                }
            }

        }

        return orgDataList;
    }

    /**
     * Builds DfhOrgEntity rows with the same first-element level rule. V501 rows are filtered by
     * AppConstant.hasFgsCode but keep input order and get no position flags.
     */
    public static ArrayList<DfhOrgEntity> getDfhOrgList(JSONArray jsonObjs) {
        ArrayList<DfhOrgEntity> orgDataList = new ArrayList<DfhOrgEntity>();
        if (jsonObjs.length() > 0) {
            String tempLevel = "";
            for (int i = 0; i < jsonObjs.length(); i++) {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0) {
                    tempLevel = JsonUtil.getValue(jsonObj.toString(),
                            "orgLevel");
                }
                String unitCode = JsonUtil.getValue(jsonObj.toString(),
                        "unitCode");
                String orgName = JsonUtil.getValue(jsonObj.toString(),
                        "orgName");
                String todayEffectPredfh = JsonUtil.getValue(jsonObj.toString(),
                        "todayEffectPredfh");
                String todayPredfh = JsonUtil.getValue(jsonObj.toString(),
                        "todayPredfh");
                String yearEffectPredfh = JsonUtil.getValue(
                        jsonObj.toString(), "yearEffectPredfh");

                // Filtered rows are added immediately here, because no flags need the final count.
                if ("V501".equals(tempLevel)) {

                    if (AppConstant.hasFgsCode(unitCode)) {
                        DfhOrgEntity entity = new DfhOrgEntity();
                        entity.setUnitCode(unitCode);
                        entity.setOrgName(orgName);
                        entity.setOrgLevel(tempLevel);
                        entity.setTodayEffectPredfh(todayEffectPredfh);
                        entity.setTodayPredfh(todayPredfh);
                        entity.setYearEffectPredfh(yearEffectPredfh);
                        orgDataList.add(entity);
                    }

                } else {
                    DfhOrgEntity entity = new DfhOrgEntity();
                    entity.setUnitCode(unitCode);
                    entity.setOrgName(orgName);
                    entity.setOrgLevel(tempLevel);
                    entity.setTodayEffectPredfh(todayEffectPredfh);
                    entity.setTodayPredfh(todayPredfh);
                    entity.setYearEffectPredfh(yearEffectPredfh);
                    orgDataList.add(entity);
                }

            }
        }

        return orgDataList;
    }

    /**
     * Same shape as getDfhOrgList for check-in rows: a V501 level filters by unit code, any other
     * level keeps everything, and no flags or numbering are applied.
     */
    public static ArrayList<CheckinOrgEntity> getCheckinOrgList(
            JSONArray jsonObjs) {
        ArrayList<CheckinOrgEntity> orgDataList = new ArrayList<CheckinOrgEntity>();
        if (jsonObjs.length() > 0) {
            String tempLevel = "";
            for (int i = 0; i < jsonObjs.length(); i++) {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0) {
                    tempLevel = JsonUtil.getValue(jsonObj.toString(),
                            "orgLevel");
                }
                String unitCode = JsonUtil.getValue(jsonObj.toString(),
                        "unitCode");
                String orgName = JsonUtil.getValue(jsonObj.toString(),
                        "orgName");
                String checkinToday = JsonUtil.getValue(jsonObj.toString(),
                        "checkinToday");
                String checkinRateToday = JsonUtil.getValue(jsonObj.toString(),
                        "checkinRateToday");
                String accuCheckinWeek = JsonUtil.getValue(jsonObj.toString(),
                        "accuCheckinWeek");
                String accuCheckinRateWeek = JsonUtil.getValue(
                        jsonObj.toString(), "accuCheckinRateWeek");
                String checkinYesterday = JsonUtil.getValue(jsonObj.toString(),
                        "checkinYesterday");
                String checkinRateYesterday = JsonUtil.getValue(
                        jsonObj.toString(), "checkinRateYesterday");

                // The level test uses the string read from the first element, so a missing
                // orgLevel disables filtering for the whole array.
                if ("V501".equals(tempLevel)) {

                    if (AppConstant.hasFgsCode(unitCode)) {
                        CheckinOrgEntity entity = new CheckinOrgEntity();
                        entity.setUnitCode(unitCode);
                        entity.setOrgName(orgName);
                        entity.setOrgLevel(tempLevel);
                        entity.setCheckinToday(checkinToday);
                        entity.setCheckinRateToday(checkinRateToday);
                        entity.setAccuCheckinWeek(accuCheckinWeek);
                        entity.setAccuCheckinRateWeek(accuCheckinRateWeek);
                        entity.setCheckinYesterday(checkinYesterday);
                        entity.setCheckinRateYesterday(checkinRateYesterday);
                        orgDataList.add(entity);
                    }

                } else {
                    CheckinOrgEntity entity = new CheckinOrgEntity();
                    entity.setUnitCode(unitCode);
                    entity.setOrgName(orgName);
                    entity.setOrgLevel(tempLevel);
                    entity.setCheckinToday(checkinToday);
                    entity.setCheckinRateToday(checkinRateToday);
                    entity.setAccuCheckinWeek(accuCheckinWeek);
                    entity.setAccuCheckinRateWeek(accuCheckinRateWeek);
                    entity.setCheckinYesterday(checkinYesterday);
                    entity.setCheckinRateYesterday(checkinRateYesterday);
                    orgDataList.add(entity);
                }

            }
        }

        return orgDataList;
    }

    /**
     * Same shape as getDfhOrgList for EffOrgEntity rows, copying the three pre-value fields
     * unchanged.
     */
    public static ArrayList<EffOrgEntity> getEffOrgList(JSONArray jsonObjs) {
        ArrayList<EffOrgEntity> orgDataList = new ArrayList<EffOrgEntity>();
        if (jsonObjs.length() > 0) {
            String tempLevel = "";
            for (int i = 0; i < jsonObjs.length(); i++) {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0) {
                    tempLevel = JsonUtil.getValue(jsonObj.toString(),
                            "orgLevel");
                }
                String unitCode = JsonUtil.getValue(jsonObj.toString(),
                        "unitCode");
                String orgName = JsonUtil.getValue(jsonObj.toString(),
                        "orgName");
                String preTodayTmp = JsonUtil.getValue(jsonObj.toString(),
                        "preTodayTmp");
                String accuPreToday = JsonUtil.getValue(jsonObj.toString(),
                        "accuPreToday");
                String accuPreTodayTmp = JsonUtil.getValue(jsonObj.toString(),
                        "accuPreTodayTmp");

                // Only V501 rows are screened by AppConstant.hasFgsCode; other levels pass through
                // untouched.
                if ("V501".equals(tempLevel)) {

                    if (AppConstant.hasFgsCode(unitCode)) {
                        EffOrgEntity entity = new EffOrgEntity();
                        entity.setUnitCode(unitCode);
                        entity.setOrgName(orgName);
                        entity.setOrgLevel(tempLevel);
                        entity.setPreTodayTmp(preTodayTmp);
                        entity.setAccuPreToday(accuPreToday);
                        entity.setAccuPreTodayTmp(accuPreTodayTmp);
                        orgDataList.add(entity);
                    }

                } else {
                    EffOrgEntity entity = new EffOrgEntity();
                    entity.setUnitCode(unitCode);
                    entity.setOrgName(orgName);
                    entity.setOrgLevel(tempLevel);
                    entity.setPreTodayTmp(preTodayTmp);
                    entity.setAccuPreToday(accuPreToday);
                    entity.setAccuPreTodayTmp(accuPreTodayTmp);
                    orgDataList.add(entity);
                }

            }
        }

        return orgDataList;
    }

    /**
     * Produces one GroupEntity per key of each object in the array. Each key names a group whose
     * value holds "first" and "last" arrays, and the first two entries of each array supply names
     * and pre_standard_target values.
     */
    public static ArrayList<GroupEntity> getGroupList(JSONArray jsonObjs) {
        ArrayList<GroupEntity> orgDataList = new ArrayList<GroupEntity>();
        if (jsonObjs.length() > 0) {

            for (int i = 0; i < jsonObjs.length(); i++) {
                // As in the other builders, every element must be a JSON object or the cast fails.
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);

                // One object can contribute several groups, one for each key, in the order its
                // keys() iterator yields them.
                for (Iterator it = jsonObj.keys(); it.hasNext();) {
                    String group_name = it.next().toString();
                    String tempString = JsonUtil.getValue(jsonObj.toString(), group_name);

                    // The code goes on to call opt on firstArray and lastArray without a null
                    // check, so both "first" and "last" must be present.
                    JSONArray firstArray = JsonUtil.getJSONArray(tempString, "first");
                    // opt returns null for an index past the end. getValueByKey then turns that
                    // null into "", so a one-element array leaves the second name and ratio empty.
                    JSONObject first0 = (JSONObject) firstArray.opt(0);
                    JSONObject first1 = (JSONObject) firstArray.opt(1);

                    JSONArray lastArray = JsonUtil.getJSONArray(tempString, "last");
                    JSONObject last0 = (JSONObject) lastArray.opt(0);
                    JSONObject last1 = (JSONObject) lastArray.opt(1);

                    GroupEntity entity = new GroupEntity();
                    entity.setGroup_name(group_name);
                    entity.setFirst_orgName0(getValueByKey(first0, "orgName"));
                    entity.setFirst_ratio0(getValueByKey(first0, "pre_standard_target"));
                    entity.setFirst_orgName1(getValueByKey(first1, "orgName"));
                    entity.setFirst_ratio1(getValueByKey(first1, "pre_standard_target"));
                    entity.setLast_orgName0(getValueByKey(last0, "orgName"));
                    entity.setLast_ratio0(getValueByKey(last0, "pre_standard_target"));
                    entity.setLast_orgName1(getValueByKey(last1, "orgName"));
                    entity.setLast_ratio1(getValueByKey(last1, "pre_standard_target"));

                    orgDataList.add(entity);
                }


            }
        }

        return orgDataList;
    }

    /**
     * Filters already-built OrgEntity rows and flags them by position. For a V501 list whose next
     * level is also V501, and when pmtype is not "1", it also reorders the rows into fixed slots,
     * splits them into three groups, ranks each group and inserts header placeholders. The
     * caller's entities are modified in place.
     */
    public static ArrayList<OrgEntity> processOrgList(ArrayList<OrgEntity> preList, String currentNextLevel, String
            subFlag, String
                                                              pmtype) {
        ArrayList<OrgEntity> orgDataList = new ArrayList<OrgEntity>();
        // An empty input returns an empty list; subFlag, currentNextLevel and pmtype are then
        // never read.
        if (preList.size() > 0) {
            String tempLevel = "";


            ArrayList<OrgEntity> list = new ArrayList<OrgEntity>();
            // subFlag "1" filters with AppConstant.hasFgsCode, and every other value filters with
            // hasHnFgsCode.
            if (subFlag.equals("1")) {
                for (int i = 0; i < preList.size(); i++) {
                    OrgEntity entity = preList.get(i);
                    if (i == 0) {
                        tempLevel = entity.getOrgLevel();
                    }
                    String unitCode = entity.getUnitCode();

                    if ("V501".equals(tempLevel)) {
                        if (AppConstant.hasFgsCode(unitCode)) {
                            list.add(entity);
                        }

                    } else {

                        // For a non-V501 level the rows pass through unchanged; no flags, grouping
                        // or headers are applied.
                        orgDataList.add(entity);
                    }
                }

            } else {
                for (int i = 0; i < preList.size(); i++) {
                    OrgEntity entity = preList.get(i);
                    if (i == 0) {
                        tempLevel = entity.getOrgLevel();
                    }
                    String unitCode = entity.getUnitCode();

                    if ("V501".equals(tempLevel)) {
                        if (AppConstant.hasHnFgsCode(unitCode)) {
                            list.add(entity);
                        }

                    } else {

                        orgDataList.add(entity);
                    }
                }
            }


            // Inside this block orgDataList holds exactly the filtered rows in input order,
            // because the non-V501 branch never ran.
            if (tempLevel.equals("V501")) {
                int size = list.size();
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // The windows are wider than in getOrgList and have a gap. With 30 rows, three_end
                // holds 19 to 30 and four_ten holds 15 down to 1 (0 never matches), so positions
                // 16 to 18 get neither flag.
                for (int i = size; i > size - 12; i--) {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = size - 15; i > size - 31; i--) {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = 0; i < list.size(); i++) {
                    OrgEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // TextUtils.isEmpty treats null and "" alike. An existing num is replaced by
                    // the 1-based position, and an empty one stays empty.
                    if (!TextUtils.isEmpty(m.getNum())) {
                        m.setNum(String.valueOf(i + 1));
                    }
                    orgDataList.add(m);
                }
                // The slot regrouping runs only when the next level is V501 and pmtype is anything
                // but "1"; otherwise the flagged list is returned as is.
                if (currentNextLevel.equals("V501") && !pmtype.equals("1")) {

                    // Holds one blank placeholder for each row, so every slot index below the row
                    // count can be replaced in place.
                    ArrayList<OrgEntity> csxfgs_orgList = new ArrayList<OrgEntity>();
                    for (int i = 0; i < orgDataList.size(); i++) {
                        OrgEntity s = new OrgEntity();
                        csxfgs_orgList.add(s);
                    }

                    if (subFlag.equals("1")) {
                        for (int i = 0; i < AppConstant.orgNames_pm.size(); i++) {
                            // Each of the first orgNames_pm.size() rows goes to the slot where its
                            // name appears in AppConstant.orgNames_pm. The list needs at least
                            // that many rows, and each name must be found at an index below the
                            // row count, or remove throws IndexOutOfBoundsException.
                            int slot = AppConstant.orgNames_pm.indexOf(orgDataList.get(i).getOrgName());
                            Log.e("AppConstant", AppConstant.orgNames_pm.size() + "");
                            Log.e("i1", slot + "");
                            // Removing and then inserting at the same index swaps the placeholder
                            // for the row and keeps the list size unchanged.
                            csxfgs_orgList.remove(slot);
                            csxfgs_orgList.add(slot, orgDataList.get(i));
                        }

                        ArrayList<OrgEntity> arrayList_A = new ArrayList<OrgEntity>();
                        ArrayList<OrgEntity> arrayList_B = new ArrayList<OrgEntity>();
                        ArrayList<OrgEntity> arrayList_C = new ArrayList<OrgEntity>();

                        // Groups are cut by slot: slots 0 to 9 form A, 10 to 25 form B, and the
                        // rest form C.
                        for (int i = 0; i < csxfgs_orgList.size(); i++) {
                            if (i >= 0 && i < 10) {
                                arrayList_A.add(csxfgs_orgList.get(i));
                            } else if (i < 26) {
                                arrayList_B.add(csxfgs_orgList.get(i));
                            } else {
                                arrayList_C.add(csxfgs_orgList.get(i));
                            }
                        }

                        // Because num was overwritten with the list position, sorting by num
                        // restores each group's original filtered order; rows and placeholders
                        // with an empty num sort first as 0.
                        sortOrgEntitys(arrayList_A);
                        sortOrgEntitys(arrayList_B);
                        sortOrgEntitys(arrayList_C);

                        // zuneiNum is the 1-based rank within the row's own group after sorting.
                        for (int i = 0; i < arrayList_A.size(); i++) {
                            arrayList_A.get(i).setZuneiNum((i + 1) + "");
                        }
                        for (int i = 0; i < arrayList_B.size(); i++) {
                            arrayList_B.get(i).setZuneiNum((i + 1) + "");
                        }
                        for (int i = 0; i < arrayList_C.size(); i++) {
                            arrayList_C.get(i).setZuneiNum((i + 1) + "");
                        }

                        orgDataList.clear();
                        arrayList_A.addAll(arrayList_B);
                        arrayList_A.addAll(arrayList_C);
                        // orgDataList now refers to the concatenated A, B, C list; the cleared
                        // list object is no longer used.
                        orgDataList = arrayList_A;

                        // Each insertion shifts later items. A's 10 rows move to 1 to 10, index 11
                        // takes a header before B's 16 rows at 12 to 27, and index 28 takes a
                        // header before C. This needs at least 26 entries, or add(28) throws.
                        orgDataList.add(0, new OrgEntity());
                        orgDataList.add(11, new OrgEntity());
                        orgDataList.add(28, new OrgEntity());
                    } else if (subFlag.equals("2")) {
                        // The same slot preconditions apply against Names_pm: enough rows, and
                        // every name present at an index below the row count.
                        for (int i = 0; i < AppConstant.Names_pm.size(); i++) {
                            int slot = AppConstant.Names_pm.indexOf(orgDataList.get(i).getOrgName());
                            Log.e("AppConstant", AppConstant.Names_pm.size() + "");
                            Log.e("i1", slot + "");
                            csxfgs_orgList.remove(slot);
                            csxfgs_orgList.add(slot, orgDataList.get(i));
                        }

                        ArrayList<OrgEntity> arrayList_A = new ArrayList<OrgEntity>();
                        ArrayList<OrgEntity> arrayList_B = new ArrayList<OrgEntity>();
                        ArrayList<OrgEntity> arrayList_C = new ArrayList<OrgEntity>();

                        // Here A is slots 0 to 9, B is 10 to 28 (19 entries), and C is 29 onward.
                        for (int i = 0; i < csxfgs_orgList.size(); i++) {
                            if (i >= 0 && i < 10) {
                                arrayList_A.add(csxfgs_orgList.get(i));
                            } else if (i < 29) {
                                arrayList_B.add(csxfgs_orgList.get(i));
                            } else {
                                arrayList_C.add(csxfgs_orgList.get(i));
                            }
                        }
                        Log.e("arrayList_A", arrayList_A.toString());
                        Log.e("arrayList_B", arrayList_B.toString());
                        Log.e("arrayList_C", arrayList_C.toString());
                        sortOrgEntitys(arrayList_A);
                        sortOrgEntitys(arrayList_B);
                        sortOrgEntitys(arrayList_C);

                        for (int i = 0; i < arrayList_A.size(); i++) {
                            arrayList_A.get(i).setZuneiNum((i + 1) + "");
                        }
                        for (int i = 0; i < arrayList_B.size(); i++) {
                            arrayList_B.get(i).setZuneiNum((i + 1) + "");
                        }

                        for (int i = 0; i < arrayList_C.size(); i++) {
                            arrayList_C.get(i).setZuneiNum((i + 1) + "");
                            Log.e(arrayList_C.get(i).getOrgName() + "C组++++++组内排名", String.valueOf(i + 1));
                        }

                        orgDataList.clear();
                        arrayList_A.addAll(arrayList_B);
                        arrayList_A.addAll(arrayList_C);
                        orgDataList = arrayList_A;

                        // Trace: A sits at 1 to 10, a header goes in at 11, B's 19 entries fill 12
                        // to 30, and a header at 31 precedes C. This needs at least 29 entries
                        // before the inserts.
                        orgDataList.add(0, new OrgEntity());
                        orgDataList.add(11, new OrgEntity());
                        orgDataList.add(31, new OrgEntity());

                    } else {
                        // Any subFlag other than "1" and "2" takes the same Names_pm mapping,
                        // 10/19 split and header positions as subFlag "2".
                        for (int i = 0; i < AppConstant.Names_pm.size(); i++) {
                            int slot = AppConstant.Names_pm.indexOf(orgDataList.get(i).getOrgName());

                            Log.e("AppConstant", AppConstant.Names_pm.size() + "");
                            Log.e("i1", slot + "");
                            csxfgs_orgList.remove(slot);
                            csxfgs_orgList.add(slot, orgDataList.get(i));
                        }

                        ArrayList<OrgEntity> arrayList_A = new ArrayList<OrgEntity>();
                        ArrayList<OrgEntity> arrayList_B = new ArrayList<OrgEntity>();
                        ArrayList<OrgEntity> arrayList_C = new ArrayList<OrgEntity>();

                        // Cut points match the subFlag "2" branch, so A is 0 to 9, B is 10 to 28
                        // and C is 29 onward.
                        for (int i = 0; i < csxfgs_orgList.size(); i++) {
                            if (i >= 0 && i < 10) {
                                arrayList_A.add(csxfgs_orgList.get(i));
                            } else if (i < 29) {
                                arrayList_B.add(csxfgs_orgList.get(i));
                            } else {
                                arrayList_C.add(csxfgs_orgList.get(i));
                            }
                        }
                        Log.e("arrayList_A", arrayList_A.toString());
                        Log.e("arrayList_B", arrayList_B.toString());
                        Log.e("arrayList_C", arrayList_C.toString());
                        sortOrgEntitys(arrayList_A);
                        sortOrgEntitys(arrayList_B);
                        sortOrgEntitys(arrayList_C);

                        for (int i = 0; i < arrayList_A.size(); i++) {
                            arrayList_A.get(i).setZuneiNum((i + 1) + "");
                        }
                        for (int i = 0; i < arrayList_B.size(); i++) {
                            arrayList_B.get(i).setZuneiNum((i + 1) + "");
                        }
                        for (int i = 0; i < arrayList_C.size(); i++) {
                            arrayList_C.get(i).setZuneiNum((i + 1) + "");
                        }

                        orgDataList.clear();
                        arrayList_A.addAll(arrayList_B);
                        arrayList_A.addAll(arrayList_C);
                        orgDataList = arrayList_A;

                        // Headers at 0, 11 and 31 frame groups of 10 and 19, as in the subFlag "2"
                        // branch.
                        orgDataList.add(0, new OrgEntity());
                        orgDataList.add(11, new OrgEntity());
                        orgDataList.add(31, new OrgEntity());

                    }

                }
            }
        }


        return orgDataList;

    }

    /**
     * Sorts the list in place by num as an integer, ascending; Collections.sort is stable, so
     * equal nums keep their relative order.
     */
    public static void sortOrgEntitys(ArrayList<OrgEntity> orgEntities) {

        Collections.sort(orgEntities, new Comparator<OrgEntity>() {

            @Override
            public int compare(OrgEntity lhs, OrgEntity rhs) {
                int num1 = 0;
                int num2 = 0;
                // An empty num counts as 0, a non-numeric num makes Integer.valueOf throw
                // NumberFormatException, and the code assumes num is never null.
                if (!lhs.getNum().equals("")) {
                    num1 = Integer.valueOf(lhs.getNum());
                }
                if (!rhs.getNum().equals("")) {
                    num2 = Integer.valueOf(rhs.getNum());
                }
                // Subtracting gives the sign of the comparison; for example, nums 3 and 7 give -4,
                // so the row with 3 comes first.
                return num1 - num2;
            }
        });
    }

    /**
     * Filters V501 rows with AppConstant.hasFgsCode, flags them by position and inserts three
     * named header entities. Unlike the four-argument overload, it does not regroup or sort.
     */
    public static ArrayList<OrgEntity> processOrgList(ArrayList<OrgEntity> preList) {
        ArrayList<OrgEntity> orgDataList = new ArrayList<OrgEntity>();
        if (preList.size() > 0) {
            String tempLevel = "";


            ArrayList<OrgEntity> list = new ArrayList<OrgEntity>();
            for (int i = 0; i < preList.size(); i++) {
                OrgEntity entity = preList.get(i);
                if (i == 0) {
                    tempLevel = entity.getOrgLevel();
                }
                String unitCode = entity.getUnitCode();

                // The level again comes from the first entity only; non-V501 lists are returned
                // unchanged in input order.
                if ("V501".equals(tempLevel)) {
                    if (AppConstant.hasFgsCode(unitCode)) {
                        list.add(entity);
                    }

                } else {

                    orgDataList.add(entity);
                }
            }


            if (tempLevel.equals("V501")) {
                int size = list.size();
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // three_end covers the last twelve positions. With 30 rows it holds 19 to 30.
                for (int i = size; i > size - 12; i--) {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                // four_ten covers the sixteen positions just before three_end, with no gap. With
                // 30 rows that is 18 down to 3, so positions 1 and 2 get neither flag.
                for (int i = size - 12; i > size - 28; i--) {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = 0; i < list.size(); i++) {
                    OrgEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // Only a non-empty num is replaced by the position; rows without a num keep it
                    // empty.
                    if (!TextUtils.isEmpty(m.getNum())) {
                        m.setNum(String.valueOf(i + 1));
                    }
                    orgDataList.add(m);
                }

                // Header rows carry only a name, and every other field keeps the OrgEntity
                // defaults.
                OrgEntity a = new OrgEntity();
                a.setOrgName("A组");
                OrgEntity b = new OrgEntity();
                b.setOrgName("B组");
                OrgEntity c = new OrgEntity();
                c.setOrgName("C组");

                // Inserting at 0, 11 and 28 puts the first header before rows 1 to 10 and the
                // second before the next 16 rows. This needs at least 26 filtered rows, or add(28)
                // throws IndexOutOfBoundsException.
                orgDataList.add(0, a);
                orgDataList.add(11, b);
                orgDataList.add(28, c);
            }
        }


        return orgDataList;

    }

    /**
     * Same filter and flag scheme as getOrgList for Bbdcl630Entity rows. The code check uses
     * getOrgCode, and the caller's entities are modified in place.
     */
    public static ArrayList<Bbdcl630Entity> bbdcl630OrgList(ArrayList<Bbdcl630Entity> preList) {
        ArrayList<Bbdcl630Entity> orgDataList = new ArrayList<Bbdcl630Entity>();
        if (preList.size() > 0) {
            String tempLevel = "";


            ArrayList<Bbdcl630Entity> list = new ArrayList<Bbdcl630Entity>();
            for (int i = 0; i < preList.size(); i++) {
                Bbdcl630Entity entity = preList.get(i);
                if (i == 0) {
                    tempLevel = entity.getOrgLevel();
                }
                // The filter key is the entity's org code, which is passed to the same
                // AppConstant.hasFgsCode check as unit codes.
                String unitCode = entity.getOrgCode();

                if ("V501".equals(tempLevel)) {
                    if (AppConstant.hasFgsCode(unitCode)) {
                        list.add(entity);
                    }

                } else {

                    orgDataList.add(entity);
                }
            }


            if (tempLevel.equals("V501")) {
                int size = list.size();
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // Uses getOrgList's windows: the last three positions and the seven before them.
                for (int i = size; i > size - 3; i--) {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = size - 3; i > size - 10; i--) {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = 0; i < list.size(); i++) {
                    Bbdcl630Entity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // The condition is the opposite of processOrgList. A missing num is filled
                    // with the 1-based position, and an existing num is kept.
                    if (TextUtils.isEmpty(m.getNum())) {
                        m.setNum(String.valueOf(i + 1));
                    }
                    orgDataList.add(m);
                }
            }
        }


        return orgDataList;

    }

    /**
     * Filters already-built manpower rows by level and code, then flags V501 rows by position; the
     * flags are set on the caller's own entity objects.
     */
    public static ArrayList<ManPowerSubChannelEntity> processManPowerOrgList(ArrayList<ManPowerSubChannelEntity> preList) {
        ArrayList<ManPowerSubChannelEntity> orgDataList = new ArrayList<ManPowerSubChannelEntity>();

        if (preList.size() > 0) {
            String tempLevel = "";


            ArrayList<ManPowerSubChannelEntity> list = new ArrayList<ManPowerSubChannelEntity>();
            for (int i = 0; i < preList.size(); i++) {
                ManPowerSubChannelEntity entity = preList.get(i);
                if (i == 0) {
                    // The level comes from getORG_LEVEL on the first entity, while
                    // getManPowerOrgList builds rows with setOrgLevel, so the two methods read
                    // different fields.
                    tempLevel = entity.getORG_LEVEL();
                }
                String unitCode = entity.getORG_CODE();

                // Only V501 lists are screened with AppConstant.hasFgsCode; every other level
                // passes rows through unchanged.
                if ("V501".equals(tempLevel)) {
                    if (AppConstant.hasFgsCode(unitCode)) {
                        list.add(entity);
                    }

                } else {

                    orgDataList.add(entity);
                }
            }


            // These flags work as in getManPowerOrgList; no num is assigned.
            if (tempLevel.equals("V501")) {
                int size = list.size();
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                for (int i = size; i > size - 3; i--) {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                for (int i = size - 3; i > size - 10; i--) {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                // Filtered rows are appended in their input order after the flags are set.
                for (int i = 0; i < list.size(); i++) {
                    ManPowerSubChannelEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));

                    orgDataList.add(m);
                }
            }
        }


        return orgDataList;

    }

}
