/*
 * Test menu screen that shows ten labelled, randomly coloured tiles in a two-column vertical
 * staggered grid. Touches pass through RecyclerItemClickListener to MenuItemClickListener, which
 * picks an action by tile position, so the order of the addItem calls in onCreate decides what
 * each tile does. The testActivity field exposes this instance to those helper classes.
 */
package com.u51.android.rpb.activity.test;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnevio.common.ListUtil;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.ui.widget.RecyclerItemClickListener;
import com.github.lzyzsd.randomcolor.RandomColor;
import com.u51.android.rpb.R;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends TitleBarActivity {

    /**
     * Null until onCreate assigns it; the listener classes read it only when a tile or button is
     * pressed.
     */
    TestActivity testActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        testActivity = this;

        setContentView(R.layout.activity_test);
        titleToolbar.setTitle("测试");


        // 创建Item点击监听器
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new MenuItemClickListener(this)));
        StaggeredGridLayoutManager staggeredGridLayoutManager = new 
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new TextListAdapter(this);
        recyclerView.setAdapter(adapter);

        // Positions 0 to 9 follow this order and must match the branches in
        // MenuItemClickListener.onItemClick. For example, the seventh label, choose bank card, is
        // position 6, which requests the card list.
        adapter.addItem(getString(R.string.support_bank));
        adapter.addItem("选择城市");
        adapter.addItem("身份认证");
        adapter.addItem("新增银行卡");
        adapter.addItem("充值");
        adapter.addItem("取现");
        adapter.addItem("选择银行卡");
        adapter.addItem("打开网页");
        adapter.addItem("验证交易密码");
        adapter.addItem("银行卡管理");
    }

    /**
     * Holds a list of labels and a colors array of the same length. addItem rebuilds colors so the
     * two never differ in size, which onBindViewHolder relies on when it indexes colors by
     * position.
     */
    final class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

        Context context;
        private int[] colors;
        private List<String> items = new ArrayList<String>();

        public TextListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TextViewHolder(LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final void onBindViewHolder(TextViewHolder holder, int position) {
            String item = ListUtil.getOrNull(items, position);

            holder.textView.setText(item);
            holder.textView.setTextColor(Color.WHITE);
            holder.textView.setBackgroundColor(colors[position]);
        }

        @Override
        public final int getItemCount() {
            return ListUtil.size(items);
        }


        /**
         * Appends the label, then draws a fresh random colour for every item, not just the new
         * one, so all tiles change colour on each call. The ten calls in onCreate draw 1+2+…+10 =
         * 55 colours, and notifyDataSetChanged then rebinds every visible tile.
         */
        public final void addItem(String item) {
            items.add(item);

            RandomColor randomColor = new RandomColor();

            int count = items.size();

            if (count <= 0) {
                throw new IllegalArgumentException("count must be greater than 0");
            }

            int[] colors = new int[count];

            for (int i = 0; i < count; i++) {
                colors[i] = randomColor.randomColor();
            }

            this.colors = colors;

            notifyDataSetChanged();
        }


        final class TextViewHolder extends RecyclerView.ViewHolder {

            TextView textView;

            public TextViewHolder(View itemView) {
                super(itemView);
                // android.R.id.text1 is the single TextView in
                // android.R.layout.simple_list_item_1, which onCreateViewHolder inflates.
                textView = (TextView) itemView.findViewById(android.R.id.text1);
            }
        }

    }


    private TextListAdapter adapter;

    @Override
    public final void bindViews() {
        super.bindViews();
        recyclerView = (RecyclerView) findViewById(R.id.test_list);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {

    }

    @Override
    public final void handleIntentData(Uri data) {

    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public final void initContent() {

    }

    RecyclerView recyclerView;

}
