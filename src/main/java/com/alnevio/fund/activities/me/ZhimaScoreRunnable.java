/*
 * Runs on the UI thread with HTML captured from the callback page. It pulls out the embedded JSON,
 * reads result.score, opens ZhimaFengActivity with that score, and closes the auth activity.
 */
package com.alnevio.fund.activities.me;

import android.content.Intent;

import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

final class ZhimaScoreRunnable implements Runnable
{
    final ZhimaAuthJsCallback owner;
    final String html;

    ZhimaScoreRunnable(ZhimaAuthJsCallback owner, String html)
    {
        this.owner = owner;
        this.html = html;
    }

    @Override
    public void run()
    {
        // matches() needs the whole string to fit. Greedy backtracking captures from a brace after
        // a tag end to the last brace before a tag start; for example,
        // <pre>{"result":{"score":700}}</pre> yields {"result":{"score":700}}.
        Pattern pattern = Pattern.compile(".*>(\\{.+\\})<.*");
        Matcher matcher = pattern.matcher(html);

        // The pattern has exactly one group, so only the match itself decides this branch.
        if (matcher.matches() && matcher.groupCount() > 0)
        {
            String matchStr = matcher.group(1);
            Logger.debug();
            try
            {
                JSONObject rootJson = NBSJSONObjectInstrumentation.init(matchStr);
                JSONObject resultJson = rootJson.getJSONObject("result");
                // getInt throws JSONException if result or score is missing, so no activity is
                // started then.
                int scoreValue = resultJson.getInt("score");

                Intent intent = new Intent();
                intent.putExtra("score", scoreValue);
                intent.setClass(owner.activity, ZhimaFengActivity.class);
                owner.activity.startActivity(intent);
                owner.activity.finish();
            }
            catch (JSONException e)
            {
                // A parse failure is only logged, with no toast and no finish, so the auth screen
                // stays open.
                e.printStackTrace();
            }
        }
        else
        {
            UiHelper.showToast(owner.activity, true, "获取芝麻分失败");
            owner.activity.finish();
        }
    }
}
