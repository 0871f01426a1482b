package com.alnevio.fund.activities.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per card: bank name, then tail and card type. Each row carries its card as the tag.
 */
final class BankListAdapter extends BaseAdapter {

    final BankListActivity activity;

    private List<BankCardInfo> cards = new ArrayList<BankCardInfo>();

    BankListAdapter(BankListActivity activity) {
        this.activity = activity;
    }

    final void setCards(List<BankCardInfo> cards) {
        this.cards = cards != null ? cards : new ArrayList<BankCardInfo>();
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return cards.size();
    }

    @Override
    public final Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        BankCardInfo card = cards.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(StringUtils.nullToEmpty(card.getName()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(StringUtils.nullToEmpty(card.getTail())
                + " " + StringUtils.nullToEmpty(card.getCardType()));
        convertView.setTag(card);
        return convertView;
    }
}
