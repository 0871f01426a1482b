package com.alnevio.route.action.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alnevio.standin.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActionDispatcherTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Uri dispatch(String action) {
        new ActionDispatcher(activity, action).execute();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getData();
    }

    @Test
    public void actionStringsOpenTheirDeepLinks() {
        assertEquals("rpb://app.example/recharge?amount=200&activityId=&recordId=", dispatch("9|200").toString());
        assertEquals("rpb://app.example/invest/record/item?type=2&auto_id=77", dispatch("14|77|x").toString());
        assertEquals("rpb://app.example/time_deposit/project", dispatch("52").toString());
    }

    @Test
    public void aWebActionSignsTheCommonParamsIntoThePageUrl() {
        StandIn.server();
        Uri link = dispatch("2|https://h5.example/help?a=1");
        Uri page = Uri.parse(link.getQueryParameter("url"));
        assertEquals("/h5", link.getPath());
        assertEquals("1", page.getQueryParameter("a"));
        assertEquals("", page.getQueryParameter("token"));
    }

    @Test
    public void unknownOrMalformedActionsOpenNothing() {
        assertNull(dispatch("99|x"));
        assertNull(dispatch("abc"));
        assertNull(dispatch(""));
    }
}
