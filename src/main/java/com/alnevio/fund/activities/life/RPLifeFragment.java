/*
 * Shows a page with a gradient header that animates a score, and a grid of items in four-column
 * groups under sticky headers. onCreateView wires the views and listeners, starts loadLifeList,
 * and then either binds the cached RPLifeInfo or posts a delayed refresh when nothing is cached.
 * bindInfo is the single entry point for data. It pads each list to whole rows, sizes the grid
 * from the padded list, hands the list to the adapter and starts the score animation. The loading
 * flag stops a second request from starting while one is running.
 */
package com.alnevio.fund.activities.life;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseFragment;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.api.usecase.life.RPLifeListUseCase;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.life.RPLifeInfo;
import com.alnevio.fund.data.model.life.RPLifeItem;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.adapter.BaseListAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@ValueAnnotation("R014")
public class RPLifeFragment extends BaseFragment
{
    private StickyGridHeadersGridView gridView;
    PullToRefreshScrollView refreshScrollView;
    private View headView;
    TextView scoreView;
    /**
     * The image loader and tag factory are set up in onCreate, which runs before onCreateView, so
     * they exist by the time the grid adapter's getView needs them.
     */
    private com.novoda.imageloader.core.ImageManager imageLoader;
    /**
     * Tags from this factory use a default drawable and a 50 dp square size; every real grid icon
     * gets one before loading.
     */
    private com.novoda.imageloader.core.model.ImageTagFactory defaultImage;
    /**
     * Five start/end colour pairs, one per score band. animateScore walks through pairs 0 up to
     * the band index, so the highest band (4) needs all five rows.
     */
    int[][] gradientColors = {
            {0xFFFF5050, 0xFFFFA43C},
            {0xFFFF6E00, 0xFFFFD048},
            {0xFF008CD8, 0xFF00D2A8},
            {0xFF6A40C8, 0xFF50B4FF},
            {0xFF6C30A4, 0xFFC874F0},
    };
    /**
     * Set to true when a request is sent; while it is true, loadLifeList does nothing.
     */
    boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getContext());
        defaultImage = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getContext(), R.drawable.icon_rp_life_grid_default);
        defaultImage.setWidth(AppUtils.dpToPx(getContext(), 50));
        defaultImage.setHeight(AppUtils.dpToPx(getContext(), 50));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflateView(inflater, R.layout.fragment_renpin_life);
        TitleLayout title = super.getTitleLayout();
        title.setCenterText("人品生活");
        title.setLeftText("");
        title.setRightText("人品排行榜");
        title.getRightLayout().setOnClickListener(new RPLifeRankClickListener(this));
        refreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.fragment_rp_life_root_view);
        gridView = (StickyGridHeadersGridView) view.findViewById(R.id.fragment_rp_life_grid);
        headView = view.findViewById(R.id.fragment_renpin_life_head_view);
        scoreView = (TextView) view.findViewById(R.id.fragment_renpin_lief_head_score);
        view.findViewById(R.id.fragment_renpin_lief_head_btn).setOnClickListener(new RPLifeOpenRPClickListener(this));
        refreshScrollView.setOnRefreshListener(new RPLifeRefreshListener(this));
        // The header starts on the lowest band's colours before any score is known, which matches
        // the first frame of animateScore.
        setHeadBackground(gradientColors[0][0], gradientColors[0][1]);
        gridView.setAreHeadersSticky(false);
        // adapter is a field initialised at construction, so it already exists here; it stays
        // empty until bindInfo gives it data.
        gridView.setAdapter(adapter);
        loadLifeList();
        // With no cached info, a runnable is posted to the scroll view 200 ms later. With cached
        // info, the grid and score are bound at once, and the request started above can still
        // replace them.
        if (ObjectCache.get(context, RPLifeInfo.class) == null) {
            refreshScrollView.postDelayed(new RPLifeRefreshRunnable(this), 200);
        } else {
            bindInfo(ObjectCache.get(getContext(), RPLifeInfo.class));
        }
        return view;
    }

    private final LifeGridAdapter adapter = new LifeGridAdapter();

    /**
     * Per-cell view cache kept in the cell's tag, so a recycled cell skips the findViewById calls.
     */
    private static final class LifeItemHolder
    {
        public ImageView icon;
        public TextView title;
        public ImageView point;
    }

    final class LifeGridAdapter extends BaseListAdapter<RPLifeItem> implements StickyGridHeadersSimpleAdapter
    {
        final RPLifeFragment outer = RPLifeFragment.this;
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            LifeItemHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(RPLifeFragment.this.getContext()).inflate(R.layout.list_item_rp_life_view, parent, false);
                holder = new LifeItemHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.list_item_life_icon);
                holder.title = (TextView) convertView.findViewById(R.id.list_item_life_title);
                holder.point = (ImageView) convertView.findViewById(R.id.list_item_life_point);
                convertView.setTag(holder);
            } else {
                holder = (LifeItemHolder) convertView.getTag();
            }
            RPLifeItem item = (RPLifeItem) getItem(position);
            // A disabled view does not perform clicks, so the listener attached below has no
            // effect on padding cells.
            convertView.setEnabled(item.autoId > 0);
            int visibility = (item.autoId > 0) ? View.VISIBLE : View.GONE;
            holder.title.setVisibility(visibility);
            holder.icon.setVisibility(visibility);
            holder.point.setVisibility(visibility);
            if (item.autoId > 0) {
                holder.title.setText(item.title);
                // This overrides the visibility set just above, so a real item shows the marker
                // only when flagPoint is true.
                holder.point.setVisibility(item.flagPoint ? View.VISIBLE : View.GONE);
                // The loader reads the image request from the view's tag, so the tag must be set
                // before load is called.
                holder.icon.setTag(defaultImage.build(item.icon, RPLifeFragment.this.getContext()));
                imageLoader.getLoader().load(holder.icon);
            }
            // 添加事件
            convertView.setOnClickListener(new RPLifeItemClickListener(this, item));
            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent)
        {
            TextView tv;
            if (convertView == null) {
                convertView = LayoutInflater.from(RPLifeFragment.this.getContext()).inflate(R.layout.list_item_rp_life_type, parent, false);
                tv = (TextView) convertView.findViewById(R.id.list_item_life_type);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }
            tv.setText(((RPLifeItem) getItem(position)).getTypeName());
            return convertView;
        }

        @Override
        public long getHeaderId(int position)
        {
            return ((RPLifeItem) getItem(position)).type;
        }
    }

    /**
     * Reset to the first band's start colour each time animateScore runs.
     */
    int startColor = 0;

    private void animateScore(int score)
    {
        int len;
        if (score < 400) {
            len = 0;
        } else if (score < 600) {
            len = 1;
        } else if (score < 800) {
            len = 2;
        } else if (score < 1000) {
            len = 3;
        } else {
            len = 4;
        }
        // Each array holds one colour per band reached, which is len + 1 entries.
        int[] start = new int[len + 1];
        int[] end = new int[len + 1];
        for (int i = 0; i <= len; i ++) {
            start[i] = gradientColors[i][0];
            end[i] = gradientColors[i][1];
        }
        startColor = gradientColors[0][0];
        // Only a score under 400 gives a single stop. The first pair is then repeated so that each
        // animator has two explicit values and stays on the first gradient.
        if (start.length == 1) {
            start = new int[] {gradientColors[0][0], gradientColors[0][0]};
            end = new int[] {gradientColors[0][1], gradientColors[0][1]};
        }
        ValueAnimator startAnim = ValueAnimator.ofInt(start);
        startAnim.setEvaluator(new ArgbEvaluator());
        startAnim.addUpdateListener(new RPLifeScoreAnimListener(this));

        ValueAnimator endAnim = ValueAnimator.ofInt(end);
        endAnim.setEvaluator(new ArgbEvaluator());
        endAnim.addUpdateListener(new RPLifeProgressAnimListener(this));

        ValueAnimator scoreAnim = ValueAnimator.ofInt(0, score);
        scoreAnim.addUpdateListener(new RPLifeTextAnimListener(this));

        // The duration set on the AnimatorSet applies to every child, so with playTogether the
        // colours and the number run in step for 2000 ms.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        animatorSet.playTogether(startAnim, endAnim, scoreAnim);
        animatorSet.start();
    }

    /**
     * Null info changes nothing, so the current grid and score stay. Life items come first and
     * privilege items second, and each list is padded on its own so that each group starts on a
     * fresh row.
     */
    final void bindInfo(RPLifeInfo info)
    {
        if (info != null) {
            List<RPLifeItem> list = new ArrayList<RPLifeItem>();
            list.addAll(padToGrid(info.lifeList));   // 生活状态栏
            list.addAll(padToGrid(info.privilegeList));  // 权益栏
            updateGridHeight(list);
            adapter.setData(list);
            animateScore(info.rpScore);
        }
    }

    private static List<RPLifeItem> padToGrid(List<RPLifeItem> grid)
    {
        List<RPLifeItem> result = new ArrayList<RPLifeItem>();
        if (grid == null || grid.isEmpty()) {
            return result;
        }
        result.addAll(grid);
        int paddingLen = 4 - grid.size() % 4;
        if (paddingLen != 4) {
            for (int i = 0; i < paddingLen; i++) {
                RPLifeItem item = new RPLifeItem();
                item.setType(grid.get(0).type);
                result.add(item);
            }
        }
        return result;
    }

    @SuppressWarnings("deprecation")
    final void setHeadBackground(int start, int end)
    {
        int[] colors = new int[2];
        colors[0] = start;
        colors[1] = end;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, colors);
        headView.setBackgroundDrawable(drawable);
    }

    private void updateGridHeight(List<RPLifeItem> list)
    {
        int row = 0;
        int head = 0;
        if (!list.isEmpty()) {
            Map<String, Integer> map = new HashMap<String, Integer>();
            for (RPLifeItem item : list) {
                Integer count = map.get(item.getTypeName());
                if (count == null) {
                    count = 1;
                } else {
                    count ++;
                }
                map.put(item.getTypeName(), count);
            }
            Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
            // Entries are removed as they are read; only their counts are needed.
            while (iterator.hasNext()) {
                head ++;
                int current = iterator.next().getValue();
                int d = current / 4;
                if (current % 4 != 0) {
                    d ++;
                }
                row += d;
                iterator.remove();
            }
            // head becomes the header count times the header height in pixels; the 14 dp is added
            // once, not once per header.
            head *= (int) getResources().getDimension(R.dimen.home_fragment_rp_life_item_type_height);
            row *= (int) (getResources().getDimension(R.dimen.home_fragment_rp_life_item_main_height) + 2f);
            head += AppUtils.dpToPx(getContext(), 14);
        }
        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.height = row + head;
        gridView.setLayoutParams(layoutParams);
    }

    final void loadLifeList()
    {
        // Guards against overlapping requests; loading is expected to be cleared by the subscriber
        // when the request ends. With no signed-in user no request is made and the refresh ends.
        if (!loading) {
            UserInfo user = UserSession.getInstance().getUserInfo();
            if (user != null) {
                loading = true;
                RPLifeListUseCase useCase = new RPLifeListUseCase(user.getUserId(), user.getToken());
                executeUseCase(useCase, new RPLifeSubscriber(this));
            } else {
                refreshScrollView.onRefreshComplete();
            }
        }
    }
}
