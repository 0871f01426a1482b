/*
 * Keeps process-wide numeric counters in a two-level map, by group and then by key, with each
 * value stored as a decimal string and updated by addition.
 */
package com.cytalin.face.livenessdetectorsdk.utilities.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MetricCounter {
    static Map<String, Map<String, String>> counters = new ConcurrentHashMap<String, Map<String, String>>();

    /**
     * 在group分组下将key对应的计数加上number, 计数以数字字符串保存
     * @param group 分组名
     * @param key 计数名
     * @param number 增加的数值
     */
    public static synchronized void addToCounter(String group, String key, double number) {
        // The method is synchronized on the class, so the group check-then-put and the
        // read-add-write of a value run as one step per caller. The concurrent maps alone would
        // not make these steps atomic.
        try {
            if (!counters.containsKey(group)) {
                counters.put(group, new ConcurrentHashMap<String, String>());
            }
            Map<String, String> counterOfGroup = counters.get(group);
            String numberStringOld = counterOfGroup.get(key);
            double numberOld = 0;
            if (numberStringOld != null) {
                try {
                    // An unparsable stored value is logged and treated as 0, so the count restarts
                    // from number. For example, stored "abc" plus 2.5 becomes "2.5".
                    numberOld = Double.parseDouble(numberStringOld);
                } catch (Exception e) {
                    // continue even parse fail
                    Logger.error("FaceMetric", "invalid double string", e);
                }
            }
            Logger.info("FaceMetric", "update " + key + " from " + numberOld + " to " + (number + numberOld));
            counterOfGroup.put(key, Double.toString(numberOld + number));
        } catch (Exception e) {
            // Any other failure is logged and swallowed, so callers never see an exception from
            // this method.
            Logger.error("FaceMetric", "add counter ", e);
        }
    }

}
