/*
 * Lists the user's bound bank cards and lets the user add or delete one. An
 * InvestPreDetectFragment with CardManageAuthNavigator runs first. When it passes, showCardList
 * reveals the content, loads the cards into CardListAdapter, and loads the config that shows or
 * hides the footer's add-card entry. A long press leads through a password prompt to
 * DeleteCardPresenter, and onCardDeleted removes the row locally and refetches. cards,
 * cardAdapter, presenter and multiCardEntry are package-private because the helper listeners and
 * subscribers read and write them directly.
 */
package com.u51.android.rpb.activity.card;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.common.ListUtil;
import com.alnevio.rpapi.params.cmd.card.CardListCmd;
import com.alnevio.rpapi.config.ConfigQuery;
import com.alnevio.rpapi.model.cmd.bean.requst.card.CardListRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.alnevio.rpapi.model.event.EventDao;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R;
import com.u51.android.rpb.event.refresh.ReloadEvent;
import com.u51.android.rpb.fragment.InvestPreDetectFragment;
import com.u51.android.rpb.card.DeleteCardPresenter;

import java.util.ArrayList;
import java.util.List;

public class CardManageActivity extends TitleBarActivity implements View.OnClickListener, EventDao<ReloadEvent>,
        DeleteCardPresenter.DeleteCardListener {
    ListView cardListView;
    /**
     * Bound to the content layout; it is hidden in onCreate and made visible by showCardList.
     */
    View loadingView;
    CardListAdapter cardAdapter;
    /**
     * Holds the latest list set by the subscribers; it is null until a load delivers data, and the
     * navigator treats a size of zero as having no cards.
     */
    List<CardEntity> cards;
    DeleteCardPresenter presenter;
    /**
     * The footer's add-card entry. ConfigSubscriber toggles it, so initContent must set it before
     * the config arrives.
     */
    View multiCardEntry;

    // Shows the card list, removes the pre-check fragment and loads cards and config
    void showCardList() {
        // The loads below fill the adapter created in initContent and toggle multiCardEntry, so
        // this must run after initContent.
        loadingView.setVisibility(View.VISIBLE);
        removeFragment(InvestPreDetectFragment.class);
        // 加载卡列表
        loadCardList().subscribeTertiary(new CardManageListSubscriber(this));
        // 获取配置
        new ConfigQuery(this).subscribeTertiary(new ConfigSubscriber(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_manage);
        CardManageAuthNavigator authNavigator = new CardManageAuthNavigator(this, this);
        // loadingView is set only in bindViews, so this line relies on the base activity having
        // bound the views by this point.
        loadingView.setVisibility(View.GONE);
        InvestPreDetectFragment detectFragment = new InvestPreDetectFragment();
        detectFragment.setCallback(authNavigator);
        showFragment(R.id.layout_pre_detect, detectFragment);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        cardListView = (ListView) findViewById(R.id.lv_cards);
        loadingView = findViewById(R.id.layout_card_manage_content);
    }

    @Override
    public final String getPageName() {
        return "R016";
    }

    @Override
    public final void initFromBundle(Bundle bundle) {

    }

    @Override
    public final void handleIntentData(Uri uri) {

    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle("我的银行卡");
    }

    @Override
    public final void initLayout() {
        super.initLayout();
        presenter = new DeleteCardPresenter(this);
        presenter.setListener((DeleteCardPresenter.DeleteCardListener) this);
    }

    @Override
    public final void initContent() {
        View addCardView = getLayoutInflater().inflate(R.layout.footer_add_card, cardListView, false);
        // The footer is added as non-selectable with no data, and before setAdapter, which older
        // Android releases require for footer views.
        cardListView.addFooterView(addCardView, null, false);
        multiCardEntry = addCardView.findViewById(R.id.add_card_entry);
        cardAdapter = new CardListAdapter(getActivity());
        cardListView.setAdapter(cardAdapter);
        cardListView.setOnItemLongClickListener(new CardLongClickListener(this));
        addCardView.findViewById(R.id.add_card_entry).setOnClickListener(this);
    }

    /**
     * Builds a new card-list command for the recharge list type on each call. The caller
     * subscribes to it and, for refreshes, passes it to the subscriber so the response can be
     * cached.
     */
    final CardListCmd loadCardList() {
        CardListCmd cardListCmd = new CardListCmd(this);
        CardListRequest request = new CardListRequest();
        request.setType(CardListRequest.TYPE_RECHARGE);
        cardListCmd.setData(request);
        return cardListCmd;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.add_card_entry) {
            // 添加银行卡
            trackEvent("RP068");
            Intent intent = new Intent();
            intent.setClass(getActivity(), AddCardActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEventMainThread(ReloadEvent event) {
        final CardListCmd cardListCmd = loadCardList();
        // The subscriber keeps this same command so it can save the fresh response to its cache.
        cardListCmd.subscribePrimary(new CardListEventSubscriber(this, cardListCmd));
    }

    @Override
    public final void onCardDeleted(long id) {
        // The row disappears immediately. The refetch's subscriber only caches the new response,
        // so the visible list keeps this local removal.
        cardAdapter.removeEntity(id);
        // 加载卡列表
        final CardListCmd cardListCmd = loadCardList();
        cardListCmd.subscribePrimary(new CardRefreshSubscriber(this, cardListCmd));
    }

    @Override
    protected final boolean needsEventBus() {
        // Opts into the event bus, which is how onEventMainThread receives ReloadEvent.
        return true;
    }

    final class CardListAdapter extends BaseAdapter {
        /**
         * The adapter's own copy of the cards. setEntities copies into it, so later changes to the
         * caller's list don't show until setEntities runs again.
         */
        private List<CardEntity> entities = new ArrayList<>();
        private Context context;

        public CardListAdapter(Context context) {
            this.context = context;
        }

        public final void setEntities(List<CardEntity> entities) {
            this.entities.clear();
            // A null list just clears the rows; for example, setEntities(null) leaves getCount at
            // 0.
            if (entities != null) {
                this.entities.addAll(entities);
            }
            notifyDataSetChanged();
        }

        public final void removeEntity(long cardId) {
            for (CardEntity entity : entities) {
                if (cardId == entity.getId()) {
                    entities.remove(entity);
                    // Stops right after removing, so the for-each iterator is not advanced over a
                    // modified list, which would throw ConcurrentModificationException. Only the
                    // first card with a matching id is removed, and a missing id still triggers a
                    // refresh.
                    break;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return ListUtil.size(entities);
        }

        @Override
        public final Object getItem(int position) {
            return getEntity(position);
        }

        public final CardEntity getEntity(int position) {
            return ListUtil.getOrNull(entities, position);
        }

        @Override
        public final long getItemId(int position) {
            // Row ids are positions, not card ids.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
                final CardViewHolder viewHolder = new CardViewHolder();
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.iv_bank_icon);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_bank_name);
                viewHolder.cardNameText = (TextView) convertView.findViewById(R.id.tv_card_name);
                viewHolder.withdrawTag = (TextView) convertView.findViewById(R.id.tv_withdraw_tag);
                convertView.setTag(viewHolder);
            }

            final CardViewHolder holder = (CardViewHolder) convertView.getTag();
            final CardEntity entity = getEntity(position);
            // For a null entity the recycled row keeps whatever it last showed.
            if (entity != null) {
                holder.nameText.setText(entity.getName());
                holder.cardNameText.setText(entity.getCardName());
                ImageUtils.display(context, entity.getIconUrl(), holder.iconView);
                // The tag shows only when getWithdraw() is exactly 0.
                holder.withdrawTag.setVisibility(entity.getWithdraw() == 0 ? View.VISIBLE : View.GONE);
            }

            return convertView;
        }
    }

    static final class CardViewHolder {
        TextView nameText;
        TextView cardNameText;
        TextView withdrawTag;
        ImageView iconView;
    }
}
