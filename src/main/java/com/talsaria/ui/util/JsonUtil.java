/*
 * Turns server JSON into lists of organization entities and ranks them. The helpers getValue,
 * getValueByKey and getJSONArray read one value or array by key and give an empty string or null
 * instead of throwing. The get...List methods walk a JSONArray, take the level code from the first
 * element, and build one entity per element through those helpers. When that level is V501, they
 * keep only codes that AppConstant accepts and mark each kept row by its distance from last place.
 * The process... methods apply the same filter and marking to lists that are already built, and
 * one of them can also regroup rows by the order in AppConstant.Names_pm.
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
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class JsonUtil
{
    /**
     * Created once when the class loads and shared by getGson and both fromJson overloads, so
     * every conversion here uses the date pattern yyyy-MM-dd HH:mm:ss.
     */
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Returns the shared instance itself, so callers that build their own conversions get the same
     * date handling as fromJson.
     */
    public static Gson getGson()
    {
        return gson;
    }

    /**
     * Delegates to the shared Gson; suited to plain target classes, because a Class object cannot
     * carry type arguments.
     */
    public static <T> T fromJson(String json, Class<T> clz)
    {
        return gson.fromJson(json, clz);
    }

    /**
     * Use this overload for generic targets such as a list of entities, passing a Type built for
     * example with Gson's TypeToken.
     */
    public static <T> T fromJson(String json, Type type)
    {
        return gson.fromJson(json, type);
    }

    /**
     * Parses json as an object and reads key as text through getValueByKey. Blank input, text that
     * is not a JSON object, or a missing key all give an empty string, so a caller cannot tell an
     * absent key from an empty value.
     */
    public static String getValue(String json, String key)
    {
        String result = "";
        // Input that StringUtils.isBlank rejects returns the empty result without any parsing.
        if (StringUtils.isBlank(json))
        {
            return result;
        }
        else
        {
            // A parse failure is swallowed here and leaves result as the empty string.
            try
            {
                JSONObject jb = new JSONObject(json);
                result = getValueByKey(jb, key);
            }
            catch (JSONException e)
            {
            }
        }
        return result;
    }

    /**
     * Returns the array stored under key, or null when json is blank, when it does not parse as an
     * object, when the key is absent, or when the value there is not an array. In that last case
     * getJSONArray throws and the exception is swallowed, so callers must handle a null result.
     */
    public static JSONArray getJSONArray(String json, String key)
    {
        JSONArray jsonArray = null;
        if (!StringUtils.isBlank(json))
        {
            try
            {
                JSONObject jb = new JSONObject(json);
                // Checking has first keeps an absent key from reaching the catch block; either way
                // the result stays null.
                if (jb.has(key))
                {
                    jsonArray = jb.getJSONArray(key);
                }
            }
            catch (JSONException e)
            {
            }
        }
        return jsonArray;
    }

    /**
     * Reads key from an object that is already parsed. A missing key gives the empty string, and
     * any exception is caught, including the NullPointerException raised when jo is null, so a
     * null object also yields the empty string. Android's org.json getString turns a number or
     * boolean into its text, so a value of 12 comes back as the string 12.
     */
    public static String getValueByKey(JSONObject jo, String key)
    {
        String result = "";
        try
        {
            if (jo.has(key))
            {
                result = jo.getString(key);
            }
        }
        catch (Exception e)
        {
        }
        return result;
    }

    /**
     * Builds OrgEntity rows from a server array. For level V501, rows whose unitCode
     * AppConstant.hasFgsCode accepts are collected, numbered by position and flagged by their
     * distance from last place. For any other level, every row is added unchanged in input order.
     * An empty array returns an empty list.
     */
    public static ArrayList<OrgEntity> getOrgList(JSONArray jsonObjs)
    {
        ArrayList<OrgEntity> orgDataList = new ArrayList<OrgEntity>();
        if (jsonObjs.length() > 0)
        {
            int i;
            String tempLevel = "";
            // Holds only the V501 rows that pass the filter, because their flags depend on how
            // many survive it.
            ArrayList<OrgEntity> list = new ArrayList<OrgEntity>();
            for (i = 0; i < jsonObjs.length(); i++)
            {
                // opt returns the element without throwing, but the cast requires every element to
                // be a JSON object.
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                // Only the first element decides the level for the whole array; orgLevel values in
                // later elements are ignored, and each row is stamped with this one level.
                if (i == 0)
                {
                    tempLevel = getValue(jsonObj.toString(), "orgLevel");
                }

                // Each getValue call serializes the element and parses it again, and an absent
                // field becomes an empty string rather than null.
                String unitCode = getValue(jsonObj.toString(), "unitCode");
                String orgName = getValue(jsonObj.toString(), "orgName");
                String ydcratio = getValue(jsonObj.toString(), "ydcratio");
                String ystandardratio = getValue(jsonObj.toString(), "ystandardratio");
                String ystandardeffectpre = getValue(jsonObj.toString(), "ystandardeffectpre");
                String todayEffectPre = getValue(jsonObj.toString(), "todayEffectPre");
                String todayPre = getValue(jsonObj.toString(), "todayPre");
                String todayEffectPreQJ = getValue(jsonObj.toString(), "todayEffectPreQJ");
                String num = getValue(jsonObj.toString(), "num");
                String monthydcratiopm = getValue(jsonObj.toString(), "monthydcratiopm");
                String monthystdradiopm = getValue(jsonObj.toString(), "monthystdradiopm");
                String preMonthNew = getValue(jsonObj.toString(), "preMonthNew");
                String preYearNew = getValue(jsonObj.toString(), "preYearNew");

                // On the V501 path the entity gets ydcratio but neither ystandardeffectpre nor
                // num, because num is assigned from position after filtering.
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(unitCode))
                    {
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
                        list.add(entity);
                    }
                }
                else
                {
                    // Rows at other levels keep the server's num and ystandardeffectpre, but
                    // ydcratio is not copied on this path.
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

            // Reached only with V501; at this point orgDataList is still empty, because the V501
            // path added rows only to list.
            if (tempLevel.equals("V501"))
            {
                int size = list.size();
                // 从最后一名往前推
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // three_end holds the last three 1-based positions: with 12 kept rows, i runs 12,
                // 11, 10. Keys are position strings, and the values are never read.
                for (i = size; i > size - 3; i--)
                {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                // four_ten holds the seven positions just above them, 9 down to 3 for 12 rows.
                // With only 2 rows, the keys become 2, 1, 0 and -1 to -7, so both rows are flagged
                // by three_end and none by four_ten.
                for (i = size - 3; i > size - 10; i--)
                {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                // A row's rank is its position in the filtered order, and num is overwritten with
                // that 1-based value before the row is appended.
                for (i = 0; i < list.size(); i++)
                {
                    OrgEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    m.setNum(String.valueOf(i + 1));
                    orgDataList.add(m);
                }
            }
        }
        return orgDataList;
    }

    /**
     * Applies the same filtering and bottom flags as getOrgList to ManPowerSubChannelEntity, keyed
     * by ORG_CODE instead of unitCode. Both paths copy the same set of fields, and neither writes
     * num.
     */
    public static ArrayList<ManPowerSubChannelEntity> getManPowerOrgList(JSONArray jsonObjs)
    {
        ArrayList<ManPowerSubChannelEntity> orgDataList = new ArrayList<ManPowerSubChannelEntity>();
        if (jsonObjs.length() > 0)
        {
            int i;
            String tempLevel = "";
            ArrayList<ManPowerSubChannelEntity> list = new ArrayList<ManPowerSubChannelEntity>();
            for (i = 0; i < jsonObjs.length(); i++)
            {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0)
                {
                    // The level of element 0 is applied to every row, whatever later elements say.
                    tempLevel = getValue(jsonObj.toString(), "orgLevel");
                }

                String ORG_CODE = getValue(jsonObj.toString(), "ORG_CODE");
                String orgName = getValue(jsonObj.toString(), "orgName");
                String CURR_EMP = getValue(jsonObj.toString(), "CURR_EMP");
                String ADD_EMP_MONTH = getValue(jsonObj.toString(), "ADD_EMP_MONTH");
                String ADD_EMP_MONTH_RATIO = getValue(jsonObj.toString(), "ADD_EMP_MONTH_RATIO");
                String LONG_PERFORM_MONTH_RATIO = getValue(jsonObj.toString(), "LONG_PERFORM_MONTH_RATIO");
                String LONG_PERFORM_TO_MONTH_RATIO = getValue(jsonObj.toString(),
                        "LONG_PERFORM_TO_MONTH_RATIO");
                String LONG_PERFORM_EMP_MONTH = getValue(jsonObj.toString(), "LONG_PERFORM_EMP_MONTH");
                String TOP_EMP_TO_MONTH_RATIO = getValue(jsonObj.toString(), "TOP_EMP_TO_MONTH_RATIO");
                String TOP_EMP_MONTH_RATIO = getValue(jsonObj.toString(), "TOP_EMP_MONTH_RATIO");
                String TOP_EMP_MONTH = getValue(jsonObj.toString(), "TOP_EMP_MONTH");
                String GOOD_EMP_MONTH_RATIO = getValue(jsonObj.toString(), "GOOD_EMP_MONTH_RATIO");
                String GOOD_EMP_TO_MONTH_RATIO = getValue(jsonObj.toString(), "GOOD_EMP_TO_MONTH_RATIO");
                String GOOD_EMP_MONTH = getValue(jsonObj.toString(), "GOOD_EMP_MONTH");

                // V501 rows whose ORG_CODE passes hasFgsCode wait in list to be flagged; rows at
                // other levels go straight to the result.
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(ORG_CODE))
                    {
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
                }
                else
                {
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

            // orgDataList is still empty here for V501, so the result holds only the filtered
            // rows, in order.
            if (tempLevel.equals("V501"))
            {
                int size = list.size();
                // 从最后一名往前推
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // Same windows as in getOrgList: the last three positions and the seven above
                // them, computed from the filtered count.
                for (i = size; i > size - 3; i--)
                {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }

                for (i = size - 3; i > size - 10; i--)
                {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }

                // Flags use the 1-based position in the filtered order, and rows are appended in
                // that same order.
                for (i = 0; i < list.size(); i++)
                {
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
     * Builds DfhOrgEntity rows with the same first-element level and V501 code filter, but without
     * position flags. Kept rows go straight to the result in input order, and both paths copy the
     * same three figures.
     */
    public static ArrayList<DfhOrgEntity> getDfhOrgList(JSONArray jsonObjs)
    {
        ArrayList<DfhOrgEntity> orgDataList = new ArrayList<DfhOrgEntity>();
        if (jsonObjs.length() > 0)
        {
            String tempLevel = "";
            for (int i = 0; i < jsonObjs.length(); i++)
            {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0)
                {
                    // Only element 0 supplies the level, as in the other list builders.
                    tempLevel = getValue(jsonObj.toString(), "orgLevel");
                }

                String unitCode = getValue(jsonObj.toString(), "unitCode");
                String orgName = getValue(jsonObj.toString(), "orgName");
                String todayEffectPredfh = getValue(jsonObj.toString(), "todayEffectPredfh");
                String todayPredfh = getValue(jsonObj.toString(), "todayPredfh");
                String yearEffectPredfh = getValue(jsonObj.toString(), "yearEffectPredfh");

                // Rows that hasFgsCode rejects are dropped only when the level is V501; the entity
                // built is the same in both branches.
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(unitCode))
                    {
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
                else
                {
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
     * Check-in variant of getDfhOrgList: level from element 0, V501 filtering by unitCode, no
     * ranking, and six check-in figures copied on both paths.
     */
    public static ArrayList<CheckinOrgEntity> getCheckinOrgList(JSONArray jsonObjs)
    {
        ArrayList<CheckinOrgEntity> orgDataList = new ArrayList<CheckinOrgEntity>();
        if (jsonObjs.length() > 0)
        {
            String tempLevel = "";
            for (int i = 0; i < jsonObjs.length(); i++)
            {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0)
                {
                    tempLevel = getValue(jsonObj.toString(), "orgLevel");
                }
                String unitCode = getValue(jsonObj.toString(), "unitCode");
                String orgName = getValue(jsonObj.toString(), "orgName");
                String checkinToday = getValue(jsonObj.toString(), "checkinToday");
                String checkinRateToday = getValue(jsonObj.toString(), "checkinRateToday");
                String accuCheckinWeek = getValue(jsonObj.toString(), "accuCheckinWeek");
                String accuCheckinRateWeek = getValue(jsonObj.toString(), "accuCheckinRateWeek");
                String checkinYesterday = getValue(jsonObj.toString(), "checkinYesterday");
                String checkinRateYesterday = getValue(jsonObj.toString(), "checkinRateYesterday");

                // The code filter is the only difference between the two branches.
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(unitCode))
                    {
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
                else
                {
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
     * Efficiency variant with the same filter-only flow, copying preTodayTmp, accuPreToday and
     * accuPreTodayTmp unchanged as text.
     */
    public static ArrayList<EffOrgEntity> getEffOrgList(JSONArray jsonObjs)
    {
        ArrayList<EffOrgEntity> orgDataList = new ArrayList<EffOrgEntity>();
        if (jsonObjs.length() > 0)
        {
            String tempLevel = "";
            for (int i = 0; i < jsonObjs.length(); i++)
            {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                if (i == 0)
                {
                    tempLevel = getValue(jsonObj.toString(), "orgLevel");
                }

                String unitCode = getValue(jsonObj.toString(), "unitCode");
                String orgName = getValue(jsonObj.toString(), "orgName");
                String preTodayTmp = getValue(jsonObj.toString(), "preTodayTmp");
                String accuPreToday = getValue(jsonObj.toString(), "accuPreToday");
                String accuPreTodayTmp = getValue(jsonObj.toString(), "accuPreTodayTmp");

                // Outside V501, no row is dropped.
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(unitCode))
                    {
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
                else
                {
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
     * Each array element is an object whose keys are group names, and each key's value is an
     * object holding first and last arrays. One GroupEntity is produced per key, across all
     * elements, with the orgName and pre_standard_target of the first two entries of each array.
     */
    public static ArrayList<GroupEntity> getGroupList(JSONArray jsonObjs)
    {
        ArrayList<GroupEntity> orgDataList = new ArrayList<GroupEntity>();
        if (jsonObjs.length() > 0)
        {
            for (int i = 0; i < jsonObjs.length(); i++)
            {
                JSONObject jsonObj = (JSONObject) jsonObjs.opt(i);
                // Every key of the element becomes its own group, so one element can yield several
                // entities.
                Iterator<String> it = jsonObj.keys();
                while (it.hasNext())
                {
                    String group_name = it.next().toString();

                    // getValue returns the nested object as JSON text, which getJSONArray parses
                    // again.
                    String tempString = JsonUtil.getValue(jsonObj.toString(), group_name);
                    JSONArray firstArray = JsonUtil.getJSONArray(tempString, "first");
                    // opt gives null when the array has fewer than two entries, and getValueByKey
                    // then returns an empty string, so a group with one entry gets empty
                    // second-place fields.
                    JSONObject first0 = (JSONObject) firstArray.opt(0);
                    JSONObject first1 = (JSONObject) firstArray.opt(1);


                    JSONArray lastArray = JsonUtil.getJSONArray(tempString, "last");
                    JSONObject last0 = (JSONObject) lastArray.opt(0);
                    JSONObject last1 = (JSONObject) lastArray.opt(1);

                    GroupEntity entity = new GroupEntity();
                    entity.setGroup_name(group_name);

                    // The ratio fields take pre_standard_target as text, unchanged.
                    entity.setFirst_orgName0(JsonUtil.getValueByKey(first0, "orgName"));
                    entity.setFirst_ratio0(JsonUtil.getValueByKey(first0, "pre_standard_target"));
                    entity.setFirst_orgName1(JsonUtil.getValueByKey(first1, "orgName"));
                    entity.setFirst_ratio1(JsonUtil.getValueByKey(first1, "pre_standard_target"));

                    entity.setLast_orgName0(JsonUtil.getValueByKey(last0, "orgName"));
                    entity.setLast_ratio0(JsonUtil.getValueByKey(last0, "pre_standard_target"));
                    entity.setLast_orgName1(JsonUtil.getValueByKey(last1, "orgName"));
                    entity.setLast_ratio1(JsonUtil.getValueByKey(last1, "pre_standard_target"));

                    orgDataList.add(entity);

                }
            }
        }
        return orgDataList;
    }

    /**
     * Filters and flags an existing OrgEntity list, then may regroup it. The level comes from the
     * first entity; for V501, only entities whose unitCode hasHnFgsCode accepts are kept. When
     * currentNextLevel is also V501 and pmtype is not 1, the kept rows are reordered to follow
     * AppConstant.Names_pm, split into three groups, ranked inside each group, and separated by
     * blank entities.
     */
    public static ArrayList<OrgEntity> processOrgList(ArrayList<OrgEntity> preList, String currentNextLevel, String subFlag, String pmtype)
    {
        ArrayList<OrgEntity> orgDataList = new ArrayList<OrgEntity>();
        if (preList.size() > 0)
        {
            String tempLevel = "";
            int i;
            ArrayList<OrgEntity> list = new ArrayList<OrgEntity>();
            for (i = 0; i < preList.size(); i++)
            {
                OrgEntity entity = preList.get(i);
                if (i == 0)
                {
                    tempLevel = entity.getOrgLevel();
                }

                String unitCode = entity.getUnitCode();
                // This overload filters with hasHnFgsCode, while the one-argument overload uses
                // hasFgsCode.
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasHnFgsCode(unitCode))
                    {
                        list.add(entity);
                    }
                }
                else
                {
                    orgDataList.add(entity);
                }
            }

            if (tempLevel.equals("V501"))
            {
                int size = list.size();
                // 从最后一名往前推
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // three_end covers the last twelve positions: 41 down to 30 with 41 rows.
                for (i = size; i > size - 12; i--)
                {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                // four_ten starts three positions higher and spans sixteen: 26 down to 11 with 41
                // rows, so positions 27 to 29 fall in neither set.
                for (i = size - 15; i > size - 31; i--)
                {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (i = 0; i < list.size(); i++)
                {
                    OrgEntity m = list.get(i);
                    // Flags are set on the caller's own entity objects, so preList sees them too.
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // num is renumbered only when the entity already has one; an empty or null num
                    // stays as it is.
                    if (!TextUtils.isEmpty(m.getNum()))
                        m.setNum(String.valueOf(i + 1));
                    orgDataList.add(m);
                }

                // Regrouping happens only here; with pmtype 1 or another currentNextLevel, the
                // flagged list is returned in filtered order.
                if (currentNextLevel.equals("V501") && !pmtype.equals("1"))//对地市公司进行分组 pmtype != 1
                {

                    //重新排序，按分组
                    ArrayList<OrgEntity> csxfgs_orgList = new ArrayList<>();
                    // One blank placeholder per row gives csxfgs_orgList the same length, so each
                    // row can take the slot at its Names_pm index.
                    for (int j = 0; j < orgDataList.size(); j++)
                    {
                        csxfgs_orgList.add(new OrgEntity());
                    }
                    int i1;
                    ArrayList<OrgEntity> arrayList_A = new ArrayList<>();
                    ArrayList<OrgEntity> arrayList_B = new ArrayList<>();
                    ArrayList<OrgEntity> arrayList_C = new ArrayList<>();
                    // The three subFlag branches do the same reordering, grouping and ranking;
                    // they differ only in what they log.
                    if (subFlag.equals("1"))
                    {
                        for (i1 = 0; i1 < AppConstant.Names_pm.size(); i1++)
                        {
                            // slot is the row's index in Names_pm, so after the loop the rows sit
                            // in Names_pm order. The loop reads the first Names_pm.size() rows, so
                            // orgDataList needs at least that many, and each name must be present
                            // in Names_pm.
                            int slot = AppConstant.Names_pm.indexOf(orgDataList.get(i1).getOrgName());
                            Log.e("AppConstant", AppConstant.Names_pm.size() + "");
                            Log.e("i1", slot + "");
                            // Removing and then inserting at the same index replaces the
                            // placeholder without shifting other slots.
                            csxfgs_orgList.remove(slot);//填上空缺的位置
                            csxfgs_orgList.add(slot, orgDataList.get(i1));
                        }

                        // Slots 0 to 9 form group A, 10 to 28 group B, and the rest group C, so 41
                        // rows split 10, 19 and 12. Each group is then sorted by num only when it
                        // has exactly that full size.
                        for (i = 0; i < csxfgs_orgList.size(); i++)
                        {
                            if (i >= 0 && i < 10)
                            {
                                arrayList_A.add(csxfgs_orgList.get(i));
                            }
                            else if (i < 29)
                            {
                                arrayList_B.add(csxfgs_orgList.get(i));
                            }
                            else
                            {
                                arrayList_C.add(csxfgs_orgList.get(i));
                            }
                        }
                        //A组组内排名
                        if (arrayList_A.size() == 10)
                            sortOrgEntitys(arrayList_A);
                        //B组组内排名
                        if (arrayList_B.size() == 19)
                            sortOrgEntitys(arrayList_B);
                        //C组组内排名
                        if (arrayList_C.size() == 12)
                            sortOrgEntitys(arrayList_C);

                        //设置组内排名
                        for (i = 0; i < arrayList_A.size(); i++)
                        {
                            // zuneiNum counts from 1 in each group's current order, which is num
                            // order when the group was full and Names_pm order otherwise.
                            arrayList_A.get(i).setZuneiNum((i + 1) + "");
                        }
                        for (i = 0; i < arrayList_B.size(); i++)
                        {
                            arrayList_B.get(i).setZuneiNum((i + 1) + "");
                        }
                        for (i = 0; i < arrayList_C.size(); i++)
                        {
                            arrayList_C.get(i).setZuneiNum((i + 1) + "");
                        }
                        // Clearing the old list leaves the entities intact, because the three
                        // groups still hold them; A then becomes the result with B and C appended.
                        orgDataList.clear();
                        arrayList_A.addAll(arrayList_B);
                        arrayList_A.addAll(arrayList_C);
                        orgDataList = arrayList_A;
                        // Blank OrgEntity rows go in as separators: at 0 before A, at 11 after A's
                        // ten rows, and at 31 after B's nineteen. That gives 44 rows for 41
                        // members, and add at 31 needs at least 31 rows by then.
                        orgDataList.add(0, new OrgEntity());
                        orgDataList.add(11, new OrgEntity());
                        orgDataList.add(31, new OrgEntity());

                    }
                    else if (subFlag.equals("2"))
                    {
                        // Same Names_pm slotting as in the subFlag 1 branch.
                        for (i1 = 0; i1 < AppConstant.Names_pm.size(); i1++)
                        {
                            int slot = AppConstant.Names_pm.indexOf(orgDataList.get(i1).getOrgName());
                            Log.e("AppConstant", AppConstant.Names_pm.size() + "");
                            Log.e("i1", slot + "");
                            csxfgs_orgList.remove(slot);//填上空缺的位置
                            csxfgs_orgList.add(slot, orgDataList.get(i1));
                        }

                        for (i1 = 0; i1 < csxfgs_orgList.size(); i1++)
                        {
                            if (i1 >= 0 && i1 < 10)
                            {
                                arrayList_A.add(csxfgs_orgList.get(i1));
                            }
                            else if (i1 < 29)
                            {
                                arrayList_B.add(csxfgs_orgList.get(i1));
                            }
                            else
                            {
                                arrayList_C.add(csxfgs_orgList.get(i1));
                            }
                        }

                        // Group contents are logged before any sorting.
                        Log.e("arrayList_A", arrayList_A.toString());
                        Log.e("arrayList_B", arrayList_B.toString());
                        Log.e("arrayList_C", arrayList_C.toString());

                        //A组组内排名
                        if (arrayList_A.size() == 10)
                            sortOrgEntitys(arrayList_A);
                        //B组组内排名
                        if (arrayList_B.size() == 19)
                            sortOrgEntitys(arrayList_B);
                        //C组组内排名
                        if (arrayList_C.size() == 12)
                            sortOrgEntitys(arrayList_C);

                        //设置组内排名
                        for (i1 = 0; i1 < arrayList_A.size(); i1++)
                        {
                            arrayList_A.get(i1).setZuneiNum((i1 + 1) + "");
                        }
                        for (i1 = 0; i1 < arrayList_B.size(); i1++)
                        {
                            arrayList_B.get(i1).setZuneiNum((i1 + 1) + "");
                        }
                        for (i1 = 0; i1 < arrayList_C.size(); i1++)
                        {
                            arrayList_C.get(i1).setZuneiNum((i1 + 1) + "");
                            // Each C-group rank is logged with the org name in the tag.
                            Log.e(arrayList_C.get(i1).getOrgName() + "C组++++++组内排名", (i1 + 1) + "");
                        }
                        orgDataList.clear();
                        arrayList_A.addAll(arrayList_B);
                        arrayList_A.addAll(arrayList_C);
                        orgDataList = arrayList_A;
                        orgDataList.add(0, new OrgEntity());
                        orgDataList.add(11, new OrgEntity());
                        orgDataList.add(31, new OrgEntity());
                    }
                    else
                    {
                        // Any subFlag other than 1 or 2 takes this branch, which matches branch 2
                        // except that it does not log C ranks.
                        for (i1 = 0; i1 < AppConstant.Names_pm.size(); i1++)
                        {
                            int slot = AppConstant.Names_pm.indexOf(orgDataList.get(i1).getOrgName());
                            Log.e("AppConstant", AppConstant.Names_pm.size() + "");
                            Log.e("i1", slot + "");
                            csxfgs_orgList.remove(slot);//填上空缺的位置
                            csxfgs_orgList.add(slot, orgDataList.get(i1));
                        }

                        for (i1 = 0; i1 < csxfgs_orgList.size(); i1++)
                        {
                            if (i1 >= 0 && i1 < 10)
                            {
                                arrayList_A.add(csxfgs_orgList.get(i1));
                            }
                            else if (i1 < 29)
                            {
                                arrayList_B.add(csxfgs_orgList.get(i1));
                            }
                            else
                            {
                                arrayList_C.add(csxfgs_orgList.get(i1));
                            }
                        }

                        Log.e("arrayList_A", arrayList_A.toString());
                        Log.e("arrayList_B", arrayList_B.toString());
                        Log.e("arrayList_C", arrayList_C.toString());

                        //A组组内排名
                        if (arrayList_A.size() == 10)
                            sortOrgEntitys(arrayList_A);
                        //B组组内排名
                        if (arrayList_B.size() == 19)
                            sortOrgEntitys(arrayList_B);
                        //C组组内排名
                        if (arrayList_C.size() == 12)
                            sortOrgEntitys(arrayList_C);

                        //设置组内排名
                        for (i1 = 0; i1 < arrayList_A.size(); i1++)
                        {
                            arrayList_A.get(i1).setZuneiNum((i1 + 1) + "");
                        }
                        for (i1 = 0; i1 < arrayList_B.size(); i1++)
                        {
                            arrayList_B.get(i1).setZuneiNum((i1 + 1) + "");
                        }
                        for (i1 = 0; i1 < arrayList_C.size(); i1++)
                        {
                            arrayList_C.get(i1).setZuneiNum((i1 + 1) + "");
                        }
                        orgDataList.clear();
                        arrayList_A.addAll(arrayList_B);
                        arrayList_A.addAll(arrayList_C);
                        orgDataList = arrayList_A;
                        // Same separator positions, 0, 11 and 31, as in the other branches.
                        orgDataList.add(0, new OrgEntity());
                        orgDataList.add(11, new OrgEntity());
                        orgDataList.add(31, new OrgEntity());
                    }

                }

            }

        }

        // Without V501, the entities come back unfiltered in input order; an empty input gives an
        // empty list.
        return orgDataList;
    }

    /**
     * Sorts in place by num, ascending, treating an empty num as 0: nums 3, empty and 1 end up as
     * empty, 1, 3. Collections.sort is stable, so rows with equal num keep their order. A num that
     * is not an integer makes Integer.valueOf throw NumberFormatException, and a null num throws
     * NullPointerException.
     */
    public static void sortOrgEntitys(ArrayList<OrgEntity> orgEntities)
    {
        Collections.sort(orgEntities, new Comparator<OrgEntity>()
        {
            @Override
            public int compare(OrgEntity lhs, OrgEntity rhs)
            {
                int lhs_num = lhs.getNum().equals("") ? 0 : Integer.valueOf(lhs.getNum());
                int rhs_num = rhs.getNum().equals("") ? 0 : Integer.valueOf(rhs.getNum());
                return lhs_num - rhs_num;
            }
        });
    }

    /**
     * Variant without Names_pm regrouping: it filters by hasFgsCode, flags positions with twelve-
     * and sixteen-row windows, and inserts named group headers.
     */
    public static ArrayList<OrgEntity> processOrgList(ArrayList<OrgEntity> preList)
    {
        ArrayList<OrgEntity> orgDataList = new ArrayList<OrgEntity>();
        if (preList.size() > 0)
        {
            String tempLevel = "";
            int i;
            ArrayList<OrgEntity> list = new ArrayList<OrgEntity>();
            for (i = 0; i < preList.size(); i++)
            {
                OrgEntity entity = preList.get(i);
                if (i == 0)
                {
                    tempLevel = entity.getOrgLevel();
                }

                String unitCode = entity.getUnitCode();
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(unitCode))
                    {
                        list.add(entity);
                    }
                }
                else
                {
                    orgDataList.add(entity);
                }
            }

            if (tempLevel.equals("V501"))
            {
                int size = list.size();
                // 从最后一名往前推
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // three_end spans the last twelve positions: 41 down to 30 with 41 rows.
                for (i = size; i > size - 12; i--)
                {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                // four_ten follows directly below with sixteen positions, 29 down to 14 for 41
                // rows, leaving no gap between the two sets.
                for (i = size - 12; i > size - 28; i--)
                {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (i = 0; i < list.size(); i++)
                {
                    OrgEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // As in the four-argument overload, an empty or null num is left untouched.
                    if (!TextUtils.isEmpty(m.getNum()))
                        m.setNum(String.valueOf(i + 1));
                    orgDataList.add(m);
                }

                // Only the group name is set on these header rows.
                OrgEntity a = new OrgEntity();
                a.setOrgName("A组");
                OrgEntity b = new OrgEntity();
                b.setOrgName("B组");
                OrgEntity c = new OrgEntity();
                c.setOrgName("C组");
                // Inserted in order: A at 0, then B at 11 after ten rows, then C at 28 after
                // sixteen more, since each insert shifts later rows by one. For 41 rows, the
                // groups hold 10, 16 and 15; the add at 28 needs at least 26 rows before the
                // headers.
                orgDataList.add(0, a);
                orgDataList.add(11, b);
                orgDataList.add(28, c);
            }
        }
        return orgDataList;
    }


    /**
     * Applies the getOrgList filter and the three- and seven-position flags to Bbdcl630Entity
     * rows, taking the code from getOrgCode.
     */
    public static ArrayList<Bbdcl630Entity> bbdcl630OrgList(ArrayList<Bbdcl630Entity> preList)
    {
        ArrayList<Bbdcl630Entity> orgDataList = new ArrayList<Bbdcl630Entity>();
        if (preList.size() > 0)
        {
            String tempLevel = "";
            int i;
            ArrayList<Bbdcl630Entity> list = new ArrayList<Bbdcl630Entity>();
            for (i = 0; i < preList.size(); i++)
            {
                Bbdcl630Entity entity = preList.get(i);
                if (i == 0)
                {
                    tempLevel = entity.getOrgLevel();
                }

                // The code comes from getOrgCode, but the same hasFgsCode test decides which V501
                // rows stay.
                String unitCode = entity.getOrgCode();
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(unitCode))
                    {
                        list.add(entity);
                    }
                }
                else
                {
                    orgDataList.add(entity);
                }
            }

            if (tempLevel.equals("V501"))
            {
                int size = list.size();
                // 从最后一名往前推
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // With 12 kept rows, three_end gets 12 to 10 and four_ten gets 9 to 3, as in
                // getOrgList.
                for (i = size; i > size - 3; i--)
                {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                for (i = size - 3; i > size - 10; i--)
                {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (i = 0; i < list.size(); i++)
                {
                    Bbdcl630Entity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // Unlike the OrgEntity overloads, num is filled from position only when it is
                    // empty or null, so a num already present is kept.
                    if (TextUtils.isEmpty(m.getNum()))
                        m.setNum(String.valueOf(i + 1));
                    orgDataList.add(m);
                }
            }
        }
        return orgDataList;
    }

    /**
     * Same ranking as getManPowerOrgList, applied to entities that are already built. The level comes
     * from getORG_LEVEL, and num is never written.
     */
    public static ArrayList<ManPowerSubChannelEntity> processManPowerOrgList(ArrayList<ManPowerSubChannelEntity> preList)
    {
        ArrayList<ManPowerSubChannelEntity> orgDataList = new ArrayList<ManPowerSubChannelEntity>();
        if (preList.size() > 0)
        {
            String tempLevel = "";
            int i;
            ArrayList<ManPowerSubChannelEntity> list = new ArrayList<ManPowerSubChannelEntity>();
            for (i = 0; i < preList.size(); i++)
            {
                ManPowerSubChannelEntity entity = preList.get(i);
                if (i == 0)
                {
                    // The level is read from getORG_LEVEL on the first entity and applies to the
                    // whole list.
                    tempLevel = entity.getORG_LEVEL();
                }

                // Rows are filtered on ORG_CODE with hasFgsCode, the same test getManPowerOrgList
                // applies.
                String unitCode = entity.getORG_CODE();
                if ("V501".equals(tempLevel))
                {
                    // 需要过滤，只保留分公司
                    if (AppConstant.hasFgsCode(unitCode))
                    {
                        list.add(entity);
                    }
                }
                else
                {
                    orgDataList.add(entity);
                }
            }

            if (tempLevel.equals("V501"))
            {
                int size = list.size();
                // 从最后一名往前推
                Map<String, String> three_end = new HashMap<String, String>();
                Map<String, String> four_ten = new HashMap<String, String>();
                // Same windows as in getManPowerOrgList: the last three positions, then the seven
                // above them.
                for (i = size; i > size - 3; i--)
                {
                    three_end.put(String.valueOf(i), String.valueOf(i));
                }
                for (i = size - 3; i > size - 10; i--)
                {
                    four_ten.put(String.valueOf(i), String.valueOf(i));
                }
                for (i = 0; i < list.size(); i++)
                {
                    ManPowerSubChannelEntity m = list.get(i);
                    m.setThree_end(three_end.containsKey(String.valueOf(i + 1)));
                    m.setFour_ten(four_ten.containsKey(String.valueOf(i + 1)));
                    // Flags are written on the caller's entity objects, and input at any other
                    // level comes back unchanged in its original order.
                    orgDataList.add(m);
                }
            }
        }
        return orgDataList;
    }
}
