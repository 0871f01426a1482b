/*
 * Inflates a recharge progress row made of a line, an amount, a date and a step badge, and styles
 * them for step 1 or step 2. The colours are resolved once in init, and setStep is run there so
 * the view starts in step 1. setAmount and setDate wrap the given text in prefix and suffix
 * strings taken from resources.
 */
package com.u51.android.rpb.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.ui.ViewUtils;
import com.u51.android.rpb.R2;

public class RechargeProgressView extends LinearLayout {

    //活跃颜色
    private int activeColor;
    //未活跃颜色
    private int inactiveColor;
    /**
     * Defaults to 1, so init renders the inactive look.
     */
    private int step = 1;

    private TextView stepView;
    private TextView amountView;
    private TextView dateView;
    private View line;

    public RechargeProgressView(Context context) {
        super(context);
        init();
    }

    public RechargeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RechargeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ContextCompat.getColor(getContext(), R2.color.progress_active);
        LayoutInflater.from(getContext()).inflate(R2.layout.layout_recharge_progress, this);
        line = findViewById(R2.id.progress_line);
        amountView = (TextView) findViewById(R2.id.progress_amount);
        dateView = (TextView) findViewById(R2.id.progress_date);
        stepView = (TextView) findViewById(R2.id.progress_step);

        // Must be resolved before the setStep call below, because setStep reads these colours.
        activeColor = ContextCompat.getColor(getContext(), R2.color.progress_active);
        inactiveColor = ContextCompat.getColor(getContext(), R2.color.progress_inactive);

        //更新为当前状态
        setStep(step);
    }

    public final void setStep(int step) {
        // Values other than 1 and 2 are stored but change nothing on screen.
        this.step = step;
        if (this.step == 1) {
            // Step 1 passes a null layer paint to the line and the amount, and gives the badge the
            // inactive background and colour.
            ViewUtils.setLayerPaint(line, null);
            ViewUtils.setLayerPaint(amountView, null);
            stepView.setBackgroundResource(R2.drawable.progress_step_inactive);
            stepView.setTextColor(inactiveColor);
        } else if (this.step == 2) {
            // Step 2 tints the line and the amount with the active colour and switches the badge
            // to its active look.
            ViewUtils.setTintColor(line, activeColor);
            ViewUtils.setTintColor(amountView, activeColor);
            stepView.setBackgroundResource(R2.drawable.progress_step_active);
            stepView.setTextColor(activeColor);
        }
    }

    public final void setAmount(String amount) {
        // Builds prefix + amount + suffix from string resources; a null amount appears as the text
        // "null".
        amountView.setText(getResources().getString(R2.ErrorMessages.recharge_amount_prefix) + amount
                + getResources().getString(R2.ErrorMessages.recharge_amount_suffix));
    }

    public final void setDate(String date) {
        // Builds the date prefix followed by the date; a null date appears as "null".
        dateView.setText(getResources().getString(R2.ErrorMessages.recharge_date_prefix) + date);
    }
}
