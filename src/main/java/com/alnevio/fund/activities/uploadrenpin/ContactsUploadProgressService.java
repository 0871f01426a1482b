package com.alnevio.fund.activities.uploadrenpin;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.alnevio.fund.api.contacts.ContactsApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.ContactsProgressInfo;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.Logger;

/**
 * Background poller that reports contact upload progress for one batch as events until the server
 * says it is done.
 */
public class ContactsUploadProgressService extends IntentService
{
    private boolean running = false;

    public ContactsUploadProgressService()
    {
        super("Contacts");
    }

    @Override
    protected void onHandleIntent(Intent paramIntent)
    {
        // user_id, token and batch_no are passed unchecked to every progress request.
        String str1 = paramIntent.getStringExtra("user_id");
        String str2 = paramIntent.getStringExtra("token");
        String str3 = paramIntent.getStringExtra("batch_no");
        Logger.debug();
        this.running = true;
        // poll the server every 3 seconds until the batch is fully processed
        while (this.running)
        {
            // A null response leaves running true, so the loop retries after the sleep instead of
            // stopping.
            CmdResponse localCmdResponse = ContactsApi.fetchContactsProgress(str1, str2, str3);
            if (localCmdResponse != null)
            {
                ContactsProgressInfo localContactsProgressInfo = (ContactsProgressInfo)localCmdResponse.getData();
                if (localContactsProgressInfo != null)
                {
                    int i = localContactsProgressInfo.getFinishNum();
                    int j = localContactsProgressInfo.getTotalNum();
                    new StringBuilder("finish = ").append(i).append(",total = ").append(j);
                    Logger.debug();
                    EventDispatcher localEventDispatcher = UserSession.getInstance().getEventDispatcher();
                    Bundle localBundle = new Bundle();
                    localBundle.putInt("finishNum", i);
                    localBundle.putInt("totalNum", j);
                    // Event 4 carries finishNum and totalNum for the UI to show progress.
                    localEventDispatcher.dispatchEvent(4, localBundle, null);
                    // Stops once finished reaches total, or when total is 0 so an empty batch does
                    // not poll forever.
                    if ((i >= j) || (j == 0))
                        this.running = false;
                }
                else
                {
                    // A response without progress data ends polling.
                    this.running = false;
                }
            }
            try
            {
                // The 3 second sleep runs even after the stop condition, so the loop exits one
                // interval later.
                Thread.sleep(3000L);
            }
            catch (InterruptedException localInterruptedException)
            {
                localInterruptedException.printStackTrace();
            }
        }
        Logger.debug();
    }
}
