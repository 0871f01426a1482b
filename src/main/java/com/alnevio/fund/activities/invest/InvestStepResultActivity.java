/*
 * Shows the result screen for an operation whose outcome arrives as a serialized
 * InvestRecstStepInfo in the launching intent. onCreate hides the four result panels and then
 * reveals one chosen by the record's type (1 or 2, labelled recharge and withdrawal in the branch
 * comments) and state (0, 1 or 2); other values leave all four hidden. The step list is sorted in
 * place by step order and bound by index into title/tip pairs, and a type-1 success also fills
 * rate texts from cached home-page data. The optional expert button opens an H5 page, adding the
 * session's user id and token only when the target host belongs to the API host.
 */
package com.alnevio.fund.activities.invest;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.InvestRecstStepInfo;
import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 投资步骤结果页面
 */
public class InvestStepResultActivity extends UserInfoActivity implements
        View.OnClickListener
{
    /**
     * Each group of title/tip views belongs to one result panel: the type-2 success panel, the
     * type-1 success panel, the fail panel and the in-progress panel.
     */
    private TextView quxianStep1Tip, quxianStep1Title, quxianStep2Tip, quxianStep2Title, chongziStep1Title,
            chongziStep1Tip, chongziStep2Title, chongziStep2Tip, chongziStep3Title, chongziStep3Tip,
            rpbTipText, failStep1Title, failStep1Tip, ingStep1Title, ingStep1Tip, feepotText,
            annualRateText;
    private ImageView tuxianImage;
    private Button expertButton;

    private View quxianOkLayout, chongziOkLayout, failLayout, ingLayout;

    /**
     * Stays null when the intent has no extras, so every later use either checks it or runs only
     * after stepsInfoList has been read from it.
     */
    InvestRecstStepInfo stepInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // Read before setContentView; the key "step_which" must match what the launcher puts
            // in the extras.
            stepInfo = (InvestRecstStepInfo) bundle.getSerializable("step_which");
        }

        setContentView(R.layout.activity_invest_step_result);
        super.initTitle();
        {
            TitleLayout titleLayout = super.getTitleLayout();
            titleLayout.setCenterText("结果详情");
            titleLayout.setRightText("完成");
            // The listener is set on the whole right-hand layout, so a tap anywhere in that area
            // counts, not only on the "完成" text.
            titleLayout.getRightLayout().setOnClickListener(new FinishClickListener(this));
            titleLayout.getRightText()
                    .setTextColor(0xff6cb4ff);
        }

        quxianOkLayout = findViewById(R.id.LinearLayout_Invest_Result_Quxian_OK);
        chongziOkLayout = findViewById(R.id.LinearLayout_Invest_Result_Chongzi_OK);
        ingLayout = findViewById(R.id.LinearLayout_Invest_Result_Ing);
        failLayout = findViewById(R.id.LinearLayout_Invest_Result_Fail);

        chongziStep1Title = (TextView) findViewById(R.id.Textview_Title_Chongzi_Ok_Step1);
        chongziStep1Tip = (TextView) findViewById(R.id.Textview_Tip_Chongzi_Ok_Step1);
        chongziStep2Title = (TextView) findViewById(R.id.Textview_Title_Chongzi_Ok_Step2);
        chongziStep2Tip = (TextView) findViewById(R.id.Textview_Tip_Chongzi_Ok_Step2);
        chongziStep3Title = (TextView) findViewById(R.id.Textview_Title_Chongzi_Ok_Step3);
        chongziStep3Tip = (TextView) findViewById(R.id.Textview_Tip_Chongzi_Ok_Step3);
        rpbTipText = (TextView) findViewById(R.id.TextView_Rpb_Tip);

        quxianStep1Title = (TextView) findViewById(R.id.Textview_Title_Quxian_Ok_Step1);
        quxianStep1Tip = (TextView) findViewById(R.id.Textview_Tip_Quxian_Ok_Step1);
        quxianStep2Title = (TextView) findViewById(R.id.Textview_Title_Quxian_Ok_Step2);
        quxianStep2Tip = (TextView) findViewById(R.id.Textview_Tip_Quxian_Ok_Step2);

        ingStep1Title = (TextView) findViewById(R.id.Textview_Title_Ing_Step1);
        ingStep1Tip = (TextView) findViewById(R.id.Textview_Tip_Ing_Step1);

        failStep1Title = (TextView) findViewById(R.id.Textview_Title_Fail_Step1);
        failStep1Tip = (TextView) findViewById(R.id.Textview_Tip_Fail_Step1);

        tuxianImage = (ImageView) findViewById(R.id.ImageView_Tuxian);
        feepotText = (TextView) findViewById(R.id.TextView_Feepot);
        annualRateText = (TextView) findViewById(R.id.TextView_Feerpb);

        expertButton = (Button) findViewById(R.id.Button_Expert);

        // All panels start hidden so that the branches below show at most one. An unknown type or
        // state shows none of them.
        quxianOkLayout.setVisibility(View.GONE);
        chongziOkLayout.setVisibility(View.GONE);
        ingLayout.setVisibility(View.GONE);
        failLayout.setVisibility(View.GONE);

        // The listener is attached only when the button is shown, so onClick can be reached only
        // with an expert config whose isShowButton() is true.
        if (stepInfo != null && stepInfo.getExpertButton() != null
                && stepInfo.getExpertButton().isShowButton())
        {
            expertButton.setVisibility(View.VISIBLE);
            expertButton.setOnClickListener(this);
        }
        else
        {
            expertButton.setVisibility(View.GONE);
        }

        List<InvestRecstStepInfo.StepsInfo> stepsInfoList = null;
        if (stepInfo != null)
        {
            stepsInfoList = stepInfo.getStepsInfoList();
        }

        // A null list, which includes a null stepInfo, falls back to the type-1 success panel with
        // no step binding, so its views keep their layout text. In the branches below the list is
        // non-null, so stepInfo is non-null too.
        if (stepsInfoList == null)
        {
            chongziOkLayout.setVisibility(View.VISIBLE);
        }
        else if (stepInfo.getType() == 2)
        {// 取现步骤
            if (stepsInfoList != null)
            {
                // Sorting changes the list held by stepInfo itself. After sorting, index 0 is the
                // lowest step. For example, steps [2, 1] become [1, 2], so the first title/tip
                // pair shows step 1.
                Collections.sort(stepsInfoList, new StepComparator());

                if (stepInfo.getState() == 0)
                {// 取现成功
                    quxianOkLayout.setVisibility(View.VISIBLE);
                    // getStepAt returns null past the end of the list and bindStepView skips
                    // nulls. A one-element list fills only the first pair, and the second pair
                    // keeps its layout text.
                    InvestRecstStepInfo.StepsInfo step1 = getStepAt(stepsInfoList, 0);
                    InvestRecstStepInfo.StepsInfo step2 = getStepAt(stepsInfoList, 1);
                    bindStepView(step1, quxianStep1Title, quxianStep1Tip);
                    bindStepView(step2, quxianStep2Title, quxianStep2Tip);
                }
                else if (stepInfo.getState() == 1)
                {// 取现失败
                    failLayout.setVisibility(View.VISIBLE);
                    InvestRecstStepInfo.StepsInfo step1 = getStepAt(stepsInfoList, 0);
                    bindStepView(step1, failStep1Title, failStep1Tip);

                }
                else if (stepInfo.getState() == 2)
                {// 处理中
                    ingLayout.setVisibility(View.VISIBLE);
                    InvestRecstStepInfo.StepsInfo step1 = getStepAt(stepsInfoList, 0);
                    InvestRecstStepInfo.StepsInfo step2 = getStepAt(stepsInfoList, 1);
                    bindStepView(step1, ingStep1Title, ingStep1Tip);

                }
            }
        }
        else if (stepInfo.getType() == 1)
        {// 充值
            // Safe without a null check because the first branch already handled a null list.
            Collections.sort(stepsInfoList, new StepComparator());
            if (stepInfo.getState() == 0)
            {// 充值成功
                chongziOkLayout.setVisibility(View.VISIBLE);
                InvestRecstStepInfo.StepsInfo step1 = getStepAt(stepsInfoList, 0);
                InvestRecstStepInfo.StepsInfo step2 = getStepAt(stepsInfoList, 1);
                InvestRecstStepInfo.StepsInfo step3 = getStepAt(stepsInfoList, 2);
                bindStepView(step1, chongziStep1Title, chongziStep1Tip);
                bindStepView(step2, chongziStep2Title, chongziStep2Tip);
                bindStepView(step3, chongziStep3Title, chongziStep3Tip);
                // The tip view is shown only for a non-empty tip; otherwise it is removed from
                // layout.
                if (!StringUtils.isEmpty(stepInfo.getRpbTip()))
                {
                    rpbTipText.setText(StringUtils.nullToEmpty(stepInfo.getRpbTip()));
                    rpbTipText.setVisibility(View.VISIBLE);
                }
                else
                {
                    rpbTipText.setVisibility(View.GONE);
                }

                // 显示七日年化收益,无缓存数据时使用默认值
                String strRpb = "4.30";
                String strFeepot = "7.10";
                UserDataCache cache = new UserDataCache(this);
                InvestHomePageInfo hpInfo = cache.getInvestHomePageInfo();
                // Both defaults are replaced only when the cache has home-page info and that info
                // has a page-two part. If either is missing, the hard-coded strings are shown.
                if (hpInfo != null)
                {
                    InvestHomePageInfo.PageTwoInfo pageTwoInfo = hpInfo.getPageTwoInfo();
                    if (pageTwoInfo != null)
                    {
                        strRpb = pageTwoInfo.getFeerpbText();
                        // The cached feepot number is formatted with digit grouping, while the rpb
                        // text is used exactly as the cache gives it.
                        strFeepot = NumberFormatUtil.formatWithGrouping(pageTwoInfo.getFeepot());

                    }
                }

                // Only the feepot value gets a "%" appended. The rpb string gets just a prefix, so
                // any unit must already be part of its text.
                feepotText.setText("七日年化" + strFeepot + "%");
                annualRateText.setText("年化" + strRpb);
                // Posting queues the runnable on the UI thread to run after onCreate returns, not
                // inline.
                tuxianImage.post(new NoopRunnable(this));
            }
            else if (stepInfo.getState() == 1)
            {// 充值失败
                failLayout.setVisibility(View.VISIBLE);
                InvestRecstStepInfo.StepsInfo step1 = getStepAt(stepsInfoList, 0);
                bindStepView(step1, failStep1Title, failStep1Tip);
            }
            else if (stepInfo.getState() == 2)
            {// 充值进行中
                ingLayout.setVisibility(View.VISIBLE);

                InvestRecstStepInfo.StepsInfo step1 = getStepAt(stepsInfoList, 0);
                bindStepView(step1, ingStep1Title, ingStep1Tip);
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // Reports the click to the tracing agent before any handling, for every view that uses
        // this listener.
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.Button_Expert)
        {
            if (stepInfo != null)
            {
                int type = stepInfo.getType();
            }
            // Used only when the expert config gives no non-empty URL.
            String strExpertUrl = ApiUrls.u51Host + "/51rp/h5/rp-expert/index.html";
            String strH5Url = null;
            List<NameValuePair> params = new ArrayList<NameValuePair>();

            if (stepInfo != null && stepInfo.getExpertButton() != null
                    && !StringUtils.isEmpty(stepInfo.getExpertButton().getUrl()))
            {
                strExpertUrl = stepInfo.getExpertButton().getUrl();
            }

            UserInfo u = UserSession.getInstance().getUserInfo();
            // Credentials are added only for a logged-in user and a URL on the API host or one of
            // its subdomains. A server-supplied URL on any other host gets no userid or token.
            if (u != null && isApiHostUrl(strExpertUrl))
            {
                params.add(new BasicNameValuePair("userid", u.getUserId()));
                params.add(new BasicNameValuePair("token", u.getToken()));
            }

            // Navigation happens only when the built URL is non-empty. The extras below are the
            // keys CommH5Activity reads for URL, title and back behaviour.
            strH5Url = HttpHelper.buildUrl(strExpertUrl, params);

            if (!StringUtils.isEmpty(strH5Url))
            {
                Intent intent = new Intent();
                intent.setClass(context, CommH5Activity.class);
                intent.putExtra("key_url", strH5Url);
                intent.putExtra("title", "人品专家");
                intent.putExtra("back_key_finish", 1);
                startActivity(intent);
            }
        }
    }

    /**
     * Raw Comparator with unchecked casts. Every list element must be a StepsInfo with a non-null
     * getStep(), or the sort throws. The order is the natural order of the step value.
     */
    final class StepComparator implements
            Comparator
    {
        @Override
        public final int compare(Object o, Object o1)
        {
            InvestRecstStepInfo.StepsInfo stepsInfo = (InvestRecstStepInfo.StepsInfo) o;
            InvestRecstStepInfo.StepsInfo otherStepsInfo = (InvestRecstStepInfo.StepsInfo) o1;
            return stepsInfo.getStep().compareTo(otherStepsInfo.getStep());
        }
    }

    /**
     * Compares hosts without regard to case, using Locale.US so device locale rules cannot change
     * the lowercasing. If the API host is "h", then "h" and "x.h" match, but "xh" does not, thanks
     * to the leading dot. A URL with no host, or an API host that cannot be parsed, returns false.
     */
    private static boolean isApiHostUrl(String url)
    {
        String apiHost = Uri.parse(String.valueOf(ApiUrls.u51Host)).getHost();
        String host = Uri.parse(url).getHost();
        if (apiHost == null || host == null)
        {
            return false;
        }
        apiHost = apiHost.toLowerCase(Locale.US);
        host = host.toLowerCase(Locale.US);
        return host.equals(apiHost) || host.endsWith("." + apiHost);
    }

    /**
     * Does nothing for a null step, leaving the views as they were. A null title or tip becomes an
     * empty string.
     */
    private static void bindStepView(InvestRecstStepInfo.StepsInfo stepsInfo, TextView textview1,
            TextView textview2)
    {
        if (stepsInfo != null)
        {
            textview1.setText(StringUtils.nullToEmpty(stepsInfo.getTitle()));
            textview2.setText(StringUtils.nullToEmpty(stepsInfo.getTip()));
        }
    }

    /**
     * Bounds-checked lookup. A null list, a negative index or an index at or past the size all
     * return null instead of throwing.
     */
    private static InvestRecstStepInfo.StepsInfo getStepAt(List<InvestRecstStepInfo.StepsInfo> list,
            int i)
    {
        if (list != null && (i >= 0 && i < list.size()))
        {
            return list.get(i);
        }
        else
        {
            return null;
        }
    }
}
