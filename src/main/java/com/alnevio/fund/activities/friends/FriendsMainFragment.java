/*
 * Hosts two child fragments, a contacts list and a Weibo friends list, in the quickadd_content
 * container and switches between them under a TitleLayoutSwitcher header. onCreate picks up
 * children already added under the tags "contact" and "weibo" after a state restore. onCreateView
 * builds the header and wires its listeners, then calls showTab(currentTab), which adds or shows
 * the chosen child and hides the other in one transaction. currentTab and the two fragment fields
 * are the state these steps share.
 */
package com.alnevio.fund.activities.friends;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.friends.contact.ContactDescOrderFragment;
import com.alnevio.fund.activities.friends.weibo.WeiboDescOrderFragment;
import com.alnevio.fund.widget.TitleLayoutSwitcher;

public class FriendsMainFragment extends BaseFragment {
    TitleLayoutSwitcher titleSwitcher;
    ContactDescOrderFragment contactFragment;
    WeiboDescOrderFragment weiboFragment;
    int currentTab = 0; // 0:通讯录, 1:微博
    private View rootView;

    /**
     * Each child is created and added with its tag only the first time its tab is shown; later
     * calls just show it, so the same instance and its loaded list survive tab switches. The other
     * child is hidden, not removed. For tab 0 the action icon follows the contact fragment's tab
     * type and the action view is shown. For any other value the Weibo child is used, and the
     * action view is made invisible but still takes up its space.
     */
    final void showTab(int tab) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (tab == 0) {
            if (contactFragment == null) {
                contactFragment = new ContactDescOrderFragment();
                // On a new fragment this equals the default of 1 and its rootView is still null,
                // so setTabType changes nothing here.
                contactFragment.setTabType(1);
                transaction.add(R.id.quickadd_content, contactFragment, "contact");
            } else {
                transaction.show(contactFragment);
            }

            if (weiboFragment != null) {
                transaction.hide(weiboFragment);
            }
            if (contactFragment.getTabType() == 1) {
                titleSwitcher.setActionIcon(R.drawable.ic_org_wzent_btn);
            } else {
                titleSwitcher.setActionIcon(R.drawable.ic_org_wzinvest_btn);
            }
            titleSwitcher.getActionView().setVisibility(View.VISIBLE);
        } else {
            if (weiboFragment == null) {
                weiboFragment = new WeiboDescOrderFragment();
                weiboFragment.setTabType(1);
                transaction.add(R.id.quickadd_content, weiboFragment, "weibo");
            } else {
                transaction.show(weiboFragment);
            }
            if (contactFragment != null) {
                transaction.hide(contactFragment);
            }

            titleSwitcher.getActionView().setVisibility(View.INVISIBLE);
        }
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without reassigning these, showTab would find null fields after recreation and add a
        // second copy of each restored child.
        if (savedInstanceState != null) {
            // 恢复状态时重新取回已添加的Fragment
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            contactFragment = (ContactDescOrderFragment) fragmentManager.findFragmentByTag("contact");
            weiboFragment = (WeiboDescOrderFragment) fragmentManager.findFragmentByTag("weibo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.friends_main, null);
        titleSwitcher = (TitleLayoutSwitcher) rootView.findViewById(R.id.switcher);
        titleSwitcher.setMode(currentTab == 0 ? 1 : 2);
        titleSwitcher.setLeftTitle(getString(R.string.weibo_dropdownDividerTitle));
        titleSwitcher.enableRightTab();
        titleSwitcher.setRightTitle(getString(R.string.weibo_contact_dropdownDividerTitle));
        titleSwitcher.setActionIcon(R.drawable.ic_org_wzent_btn);

        titleSwitcher.getActionView().setOnClickListener(new TabClickListener(this));
        titleSwitcher.setExpandClickListener(new TabSwitchListener(this));
        titleSwitcher.setIncomeClickListener(new TabChangeListener(this));

        showTab(currentTab);

        return rootView;
    }

}
