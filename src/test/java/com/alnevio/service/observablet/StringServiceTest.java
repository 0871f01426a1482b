package com.alnevio.service.observablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alnevio.standin.StandIn;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringServiceTest {

    @Test
    public void builtServicePostsAndParsesTheAnswer() {
        ObservableRequestBuilder.ClassBoundRequestBuilder<StringService> services =
                new ObservableRequestBuilder.ClassBoundRequestBuilder<>(StringService.class);
        services.setEndpoint(StandIn.server().url());

        ObservableRequestBuilder<Map<String, Object>> request = new ObservableRequestBuilder<>(
                services.build(), new TypeToken<Map<String, Object>>() {
                });
        request.setUrl("service/sys/get_sysdate.ashx");
        Map<String, String> body = new HashMap<>();
        body.put("user_id", "1001");
        request.setBodyParams(body);

        Map<String, Object> answer = request.execute().toBlocking().single();

        assertEquals(0.0, answer.get("code"));
        assertTrue(String.valueOf(answer.get("sysdate")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}
