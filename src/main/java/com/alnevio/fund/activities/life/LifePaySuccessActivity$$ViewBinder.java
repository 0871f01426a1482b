/*
 * Attaches the views of LifePaySuccessActivity's layout to its five @Bind fields and later
 * detaches them. bind looks up each id under source, where ButterKnife's findRequiredView throws
 * if the id is missing, and castView converts the result to the field's declared type. unbind sets
 * the same five fields back to null.
 */
package com.alnevio.fund.activities.life;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.linearlistview.LinearListView;
import com.u51.lib.ui.widget.cardtable.TableRowTwo;

public class LifePaySuccessActivity$$ViewBinder<T extends LifePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_life_pay_success_view_scroll, "field 'viewScroll'");
    target.viewScroll = finder.castView(view, R.id.activity_life_pay_success_view_scroll, "field 'viewScroll'");
    // viewFavorable is declared as a plain View, so the found view is assigned directly without a
    // castView step.
    target.viewFavorable = finder.findRequiredView(source, R.id.activity_life_pay_success_view_favorable, "field 'viewFavorable'");
    view = finder.findRequiredView(source, R.id.activity_life_pay_success_favorable_list, "field 'favorableList'");
    target.favorableList = finder.castView(view, R.id.activity_life_pay_success_favorable_list, "field 'favorableList'");
    view = finder.findRequiredView(source, R.id.activity_life_pay_success_credit_consume, "field 'creditConsume'");
    target.creditConsume = finder.castView(view, R.id.activity_life_pay_success_credit_consume, "field 'creditConsume'");
    view = finder.findRequiredView(source, R.id.activity_life_pay_success_tips_red_packet, "field 'tipsRedPacket'");
    target.tipsRedPacket = finder.castView(view, R.id.activity_life_pay_success_tips_red_packet, "field 'tipsRedPacket'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once unbinding is requested.
    target.viewScroll = null;
    target.viewFavorable = null;
    target.favorableList = null;
    target.creditConsume = null;
    target.tipsRedPacket = null;
  }
}
