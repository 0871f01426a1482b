/*
 * Static helpers around an activity's support FragmentManager. One removes a fragment and runs
 * that transaction at once, one looks a fragment up by tag, and one reads the added fragments by
 * reflection on the manager's mAdded field. Each helper catches every exception, so a failure
 * shows only as no change or a null result.
 */
package com.alnevio.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment辅助工具类
 *
 */
public final class FragmentUtils {

    /**
     * 移除fragment
     */
    public static void removeFragment(FragmentActivity activity, Fragment fragment) {
        if(fragment != null) {
            try {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction ft = supportFragmentManager.beginTransaction();
                ft.remove(fragment);
                // Committing with state loss allowed lets the removal go through even after the
                // activity saved its state, where commit() would throw.
                ft.commitAllowingStateLoss();
                // Runs the removal now instead of on a later loop pass, so the fragment is gone
                // when this method returns.
                supportFragmentManager.executePendingTransactions();
            } catch(Exception e) {
            }
        }
    }

    /**
     * 查询fragment
     */
    public static Fragment findFragment(FragmentActivity activity, String tag) {
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // Null when no fragment carries this tag.
            Fragment fragmentByTag = supportFragmentManager.findFragmentByTag(tag);
            return fragmentByTag;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * return fragments
     */
    @SuppressWarnings("unchecked")
    public static List<Fragment> getFragments(FragmentActivity activity) {
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // support-v4 r7 has no getFragments(); its manager keeps the added fragments in mAdded,
            // which stays null until the first add.
            Field addedField = supportFragmentManager.getClass().getDeclaredField("mAdded");
            // The field is read through getDeclaredField, so access has to be opened before the
            // value can be read.
            addedField.setAccessible(true);
            List<Fragment> fragments = (List<Fragment>) addedField.get(supportFragmentManager);
            // Copying the list detaches the result from the manager's own list, so later adds and
            // removes do not change it.
            return fragments != null ? new ArrayList<Fragment>(fragments) : null;
        } catch (Exception e) {
        }
        // Reached when the manager's class has no such field or the read fails.
        return null;
    }

}
