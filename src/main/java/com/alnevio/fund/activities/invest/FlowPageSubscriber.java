/*
 * Handles one page of the flow record list for InvestFundFlowActivity. onNext stores the page in
 * the adapter list for the activity's current type (0 total, 1 rpb, 2 cqg). Page 1 replaces that
 * list and later pages append to it. The use case's total record count then decides whether
 * pull-up loading stays on. onError turns pull-up back on and shows the message, and onComplete
 * closes the loading dialog, ends the refresh animation and points the adapter at the current
 * type's list.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.api.usecase.rxjava.callback.SimpleCallback;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestFlowInfo;
import com.alnevio.fund.data.model.invest.RecordInfo;
import com.alnevio.fund.util.UiHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

final class FlowPageSubscriber extends SimpleCallback
{
    final InvestFundFlowActivity activity;
    
    /**
     * Page this request was made for; 1 rebuilds the type's list, while any other value extends
     * it.
     */
    final int page;
    
    FlowPageSubscriber(final InvestFundFlowActivity activity, final int page)
    {
        this.activity = activity;
        this.page = page;
    }
    
    @Override
    public final void onNext(final Object obj)
    {
        final CmdResponse cmd = (CmdResponse)obj;
        final InvestFlowInfo invest = (InvestFlowInfo)cmd.getData();
        List<RecordInfo> list;
        // A null payload gives a null list, which skips the store step but still notifies the
        // adapter and runs the end-of-list check below.
        if (invest != null) list = invest.getList();
        else list = null;
        if (this.page == 1)
        {
            final InvestFundFlowActivity.RecordListAdapter adapter = this.activity.adapter;
            final int type = this.activity.currentType();
            if (list != null) switch (type)
            {
            case 0:
                adapter.totalRecords = list;
                adapter.records = adapter.totalRecords;
                break;
                
            case 1:
                adapter.rpbRecords = list;
                adapter.records = adapter.rpbRecords;
                break;
                
            case 2:
                adapter.cqgRecords = list;
                adapter.records = adapter.cqgRecords;
                break;
            }
            adapter.notifyDataSetChanged();
        }
        else
        {
            final InvestFundFlowActivity.RecordListAdapter adapter = this.activity.adapter;
            final int type = this.activity.currentType();
            if (list != null) switch (type)
            {
            case 0:
                // Appending relies on page 1 having already stored a list for this type.
                adapter.totalRecords.addAll(list);
                adapter.records = adapter.totalRecords;
                break;
                
            case 1:
                adapter.rpbRecords.addAll(list);
                adapter.records = adapter.rpbRecords;
                break;
                
            case 2:
                adapter.cqgRecords.addAll(list);
                adapter.records = adapter.cqgRecords;
                break;
            }
            adapter.notifyDataSetChanged();
        }
        // Example: with 25 records in total and 20 shown, a page counter advances and pull-up
        // stays on; once the adapter count reaches 25, MANUAL_REFRESH_ONLY turns pull-up loading
        // off.
        if (this.activity.adapter.getCount() == this.activity.flowUseCase.getTotalRecords()) this.activity.listView.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
        else
        {
            switch (this.activity.currentType())
            {
            case 0:
                this.activity.totalPage++;
                break;
                
            case 1:
                this.activity.cqgPage++;
                break;
                
            case 2:
                this.activity.rpbPage++;
                break;
            }
            this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
        this.activity.updateHeaderTotal();
    }
    
    @Override
    public final void onError(final int cmd, final String message)
    {
        // Switching back to pull-from-end lets the user retry a failed page by pulling up again.
        this.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        UiHelper.showToast(false, message);
    }
    
    @Override
    public final void onComplete()
    {
        UiHelper.dismissDialog(this.activity.loadingDialog);
        this.activity.listView.onRefreshComplete();
        final InvestFundFlowActivity.RecordListAdapter adapter = this.activity.adapter;
        // Re-pointing records here also covers runs where onNext stored nothing, so the adapter
        // shows the list for the type that is current when the request finishes.
        switch (this.activity.currentType())
        {
        case 0:
            adapter.records = adapter.totalRecords;
            break;
            
        case 1:
            adapter.records = adapter.rpbRecords;
            break;
            
        case 2:
            adapter.records = adapter.cqgRecords;
            break;
        }
        adapter.notifyDataSetChanged();
    }
}
