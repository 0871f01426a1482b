/*
 * Loads province and city lists from the asset `province.txt`. The file is decoded as GB2312 and
 * parsed as a JSON array of objects. Each array element yields one `ProvinceInfo` in file order,
 * even when it lacks a "province" value. A read or parse failure prints the stack trace and
 * returns null rather than a partial list. `getProvinces` reads and parses the file again on every
 * call.
 */
package com.alnevio.fund.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.alnevio.fund.data.model.invest.CityInfo;
import com.alnevio.fund.data.model.invest.ProvinceInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProvinceLoader {

    private static List<ProvinceInfo> loadProvinces(Context context) {
        AssetManager am = context.getAssets();
        // The whole file is collected into the writer in 8192-character chunks before any parsing.
        // Only the first `n` chars of each chunk are copied, because the last read is usually
        // shorter.
        Writer writer = new StringWriter();
        char[] buffer = new char[8192];
        InputStream is = null;
        try {
            is = am.open("province.txt");
            // The charset must match the asset's encoding. An unsupported name throws
            // `UnsupportedEncodingException`, which is an `IOException` and lands in the outer
            // catch.
            Reader reader = new BufferedReader(new InputStreamReader(is,
                    "GB2312"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            String text = writer.toString();
            if (text == null) {
                return null;
            }
            List<ProvinceInfo> provinceList = null;
            try {
                provinceList = new ArrayList<>();
                JSONArray ja1 = NBSJSONArrayInstrumentation.init(text);
                for (int i = 0; i < ja1.length(); i++) {
                    ProvinceInfo provinceBean = new ProvinceInfo();
                    JSONObject ob2 = ja1.getJSONObject(i);
                    // `isNull` is true for both a missing key and JSON null. Such an element is
                    // still added as an empty `ProvinceInfo`, and its "city" is not read.
                    if (!ob2.isNull("province")) {
                        provinceBean.setProvicneInfo(ob2.getString("province"));
                        ArrayList<CityInfo> cityList = null;
                        if (!ob2.isNull("city")) {
                            cityList = new ArrayList<>();
                            // "city" is fetched as a string and parsed again. If it holds a nested
                            // array, `getString` yields that array's JSON text; for example,
                            // ["x","y"] gives two `CityInfo` entries.
                            JSONArray ja2 = NBSJSONArrayInstrumentation.init(
                                    ob2.getString("city"));
                            for (int j = 0; j < ja2.length(); j++) {
                                CityInfo cityBean = new CityInfo();
                                cityBean.setCityInfo(ja2.getString(j));
                                cityList.add(cityBean);
                            }
                            // The city list is set only when "city" is present; otherwise the
                            // `ProvinceInfo` keeps its own default.
                            provinceBean.setCityList(cityList);
                        }
                    }
                    provinceList.add(provinceBean);
                }
                return provinceList;
            } catch (JSONException e) {
                e.printStackTrace();
                // Any JSON error discards the provinces parsed so far.
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The `finally` block closes the asset stream on every path, including the early
            // returns. The reader wraps this same stream and is not closed separately.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static List<ProvinceInfo> getProvinces(Context context) {
        return loadProvinces(context);
    }
}
