/*
 * Shows the user's bank cards and type-2 accounts in a list, with an add-card footer row. Each
 * refresh first shows the cards stored in UserSession, then requests the server list for a
 * logged-in user; BankListSubscriber replaces the cards when that request succeeds. The adapter
 * keeps its own sorted copy. Item taps, long presses, bus events, config updates and
 * password-verified unbinding all feed back through refreshCards, updateCards or removeCardById.
 * The event and config listeners are registered in onCreate and removed in onDestroy.
 */
package com.alnevio.fund.activities.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.activities.bank.card.AlipayBindHelper;
import com.alnevio.fund.activities.bank.card.CardUnbindController;
import com.alnevio.fund.activities.loan.PasswordVerifyDialog;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.usecase.banklist.GetBankListUseCCase;
import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.global.EventDispatcher;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.manager.ConfigManager;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TintUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@ValueAnnotation(value = "R016")
public class MultiBankCardActivity extends UserInfoActivity implements View.OnClickListener, CardUnbindController.UnbindCallback {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        cardController = new CardUnbindController(this);
        cardController.setListener(this);
        // dataListener is created by the field initializer, so it is non-null here; onDestroy
        // removes it again.
        UserSession.getInstance().getEventDispatcher().addListener(dataListener);
        setContentView(R.layout.activity_muilt_bank);
        super.setTitleText("我的银行卡");

        ListView listView = (ListView) findViewById(R.id.ListView);

        View listFooter = getLayoutInflater().inflate(R.layout.list_item_mulite_bank_footer_rp, listView, false);
        // The footer is added before setAdapter, which older Android versions require. It is not
        // selectable, so taps on it reach only the click listener set on its add-card row below.
        listView.addFooterView(listFooter, null, false);
        loadingView = listFooter.findViewById(R.id.LinearLayout_Renpin_Loading);
        ImageView addCardIconImageView = (ImageView) listFooter.findViewById(R.id.ImageView_Bank_Icon);
        addCardIconImageView.setImageDrawable(TintUtils.tintDrawable(context, R.drawable.rp_icon_add_bank_card,
                R.color.bank_add_grey, R.color.bank_add_grey));

        adapter = new CardListAdapter();

        listView.setAdapter(adapter);
        // Registered after setAdapter, so the first refreshCards call triggers
        // notifyDataSetChanged and sets the footer's initial visibility.
        adapter.registerDataSetObserver(new CardListVisibilityObserver(this));

        // 事件处理
        listView.setOnItemClickListener(new BankCardItemClickListener(this));
        listView.setOnItemLongClickListener(new BankCardItemLongClickListener(this));
        listFooter.findViewById(R.id.LinearLayout_Renpin_Loading).setOnClickListener(this);

        // 刷新列表
        refreshCards();

        // cardHelper is assigned only here, after the first refresh; onRestart, onActivityResult
        // and the type-2 tap handler all use it.
        cardHelper = new MultiBankCardHelper(this, this);

        ConfigManager.getInstance(context).addListener(configListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AlipayBindHelper.shutdownExecutor();
        UserSession.getInstance().getEventDispatcher().removeListener(dataListener);
        ConfigManager.getInstance(context).removeListener(configListener);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        cardHelper.resumeBind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        cardHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // needRefresh is set only by the footer click. Returning from the add-card flow therefore
        // reloads once and broadcasts event 29, while other resumes do not reload.
        if (needRefresh) {
            needRefresh = false;
            refreshCards();
            UserSession.getInstance().getEventDispatcher().dispatchEvent(29, null, null);
        }
    }

    /**
     * Two-stage reload: the cards stored in UserSession are shown at once, then the server list
     * replaces them when BankListSubscriber gets code "0".
     */
    final void refreshCards() {

        PasswordVerifyDialog.fetchAuthPwd(context);

        cards = UserSession.getInstance().getBankCards(context);

        adapter.updateCards(cards);

        // 请求网络刷新列表
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        // With no logged-in user no request is made, and the stored list stays on screen.
        if (userInfo != null) {
            GetBankListUseCCase.BankListRequest request = new GetBankListUseCCase.BankListRequest();
            request.setUserId(userInfo.getUserId());
            request.setToken(userInfo.getToken());
            request.setType("-1");

            executeUseCase(new GetBankListUseCCase(request), new BankListSubscriber(this));
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
        case R.id.LinearLayout_Renpin_Loading: // 增加银行卡
            // Set before the add flow starts, so onResume reloads the list when this screen is
            // shown again.
            needRefresh = true;

            trackEvent("RP068");

            AddBankCardCallback callback = new AddBankCardCallback(this);

            // AddBankCardActivity is started only when requestWithUserInfo invokes the callback's
            // onProceed.
            AppUtils.requestWithUserInfo(context, callback);
            break;

        default:
            break;
        }
    }

    /**
     * Implements CardUnbindController.UnbindCallback for the controller this activity registered
     * itself with. It drops the card locally by id instead of reloading from the server, then
     * broadcasts event 29.
     */
    @Override
    public final void onUnbound(long id) {
        adapter.removeCardById(id);
        UserSession.getInstance().getEventDispatcher().dispatchEvent(29, null, null);
    }

    // ////////////// inner class

    final class CardListAdapter extends BaseAdapter {

        /**
         * The adapter's own list, separate from activity.cards. updateCards copies into it, so
         * clearing it leaves the list passed in untouched.
         */
        private List<BankCardInfo> cards = new ArrayList<BankCardInfo>();

        com.novoda.imageloader.core.ImageManager imageLoader;

        private final com.novoda.imageloader.core.model.ImageTagFactory defaultIconLoader;

        public CardListAdapter() {
            this.imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getApplicationContext());
            this.defaultIconLoader = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getApplicationContext(),
                    R.drawable.rp_default_bank_icon);
        }

        /**
         * Replaces the whole list: null or empty input leaves an empty list. The result is sorted
         * before observers are notified, so the rows and the footer visibility update together.
         */
        public final void updateCards(List<BankCardInfo> newCards) {
            cards.clear();
            if (newCards != null) {
                cards.addAll(newCards);
            }

            Collections.sort(cards, new CardOrderComparator());
            notifyDataSetChanged();
        }

        /**
         * Removes only the first card with a matching id, and notifies even when none matched. The
         * break right after remove ends the for-each before its iterator can throw
         * ConcurrentModificationException.
         */
        public final void removeCardById(long cardId) {

            for (BankCardInfo card : cards) {
                if (cardId == card.getId()) {
                    cards.remove(card);
                    break;
                }
            }

            this.notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return cards == null ? 0 : cards.size();
        }

        @Override
        public final Object getItem(int position) {
            // Positions at or past the end yield null, which every caller in this package checks
            // before use.
            return cards != null && position < cards.size() ? cards.get(position) : null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            View rowView;

            // A fresh row gets a CardViewHolder in its tag; a recycled convertView reuses the
            // holder it already carries.
            if (convertView == null) {
                rowView = getLayoutInflater().inflate(R.layout.list_item_mulite_bank, parent, false);

                CardViewHolder holder = new CardViewHolder();
                holder.icon = (ImageView) rowView.findViewById(R.id.ImageView_Bank_Icon);
                holder.name = (TextView) rowView.findViewById(R.id.TextView_Bank_Name);
                holder.cardNo = (TextView) rowView.findViewById(R.id.TextView_Bank_CardNo);
                holder.extraInfo = (TextView) rowView.findViewById(R.id.TextView_Bank_Extras_Info);

                rowView.setTag(holder);
            } else {
                rowView = convertView;
            }

            // 显示数据
            CardViewHolder holder = (CardViewHolder) rowView.getTag();
            BankCardInfo card = (BankCardInfo) this.getItem(position);

            if (card != null) {
                holder.name.setText(StringUtils.nullToEmpty(card.getName()));

                if (card.getType() == 2) { // 支付宝账号
                    // Type-2 rows mask the tail with maskPhone; bank cards show the tail unmasked.
                    holder.cardNo.setText(StringUtils.nullToEmpty(card.getCardType()) + " " + StringUtils.maskPhone(card.getTail()));
                } else { // 银行卡
                    holder.cardNo.setText(StringUtils.nullToEmpty(card.getCardType()) + " " + card.getTail());
                }

                // The icon URL is ApiUrls.rpdServiceUrl followed by the card's icon path. The
                // request is kept in the view's tag for CardIconLoadTask to load.
                holder.icon.setTag(defaultIconLoader.build(ApiUrls.rpdServiceUrl + card.getIcon(), getApplicationContext()));
                holder.icon.post(new CardIconLoadTask(this, holder));

                if (card.getWithdraw() == 0) {
                    holder.extraInfo.setVisibility(View.VISIBLE);
                } else {
                    holder.extraInfo.setVisibility(View.GONE);
                }
            }

            return rowView;
        }

        // //////////////////////////// inner class

        final class CardOrderComparator implements Comparator<BankCardInfo> {
            /**
             * Orders by withdraw value ascending, then by id ascending. Example: withdraw 0
             * against 1 gives -1, so the 0 card comes first; equal withdraw values with ids 7 and
             * 3 return 4, which places id 3 first.
             */
            @Override
            public final int compare(BankCardInfo lhs, BankCardInfo rhs) {
                double compareResult = lhs.getWithdraw() - rhs.getWithdraw();
                return compareResult > 0 ? 1 : (compareResult < 0 ? -1 : lhs.getId() - rhs.getId());
            }
        }
    }

    // //////////////////////////// inner class

    static final class CardViewHolder {
        ImageView icon; // 图标
        TextView name; // 银行名称
        TextView cardNo; // 卡号
        TextView extraInfo; // 提示信息
    }

    // fields
    RpConfig rpConfig;
    View loadingView;
    CardListAdapter adapter;
    /**
     * The latest list handed to the adapter: first the one from UserSession, then the server list
     * when BankListSubscriber succeeds.
     */
    List<BankCardInfo> cards;
    private boolean needRefresh = false;
    AlipayBindHelper cardHelper;
    CardUnbindController cardController;
    EventDispatcher.EventListener dataListener = new BankEventListener(this);
    ConfigManager.ConfigListener configListener = new RpConfigListener(this);

}
