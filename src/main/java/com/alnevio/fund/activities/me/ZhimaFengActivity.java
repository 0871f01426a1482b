/*
 * Shows a score on a progress view next to a fixed encouraging message. The score comes from the
 * "score" int extra and is replaced by the saved value when the activity is recreated. The title
 * bar gets a question icon with a ZhimaCreditClickListener, and tapping the progress view redraws
 * the same score.
 */
package com.alnevio.fund.activities.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.ZhimaProgressView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class ZhimaFengActivity extends UserInfoActivity implements View.OnClickListener {

    /**
     * Held as a float for setProgress, but both the extra and the saved state carry ints, so the
     * value is always whole.
     */
    private float score = 0;
    private ZhimaProgressView progressView;
    private TextView scoreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhima_rp);
        this.score = getIntent().getIntExtra("score", 0);
        // On recreation the saved value overrides the intent extra. Both sources give 0 when the
        // key is missing.
        if (savedInstanceState != null) {
            this.score = savedInstanceState.getInt("score");
        }

        TitleLayout titleLayout = super.getTitleLayout();
        titleLayout.setCenterText("芝麻分");
        titleLayout.setRightIcon(R.drawable.rp_icon_title_qustion);
        titleLayout.getRightLayout().setOnClickListener(new ZhimaCreditClickListener(this));

        progressView = (ZhimaProgressView) findViewById(R.id.ZhimaProgressView);
        scoreText = (TextView) findViewById(R.id.TextView_zhima_evaluate);

        showScore(score);
        progressView.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast loses nothing, because score only ever holds whole values here.
        outState.putInt("score", (int)score);
    }

    private void showScore(float score) {
        // The message is the same for every score; only the progress view depends on the value.
        scoreText.setText("太好了，你的信用状况极好，\n我们很愿意借钱给你，赶快申请吧！");
        progressView.setProgress(score);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ZhimaProgressView:
                showScore(score);
                break;
        }
    }
}
