/*
 * Shows a fixed nine-row list of details for one loan, filled in from a background request started
 * when the screen is created. onCreate reads the loan id from the launching intent's extras,
 * attaches InvestOrderAdapter to the list and starts LoanDetailTask with the session user's id,
 * token and that loan id. The task shows a progress dialog while InvestApi.getLoanDetail runs in
 * doInBackground. On completion it either hands the returned LoanDetailInfo to the adapter or
 * shows a toast. Until data arrives, the adapter renders placeholder text in each value row.
 */
package com.alnevio.fund.activities.invest;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.ValueAnnotation;
import com.alnevio.fund.api.InvestApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.invest.LoanDetailInfo;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TintUtils;

@ValueAnnotation(value = "R005")
public class InvestOrderDetailActivity extends UserInfoActivity {
	
	
	InvestOrderAdapter detailAdapter;
	
	/**
	 * Defaults to "0" when there are no extras, but if extras exist without "auto_id",
	 * Bundle.getString returns null and overwrites this default.
	 */
	private String autoId = "0";
	 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			autoId = bundle.getString("auto_id");
		}

		
		setContentView(R.layout.activity_invest_order_detail);
		super.setTitleText("借款人详情");

		ListView lstviewInvestOrderDetail = (ListView) findViewById(R.id.ListView);
		detailAdapter = new InvestOrderAdapter();
		lstviewInvestOrderDetail.setAdapter(detailAdapter);
		lstviewInvestOrderDetail.setOnItemClickListener(new OrderDetailItemClickListener(this));

		UserSession session = UserSession.getInstance();
		UserInfo user = session.getUserInfo();
		LoanDetailTask task = new LoanDetailTask();
		// The order here is the contract with doInBackground, which reads index 0 as user id, 1 as
		// token and 2 as loan id.
		String[] params = new String[] { user.getUserId(), user.getToken(), autoId };
		task.execute(params);

	}
	
	final class LoanDetailTask extends AsyncTask {
		final InvestOrderDetailActivity activity = InvestOrderDetailActivity.this;
		private Dialog progressDialog;

		@Override
		protected Object doInBackground(Object... params) {
			// The cast holds because onCreate passes a single String[] to execute.
			String[] test = (String[]) params;
			return InvestApi.getLoanDetail(test[0], test[1], test[2]);
		}

		@Override
		protected void onPostExecute(Object result) {
			// A null result is treated as a network failure. A response code of "0" is success,
			// and any other code shows the server's message.
			CmdResponse response = (CmdResponse) result;
			super.onPostExecute(response);
			UiHelper.dismissDialog(progressDialog);

			// Refreshes the rows whatever the outcome. The success branch refreshes again through
			// setLoanDetail once the data is stored.
			detailAdapter.notifyDataSetChanged();

			if (response == null) {
				UiHelper.showToast(InvestOrderDetailActivity.this, true, R.string.rp_network_error);
			} else if ("0".equals(response.getCode())) {
				LoanDetailInfo data = (LoanDetailInfo) response.getData();
				detailAdapter.setLoanDetail(data);
			} else {
				UiHelper.showToast(InvestOrderDetailActivity.this, true, response.getMsg());
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = UiHelper.showProgressDialog(InvestOrderDetailActivity.this, true, 0, R.string.rp_getting_data);
			// The back key may cancel the dialog but touching outside it may not.
			// OrderDetailCancelListener receives the task so it can react to that cancel.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new OrderDetailCancelListener(this));
		}
	}
	
	final class InvestOrderAdapter extends BaseAdapter {
		private LoanDetailInfo loanDetail = null;
		@Override
		public int getCount() {
			// Must match the branches in getView, which handle positions 0 through 8. Adding a row
			// means changing both places.
			return 9;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = getLayoutInflater().inflate(R.layout.list_item_invest_order_detail, parent, false);
				holder.icon = (ImageView) convertView.findViewById(R.id.ImageView_Invest_Order_Detail1);
				holder.title = (TextView) convertView.findViewById(R.id.TextView_Invest_Order_Detail2);
				holder.value = (TextView) convertView.findViewById(R.id.TextView_Invest_Order_Detail3);
				holder.arrow = (ImageView) convertView.findViewById(R.id.ImageView_Invest_Order_Detail4);
				
				convertView.setTag(holder);
			}
			// Read back for both new and recycled views, so the holder always belongs to the view
			// being returned.
			holder = (ViewHolder) convertView.getTag();
			
			// Resets visibility on every call, because a recycled view may come from row 7 or 8,
			// which hide the value and show the arrow.
			holder.arrow.setVisibility(View.GONE);
			holder.value.setVisibility(View.VISIBLE);
			
			if ( position == 0 ) {
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_1);
				holder.title.setText("贷款人");
				// Each value row keeps its placeholder until loanDetail is set. Rows 0 and 1 also
				// keep it when the person info is null.
				String value = "---";
				if ( loanDetail != null ) {
					if ( loanDetail.getPersonInfo() != null) 
						value = loanDetail.getPersonInfo().name;
				}
				holder.value.setText(value);
			}
			else if ( position == 1 ) {
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_2);
				holder.title.setText("身份证号");
				String value = "---";
				if ( loanDetail != null ) {
					if ( loanDetail.getPersonInfo() != null) 
						value = loanDetail.getPersonInfo().IDCard;
				}
				holder.value.setText(value);
			}
			else if ( position == 2 ) {
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_3);
				holder.title.setText("贷款金额");
				// Placeholders differ by row: "0.00" for the amount, "00/00" for the term and
				// "---" elsewhere.
				String value = "0.00";
				if ( loanDetail != null ) {
					value = loanDetail.loanAmount;
				}
				holder.value.setText(value);
			}
			else if ( position == 3) 
			{
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_4);
				holder.title.setText("贷款编号");
				String value = "---";
				if ( loanDetail != null ) {
					value = loanDetail.loanID;
				}
				holder.value.setText(value);
			}
			else if ( position == 4) 
			{
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_5);
				holder.title.setText("贷款期限");
				String value = "00/00";
				if ( loanDetail != null ) {
					value = loanDetail.divideNo;
				}
				holder.value.setText(value);
				
			}
			else if ( position == 5) 
			{
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_6);
				holder.title.setText("每月还款日");
				String value = "---";
				if ( loanDetail != null ) {
					value = loanDetail.day;
				}
				holder.value.setText(value);
			}
			else if ( position == 6) 
			{
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_7);
				holder.title.setText("还款方式");
				String value = "---";
				if ( loanDetail != null ) {
					value = loanDetail.method;
				}
				holder.value.setText(value);
			}
			else if ( position == 7) 
			{
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_8);
				holder.title.setText("查看合同");
				// Rows 7 and 8 show only an arrow instead of a value, marking them as entries that
				// lead elsewhere through the list's item click listener.
				holder.value.setVisibility(View.GONE);
				holder.arrow.setVisibility(View.VISIBLE);
			}
			else if ( position == 8)
			{
				holder.icon.setImageResource(R.drawable.rp_icon_ivest_order_9);
				holder.title.setText("保证方式");
				holder.value.setVisibility(View.GONE);
				holder.arrow.setVisibility(View.VISIBLE);
			}
			
			// Runs after the row's image is set, so the tint applies to the drawable just chosen
			// for this position.
			replaceDrawableIfBitmap( holder.icon );
			replaceDrawableIfBitmap( holder.arrow );
			
			return convertView;
		}
		
		/**
		 * Replaces the image only when it is a BitmapDrawable. Any other kind of drawable is left
		 * untinted.
		 */
		private static void replaceDrawableIfBitmap(ImageView view) {
			Drawable d = view.getDrawable();
			if (d instanceof BitmapDrawable) {
				view.setImageDrawable(TintUtils.tintDrawable(d));
			}
		}
		
		/**
		 * Caches the four child views of one row so getView does not look them up again when a
		 * view is recycled.
		 */
		final class ViewHolder {
			ImageView icon;
			TextView title;
			TextView value;
			ImageView arrow;
		}
		
		public LoanDetailInfo getLoanDetail() {
			return loanDetail;
		}

		/**
		 * Stores the data and notifies the list, so every row is redrawn with real values in place
		 * of the placeholders.
		 */
		public void setLoanDetail(LoanDetailInfo loanDetail) {
			this.loanDetail = loanDetail;
			this.notifyDataSetChanged();
		}
	}

}
