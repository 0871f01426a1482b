/*
 * Pre-check callback for AddCardActivity that reveals the add-card form in two cases: after the
 * base class handles a passed authentication, and when the check routes to adding a card.
 */
package com.u51.android.rpb.activity.card;

import android.app.Activity;

import com.u51.android.rpb.identity.AuthNavigator;

final class AddCardAuthNavigator extends AuthNavigator {
    final AddCardActivity activity;

    AddCardAuthNavigator(AddCardActivity activity, Activity act) {
        super(act);
        this.activity = activity;
    }

    @Override
    public final void onAuthPassed() {
        super.onAuthPassed();
        activity.showAddCardForm();
    }

    @Override
    public final void openAddCard() {
        activity.showAddCardForm();
    }

}
