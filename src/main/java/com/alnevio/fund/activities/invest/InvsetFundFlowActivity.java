/*
 * Shows the fund-flow records for one of three fund types (total, 人品宝, 存钱罐), together with a
 * header that summarises the assets. fundType comes from the "fundtype" extra or the default, and
 * a drop-down popup on the title switches it. refreshData redraws the header from flowData. It
 * then starts FundFlowLoadTask with the page counter for the current type and a type index. Each
 * type keeps its own page counter and has-more flag. Two further popups show an info image for 存钱罐
 * and a fixed tip about 理财金.
 */
package com.alnevio.fund.activities.invest;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.push.PushEventLogger;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.widget.TitleLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.DecimalFormat;

public class InvsetFundFlowActivity extends UserInfoActivity implements View.OnClickListener {
    
    View potTipRow;
    
    String fundType = "type_fund_total";
    
    boolean selectionChanged = false;
    
    /**
     * Read by refreshData and showIeFundPotWindow; while it is null, every capital in the header
     * is shown as 0.
     */
    com.alnevio.fund.data.model.invest.InvestFlowInfo flowData;
    
    TextView incomeText;
    
    DecimalFormat decimalFormat = new DecimalFormat("##,###,###,###,##0.00");
    
    /**
     * Always shows a sign: 12.5 becomes "+12.50" and -3 becomes "-3.00".
     */
    DecimalFormat signedDecimalFormat = new DecimalFormat("+##,###,###,###,##0.00;-##,###,###,###,##0.00");

    private TextView totalOptionView;
    
    private TextView rpbOptionView;
    
    private TextView potOptionView;
    
    private TextView totalOptionLabel;
    
    private TextView rpbOptionLabel;
    
    private TextView potOptionLabel;
    
    TextView potBarView;
    
    TextView rpbBarView;
    
    TextView potAssetText;
    /** 人品宝资产 */
    TextView rpbAssetText;
    
    TextView totalAssetText;
    
    TextView potIncomeText;
    
    TextView potNoteText;
    
    /**
     * Shown only in total mode; the 人品宝 and 存钱罐 modes share secondaryTabView instead.
     */
    private View totalTabView;
    
    private View secondaryTabView;
    
    TextView totalValueText;
    
    View emptyView;
    
    PullToRefreshListView flowListView;
    
    TitleLayout titleLayout;
    
    FundFlowAdapter adapter;
    
    private PopupWindow typePopup;
    
    View typePopupContent;
    
    ImageView ieTipIcon;

    TextView footerText;


    private ImageView potInfoIcon;

    private PopupWindow potPopup;

    private PopupWindow iePopup;
    
    private TextView ieTipText;
    
    /**
     * Each type has its own page counter starting at 1, so switching types does not reset the
     * other types' pages. refreshData picks the counter that matches fundType.
     */
    int totalPageIndex = 1;
    
    int potPageIndex = 1;
    
    int rpbPageIndex = 1;
    
    /**
     * One has-more flag per type, all false at first.
     */
    boolean hasMoreTotal = false;
    
    boolean hasMoreRpb = false;
    
    boolean hasMorePot = false;

    private View ieTipAnchor;
    
    /**
     * Unlike the earnings screen, types here are compared with equals. fundType is never null: a
     * missing or null "fundtype" extra keeps the default.
     */
    final void applyType(String type, boolean checked) {
        // 依据选择的类型不同设置Title 。
        if (type.equals("type_fund_total")) {
            titleLayout.setCenterText("总资产流水");
            titleLayout.getArrowView().setImageResource(checked ? R.drawable.title_arrow_up : R.drawable.title_arrow_down);
            totalOptionView.setVisibility(View.VISIBLE);
            rpbOptionView.setVisibility(View.GONE);
            potOptionView.setVisibility(View.GONE);
            // In total mode only the total header shows. The other two modes show the shared
            // secondary panel and differ only in the text that refreshData puts into it.
            totalTabView.setVisibility(View.VISIBLE);
            secondaryTabView.setVisibility(View.GONE);
        } else if (type.equals("type_fund_rpb")) {
            titleLayout.setCenterText("人品宝流水");
            titleLayout.getArrowView().setImageResource(checked ? R.drawable.title_arrow_up : R.drawable.title_arrow_down);
            totalOptionView.setVisibility(View.GONE);
            rpbOptionView.setVisibility(View.VISIBLE);
            potOptionView.setVisibility(View.GONE);
            totalTabView.setVisibility(View.GONE);
            secondaryTabView.setVisibility(View.VISIBLE);
        } else if (type.equals("type_fund_pot")) {
            titleLayout.setCenterText("存钱罐流水");
            titleLayout.getArrowView().setImageResource(checked ? R.drawable.title_arrow_up : R.drawable.title_arrow_down);
            totalOptionView.setVisibility(View.GONE);
            rpbOptionView.setVisibility(View.GONE);
            potOptionView.setVisibility(View.VISIBLE);
            totalTabView.setVisibility(View.GONE);
            secondaryTabView.setVisibility(View.VISIBLE);
        }
    }
    
    final void refreshData() {
        AccountInfo accoutInfo = AppServices.getInstance().getAccountInfo();
        // If fundType matches none of the three literals, page 0 and type index 0 are sent.
        int pageIndex = 0;
        int fundTypeIndex = 0;
        if (fundType.equals("type_fund_total")) {
            pageIndex = totalPageIndex;
            potInfoIcon.setVisibility(View.GONE);
            potTipRow.setVisibility(View.GONE);
            // The type index is 0 for total, 1 for 存钱罐 and 2 for 人品宝, and is sent as the third
            // string argument.
            fundTypeIndex = 0;
        } else if (fundType.equals("type_fund_pot")) {
            pageIndex = potPageIndex;
            potInfoIcon.setVisibility(View.VISIBLE);
            potTipRow.setVisibility(View.VISIBLE);
            fundTypeIndex = 1;
        } else if (fundType.equals("type_fund_rpb")) {
            pageIndex = rpbPageIndex;
            fundTypeIndex = 2;
            potInfoIcon.setVisibility(View.GONE);
            potTipRow.setVisibility(View.GONE);
        }
        double totalCapital = 0;
        double rpbCapital = 0;
        double potCapital = 0;
        double i_f_capital = 0;
        // flowData is null before any data is available, which leaves all four amounts at 0.
        if (flowData != null) {
            totalCapital = flowData.getTotalFund();
            rpbCapital = flowData.getRpbFund();
            potCapital = flowData.getPotFund();
            i_f_capital = flowData.getExperimentalFund();
        }
        if (fundType.equals("type_fund_total")) {
            float potWeight;
            float rpbWeight;
            // When 人品宝 capital is 0 or less, the 人品宝 bar gets weight 1 and the 存钱罐 bar weight 0.
            // Otherwise the 存钱罐 bar gets 1 and the 人品宝 bar gets the ratio of 存钱罐 to 人品宝. For
            // example, 人品宝 200 and 存钱罐 50 give weights 0.25 and 1.
            if (rpbCapital <= 0) {
                potWeight = 0;
                rpbWeight = 1;
            } else {
                potWeight = 1;
                rpbWeight = (float)(potCapital / rpbCapital);
            }
            totalValueText.setText(decimalFormat.format(totalCapital));
            LinearLayout.LayoutParams rpbParams = (LinearLayout.LayoutParams) rpbBarView.getLayoutParams();
            rpbParams.weight = rpbWeight;
            rpbAssetText.setText("人品宝:" + decimalFormat.format(rpbCapital) + "元");
            // The modified params are set back on the view, so the bar is laid out again with the
            // new weight.
            rpbBarView.setLayoutParams(rpbParams);
            LinearLayout.LayoutParams potParams = (LinearLayout.LayoutParams) potBarView.getLayoutParams();
            potParams.weight = potWeight;
            potAssetText.setText("存钱罐:" + decimalFormat.format(potCapital) + "元");
            potBarView.setLayoutParams(potParams);
            // The 理财金 amount and its tip icon appear only when that capital is positive; otherwise
            // the text is cleared and the icon hidden.
            if(i_f_capital>0){
            	incomeText.setText(" + " + NumberFormatUtil.formatWithGrouping(i_f_capital)+"(理财金)");

            	ieTipIcon.setVisibility(View.VISIBLE);
            }else{
            	incomeText.setText("");
            	ieTipIcon.setVisibility(View.GONE);
            }
        } else if (fundType.equals("type_fund_rpb")) {
            // In 人品宝 mode only the total-asset line changes; the bar views are left untouched.
            totalAssetText.setText("人品宝总资产" + decimalFormat.format(rpbCapital) + "元");
        } else if (fundType.equals("type_fund_pot")) {
            // This overrides the visibility set for the 存钱罐 type above: the tip row stays visible
            // only when 理财金 is positive.
            if(i_f_capital > 0){
            	potTipRow.setVisibility(View.VISIBLE);
            	potIncomeText.setText(NumberFormatUtil.formatWithGrouping(i_f_capital)+"(理财金)");
            	potNoteText.setText("理财金仅享受存钱罐收益，不参与竞购人品宝");
            }else{
            	potTipRow.setVisibility(View.GONE);
            }
            totalAssetText.setText("存钱罐总资产" + decimalFormat.format(potCapital) + "元");
        }
        // The task receives the chosen page. The strings are user id, token and type index, in
        // that order.
        new FundFlowLoadTask(this, pageIndex).execute(new String[]{accoutInfo.getUserId(), accoutInfo.getToken(), fundTypeIndex + ""});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Extras are read before the layout is built, so applyType and refreshData below already
        // see the requested type.
        if (bundle != null) {
            // This replaces the default with whatever the extra holds, keeping the default if the
            // key is absent.
            fundType = bundle.getString("fundtype", fundType);
        }
        setContentView(R.layout.invset_fundflow_activity);
        
        View popupLayout = getLayoutInflater().inflate(R.layout.titles_popup, null, false);  
        typePopup = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupLayout.findViewById(R.id.row_total).setOnClickListener(this);  
        popupLayout.findViewById(R.id.row_rpb).setOnClickListener(this);  
        popupLayout.findViewById(R.id.row_pot).setOnClickListener(this);
        totalOptionView = (TextView) popupLayout.findViewById(R.id.icon_total);
        rpbOptionView = (TextView) popupLayout.findViewById(R.id.icon_rpb);
        potOptionView = (TextView) popupLayout.findViewById(R.id.icon_pot);
        
        // The popup layout is the same one the earnings screen uses; its row labels are
        // overwritten here for the flow types.
        totalOptionLabel = (TextView) popupLayout.findViewById(R.id.label_total);
        rpbOptionLabel = (TextView) popupLayout.findViewById(R.id.label_rpb);
        potOptionLabel = (TextView) popupLayout.findViewById(R.id.label_pot);
        totalOptionLabel.setText("总资产流水");
        rpbOptionLabel.setText("人品宝流水");
        potOptionLabel.setText("存钱罐流水");
        
        // Only the total row gets a leading icon.
        totalOptionLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.flow_drop_total, 0, 0, 0);
        
        typePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); 
        typePopup.setAnimationStyle(R.style.pop_dialog_anim);  
        typePopup.setFocusable(true);
        typePopup.setOutsideTouchable(true);
        // As with the other popups, the background lets outside touches dismiss it.
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setOnDismissListener(new FundFlowTypeDismissListener(this));
        
        //Pot popup window 
        ImageView potPopupView = new ImageView(this);
        potPopupView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        potPopupView.setImageResource(R.drawable.pot_info);
        potPopup = new PopupWindow(potPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        potPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); 
        potPopup.setAnimationStyle(R.style.pop_dialog_anim);  
        potPopup.setFocusable(true);
        potPopup.setOutsideTouchable(true);
        potPopup.setBackgroundDrawable(new BitmapDrawable());
        potPopup.setOnDismissListener(new FundFlowPotDismissListener(this));
        
        ieTipText = new TextView(this);
        ieTipText.setBackgroundResource(R.drawable.ic_popup_reminder);
        ieTipText.setText("理财金仅享受存钱罐收益，不参与竞购人品宝");
        ieTipText.setTextColor(Color.parseColor("#2d93fc"));
        ieTipText.setTextSize(11);
        // The padding values are in pixels, not dp.
        ieTipText.setPadding(20, 0, 20, 0);
        
        
        // The tip popup wraps the text view built above.
        iePopup = new PopupWindow(ieTipText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        
        iePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); 
        iePopup.setAnimationStyle(R.style.pop_dialog_anim);  
        iePopup.setFocusable(true);
        iePopup.setOutsideTouchable(true);
        iePopup.setBackgroundDrawable(new BitmapDrawable());
        iePopup.setOnDismissListener(new FundFlowIeDismissListener(this));
        //Ie popup window
        
        flowListView = (PullToRefreshListView) findViewById(R.id.list_view);

        typePopupContent = findViewById(R.id.popup_content);
        emptyView = findViewById(R.id.empty_view);
        //header part 
        footerText = (TextView) findViewById(R.id.footer_text);
        totalTabView = findViewById(R.id.row_total);
        secondaryTabView = findViewById(R.id.secondary_panel);
        totalAssetText = (TextView) findViewById(R.id.total_asset);
        totalValueText = (TextView) findViewById(R.id.total_value);
        //bar part
        potAssetText = (TextView) findViewById(R.id.pot_value);
        rpbAssetText = (TextView) findViewById(R.id.rpb_value);
        rpbBarView = (TextView) findViewById(R.id.rpb_bar);
        potBarView = (TextView) findViewById(R.id.pot_bar);
        ieTipAnchor = findViewById(R.id.ie_anchor);
        incomeText = (TextView) findViewById(R.id.income_report);
        potInfoIcon = (ImageView) findViewById(R.id.pot_info);
        potInfoIcon.setOnClickListener(this);
        ieTipIcon = (ImageView) findViewById(R.id.ie_tip);
        ieTipIcon.setOnClickListener(this);
        potIncomeText = (TextView) findViewById(R.id.text_pot_income);
        potNoteText = (TextView) findViewById(R.id.text_pot_note);
        potTipRow = findViewById(R.id.row_pot_tip);
        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setGrayStyle();
        // This title is a placeholder; applyType below replaces it whenever fundType is one of the
        // three types.
        titleLayout.setCenterText("累计收益");
        titleLayout.setLeftIcon(R.drawable.title_close);
        titleLayout.getLeftLayout().setOnClickListener(new FundFlowButtonListener(this));
        titleLayout.getCenterText().setOnClickListener(new FundFlowTitleClickListener(this));
        // Must run after titleLayout, the popup icons and both header panels are looked up,
        // because applyType writes to all of them.
        applyType(fundType, selectionChanged);
        adapter  = new FundFlowAdapter(this);

        // The observer is attached before the adapter is set, so it sees every later change.
        adapter.registerDataSetObserver(new FundFlowDataObserver(this));
        flowListView.setAdapter(adapter);  

        // Pull-to-refresh starts disabled. The listener only takes effect once the mode is
        // changed.
        flowListView.setMode(PullToRefreshBase.Mode.DISABLED);  
        flowListView.setOnRefreshListener(new FundFlowRefreshListener(this));
        // The label is set for the pull-from-end layout only: start is false and end is true.
        flowListView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载更多...");  
        // The first load starts here, after every view refreshData touches has been found.
        refreshData();
    }
    
    /**
     * The first call drops the popup below the anchor. While it is already showing, it is instead
     * resized to full width and 121dp high. Either way the content view is made visible and
     * animated.
     */
    public void showPopupWindow(View anchorView){  
        if(!typePopup.isShowing()){  
            typePopup.showAsDropDown(anchorView, 0, 0);  
        } else {  
            typePopup.update(anchorView, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 121));  
        }  
        typePopupContent.setVisibility(View.VISIBLE);
        Animation anima = AnimationUtils.loadAnimation(this, R.anim.actionbar_drop_down);
        typePopupContent.startAnimation(anima);
    }
    
    /**
     * Calls getExperimentalFundDayEarn but ignores the result. The text shown is always the fixed
     * message. On first show the popup sits 20px above the anchor's bottom edge.
     */
    public void showIeFundPotWindow(View anchorView){  
    	if (flowData != null) {
    		flowData.getExperimentalFundDayEarn();
    	}

        if(!iePopup.isShowing()){  
            iePopup.showAsDropDown(anchorView, 0, -20);  
        } else {  
            iePopup.update(anchorView, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);  
        }  
        String text = "理财金仅享受存钱罐收益，不参与竞购人品宝";
        ieTipText.setText(text );
    }
    
    /**
     * The first call drops the image below the anchor. While it is showing, it is resized instead;
     * onClick dismisses it first, so taps always take the first path.
     */
    public void showPotWindow(View anchorView){  
        if(!potPopup.isShowing()){  
            potPopup.showAsDropDown(anchorView, 0, 0);  
        } else {  
            potPopup.update(anchorView, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this, 121));  
        }  
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each type row does the same steps. It logs its event, closes the type popup, and sets
        // the type. refreshData runs before applyType, so the load starts with the newly selected
        // type's page.
        if (id == R.id.row_total) {
        	PushEventLogger.logEvent(this ,"R005","RP018");//人品测-资产-资金流水-切换（总）
        	
            if (typePopup.isShowing()) {
                typePopup.dismiss();
            }
            fundType = "type_fund_total";
            selectionChanged = false;
            refreshData();
            applyType(fundType, selectionChanged);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.row_rpb) {
        	PushEventLogger.logEvent(this,"R005","RP019");//人品测-资产-资金流水-切换（人品宝）
            if (typePopup.isShowing()) {
                typePopup.dismiss();
            }
            fundType = "type_fund_rpb";
            selectionChanged = false;
            refreshData();
            applyType(fundType, selectionChanged);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.row_pot) {
        	PushEventLogger.logEvent(this,"R005","RP020");//人品测-资产-资金流水-切换（存钱罐）
            if (typePopup.isShowing()) {
                typePopup.dismiss();
            }
            fundType = "type_fund_pot";
            selectionChanged = false;
            refreshData();
            applyType(fundType, selectionChanged);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.pot_info) {
            if (potPopup.isShowing()) {
                potPopup.dismiss();
            }
            showPotWindow(potInfoIcon);
        } else if (id == R.id.ie_tip) {
            if (iePopup.isShowing()) {
                iePopup.dismiss();
            }
            // The tip is anchored to ieTipAnchor rather than to the icon that was tapped.
            showIeFundPotWindow(ieTipAnchor);
        }
	}
}
