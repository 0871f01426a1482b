/*
 * Bottom dialog that lists bank cards for a recharge or withdraw flow and reports the chosen card
 * to a caller's item listener. The constructor connects a ListView to the inner CardAdapter, which
 * reads the shared cards list and the current action. It also appends an add-card footer whose
 * visibility ConfigCallback sets from the config response. Row taps go to CardItemClickListener,
 * and the footer button dismisses the dialog and opens AddCardActivity; setAction re-runs
 * onContentReady so the toolbar title follows the action.
 */
package com.u51.android.rpb.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.analytics.AnalyticsManager;
import com.alnevio.rpapi.model.cmd.bean.response.card.CardEntity;
import com.alnevio.rpapi.model.cmd.bean.response.config.ConfigResponse;
import com.alnevio.rpapi.config.ConfigQuery;
import com.alnevio.rptheme.ui.dialog.BaseDialog;
import com.alnevio.tracking.AnalyticsTracker;
import com.alnevio.ui.ViewUtils;
import com.alnevio.common.DensityUtil;
import com.alnevio.ui.widget.titlebar.TitleToolbar;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R2;
import com.u51.android.rpb.activity.card.AddCardActivity;

import java.util.ArrayList;
import java.util.List;

public final class BankChooseDialog extends BaseDialog implements View.OnClickListener {

    private AppBarLayout appBarLayout;
    /**
     * Package-visible so CardItemClickListener and SetDefaultCardCallback can show and hide its
     * progress indicator.
     */
    TitleToolbar titleToolbar;
    private ListView listView;
    /**
     * Read by CardItemClickListener to map a clicked position to a card.
     */
    CardAdapter adapter;
    /**
     * Shown or hidden by ConfigCallback once config data arrives.
     */
    View footerView;
    ConfigResponse configResponse;
    /**
     * The dialog's own list, read by the adapter; setCards copies elements into it rather than
     * keeping the caller's list, so later changes to that list do not reach the rows.
     */
    private List<CardEntity> cards = new ArrayList<>();
    /**
     * Chooses both the toolbar title and which row parts are shown; stays RECHARGE until setAction
     * is called.
     */
    Action action = Action.RECHARGE;
    /**
     * Caller's listener, invoked right after a WITHDRAW tap or once the set-default request
     * completes; when null the selection is not reported.
     */
    AdapterView.OnItemClickListener itemClickListener;

    public BankChooseDialog(Context context) {
        super(context, R2.style.DialogTheme);
        setBottomGravity();
        setContentView(R2.layout.dialog_bank_choose);
        listView = (ListView) findViewById(R2.id.list_view);
        // The footer is inflated without a parent and wrapped in a FrameLayout; the wrapper, not
        // footerView, is the list footer, so ConfigCallback's visibility changes apply to the
        // inner view.
        footerView = getLayoutInflater().inflate(R2.layout.footer_add_card, null);
        FrameLayout headerFrame = new FrameLayout(getContext());
        headerFrame.addView(footerView);
        listView.addFooterView(headerFrame);
        adapter = new CardAdapter();
        listView.setAdapter(adapter);
        // CardItemClickListener keeps this dialog and reads adapter, action and itemClickListener
        // from it on each tap.
        listView.setOnItemClickListener(new CardItemClickListener(this));
        footerView.findViewById(R2.id.add_card).setOnClickListener(this);
        // ConfigCallback later shows or hides the add-card footer from isMultiCard of the
        // response.
        new ConfigQuery(this).subscribePrimary(new ConfigCallback(this));
        // Hands the list and 300 dp, converted to pixels for the screen density, to
        // ViewUtils.limitHeight.
        ViewUtils.limitHeight(listView, DensityUtil.dpToPx(getContext(), 300));
    }

    public void setAction(Action action) {
        this.action = action;
        onContentReady();
    }

    /**
     * Looks up the app bar and toolbar after the base setup, picks the recharge or withdraw title
     * from action, and installs ToolbarBackListener so the navigation icon dismisses the dialog.
     */
    @Override
    public void onContentReady() {
        super.onContentReady();
        appBarLayout = (AppBarLayout) findViewById(R2.id.app_bar_layout);
        titleToolbar = (TitleToolbar) findViewById(R2.id.title_toolbar);
        titleToolbar.setNavIconVisible(false);
        if (action == Action.RECHARGE) {
            titleToolbar.setTitle(R2.ErrorMessages.recharge_card_title);
        } else {
            titleToolbar.setTitle(R2.ErrorMessages.withdraw_card_title);
        }
        titleToolbar.setNavIconVisible(true);
        titleToolbar.setToolbarActions(new ToolbarBackListener(this));
    }

    /**
     * Clears and refills the dialog's own list, then notifies the adapter; passing null leaves the
     * list empty, so only the footer row remains.
     */
    public void setCards(List<CardEntity> cards) {
        this.cards.clear();
        if (cards != null) {
            this.cards.addAll(cards);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Delegates to the adapter, which returns null for any position at or past the card count,
     * such as the footer row.
     */
    public CardEntity getCard(int position) {
        return adapter != null ? adapter.getCard(position) : null;
    }

    /**
     * Only the footer's add-card button is handled: the dialog is dismissed first, an analytics
     * event is recorded when a tracker exists, and AddCardActivity is started from the owner
     * activity; with no owner activity nothing is started.
     */
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R2.id.add_card) {
            dismiss();
            AnalyticsTracker tracker = AnalyticsManager.getInstance().getTracker();
            if (tracker != null) {
                tracker.recordEvent("R006", "RP030");
            }
            if (getOwnerActivity() != null) {
                Intent intent = new Intent();
                intent.setClass(getOwnerActivity(), AddCardActivity.class);
                getOwnerActivity().startActivity(intent);
            }
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public enum Action {
        RECHARGE,
        WITHDRAW
    }

    /**
     * Holds no data of its own and reads the enclosing dialog's cards, so any change to cards must
     * be followed by notifyDataSetChanged, as setCards does.
     */
    final class CardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cards == null ? 0 : cards.size();
        }

        @Override
        public Object getItem(int position) {
            return getCard(position);
        }

        public CardEntity getCard(int position) {
            // The upper-bound check makes the footer position, equal to cards.size(), return null
            // instead of throwing.
            return cards != null && position < cards.size() ? cards.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled; a holder with the five child views is built only when no old view
            // is passed in, and it is kept as the view's tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R2.layout.item_bank_card, null);
                CardViewHolder holder = new CardViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R2.id.tv_name);
                holder.limitView = (TextView) convertView.findViewById(R2.id.tv_limit);
                holder.defaultIcon = (ImageView) convertView.findViewById(R2.id.iv_default);
                holder.bankIcon = (ImageView) convertView.findViewById(R2.id.iv_icon);
                holder.withdrawTag = (TextView) convertView.findViewById(R2.id.tv_withdraw_tag);
                convertView.setTag(holder);
            }

            CardViewHolder holder = (CardViewHolder) convertView.getTag();
            CardEntity card = getCard(position);
            // A null card leaves the recycled view's content unchanged.
            if (card != null) {
                // When getMaintain() is 0 the limit text is shown; otherwise the maintain tip is
                // shown, falling back to the limit text when the tip is empty, and a different
                // fixed colour is applied to the title.
                if (card.getMaintain() == 0) {
                    holder.limitView.setText(card.getLimit());
                    holder.titleView.setTextColor(0xFF313131);
                    holder.limitView.setTextColor(0xFFA0A0A0);
                } else {
                    String tip = card.getMaintainTip();
                    if (TextUtils.isEmpty(tip)) {
                        tip = card.getLimit();
                    }
                    holder.limitView.setText(tip);
                    holder.titleView.setTextColor(0xFFA0A0A0);
                    holder.limitView.setTextColor(0xFFA0A0A0);
                }
                // Example: name Bank, card type Debit and tail 8888 give BankDebit (8888) when
                // getType() is not 2; for type 2 a positive id gives Bank (8888), and an id of 0
                // or less gives a fixed label followed by the name.
                if (card.getType() != 2) {
                    holder.titleView.setText(card.getName() + card.getCardType() + " (" +
                            card.getTail() + ")");
                } else {
                    if (card.getId() > 0) {
                        holder.titleView.setText(card.getName() + " (" + card.getTail() + ")");
                    } else {
                        holder.titleView.setText("添加" + card.getName());
                    }
                }
                // Reset first so a recycled row that showed the tag does not keep it; the tag
                // reappears only on WITHDRAW rows whose getWithdraw() is 0.
                holder.withdrawTag.setVisibility(View.GONE);
                // Each branch sets visibility explicitly because a recycled row may hold values
                // from its previous binding: WITHDRAW hides the limit text and default icon, while
                // RECHARGE shows the limit text and shows the icon only when getDefaultX() is 0.
                if (action == Action.WITHDRAW) {
                    holder.limitView.setVisibility(View.GONE);
                    holder.defaultIcon.setVisibility(View.GONE);
                    if (card.getWithdraw() == 0) {
                        holder.withdrawTag.setVisibility(View.VISIBLE);
                    }
                } else if (action == Action.RECHARGE) {
                    holder.limitView.setVisibility(View.VISIBLE);
                    if (card.getDefaultX() == 0) {
                        holder.defaultIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.defaultIcon.setVisibility(View.GONE);
                    }
                }
                // The icon is loaded from the card's URL with default_bank_icon as placeholder.
                ImageUtils.with(getContext()).load(card.getIconUrl())
                        .placeholder(R2.drawable.default_bank_icon).into(holder.bankIcon);
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views in the row's tag so recycled rows skip repeated findViewById
     * calls.
     */
    static final class CardViewHolder {
        TextView titleView;
        TextView limitView;
        ImageView defaultIcon;
        ImageView bankIcon;
        TextView withdrawTag;
    }
}
