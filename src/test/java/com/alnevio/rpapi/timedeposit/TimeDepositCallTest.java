package com.alnevio.rpapi.timedeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyNowResponse;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositBuyPageResponse;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositProjectResponse;
import com.alnevio.rpapi.model.restful.timedeposit.TimeDepositRecordResponse;
import com.alnevio.rpapi.request.JsonRequest;
import com.alnevio.standin.Accounts;
import com.alnevio.standin.StandIn;
import com.alnevio.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeDepositCallTest {

    @Test
    public void buyingAProjectPaysFromTheBalanceAndListsTheRecord() throws Exception {
        StandInServer server = StandIn.server();
        Accounts.Account account = server.accounts.create("13800000002", "secret2");
        account.balance = new BigDecimal("5000");
        StandIn.signIn(account);

        TimeDepositProjectCall projects = new TimeDepositProjectCall();
        projects.setPageNo(1);
        projects.setDefaultPageSize();
        TimeDepositProjectResponse list = await(projects);
        assertEquals(server.deposits.projects.size(), list.getInvestProjectList().size());

        TimeDepositBuyPageCall page = new TimeDepositBuyPageCall();
        page.setPageNo(2);
        TimeDepositBuyPageResponse buyPage = await(page);
        assertEquals(5000.0, buyPage.getRpbAmount(), 0);

        TimeDepositBuyNowCall buy = new TimeDepositBuyNowCall();
        buy.setAutoId(2);
        buy.setAmount("2000");
        buy.setProductId(buyPage.getRequestTradeNo());
        TimeDepositBuyNowResponse bought = await(buy);
        assertTrue(bought.getHintMsg().startsWith("购买成功"));
        assertEquals(new BigDecimal("3000"), account.balance);

        TimeDepositRecordCall records = new TimeDepositRecordCall();
        records.setPageNo(1);
        records.setDefaultPageSize();
        TimeDepositRecordResponse recordList = await(records);
        assertEquals(1, recordList.getTotal());
        assertEquals("2000", recordList.getInvestRecordList().get(0).getInvestAmount());

        // the trade number is used up: the same order again is refused with the server's message
        TestSubscriber<TimeDepositBuyNowResponse> again = new TestSubscriber<>();
        buy.subscribePrimary(again);
        assertTrue(StandIn.awaitMain(() -> again.getOnErrorEvents().size() == 1));
        assertEquals("订单已失效，请重新进入购买页", again.getOnErrorEvents().get(0).getMessage());
        assertEquals(new BigDecimal("3000"), account.balance);
    }

    private static <T> T await(JsonRequest<T> request) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        request.subscribePrimary(subscriber);
        assertTrue(StandIn.awaitMain(() -> subscriber.getCompletions() == 1));
        return subscriber.getOnNextEvents().get(0);
    }
}
