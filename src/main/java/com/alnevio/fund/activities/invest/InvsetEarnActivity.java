/*
 * Shows the user's accumulated earnings, switchable between 累计, 人品宝 and 存钱罐 through a drop-down
 * popup opened from the title. onCreate builds the popup, list and title, applies the default
 * type, and starts EarnLoadTask with the user id and token. selectedType is the shared state.
 * Choosing a popup row sets it, resets the arrow, refreshes the adapter, and redraws the amount
 * through updateProfit. updateProfit reads profitData and shows 0 while profitData is null.
 */
package com.alnevio.fund.activities.invest;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.push.PushEventLogger;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.widget.TitleLayout;

import java.text.DecimalFormat;

public class InvsetEarnActivity extends UserInfoActivity implements View.OnClickListener {
    
    DecimalFormat decimalFormat = new DecimalFormat("##,###,###,###,##0.00");
    
    private ListView listView;
    
    private TextView amountText;
    
    View popupContent;
    
    View emptyView;
    
    EarnAdapter adapter;
    
    public static long lastUpdateTime = 0;
    
    TitleLayout titleLayout;
    
    private PopupWindow popupWindow;
    
    private TextView totalProfitText;
    
    private TextView rpbProfitText;//人品宝
    
    private TextView potProfitText;//存钱罐
    
    private TextView profitLabel;
    
    /**
     * Holds one of the three type literals and starts as the total type.
     */
    String selectedType = "type_fund_total";
    
    /**
     * Drives the title arrow: true shows the up arrow and false the down arrow. Choosing a row
     * resets it to false.
     */
    boolean selectionChanged = false;
    
    com.alnevio.fund.data.model.invest.InvestInterestInfo profitData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_earn_activity);
        
        View popupLayout = getLayoutInflater().inflate(R.layout.titles_popup, null, false);  
        // The popup spans the full width, and its height follows its content.
        popupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupLayout.findViewById(R.id.row_total).setOnClickListener(this);  
        popupLayout.findViewById(R.id.row_rpb).setOnClickListener(this);  
        popupLayout.findViewById(R.id.row_pot).setOnClickListener(this);
        totalProfitText = (TextView) popupLayout.findViewById(R.id.icon_total);
        rpbProfitText = (TextView) popupLayout.findViewById(R.id.icon_rpb);
        potProfitText = (TextView) popupLayout.findViewById(R.id.icon_pot);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); 
        popupWindow.setAnimationStyle(R.style.pop_dialog_anim);  
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that the outside-touch setting above can dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new EarnPopupDismissListener(this));
        
        listView = (ListView) findViewById(R.id.asset_list);
        amountText = (TextView) findViewById(R.id.asset_sum);
        profitLabel = (TextView) findViewById(R.id.profit_label);
        popupContent = findViewById(R.id.popup_content);
        emptyView = findViewById(R.id.empty_view);
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setGrayStyle();
        titleLayout.setCenterText("累计收益");
        titleLayout.setLeftIcon(R.drawable.title_close);
        titleLayout.getLeftLayout().setOnClickListener(new EarnButtonListener(this));
        titleLayout.getCenterText().setOnClickListener(new EarnTitleClickListener(this));
        // Must run after titleLayout and the three icon views are looked up, because applyType
        // writes to both.
        applyType("type_fund_total", selectionChanged);
        adapter  = new EarnAdapter(this);
        // The observer is attached before the first notifyDataSetChanged, so it sees the initial
        // empty state.
        adapter.registerDataSetObserver(new EarnEmptyObserver(this));
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        AccountInfo accoutInfo = AppServices.getInstance().getAccountInfo();
        new EarnLoadTask(this).start(new String[]{accoutInfo.getUserId(), accoutInfo.getToken()});
    }
    
    /**
     * The first call drops the popup below the anchor. While it is already showing, it is instead
     * resized to full width and 121dp high. Either way the content view is made visible and plays
     * the drop-down animation.
     */
    public void showPopupWindow(View anchorView){  
        if(!popupWindow.isShowing()){  
            popupWindow.showAsDropDown(anchorView, 0, 0);  
        } else {  
            popupWindow.update(anchorView, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 121));  
        }  
        popupContent.setVisibility(View.VISIBLE);
        Animation anima = AnimationUtils.loadAnimation(this, R.anim.actionbar_drop_down);
        popupContent.startAnimation(anima);
    }
    
    /**
     * Sets the title text and arrow, and shows only the check icon of the chosen row. A type other
     * than the three literals changes nothing.
     */
    final void applyType(String type, boolean checked) {
        // 依据选择的类型不同设置Title 。
        if (type == "type_fund_total") {
            titleLayout.setCenterText("累计收益");
            titleLayout.getArrowView().setImageResource(checked ? R.drawable.title_arrow_up : R.drawable.title_arrow_down);
            totalProfitText.setVisibility(View.VISIBLE);
            rpbProfitText.setVisibility(View.GONE);
            potProfitText.setVisibility(View.GONE);
        } else if (type == "type_fund_rpb") {
            titleLayout.setCenterText("人品宝收益");
            titleLayout.getArrowView().setImageResource(checked ? R.drawable.title_arrow_up : R.drawable.title_arrow_down);
            totalProfitText.setVisibility(View.GONE);
            rpbProfitText.setVisibility(View.VISIBLE);
            potProfitText.setVisibility(View.GONE);
        } else if (type == "type_fund_pot") {
            titleLayout.setCenterText("存钱罐收益");
            titleLayout.getArrowView().setImageResource(checked ? R.drawable.title_arrow_up : R.drawable.title_arrow_down);
            totalProfitText.setVisibility(View.GONE);
            rpbProfitText.setVisibility(View.GONE);
            potProfitText.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Picks the total, 人品宝 or 存钱罐 figure for the type, or 0 when profitData is null, and sets the
     * matching label. With the grouping pattern, 1234567.5 is shown as "1,234,567.50".
     */
    public final void updateProfit(String type) {
        double profit = 0;
        if (profitData != null) {
            if (type == "type_fund_total") {
                profit = profitData.getTotalEarn();
            } else if (type == "type_fund_rpb") {
                profit = profitData.getRpbTotalEarn();
            } else if (type == "type_fund_pot") {
                profit = profitData.getPotTotalEarn();
            }
        }
        if (type == "type_fund_total") {
            profitLabel.setText("累计收益(元)");
        } else if (type == "type_fund_rpb") {
            profitLabel.setText("人品宝收益(元)");
        } else if (type == "type_fund_pot") {
            profitLabel.setText("存钱罐收益(元)");
        }
        amountText.setText(decimalFormat.format(profit));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each row handles the tap the same way. It logs its event, closes the popup, and stores
        // the type. It then updates the title, refreshes the adapter, and redraws the amount, in
        // that order.
        if (id == R.id.row_total) {
            PushEventLogger.logEvent(this, "R002", "RP011");

            if (popupWindow.isShowing()) {  
                popupWindow.dismiss();  
            }
            selectedType = "type_fund_total";
            selectionChanged = false;
            applyType(selectedType, selectionChanged);
            adapter.notifyDataSetChanged();
            adapter.refresh();
            updateProfit(selectedType);
        } else if (id == R.id.row_rpb) {
            PushEventLogger.logEvent(this, "R002", "RP012");

            if (popupWindow.isShowing()) {  
                popupWindow.dismiss();  
            }  
            selectedType = "type_fund_rpb";
            selectionChanged = false;
            applyType(selectedType, selectionChanged);
            adapter.notifyDataSetChanged();
            adapter.refresh();
            updateProfit(selectedType);
        } else if (id == R.id.row_pot) {
            PushEventLogger.logEvent(this, "R002", "RP013");

            if (popupWindow.isShowing()) {  
                popupWindow.dismiss();  
            }  
            selectedType = "type_fund_pot";
            selectionChanged = false;
            applyType(selectedType, selectionChanged);
            adapter.notifyDataSetChanged();
            adapter.refresh();
            updateProfit(selectedType);
        }
    }
}
