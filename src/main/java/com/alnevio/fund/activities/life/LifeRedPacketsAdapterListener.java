/*
 * Item listener handed to the red packets record screen. It implements no methods and only holds
 * the activity reference.
 */
package com.alnevio.fund.activities.life;

final class LifeRedPacketsAdapterListener implements LifeRedPacketsRecordAcitivity.RecordItemListener {
    final LifeRedPacketsRecordAcitivity activity;

    LifeRedPacketsAdapterListener(LifeRedPacketsRecordAcitivity liferedpacketsrecordacitivity) {
        activity = liferedpacketsrecordacitivity;
    }
}
