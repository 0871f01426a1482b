/*
 * Full-screen dialog holding two WheelViews and a title bar, laid out from
 * rp_dialog_loan_month_fee. The constructor loads the layout, looks up the wheels and sets the
 * window to full screen width. The wheels are filled and wired by callers, through setupWheel and
 * the getters.
 */
package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.TitleLayout;
import com.alnevio.fund.widget.wheel.ArrayWheelAdapter;
import com.alnevio.fund.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间的Dialog
 */
public final class MonthFeeDialog extends Dialog {

    /**
     * Replaced by the lists passed to the constructor; setupWheel takes its items from its own
     * argument, not from these fields.
     */
    protected List<String> yearList = new ArrayList<String>();
    protected List<String> monthList = new ArrayList<String>();

    /**
     * 界面控件
     */
    private Context context;
    private WheelView yearWheel;
    private WheelView monthWheel;

    private TitleLayout titleLayout;

    public MonthFeeDialog(Context context, List<String> yearList, List<String> monthList) {
        // Content and views are set up in the constructor, so the getters return the wheels before
        // the dialog is first shown.
        super(context, R.style.RP_Custom_FullScreenDialog);
        this.context = context;
        this.yearList = yearList;
        this.monthList = monthList;
        setContentView(R.layout.rp_dialog_loan_month_fee);
        // A tap outside the dialog cancels it without running any confirm listener.
        setCanceledOnTouchOutside(true);

        yearWheel = (WheelView) findViewById(R.id.WheelView_Year);
        monthWheel = (WheelView) findViewById(R.id.WheelView_Month);
        titleLayout = (TitleLayout) findViewById(R.id.TitleLayout);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        // lp.gravity is set to BOTTOM after the setGravity call, and setAttributes below applies
        // lp.
        lp.gravity = Gravity.BOTTOM;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Zero dp converts to zero pixels, so lp.width equals the full screen width; a non-zero
        // margin would narrow it by that converted amount.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, metrics);
        lp.width = metrics.widthPixels - margin;
        window.setAttributes(lp);
    }

    /**
     * textSize is in sp; currentTime is the starting index into calendar; i is the gravity of the
     * rows. The selection is set on both the adapter and the wheel so the highlight and the
     * position agree.
     */
    public void setupWheel(WheelView calendarWheel, List<String> calendar, int textSize,
            int currentTime, int firstLabelOffsetDp, int labelOffsetDp, int i) {
        calendarWheel.setShadowMode(2);
        calendarWheel.setItemGravity(i);
        String[] items = new String[0];
        // toArray with a zero-length array returns a new String array sized to the list; an empty
        // list gives a wheel with no items.
        items = (String[]) calendar.toArray(items);
        ArrayWheelAdapter<String> arrayAdapter = new ArrayWheelAdapter<String>(context, items);
        arrayAdapter.setSelectedIndex(currentTime);
        calendarWheel.setFirstLabelOffset(firstLabelOffsetDp);
        calendarWheel.setLabelOffset(labelOffsetDp);
        calendarWheel.setAdapter(arrayAdapter);
        calendarWheel.setCurrentItem(currentTime);
        calendarWheel.setTextSize(textSize);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The dialog itself never calls setupWheel or attaches listeners, so callers use these getters
     * to fill the wheels and wire them up.
     */
    public TitleLayout getTitleLayout() {
        return this.titleLayout;
    }

    /**
     * 获取yearWheel
     * 
     * @return WheelView
     */
    public WheelView getYearWheel() {
        return yearWheel;
    }

    /**
     * 获取monthWheel
     * 
     * @return WheelView
     */
    public WheelView getMonthWheel() {
        return monthWheel;
    }
}
