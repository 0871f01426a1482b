/*
 * Shows the details of one recharge or withdrawal record and its progress steps. The record's id
 * and type come from the bundle or the URI, and onSaveInstanceState writes them back under the
 * same keys. onCreate calls showDetail once, then requests the detail through
 * InvestRecordDetailApi, with the type passed as the mode; InvestRecordDetailCallback gets the
 * result. showDetail hides every step container and then shows one layout chosen by the type and
 * the number of steps. bindStep draws one step's icon, title and tip according to its mark.
 */
package com.u51.android.rpb.activity.invest;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.rpapi.invest.InvestRecordDetailApi;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestRecordDetailRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordDetailResponse;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.u51.android.rpb.R;

import java.util.List;

public class InvestRecordDetailActivity extends TitleBarActivity {

    /**
     * Read by showDetail; nothing in this class assigns it, so until something sets it, showDetail
     * shows no content.
     */
    InvestRecordDetailResponse detail;
    private long autoId;
    private int recordType = 1;

    TextView titleView;

    TextView createTimeView;

    TextView amountView;

    /**
     * The group1 and singleContainer1 views form the recharge layout: three steps, or a single
     * step.
     */
    LinearLayout stepsLayout;
    ImageView group1Icon1;
    ImageView group1Icon2;
    ImageView group1Icon3;
    TextView group1Title1;
    TextView group1Title2;
    TextView group1Tip2;
    TextView group1Title3;
    TextView group1Tip3;
    RelativeLayout group1Container;

    ImageView singleIcon1;
    TextView singleTitle1;
    TextView singleTip1;
    RelativeLayout singleContainer1;


    /**
     * The group2 and singleContainer2 views form the withdrawal layout: two steps, or a single
     * step.
     */
    ImageView group2Icon1;
    ImageView group2Icon2;
    TextView group2Title1;
    TextView group2Tip1;
    TextView group2Title2;
    TextView group2Tip2;
    RelativeLayout group2Container;
    ImageView singleIcon2;
    TextView singleTitle2;
    TextView singleTip2;
    RelativeLayout singleContainer2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_record_detail);

        // With detail still null here, this call only hides the step containers and the content
        // layout until data arrives.
        showDetail();

        InvestRecordDetailRequest req = new InvestRecordDetailRequest();
        req.setAutoId(autoId);
        InvestRecordDetailApi investRecordDetailApi = new InvestRecordDetailApi(this);
        investRecordDetailApi.setData(req);
        investRecordDetailApi.setMode(recordType);
        investRecordDetailApi.subscribePrimary(new InvestRecordDetailCallback(this, this));
    }

    @Override
    public final void bindViews() {
        super.bindViews();

        titleView = (TextView) findViewById(R.id.tv_detail_title);
        createTimeView = (TextView) findViewById(R.id.tv_detail_time);
        amountView = (TextView) findViewById(R.id.tv_detail_amount);

        stepsLayout = (LinearLayout) findViewById(R.id.ll_detail_content);
        group1Icon1 = (ImageView) findViewById(R.id.iv_recharge_step1);
        group1Icon2 = (ImageView) findViewById(R.id.iv_recharge_step2);
        group1Icon3 = (ImageView) findViewById(R.id.iv_recharge_step3);
        group1Title1 = (TextView) findViewById(R.id.tv_recharge_step1_title);
        group1Title2 = (TextView) findViewById(R.id.tv_recharge_step2_title);
        group1Tip2 = (TextView) findViewById(R.id.tv_recharge_step2_tip);
        group1Title3 = (TextView) findViewById(R.id.tv_recharge_step3_title);
        group1Tip3 = (TextView) findViewById(R.id.tv_recharge_step3_tip);
        group1Container = (RelativeLayout) findViewById(R.id.rl_recharge_steps);
        singleIcon1 = (ImageView) findViewById(R.id.iv_recharge_single);
        singleTitle1 = (TextView) findViewById(R.id.tv_recharge_single_title);
        singleTip1 = (TextView) findViewById(R.id.tv_recharge_single_tip);
        singleContainer1 = (RelativeLayout) findViewById(R.id.rl_recharge_single);

        group2Icon1 = (ImageView) findViewById(R.id.iv_withdraw_step1);
        group2Icon2 = (ImageView) findViewById(R.id.iv_withdraw_step2);
        group2Title1 = (TextView) findViewById(R.id.tv_withdraw_step1_title);
        group2Tip1 = (TextView) findViewById(R.id.tv_withdraw_step1_tip);
        group2Title2 = (TextView) findViewById(R.id.tv_withdraw_step2_title);
        group2Tip2 = (TextView) findViewById(R.id.tv_withdraw_step2_tip);
        group2Container = (RelativeLayout) findViewById(R.id.rl_withdraw_steps);
        singleIcon2 = (ImageView) findViewById(R.id.iv_withdraw_single);
        singleTitle2 = (TextView) findViewById(R.id.tv_withdraw_single_title);
        singleTip2 = (TextView) findViewById(R.id.tv_withdraw_single_tip);
        singleContainer2 = (RelativeLayout) findViewById(R.id.rl_withdraw_single);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saved under the same keys initFromBundle reads, so a restored bundle rebuilds the same
        // request.
        outState.putLong("auto_id", autoId);
        outState.putInt("type", recordType);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        // getLong and getInt fall back to 0 when a key is missing. Type 0 matches neither branch
        // in showDetail, so no steps are shown and the amount color is not changed.
        autoId = bundle.getLong("auto_id");
        recordType = bundle.getInt("type");
    }

    @Override
    public final void handleIntentData(Uri data) {
        autoId = getQueryLong(data, "auto_id");
        recordType = getQueryInt(data, "type");
    }

    final void showDetail() {
        // Every container is hidden first, so calling this again never leaves a layout from an
        // earlier call visible next to the new one.
        group1Container.setVisibility(View.GONE);
        singleContainer1.setVisibility(View.GONE);

        group2Container.setVisibility(View.GONE);
        singleContainer2.setVisibility(View.GONE);

        stepsLayout.setVisibility(View.GONE);
        if (detail != null) {
            stepsLayout.setVisibility(View.VISIBLE);
            titleView.setText(detail.getTitle());
            createTimeView.setText(detail.getCreate_time());
            amountView.setText(detail.getAmount());

            List<InvestRecordDetailResponse.StepsEntity> stepsEntities = detail.getSteps();

            // Withdrawal: two or more steps use the first two in the two-step layout, and exactly
            // one step uses the single layout. An empty or null list shows no steps.
            if (recordType == 2) {
                amountView.setTextColor(0xFFD0021B);

                if (stepsEntities != null && stepsEntities.size() >= 2) {
                    group2Container.setVisibility(View.VISIBLE);
                    bindStep(stepsEntities.get(0), group2Icon1,
                            new int[]{R.drawable.ic_step_first_normal, R.drawable.ic_step_first_checked}, group2Title1, group2Tip1, true);
                    bindStep(stepsEntities.get(1), group2Icon2,
                            new int[]{R.drawable.ic_step_last_normal, R.drawable.ic_step_last_checked}, group2Title2, group2Tip2, true);
                } else if (stepsEntities != null && stepsEntities.size() == 1) {
                    singleContainer2.setVisibility(View.VISIBLE);
                    bindStep(stepsEntities.get(0), singleIcon2,
                            new int[]{R.drawable.ic_step_first_normal, R.drawable.ic_step_first_normal}, singleTitle2, singleTip2, false);
                }
            } else if (recordType == 1) {
                amountView.setTextColor(0xFF7ED321);

                // Recharge needs at least three steps for the grouped layout. Exactly two steps
                // matches neither branch, so no step container is shown, although the content
                // layout is visible.
                if (stepsEntities != null && stepsEntities.size() >= 3) {
                    group1Container.setVisibility(View.VISIBLE);
                    bindStep(stepsEntities.get(0), group1Icon1,
                            new int[]{R.drawable.ic_step_first_normal, R.drawable.ic_step_first_checked}, group1Title1, null, true);
                    bindStep(stepsEntities.get(1), group1Icon2,
                            new int[]{R.drawable.ic_step_middle_normal, R.drawable.ic_step_middle_checked}, group1Title2, group1Tip2, true);
                    bindStep(stepsEntities.get(2), group1Icon3,
                            new int[]{R.drawable.ic_step_last_normal, R.drawable.ic_step_last_checked}, group1Title3, group1Tip3, true);
                } else if (stepsEntities != null && stepsEntities.size() == 1) {
                    singleContainer1.setVisibility(View.VISIBLE);
                    // A single step uses the normal icon for both mark values, and changeColor is
                    // false, so its text ends in the primary text color.
                    bindStep(stepsEntities.get(0), singleIcon1,
                            new int[]{R.drawable.ic_step_first_normal, R.drawable.ic_step_first_normal}, singleTitle1, singleTip1, false);
                }
            }
        }
    }

    private void bindStep(InvestRecordDetailResponse.StepsEntity entity,
            ImageView iconView, int[] ids, TextView titleView, TextView tipView, boolean changeColor) {
        // A null step leaves its views untouched, so they keep their layout defaults or earlier
        // values.
        if (entity == null) {
            return;
        }

        if (iconView != null) {
            // A mark of 0 picks ids[0] and the first text colors; any other mark picks ids[1] and
            // the second colors. For example, mark 1 with changeColor true shows ids[1], a title
            // in 0xFF84C839 and a tip in 0xFF999999.
            if (entity.getMark() == 0) {
                iconView.setImageResource(ids[0]);
            } else {
                iconView.setImageResource(ids[1]);
            }
        }

        if (titleView != null) {
            titleView.setText(entity.getTitle());
            if (entity.getMark() == 0) {
                titleView.setTextColor(0xFF9B9B9B);
            } else {
                titleView.setTextColor(0xFF84C839);
            }
            // When changeColor is false, the color chosen by mark is replaced with the theme's
            // primary text color, so the mark then affects only the icon.
            if (!changeColor) {
                titleView.setTextColor(getPrimaryTextColor());
            }
        }

        if (tipView != null) {
            tipView.setText(entity.getTip());
            if (entity.getMark() == 0) {
                tipView.setTextColor(0xFFABABAB);
            } else {
                tipView.setTextColor(0xFF999999);
            }
            if (!changeColor) {
                tipView.setTextColor(getPrimaryTextColor());
            }
        }
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle("详情");
    }

    @Override
    public final void initContent() {

    }

    @Override
    public final void onResumeHook() {

    }
}
