/*
 * Shows a notice list with two tabs backed by two fixed adapters: onCreate builds the title
 * switcher with tab and back listeners, creates both adapters and starts the list on the recycle
 * adapter. Each adapter reports four rows and fills every row with the same date and message, so
 * the list content does not come from any data source. The adapters and the list are kept in
 * fields, where the tab listeners, which receive this activity, can reach them.
 */
package com.alnevio.fund.activities.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.widget.TitleLayoutSwitcher;

public class NoticeActivity extends UserInfoActivity
{
    final class FriendNoticeAdapter extends BaseAdapter
    {

        @Override
        public final int getCount()
        {
            // Fixed row count; getItem returns null and getItemId 0, so rows carry no data and
            // differ only by position.
            return 4;
        }

        @Override
        public final Object getItem(int i)
        {
            return null;
        }

        @Override
        public final long getItemId(int i)
        {
            return 0L;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewgroup)
        {
            // A new row is inflated on each call and the passed-in view is not reused; every row
            // gets the same text whatever its position.
            view = NoticeActivity.this.getLayoutInflater().inflate(R.layout.list_item_notice_rp, null);
            TextView dateView = (TextView)view.findViewById(R.id.TextView_Notice_Date);
            TextView textview = (TextView)view.findViewById(R.id.TextView_Notice_Msg);
            dateView.setText("2014-11-25");
            textview.setText("\u60A8\u7684\u597D\u53CB\u5C0F\u660E\u6210\u4E3A\u4F1A\u5458");
            return view;
        }

    }

    final class RecycleNoticeAdapter extends BaseAdapter
    {

        @Override
        public final int getCount()
        {
            return 4;
        }

        @Override
        public final Object getItem(int i)
        {
            return null;
        }

        @Override
        public final long getItemId(int i)
        {
            return 0L;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewgroup)
        {
            // Same row layout as the friend list, filled with a different fixed date and message.
            view = NoticeActivity.this.getLayoutInflater().inflate(R.layout.list_item_notice_rp, null);
            TextView dateView = (TextView)view.findViewById(R.id.TextView_Notice_Date);
            TextView textview = (TextView)view.findViewById(R.id.TextView_Notice_Msg);
            dateView.setText("2014-12-02");
            textview.setText("\u60A8\u56DE\u6536\u4E00\u7B14\u672C\u606F2390\u5143");
            return view;
        }

    }


    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notice_rp);
        TitleLayoutSwitcher titlelayoutswitcher = (TitleLayoutSwitcher)findViewById(R.id.TitleLayoutSwitcher_Notice);
        // Two click listeners from this activity go to the switcher's expand and income slots, and
        // the back listener goes to its left layout.
        titlelayoutswitcher.setMode(1);
        titlelayoutswitcher.setExpandClickListener(new TabOneClickListener(this));
        titlelayoutswitcher.setIncomeClickListener(new TabTwoClickListener(this));
        titlelayoutswitcher.setLeftBackIcon();
        titlelayoutswitcher.getLeftLayout().setOnClickListener(new BackClickListener(this));
        noticeList = (ListView)findViewById(R.id.ListView_Notice);
        recycleAdapter = new RecycleNoticeAdapter();
        friendAdapter = new FriendNoticeAdapter();
        // The recycle list is shown first; friendAdapter is created here but not attached to the
        // list.
        noticeList.setAdapter(recycleAdapter);
    }

    RecycleNoticeAdapter recycleAdapter;
    FriendNoticeAdapter friendAdapter;
    ListView noticeList;
}
