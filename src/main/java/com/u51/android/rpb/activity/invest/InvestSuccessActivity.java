/*
 * Shows the result of an investment. The result arrives as JSON in the bundle's "info" string and
 * is parsed into InvestSuccessResponse. initContent hides all four state layouts, then shows the
 * one picked by the response's type and state and fills its title and tip views from the step
 * list. For type 1, state 0 it also requests home data, which InvestSuccessHomeCallback writes
 * into the progress view. The title bar's right action closes the page, and the expert button
 * opens a web page.
 */
package com.u51.android.rpb.activity.invest;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.common.UrlUtil;
import com.alnevio.json.JsonUtil;
import com.alnevio.route.action.link.Links;
import com.alnevio.rpapi.invest.InvestHomeApi;
import com.alnevio.rpapi.constants.H5Constants;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestStepsEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestSuccessResponse;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.u51.android.rpb.R;
import com.u51.android.rpb.ui.widget.RechargeProgressView;

import java.util.List;

/**
 * 投资结果页
 * 
 */
public class InvestSuccessActivity extends TitleBarActivity {
    /**
     * Alternative state layouts; initContent makes at most one of them visible.
     */
    View pendingLayout;
    View processingLayout;
    View stateOneLayout;
    View closedLayout;

    /**
     * Filled from steps 0 to 2 for type 1, state 0.
     */
    TextView step1Title;
    TextView step1Tip;
    TextView step2Title;
    TextView step2Tip;
    TextView step3Title;
    TextView step3Tip;
    TextView rpbTip;

    /**
     * Filled from steps 0 and 1 for type 2, state 0.
     */
    TextView type2Step1Title;
    TextView type2Step1Tip;
    TextView type2Step2Title;
    TextView type2Step2Tip;
    
    /**
     * For both types, the stateOne views serve state 1 and the stateTwo views serve state 2, each
     * filled from step 0.
     */
    TextView stateOneTitle;
    TextView stateOneTip;
    TextView stateTwoTitle;
    TextView stateTwoTip;
    
    Button expertButton;
    /**
     * Null until initFromBundle parses a result; initContent and onClick skip all response-driven
     * work while it is null.
     */
    InvestSuccessResponse response;
    RechargeProgressView rechargeProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_success);
    }

    @Override
    public final void bindViews() {
        super.bindViews();
        processingLayout = findViewById(R.id.layout_processing);
        pendingLayout = findViewById(R.id.layout_pending);
        closedLayout = findViewById(R.id.layout_closed);
        stateOneLayout = findViewById(R.id.layout_state_one);
        step1Title = (TextView)findViewById(R.id.tv_step1_title);
        step1Tip = (TextView)findViewById(R.id.tv_step1_tip);

        step2Tip = (TextView)findViewById(R.id.tv_step2_tip);
        step2Title = (TextView)findViewById(R.id.tv_step2_title);

        step3Tip = (TextView)findViewById(R.id.tv_step3_tip);
        step3Title = (TextView)findViewById(R.id.tv_step3_title);
        rpbTip = (TextView)findViewById(R.id.tv_rpb_tip);

        type2Step1Title = (TextView)findViewById(R.id.tv_type2_step1_title);
        type2Step1Tip = (TextView)findViewById(R.id.tv_type2_step1_tip);

        type2Step2Title = (TextView)findViewById(R.id.tv_type2_step2_title);
        type2Step2Tip = (TextView)findViewById(R.id.tv_type2_step2_tip);
        
        stateTwoTitle = (TextView)findViewById(R.id.tv_state_two_title);
        stateTwoTip = (TextView)findViewById(R.id.tv_state_two_tip);
        
        stateOneTitle = (TextView)findViewById(R.id.tv_state_one_title);
        stateOneTip = (TextView)findViewById(R.id.tv_state_one_tip);
        
        expertButton = (Button)findViewById(R.id.btn_expert);
        rechargeProgress = (RechargeProgressView)findViewById(R.id.recharge_progress);
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        // The bundle is dereferenced directly, so it must not be null; the TypeToken subclass
        // tells the parser to build InvestSuccessResponse.
        response = JsonUtil.fromJson(bundle.getString("info"), new InvestSuccessTypeToken(this));
    }

    /**
     * Intent URIs are ignored; the result comes from the bundle.
     */
    @Override
    public final void handleIntentData(Uri data) {

    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle(R.string.invest_success_title);
        titleToolbar.setRightText(R.string.invest_success_action);
        titleToolbar.setToolbarActions(new FinishClickListener(this, this));
    }

    @Override
    public final void bindListeners() {
        super.bindListeners();
        setOnClickById(R.id.btn_expert);
    }
    

    @Override
    public void onClick(int viewId) {
        super.onClick(viewId);
        // Only the expert button is handled, and only once a response exists; the URL comes from
        // the response, with RP_EXPERT_H5 given to UrlUtil.orDefault as the default.
        if (viewId == R.id.btn_expert && response != null) {
            String url = UrlUtil.orDefault(response.getExpertButtonUrl(), H5Constants.RP_EXPERT_H5.getUrl());
            Links.openUrl(getActivity(), url);
        }
    }
    
    /**
     * A null step leaves both views with the text they already have.
     */
    private static void fillStep(InvestStepsEntity step, TextView titleView, TextView tipView) {
        if (step != null) {
            titleView.setText(step.getTitle());
            tipView.setText(step.getTip());
        }
    }
    
    /**
     * Returns null for a null list or an out-of-range index. For example, type 1, state 0 with
     * only two steps leaves the step 3 views unchanged.
     */
    private static InvestStepsEntity getStep(List<InvestStepsEntity> steps, int index) {
        if (steps != null && index >= 0 && index < steps.size()) {
            return steps.get(index);
        }
        return null;
    }

    @Override
    public final void initContent() {

        // The progress view is set to step 2 before the response is checked, so this happens even
        // when no result was parsed.
        rechargeProgress.setStep(2);

        // 默认都是隐藏状态
        pendingLayout.setVisibility(View.GONE);
        processingLayout.setVisibility(View.GONE);
        closedLayout.setVisibility(View.GONE);
        stateOneLayout.setVisibility(View.GONE);

        // With a null response, all four layouts stay hidden and the expert button keeps its
        // layout visibility.
        if (response != null) {
            if (response.isShowButton()) {
                expertButton.setVisibility(View.VISIBLE);
            } else {
                expertButton.setVisibility(View.GONE);
            }

            List<InvestStepsEntity> steps = response.getSteps();
            // A null step list shows the processing layout with its layout-defined text, whatever
            // the type and state.
            if (steps == null) {
                // 默认布局
                processingLayout.setVisibility(View.VISIBLE);
            } else {
                // 按 type 和 state 显示对应布局
                int type = response.getType();
                // Example: type 2, state 1 shows stateOneLayout filled from step 0. A type other
                // than 1 or 2, or a state outside 0 to 2, leaves every layout hidden.
                if (type == 2) {
                    if (response.getState() == 0) {
                        pendingLayout.setVisibility(View.VISIBLE);
                        InvestStepsEntity step1 = getStep(steps, 0);
                        InvestStepsEntity step2 = getStep(steps, 1);
                        fillStep(step1, type2Step1Title, type2Step1Tip);
                        fillStep(step2, type2Step2Title, type2Step2Tip);
                    } else if (response.getState() == 1) {
                        stateOneLayout.setVisibility(View.VISIBLE);
                        InvestStepsEntity step1 = getStep(steps, 0);
                        fillStep(step1, stateOneTitle, stateOneTip);
                    } else if (response.getState() == 2) {
                        closedLayout.setVisibility(View.VISIBLE);
                        InvestStepsEntity step1 = getStep(steps, 0);
                        fillStep(step1, stateTwoTitle, stateTwoTip);
                    }
                } else if (type == 1) {
                    if (response.getState() == 0) {
                        processingLayout.setVisibility(View.VISIBLE);
                        InvestStepsEntity step1 = getStep(steps, 0);
                        InvestStepsEntity step2 = getStep(steps, 1);
                        InvestStepsEntity step3 = getStep(steps, 2);
                        fillStep(step1, step1Title, step1Tip);
                        fillStep(step2, step2Title, step2Tip);
                        fillStep(step3, step3Title, step3Tip);
                        
                        // rpbTip is shown only when the response carries non-empty text and is
                        // hidden otherwise.
                        if (!TextUtils.isEmpty(response.getRpbTip())) {
                            rpbTip.setText(response.getRpbTip());
                            rpbTip.setVisibility(View.VISIBLE);
                        } else {
                            rpbTip.setVisibility(View.GONE);
                        }
                        
                        // Only this branch requests home data; each run of initContent in this
                        // state starts another request, and its result sets the amount and date on
                        // rechargeProgress.
                        new InvestHomeApi().subscribePrimary(new InvestSuccessHomeCallback(this));
                        
                    } else if (response.getState() == 1) {
                        stateOneLayout.setVisibility(View.VISIBLE);
                        InvestStepsEntity step1 = getStep(steps, 0);
                        fillStep(step1, stateOneTitle, stateOneTip);
                    } else if (response.getState() == 2) {
                        closedLayout.setVisibility(View.VISIBLE);
                        InvestStepsEntity step1 = getStep(steps, 0);
                        fillStep(step1, stateTwoTitle, stateTwoTip);
                    }
                }
            }
        }
    }

}
