package com.alnevio.rpapi.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alnevio.rpapi.account.HavePayPwdQuery;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.paypwd.HavePayPwdEntity;
import com.alnevio.service.error.exception.APIException;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.alnevio.standin.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CmdRequestTest {

    private StandInServer server;
    private Accounts.Account account;

    @Before
    public void setUp() {
        server = StandIn.server();
        account = server.accounts.create("13800000001", "secret1");
        account.tradePassword = "147258";
        StandIn.signIn(account);
    }

    @Test
    public void envelopeAndCommonParamsReachTheServerAndTheAnswerIsParsed() throws Exception {
        TestSubscriber<CmdResponseEntity<HavePayPwdEntity>> subscriber = new TestSubscriber<>();

        new HavePayPwdQuery(null).subscribePrimary(subscriber);

        assertTrue(StandIn.awaitMain(() -> subscriber.getCompletions() == 1));
        assertEquals(1, subscriber.getOnNextEvents().get(0).getResult().getHasTradePwd());
        StandInServer.Request call = server.wallet.lastCalls.get("B001010");
        JsonObject envelope = JsonParser.parseString(call.param("data")).getAsJsonObject();
        assertEquals(account.userId, envelope.get("userId").getAsString());
        assertEquals(account.token, envelope.get("token").getAsString());
        assertEquals("1.0.0", envelope.get("version").getAsString());
        assertEquals(account.userId, call.param("user_id"));
        assertEquals("/app/rpdservice/xv3.htm", call.path);
    }

    @Test
    public void cacheModesReadWhatTheNetworkAnswerWrote() throws Exception {
        TestSubscriber<CmdResponseEntity<HavePayPwdEntity>> both = new TestSubscriber<>();
        new HavePayPwdQuery(null).subscribeTertiary(both);
        assertTrue(StandIn.awaitMain(() -> both.getCompletions() == 1));

        account.tradePassword = null;
        TestSubscriber<CmdResponseEntity<HavePayPwdEntity>> cached = new TestSubscriber<>();
        new HavePayPwdQuery(null).subscribeSecondary(cached);
        TestSubscriber<CmdResponseEntity<HavePayPwdEntity>> fresh = new TestSubscriber<>();
        new HavePayPwdQuery(null).subscribePrimary(fresh);

        assertTrue(StandIn.awaitMain(() -> cached.getCompletions() == 1 && fresh.getCompletions() == 1));
        assertEquals(1, cached.getOnNextEvents().get(0).getResult().getHasTradePwd());
        assertEquals(0, fresh.getOnNextEvents().get(0).getResult().getHasTradePwd());
    }

    @Test
    public void aRefusedSessionBecomesAnApiErrorWithTheServersMessage() throws Exception {
        account.token = "replaced-by-another-login";
        TestSubscriber<CmdResponseEntity<HavePayPwdEntity>> subscriber = new TestSubscriber<>();

        new HavePayPwdQuery(null).subscribePrimary(subscriber);

        assertTrue(StandIn.awaitMain(() -> subscriber.getOnErrorEvents().size() == 1));
        Throwable error = subscriber.getOnErrorEvents().get(0);
        assertTrue(error instanceof APIException);
        assertEquals("请重新登录", error.getMessage());
    }
}
