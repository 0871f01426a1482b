/*
 * Handles the two buttons on the front of the pay card. The improve button logs RP049 and opens
 * the improve screen. The record button opens either the social-bomb screen or the record list,
 * depending on the fragment's home data. Both handlers reach the fragment through the card
 * adapter, not through this listener's own fragment field.
 */
package com.alnevio.fund.activities.renpinpay;

import android.content.Intent;

import com.alnevio.fund.activities.life.ImproveRPActivity;
import com.alnevio.fund.activities.life.LifeRecordListActivity;
import com.alnevio.fund.activities.life.SocialBombActivity;
import com.alnevio.fund.widget.pager.PagerRpPayCardFront;

final class CardFrontListener implements PagerRpPayCardFront.OnCardClickListener {

    final RenPinPayFragment.CardPagerAdapter cardSection;

    final RenPinPayFragment fragment;

    CardFrontListener(RenPinPayFragment.CardPagerAdapter cardSection, RenPinPayFragment fragment) {
        this.cardSection = cardSection;
        this.fragment = fragment;
    }

    @Override
    public void onImproveRpClick() {
        cardSection.fragment.trackEvent("RP049");
        cardSection.fragment.startActivity(new Intent(
                cardSection.fragment.context,
                ImproveRPActivity.class));
    }

    @Override
    public void onRecordClick() {
        // A null homePageInfo counts as not bombed, so the record list opens.
        if ((cardSection.fragment.homePageInfo != null ? cardSection.fragment.homePageInfo.isBomb()
                : false)) {
            // 被社会炸
            cardSection.fragment
                    .startActivity(new Intent(cardSection.fragment.context, SocialBombActivity.class));
        } else {
            // Only this branch asks for a result back, under request code 1000.
            cardSection.fragment.startActivityForResult(
                    new Intent(cardSection.fragment.context, LifeRecordListActivity.class), 1000);
        }
    }

}
