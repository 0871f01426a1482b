/*
 * Subscriber for the invest home query. Each data item is stored on the fragment as its home
 * entity, and when that entity reports isOldUser the fragment's showNewUserView is called. When
 * the stream completes, it calls the fragment's loadHomeData.
 */
package com.u51.android.rpb.fragment;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestHomeEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;

final class InvestHomeCallback extends CmdSubscriber
{

    InvestHomeCallback(InvestFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onCompleted()
    {
        super.onCompleted();
        fragment.loadHomeData();
    }

    @Override
    public final void onData(Object obj)
    {
        obj = (InvestHomeEntity)obj;
        super.onData(obj);
        fragment.homeEntity = ((InvestHomeEntity) (obj));
        obj = InvestFragment.TAG;
        StringBuilder stringbuilder = (new StringBuilder("InvestHomeResultUseCase:subscribeCache:")).append(Thread.currentThread().getName());
        // homeEntity was assigned just above, so this reads the entity received in this call.
        if (fragment.homeEntity.isOldUser())
        {
            fragment.showNewUserView();
        }
    }

    final InvestFragment fragment;
}
