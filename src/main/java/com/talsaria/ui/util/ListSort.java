/*
 * Builds display lists. sortList reorders a small ThanDetail list so that the flagged entry leads,
 * and the two JSON helpers turn an array of objects into maps that carry a "pm" rank.
 */
package com.talsaria.ui.util;

import com.talsaria.ui.entity.ThanDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListSort {

    /**
     * Moves the first entry whose flag is "1" to the front and removes it from the caller's list.
     * If no entry is flagged, the input itself is returned, which requires it to be an ArrayList.
     * Otherwise one remaining entry is appended, and two are ordered by rate with the higher
     * first, ties putting the second first. With zero or more than two left, only the flagged
     * entry is returned.
     */
    public static ArrayList<ThanDetail> sortList(List<ThanDetail> list) {
        ArrayList<ThanDetail> sortlist = new ArrayList<ThanDetail>();
        Iterator<ThanDetail> it = list.iterator();
        ThanDetail td = null;
        while (it.hasNext()) {
            td = it.next();
            if (td.getFlag().equals("1")) {
                sortlist.add(td);
                list.remove(td);
                // Leaving the loop right after the removal keeps it.next() from throwing
                // ConcurrentModificationException on the modified list.
                break;
            }
        }
        if (sortlist.size() == 0) {
            return (ArrayList<ThanDetail>) list;
        } else {
            if (list.size() == 1) {
                sortlist.addAll(list);
            } else if (list.size() == 2) {
                if (getFloat(list.get(0).getRate()) > getFloat(list.get(1).getRate())) {
                    sortlist.addAll(list);
                } else {
                    sortlist.add(list.get(1));
                    sortlist.add(list.get(0));
                }
            }
            return sortlist;
        }
    }

    /**
     * Ranks follow input order starting at 1. Every element must be a JSONObject, or the cast
     * fails.
     */
    public static List<Map<String, String>> getDataList(JSONArray listArray) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>(
                listArray.length());
        Map<String, String> map;
        JSONObject it;
        for (int x = 0; x < listArray.length(); x++) {
            map = new HashMap<String, String>();
            it = (JSONObject) listArray.opt(x);
            map.put("pm", String.valueOf(x + 1));
            map.put("orgName", JsonUtil.getValueByKey(it, "orgName"));
            map.put("fgsName", JsonUtil.getValueByKey(it, "fgsName"));
            map.put("ljbb", JsonUtil.getValueByKey(it, "ljbb"));
            map.put("bbtb", JsonUtil.getValueByKey(it, "bbtb"));
            data.add(map);
        }
        return data;
    }

    public static List<Map<String, String>> getSortDataList(JSONArray listArray) {
        List<Map<String, String>> data = new ArrayList<Map<String, String>>(
                listArray.length());
        Map<String, String> map;
        JSONObject it;
        for (int x = 0; x < listArray.length(); x++) {
            map = new HashMap<String, String>();
            it = (JSONObject) listArray.opt(x);
            map.put("orgName", JsonUtil.getValueByKey(it, "orgName"));
            map.put("fgsName", JsonUtil.getValueByKey(it, "fgsName"));
            map.put("ljbb", JsonUtil.getValueByKey(it, "ljbb"));
            map.put("bbtb", JsonUtil.getValueByKey(it, "bbtb"));
            data.add(map);
        }
        // Ranks are assigned only after sorting, so "pm" follows the comparator's order rather
        // than the array's.
        Comparatorbbtb comparator = new Comparatorbbtb();
        Collections.sort(data, comparator);
        for (int i = 0; i < data.size(); i++) {
            data.get(i).put("pm", String.valueOf(i + 1));
        }
        return data;
    }

    /**
     * Drops the last character before parsing, e.g. "12.5%" gives 12.5. If the rest is not a
     * number, NumberFormatException is thrown.
     */
    private static float getFloat(String str) {
        return Float.valueOf(str.substring(0, (str.length() - 1)));
    }

}
