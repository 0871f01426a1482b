/*
 * Fetches the current user's detail-page data with one blocking GET against rpXUrl and flattens
 * the nested JSON reply into a single MyDetailInfo. The request carries only the user id, token
 * and a command code. The reply's common fields go through parseComm. Then each optional key of
 * "result" is copied to a setter, including three nested groups and a tag array that becomes a
 * TagInfo list. The method returns null when the HTTP call returns null or any JSONException is
 * thrown, and a CmdResponse otherwise.
 */
package com.alnevio.fund.api;

import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.firend.MyDetailInfo;
import com.alnevio.fund.data.model.firend.TagInfo;
import com.alnevio.fund.http.HttpHelper;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FriendDetailApi {
    /**
     * 获取我的详情界面信息
     */
    public static CmdResponse<MyDetailInfo> getMyDetailInfo(String userId, String token) {
        // Assigned only after all parsing finishes, so an exception in any getter leaves this null
        // and the partly filled response is dropped.
        CmdResponse<MyDetailInfo> cr = null;
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String data = CmdJsonBuilder.buildRequest(userId, token, "G000012",
                "1.0.0", "");
        params.add(new BasicNameValuePair("data", data));
        String json = HttpHelper.getWithParams(ApiUrls.rpXUrl, params);
        try {
            if (null != json) {
                JSONObject root = NBSJSONObjectInstrumentation.init(json);
                CmdResponse<MyDetailInfo> resp = new CmdResponse<MyDetailInfo>();
                resp.parseComm(root);
                // The code set by parseComm is not tested here; data is built whenever "result" is
                // non-null, whatever the code.
                if (!root.isNull("result")) {
                    JSONObject resultObj = root.getJSONObject("result");
                    MyDetailInfo info = new MyDetailInfo();
                    // Each key is guarded by isNull, so a missing or JSON-null key leaves its
                    // setter uncalled and MyDetailInfo keeps its defaults; a present key of the
                    // wrong type still throws JSONException.
                    if (!resultObj.isNull("rank")) {
                        info.setRank(resultObj.getInt("rank"));
                    }
                    if (!resultObj.isNull("name")) {
                        info.setName(resultObj.getString("name"));
                    }
                    if (!resultObj.isNull("headpic")) {
                        info.setHeadPic(resultObj.getString("headpic"));
                    }
                    if (!resultObj.isNull("limit")) {
                        // org.json's getDouble also accepts integers and numeric strings, so
                        // "limit": 5 becomes 5.0.
                        info.setLimit(resultObj.getDouble("limit"));
                    }
                    if (!resultObj.isNull("score")) {
                        info.setScore(resultObj.getInt("score"));
                    }
                    // "txl", "wb" and "cl" are nested objects sharing the rp and fnum keys; each
                    // group's pair is routed to its own setters, e.g. txl.rp to contactRp and
                    // cl.fnum to financeNum.
                    if (!resultObj.isNull("txl")) {
                        JSONObject contactObj = resultObj.getJSONObject("txl");
                        if (!contactObj.isNull("rp")) {
                            info.setContactRp(contactObj.getDouble("rp"));
                        }
                        if (!contactObj.isNull("fnum")) {
                            info.setContactFriendNum(contactObj.getInt("fnum"));
                        }
                    }

                    if (!resultObj.isNull("wb")) {
                        JSONObject weiboObj = resultObj.getJSONObject("wb");
                        if (!weiboObj.isNull("wbuid")) {
                            // Only the "wb" group carries an extra string key, wbuid, stored as
                            // is.
                            info.setWbUid(weiboObj.getString("wbuid"));
                        }
                        if (!weiboObj.isNull("rp")) {
                            info.setWbRp(weiboObj.getDouble("rp"));
                        }

                        if (!weiboObj.isNull("fnum")) {
                            info.setWbFriendNum(weiboObj.getInt("fnum"));
                        }
                    }

                    if (!resultObj.isNull("cl")) {
                        JSONObject financeObj = resultObj.getJSONObject("cl");
                        if (!financeObj.isNull("rp")) {
                            info.setFinanceRp(financeObj.getDouble("rp"));
                        }

                        if (!financeObj.isNull("fnum")) {
                            info.setFinanceNum(financeObj.getInt("fnum"));
                        }
                    }

                    // The flat keys title, desc and url fill the share fields.
                    if (!resultObj.isNull("title")) {
                        info.setShareTitle(resultObj.getString("title"));
                    }

                    if (!resultObj.isNull("desc")) {
                        info.setShareDesc(resultObj.getString("desc"));
                    }

                    if (!resultObj.isNull("url")) {
                        info.setShareUrl(resultObj.getString("url"));
                    }

                    // The current and next levels each arrive as four flat keys (name, base value,
                    // image, colour); the base values are read as ints and the rest as strings.
                    if (!resultObj.isNull("levelCurr")) {
                        info.setCurrLevel(resultObj.getString("levelCurr"));
                    }

                    if (!resultObj.isNull("levelValueCurr")) {
                        info.setCurrLevelBaseValue(resultObj.getInt("levelValueCurr"));
                    }

                    if (!resultObj.isNull("levelImgCurr")) {
                        info.setCurrLevelImgUrl(resultObj.getString("levelImgCurr"));
                    }

                    if (!resultObj.isNull("levelColorCurr")) {
                        info.setCurrLevelColor(resultObj.getString("levelColorCurr"));
                    }

                    if (!resultObj.isNull("levelNext")) {
                        info.setNextLevel(resultObj.getString("levelNext"));
                    }

                    if (!resultObj.isNull("levelValueNext")) {
                        info.setNextLevelBaseValue(resultObj.getInt("levelValueNext"));
                    }

                    if (!resultObj.isNull("levelImgNext")) {
                        info.setNextLevelImgUrl(resultObj.getString("levelImgNext"));
                    }

                    if (!resultObj.isNull("levelColorNext")) {
                        info.setNextLevelColor(resultObj.getString("levelColorNext"));
                    }

                    if (!resultObj.isNull("tags")) {
                        JSONArray tagsArray = resultObj.getJSONArray("tags");
                        // An empty array leaves tagList unset rather than set to an empty list, so
                        // callers see the same result for [] as for a missing "tags" key.
                        if (null != tagsArray && tagsArray.length() > 0) {
                            List<TagInfo> list = new ArrayList<TagInfo>();
                            // These two holders are reused across iterations, but a new TagInfo is
                            // created on each pass, so every list element is a distinct object.
                            JSONObject tagObj = null;
                            TagInfo tag = null;
                            for (int i = 0; i < tagsArray.length(); i++) {
                                tag = new TagInfo();
                                // getJSONObject throws if an element is not an object, which
                                // aborts the whole parse and makes the method return null.
                                tagObj = tagsArray.getJSONObject(i);
                                if (!tagObj.isNull("id")) {
                                    tag.setId(tagObj.getString("id"));
                                }

                                if (!tagObj.isNull("tagtype")) {
                                    tag.setType(tagObj.getInt("tagtype"));
                                }

                                if (!tagObj.isNull("count")) {
                                    tag.setCount(tagObj.getInt("count"));
                                }

                                if (!tagObj.isNull("headurl")) {
                                    tag.setHeadUrl(tagObj.getString("headurl"));
                                }

                                if (!tagObj.isNull("tagname")) {
                                    tag.setName(tagObj.getString("tagname"));
                                }

                                // Tags are added in array order, including ones whose keys were
                                // all missing.
                                list.add(tag);
                            }

                            info.setTagList(list);
                        }
                    }

                    resp.setData(info);
                }
                cr = resp;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cr;
    }
}
