/*
 * PocketItemListener that holds the activity reference and adds no behaviour of its own.
 */
package com.alnevio.fund.activities.life;

final class RedPocketListener implements LifeRedPocketAcitivity.PocketItemListener {
    final LifeRedPocketAcitivity activity;

    RedPocketListener(LifeRedPocketAcitivity liferedpocketacitivity) {
        activity = liferedpocketacitivity;
    }
}
