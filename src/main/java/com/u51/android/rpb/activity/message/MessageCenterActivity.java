/*
 * Shows the user's messages in a bottom-anchored RecyclerView, with pull-to-refresh to load more
 * and a toolbar action that scrolls back to the top. The lifecycle hooks build the screen in
 * stages: bindViews looks up the views, initLayout creates the presenter and clears the
 * new-message count, and initContent wires the adapter, observer, click and refresh listeners and
 * then starts the first load. The helper classes in this package keep a reference to this activity
 * and read its package-private fields to update the list when results arrive.
 */
package com.u51.android.rpb.activity.message;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.common.UrlUtil;
import com.alnevio.rpapi.model.cmd.bean.response.message.MessageEntity;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.ui.widget.RecyclerItemClickListener;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R;
import com.u51.android.rpb.message.MessageListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends TitleBarActivity {

    /**
     * Package-private so the observer, listeners and callbacks in this package can read these
     * views and state directly.
     */
    RecyclerView recyclerView;
    RelativeLayout emptyView;
    SwipeRefreshLayout refreshLayout;

    MessageAdapter adapter;
    MessageListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
    }

    @Override
    public final void initFromBundle(Bundle args) {
    }

    @Override
    public final void handleIntentData(Uri uri) {
        // Nothing to do.
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        recyclerView = (RecyclerView) findViewById(R.id.message_list);
        emptyView = (RelativeLayout) findViewById(R.id.message_empty);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.message_refresh);
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.user_message_center);
        titleToolbar.setToolbarActions(new ScrollToTopHelper(this, this));
    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        setOnClickById(R.id.latest_message);
    }

    @Override
    public final void initLayout() {
        super.initLayout();
        presenter = new MessageListPresenter(this);
        // Clears the unread counter as soon as the screen is set up, before the list has loaded.
        presenter.clearNewMsgCount();
    }

    /**
     * Needs bindViews to have set recyclerView and refreshLayout, and initLayout to have created
     * presenter; otherwise these calls would hit null fields.
     */
    @Override
    public final void initContent() {
        adapter = new MessageAdapter(this);
        // The observer is registered before the adapter is attached, so it receives every later
        // change notification.
        adapter.registerAdapterDataObserver(new MessageAdapterObserver(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the view anchored at the last item, the same end the
        // latest_message click scrolls to.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        adapter.notifyDataSetChanged();
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new NoticeClickListener(this))
        );
        // The first response replaces the adapter contents through MessageListCallback and
        // setItems.
        presenter.loadMessageList(new MessageListCallback(this));
        // The theme colours are set before the refresh listener is attached.
        refreshLayout.setColorSchemeColors(getThemeColors());
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public void onClick(int id) {
        super.onClick(id);
        // The count check avoids scrolling to index -1 on an empty list; with 5 items it scrolls
        // to position 4.
        if (id == R.id.latest_message && this.adapter.getItemCount() > 0) {
            recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public final void onResumeHook() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final String getPageName() {
        return "R017";
    }

    /**
     * Keeps its own list of messages in entities, and setItems replaces that whole list and
     * redraws, so rows are never added one at a time.
     */
    final class MessageAdapter extends RecyclerView.Adapter {

        List<MessageEntity> entities = new ArrayList<>();
        Context context;

        public MessageAdapter(Context context) {
            this.context = context;
        }

        /**
         * Returns null rather than throwing when the position is at or past the end (position 3
         * with 3 items gives null), so the binder and the click listener can skip such rows.
         */
        public final MessageEntity getItem(int position) {
            final int itemCount = getItemCount();
            if (itemCount > 0 && position < itemCount) {
                return entities.get(position);
            }
            return null;
        }

        /**
         * The position serves as the id, so ids follow positions whenever the list is replaced.
         */
        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        public final int getItemCount() {
            return entities != null ? entities.size() : 0;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageViewHolder viewHolder = (MessageViewHolder) holder;
            MessageEntity entity = getItem(position);
            if (entity != null) {
                // Reset on every bind so a recycled holder never keeps fake-bold text.
                viewHolder.titleView.getPaint().setFakeBoldText(false);
                viewHolder.titleView.setText(entity.getTitle());
                // The body is the message content joined with the localized read-more label by
                // UrlUtil.combine.
                viewHolder.contentView.setText(UrlUtil.combine(entity.getContent(), getString(R.string.user_message_read_more)));
                viewHolder.timeView.setText(entity.getTimeStr());
                ImageUtils.display(getAppContext(), entity.getPicurl(), viewHolder.picView);
                // The picture container and its mark are both hidden when the picture URL is null
                // or empty, though the image display call above still runs.
                viewHolder.picContainer.setVisibility(TextUtils.isEmpty(entity.getPicurl()) ? View.GONE : View.VISIBLE);
                viewHolder.picMark.setVisibility(TextUtils.isEmpty(entity.getPicurl()) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Copies the caller's entries into the existing list, so later changes to the caller's
         * list don't reach the adapter; a null list leaves the adapter empty.
         */
        public final void setItems(List<MessageEntity> entities) {
            this.entities.clear();
            if (entities != null) {
                this.entities.addAll(entities);
            }
            notifyDataSetChanged();
        }

        /**
         * Looks up the row's subviews once per inflated item, so each bind reuses them instead of
         * searching the layout again.
         */
        final class MessageViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            ImageView picView;
            TextView contentView;
            TextView timeView;
            View picContainer;
            ImageView picMark;

            public MessageViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.message_title);
                picView = (ImageView) itemView.findViewById(R.id.message_image);
                contentView = (TextView) itemView.findViewById(R.id.message_content);
                timeView = (TextView) itemView.findViewById(R.id.message_time);
                picContainer = itemView.findViewById(R.id.message_image_container);
                picMark = (ImageView) itemView.findViewById(R.id.message_image_mark);
            }
        }
    }
}
