/*
 * Dialog showing one pay record's breakdown (cash, bonus deduction, credit amount, overdue charge
 * and a due row), with two click hooks for the caller. The constructor inflates the layout, binds
 * the annotated rows and looks up the cancel view, pay button and dividers, so setPayRecordInfo
 * can run any time after construction. setPayRecordInfo fills the texts, then chooses which rows,
 * dividers and the pay button are visible from the credit amount, the record state, the bonus
 * amount and the object-coupon flag. onClick dismisses on cancel and payment and forwards payment
 * and due-row clicks to the hooks.
 */
package com.alnevio.fund.activities.life;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cabe.lib.ui.rowview.HorizontalRowView;
import com.alnevio.fund.R;
import com.alnevio.fund.data.model.LoanOrderStatus;
import com.alnevio.fund.data.model.life.RpPayRecordInfo;
import com.alnevio.fund.util.NumberFormatUtil;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.lib.ui.widget.cardtable.TableRowTwo;

public class RpPayRecordDetailDialog extends Dialog implements View.OnClickListener  {
	@Bind(R.id.dialog_life_pay_order_info_row_cash)TableRowTwo rowCash;
	@Bind(R.id.dialog_life_pay_order_info_row_red_packet)TableRowTwo rowRedPacket;
	@Bind(R.id.dialog_life_pay_order_info_row_limit)TableRowTwo rowLimit;
	@Bind(R.id.dialog_life_pay_order_info_row_overdue)TableRowTwo rowOverdue;
	@Bind(R.id.dialog_life_pay_order_info_row_doc)HorizontalRowView rowDoc;
	private ImageView cancelView;
	private Button paymentButton;
	private ImageView divider2View, divider3View, divider4View, divider5View;
	/**
	 * Caller-supplied hooks; either may stay null, in which case its click only does what onClick
	 * does by itself.
	 */
	private View.OnClickListener paymentListener, docClickListener;
	private RpPayRecordInfo payRecordInfo;
	
	public RpPayRecordDetailDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
		setContentView(R.layout.dialog_life_pay_order_info);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.alpha = 1.0f;
		window.setAttributes(wl);
		
		// Binding has to follow setContentView because the binder looks the rows up in the
		// inflated layout; rowDoc is null until this call.
		ButterKnife.bind(this);
		rowDoc.setOnClickListener(this);

		cancelView = (ImageView) findViewById(R.id.ImageView_Consume_Dialog_Cancel);
		cancelView.setOnClickListener(this);
		
		paymentButton = (Button) findViewById(R.id.Button_payment);
		paymentButton.setOnClickListener(this);
		
		divider2View = (ImageView) findViewById(R.id.Imageview_Consume_line_2);
		divider3View = (ImageView) findViewById(R.id.Imageview_Consume_line_3);
		divider4View = (ImageView) findViewById(R.id.Imageview_Consume_line_4);
		divider5View = (ImageView) findViewById(R.id.Imageview_Consume_line_5);
	}
	
	@Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back key cancel the dialog.
        setCancelable(true); 
    }
	
	/**
	 * A null record is stored, but every row keeps its previous text and visibility.
	 */
	public final void setPayRecordInfo(RpPayRecordInfo info){
		this.payRecordInfo = info;
		if(payRecordInfo != null){
			rowCash.setContent(String.valueOf("¥"+NumberFormatUtil.formatWithGrouping(payRecordInfo.getOrderAmount())));
			rowRedPacket.setContent(String.valueOf("-¥"+NumberFormatUtil.formatWithGrouping(payRecordInfo.getBonusPayAmount())));
			rowLimit.setContent(String.valueOf("¥"+NumberFormatUtil.formatWithGrouping(payRecordInfo.getCreditPayAmount())));
			// Due-row title from the gap day: 1 and 0 get fixed texts, and any other value, e.g.
			// 5, gets the remaining-free-days text with 5 and the day unit; later branches may
			// replace it.
			String docTitle = null;
			if(payRecordInfo.getRpGapDay() == 1){
				docTitle = "明天到期";
			}else if(payRecordInfo.getRpGapDay() == 0){
				docTitle = "今天到期";
			}else{
				docTitle = "剩余免息期: "+payRecordInfo.getRpGapDay()+"天";
			}
			rowDoc.setTitle(docTitle);
			// Overdue row and its divider are hidden first and shown again only for a delayed
			// credit record, so reusing the dialog for another record does not leave them visible.
			rowOverdue.setVisibility(View.GONE);
			divider5View.setVisibility(View.GONE);
			// Credit row, due row, their dividers and the pay button appear only when part of the
			// order was paid on credit; zero or a negative amount hides them all.
			if(payRecordInfo.getCreditPayAmount() > 0){
				// The state is turned into a string before it is compared with the status
				// constants.
				if(LoanOrderStatus.REFUNDOVER.equals(""+payRecordInfo.getRpState())){
					divider3View.setVisibility(View.VISIBLE);
					divider4View.setVisibility(View.VISIBLE);
					rowLimit.setVisibility(View.VISIBLE);
					rowDoc.setVisibility(View.VISIBLE);
					// Fully refunded records keep the rows for reference, but hide the pay button
					// and show the paid-off title.
					paymentButton.setVisibility(View.GONE);
					rowDoc.setTitle("已还清");
				}else{
					divider3View.setVisibility(View.VISIBLE);
					divider4View.setVisibility(View.VISIBLE);
					rowLimit.setVisibility(View.VISIBLE);
					rowDoc.setVisibility(View.VISIBLE);
					paymentButton.setVisibility(View.VISIBLE);
					// Delayed records reuse the gap day as the overdue count, e.g. 3 gives the
					// overdue text with 3 days, and reveal the overdue amount with its divider.
					if(LoanOrderStatus.DELAY.equals(""+payRecordInfo.getRpState())){
						docTitle = "逾期: "+payRecordInfo.getRpGapDay()+"天";
						rowDoc.setTitle(docTitle);
						rowOverdue.setContent(String.valueOf("¥"+NumberFormatUtil.formatWithGrouping(payRecordInfo.getRpDelayamount())));
						rowOverdue.setVisibility(View.VISIBLE);
						divider5View.setVisibility(View.VISIBLE);
					}
				}
			}else{
				divider3View.setVisibility(View.GONE);
				divider4View.setVisibility(View.GONE);
				rowLimit.setVisibility(View.GONE);
				rowDoc.setVisibility(View.GONE);
				paymentButton.setVisibility(View.GONE);
			}
			
			// Bonus row and its divider depend only on the bonus amount, whatever the credit
			// branch decided.
			if(payRecordInfo.getBonusPayAmount() > 0){
				divider2View.setVisibility(View.VISIBLE);
				rowRedPacket.setVisibility(View.VISIBLE);
			}else{
				divider2View.setVisibility(View.GONE);
				rowRedPacket.setVisibility(View.GONE);
			}
			
			// Object-coupon orders are applied last: the cash row shows the coupon name, and the
			// limit row is forced visible with the exchange amount even when the credit branch hid
			// it.
			if(payRecordInfo.isObjectCouponOrder()){
				rowLimit.setVisibility(View.VISIBLE);
				rowCash.setTitle("实物红包");
				rowCash.setContent(payRecordInfo.getObjectCouponName());
				rowLimit.setTitle("兑换金额");
				rowLimit.setContent(payRecordInfo.getObjectCouponPayAmount());
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// The click is reported to the instrumentation tracer before it is handled.
		NBSEventTrace.onClickEvent(v);
		int id = v.getId();
    	switch (id) {
        case R.id.ImageView_Consume_Dialog_Cancel:
        	UiHelper.dismissDialog(this);
    		break;
    	case R.id.Button_payment:
    		// The dialog is dismissed before the payment hook runs, so the hook runs with this
    		// dialog already closing.
    		UiHelper.dismissDialog(this);
    		if(paymentListener != null){
    			paymentListener.onClick(v);
    		}
    		break;
    	// Due-row clicks leave the dialog open and only call the doc hook.
    	case R.id.dialog_life_pay_order_info_row_doc:
    		if(docClickListener != null){
    			docClickListener.onClick(v);
    		}
    		break;
    	default:
            break;
    	}
	}
	
	public final void setPaymentListener(View.OnClickListener paymentListener) {
		this.paymentListener = paymentListener;
	}
	
	public final void setDocClickListener(View.OnClickListener docClickListener) {
		this.docClickListener = docClickListener;
	}
	
}
