/*
 * Shows one loan order. onCreate reads the order id and number, then loadOrderDetail requests the
 * order through a use case whose callback receives this activity. showOrderDetail fills the
 * summary fields and builds a grid of up to twelve stage cells, which showRepaymentStages colours
 * by repayment status, by whether the stage is the order's current payment, and by whether it is
 * the selected one. Per-stage details are requested by loadRepaymentInfo, whose callback gets the
 * stage position and payment id, and showRepaymentPlan shows the matching detail panel. The static
 * helpers read the activity's fields directly, so orderDetail, amountFormat and stageViews must be
 * set before they run.
 */
package com.alnevio.fund.activities.loan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.CommH5Activity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rppay.record.LoanOrderDetailUseCase;
import com.alnevio.fund.api.usecase.rppay.record.RepaymentInfoUseCase;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.loan.LoanOrderDetailInfo;
import com.alnevio.fund.data.model.loan.LoanRepaymentListInfo;
import com.alnevio.fund.data.model.loan.RepaymentPlanInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.http.HttpHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * @FileName：com.alnevio.fund.activities.loan.LoanOrderDetailActivity.java
 * @Description: 贷款订单详情
 * 
 */
public class LoanOrderDetailActivity extends UserInfoActivity implements
		View.OnClickListener {

	private String orderId; // 订单id
	private String orderNo; // 订单编码
	DecimalFormat amountFormat; // 金额处理
	View[] stageViews; // 期数列表视图,最多12期,每行4期,总共3行
	/**
	 * Index of the highlighted stage cell; -1 matches no index, so every cell starts with its
	 * normal background.
	 */
	int selectedStage = -1;
	LoanOrderDetailInfo orderDetail; // 订单详情
	Map<Integer, RepaymentPlanInfo> repaymentPlans = new HashMap<Integer, RepaymentPlanInfo>(); // 还款计划集合

	/**
	 * 获取某一期的还款信息
	 */
	static void loadRepaymentInfo(LoanOrderDetailActivity activity,
			int position, String paymentId) {
		// Without a session user no dialog is shown and no request is sent.
		UserInfo user = UserSession.getInstance().getUserInfo();
		if (null != user) {
			// The dialog goes to the callback along with the stage position and payment id;
			// nothing in this method dismisses it.
			Dialog dialog = UiHelper.showProgressDialog(activity, "",
					"正在获取数据，请稍后...");
			// The request is keyed by the user id, token and the stage's payment id.
			activity.executeUseCase(new RepaymentInfoUseCase(user.getUserId(),
					user.getToken(), paymentId), new RepaymentPlanCallback(
					activity, position, paymentId, dialog));
		}
	}

	/**
	 * 显示重试对话框
	 */
	static void showRetryDialog(LoanOrderDetailActivity activity, String message) {
		// The dialog is skipped while the activity is finishing, so none is attached to a closing
		// window.
		if (!activity.isFinishing()) {
			CommonDialog dialog = new CommonDialog(activity);
			dialog.setMessage(message);
			dialog.setLeftButtonText("退出");
			dialog.setRightButtonText("重试");
			// Both buttons report to a listener built with this activity; the left one reads exit
			// and the right one reads retry.
			dialog.setOnButtonClickListener(new OrderDetailRetryDialogListener(activity));
			dialog.show();
		}
	}

	/**
	 * 显示订单概要并初始化期数视图
	 */
	static void showOrderDetail(LoanOrderDetailActivity activity) {
		// Does nothing until the order detail has been loaded.
		if (activity.orderDetail != null) {
			TextView totalAmountView = (TextView) activity.findViewById(R.id.TextView_Loan_Total_Amount);
			TextView unpaidCountView = (TextView) activity.findViewById(R.id.TextView_Loan_Unpaid_Stage_Count);
			TextView loanDateView = (TextView) activity.findViewById(R.id.TextView_Loan_Date);
			TextView unpaidAmountView = (TextView) activity.findViewById(R.id.TextView_Loan_Unpaid_Amount);
			TextView unpaidInterestView = (TextView) activity.findViewById(R.id.TextView_Loan_Unpaid_Interest);
			TextView dueDateView = (TextView) activity.findViewById(R.id.TextView_Loan_Due_Date);
			// amountFormat always prints at least one integer digit and exactly two decimals, with
			// no grouping, so 1234.5 becomes ￥1234.50.
			totalAmountView.setText("￥" + activity.amountFormat.format(activity.orderDetail.getCreditAmount()));
			unpaidCountView.setText(activity.orderDetail.getRemainDivideTimes() + "期");
			loanDateView.setText(activity.orderDetail.getCreditDate());
			unpaidAmountView.setText("￥" + activity.amountFormat.format(activity.orderDetail.getRemainAmount()));
			unpaidInterestView.setText("￥" + activity.amountFormat.format(activity.orderDetail.getRemainFee()));
			dueDateView.setText(activity.orderDetail.getDeadlineDate());
			// The rows fill stage slots 0-3, 4-7 and 8-11, so each row must hold four children or
			// the loop below reaches an empty slot.
			LinearLayout row1 = (LinearLayout) activity.findViewById(R.id.LinearLayout_Loan_Stage1);
			LinearLayout row2 = (LinearLayout) activity.findViewById(R.id.LinearLayout_Loan_Stage2);
			LinearLayout row3 = (LinearLayout) activity.findViewById(R.id.LinearLayout_Loan_Stage3);
			activity.stageViews = new View[12];
			int row1Count = row1.getChildCount();
			for (int i = 0; i < row1Count; i++) {
				activity.stageViews[i] = row1.getChildAt(i);
			}
			int row2Count = row2.getChildCount();
			for (int i = 0; i < row2Count; i++) {
				activity.stageViews[i + 4] = row2.getChildAt(i);
			}
			int row3Count = row3.getChildCount();
			for (int i = 0; i < row3Count; i++) {
				activity.stageViews[i + 8] = row3.getChildAt(i);
			}
			// Every cell starts hidden and is tagged with its zero-based index, which the shared
			// click listener can read; showRepaymentStages then reveals only the stages that
			// exist.
			for (int i = 0; i < 12; i++) {
				activity.stageViews[i].setVisibility(View.GONE);
				activity.stageViews[i].setTag(Integer.valueOf(i));
				activity.stageViews[i].setOnClickListener(activity.stageClickListener);
			}
			activity.showRepaymentStages();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loan_order_detail_rp);
		// 处理intent
		Intent intent = getIntent();
		// Intent extras are read first, and a saved state from onSaveInstanceState overrides them
		// when the activity is recreated.
		orderId = intent.getStringExtra("order_id");
		orderNo = intent.getStringExtra("order_no");
		if (savedInstanceState != null) {
			orderId = savedInstanceState.getString("order_id");
			orderNo = savedInstanceState.getString("order_no");
		}
		// 初始化
		amountFormat = new DecimalFormat("#############0.00");
		// 初始化己引入控件
		super.initTitle();
		// A missing order number shows as the text null after the prefix, through Java string
		// concatenation.
		super.setTitleText("订单号" + orderNo); // 标题
		// The activity itself handles the three agreement links in onClick.
		findViewById(R.id.TextView_Loan_Order_Protocol1).setOnClickListener(
				this);
		findViewById(R.id.TextView_Loan_Order_Protocol2).setOnClickListener(
				this);
		findViewById(R.id.TextView_Loan_Order_Protocol3).setOnClickListener(
				this);
		// 加载详情
		loadOrderDetail();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These are the same keys that onCreate reads back.
		outState.putString("order_id", orderId);
		outState.putString("order_no", orderNo);
	}

	/**
	 * Created when the instance is built, before onCreate, so showOrderDetail can attach this
	 * single listener to every stage cell.
	 */
	View.OnClickListener stageClickListener = new RepaymentItemClickListener(
			this);

	/**
	 * 显示还款计划
	 */
	final void showRepaymentStages() {
		// Assumes orderDetail and stageViews are set, as showOrderDetail does before it calls
		// this.
		List<LoanRepaymentListInfo> repaymentList = orderDetail
				.getRepaymenList();
		// A null list counts as zero stages, and the loop shows at most twelve.
		int count = repaymentList == null ? 0 : repaymentList.size();
		for (int i = 0; i < count && i < 12; ++i) {
			LoanRepaymentListInfo stageInfo = repaymentList.get(i);
			stageViews[i].setVisibility(View.VISIBLE);
			View stageView = stageViews[i];
			// The month is still parsed from index 4 onward even though its text is replaced, so
			// it needs at least four characters and a numeric tail; a tail of 05 gives 5.
			String month = stageInfo.getMonth();
			TextView titleView = (TextView) stageView
					.findViewById(R.id.TextView_Loan_Stage_No_Title);
			TextView msgView = (TextView) stageView
					.findViewById(R.id.TextView_Loan_Stage_No_Msg);
			// 月份文字随后被期数覆盖
			titleView.setText(Integer.valueOf(month.substring(4, month.length())).intValue() + "月");
			titleView.setText(String.valueOf(i + 1));
			// The label uses the zero-based i, and it is hidden right after being set.
			msgView.setText(String.format("第%s期", StringUtils.chineseNumeral(i)));
			msgView.setVisibility(View.GONE);
			// This looks up the same child as titleView, so the background goes on the number
			// label.
			TextView monthView = (TextView) stageViews[i]
					.findViewById(R.id.TextView_Loan_Stage_No_Title);
			// Status 0 splits into current or future by comparing the stage's auto id with the
			// order's current payment id. The selected drawable is used when i equals
			// selectedStage. Any status other than 0, 1 or 2 leaves the background unchanged.
			final int status = stageInfo.getStatus();
			if (status == 0) { // 未还
				if (stageInfo.getAutoId().equals(orderDetail.getCurrPaymentId())) { // 本期
					monthView
							.setBackgroundResource(i == selectedStage ? R.drawable.rp_loan_benqi_big_selected
									: R.drawable.rp_loan_benqi_big_normal);
				} else { // 未来
					monthView
							.setBackgroundResource(i == selectedStage ? R.drawable.rp_loan_weilai_big_selected
									: R.drawable.rp_loan_weilai_big_normal);
				}
			} else if (status == 1) { // 完成
				monthView
						.setBackgroundResource(i == selectedStage ? R.drawable.rp_loan_huanqing_big_selected
								: R.drawable.rp_loan_huanqing_big_normal);
			} else if (status == 2) { // 逾期
				monthView
						.setBackgroundResource(i == selectedStage ? R.drawable.rp_loan_yuqi_big_selected
								: R.drawable.rp_loan_yuqi_big_normal);
			}
		}
		// 处理最后一行
		int remainder = count % 4;
		// Pads a partial last row with INVISIBLE cells, which keep their space unlike GONE. For
		// count 6: remainder 2, fullRows 1, rowEnd 8, rowStart 6, so slots 6 and 7 hold space
		// while 8-11 stay gone. With more than twelve stages the i < 12 bound skips padding; 13
		// gives rowStart 13.
		if (remainder > 0) {
			int fullRows = count / 4;
			int rowEnd = (fullRows + 1) * 4;
			int rowStart = rowEnd - (4 - remainder);
			for (int i = rowStart; i < rowEnd && i < 12; ++i) {
				stageViews[i].setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * 点击事件代理
	 */
	@Override
	public void onClick(View v) {
		// Records the click with the instrumentation library before handling it.
		NBSEventTrace.onClickEvent(v);
		final int id = v.getId();
		if (id == R.id.TextView_Loan_Order_Protocol1
			|| id == R.id.TextView_Loan_Order_Protocol2
			|| id == R.id.TextView_Loan_Order_Protocol3
		) {
			// Each link maps to an agreement type code sent to the server and a page title.
			final String type;
			final String title;
			if (id == R.id.TextView_Loan_Order_Protocol1) {
				type = "4";
				title = "借款协议";
			} else if (id == R.id.TextView_Loan_Order_Protocol2) {
				type = "2";
				title = "贷后管理服务协议";
			} else { // 委托授权函
				type = "3";
				title = "委托授权书";
			}
			// The links do nothing until the order detail has loaded, and the request carries
			// orderNo, not orderId.
			if (orderDetail != null) {
				UserInfo user = UserSession.getInstance().getUserInfo();
				List<NameValuePair> initParams = new ArrayList<NameValuePair>();
				Map<String,String> bizParams = new HashMap<String, String>();
				bizParams.put("type", type);
				bizParams.put("orderno", orderNo);
				// The business parameters, user id, token, command code and version are built into
				// a JSON request, sent as the data query parameter.
				String json = CmdJsonBuilder.buildRequest(user.getUserId(), user.getToken(), "D000152", "1.0.0", bizParams);
				initParams.add(new BasicNameValuePair("data", json));
				final String url = HttpHelper.buildUrl(ApiUrls.rpdServiceUrl + "/aggrement.htm?", initParams); // 请求协议
				// If no URL is built, nothing opens.
				if (!StringUtils.isEmpty(url)) {
					Intent intent = new Intent();
					intent.setClass(this, CommH5Activity.class);
					intent.putExtra("key_url", url);
					intent.putExtra("title", title);
					intent.putExtra("back_key_finish", 1);
					startActivity(intent);
				}
			}
		}
	}

	/**
	 * 加载订单详情
	 */
	final void loadOrderDetail() {
		// Without a session user nothing changes: no loading panel and no request.
		UserInfo user = UserSession.getInstance().getUserInfo();
		if (null != user) {
			findViewById(R.id.LinearLayout_Loan_Loading).setVisibility(
					View.VISIBLE);
			findViewById(R.id.ScrollView_Loan_Content).setVisibility(View.GONE);
			// The detail request is keyed by orderId, while the title and agreement links use
			// orderNo.
			LoanOrderDetailUseCase useCase = new LoanOrderDetailUseCase(
					user.getUserId(), user.getToken(), orderId);
			// The callback receives this activity so it can act on the reply.
			executeUseCase(useCase,new OrderDetailLoadCallback(this));
		}
	}

	/**
	 * 根据还款状态显示某一期的明细
	 */
	static void showRepaymentPlan(LoanOrderDetailActivity activity,
			int position, RepaymentPlanInfo info, String paymentId) {
		// Each known status shows exactly one of the five month-detail panels and hides the other
		// four, so the panel of an earlier selection does not stay on screen. A status other than
		// 0, 1 or 2 changes nothing.
		int status = info.getStatus();
		if (status == 0) { // 未还
			// Current and future are told apart the same way as in the stage grid.
			if (paymentId.equals(activity.orderDetail.getCurrPaymentId())) { // 本期
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqi).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqiyihuan).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yihuan).setVisibility(View.GONE);
				View detailView = activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Benqi);
				detailView.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Weilai).setVisibility(View.GONE);
				TextView totalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Total);
				TextView dueDaysView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_DueDays);
				TextView principalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_YinghuanBenjin);
				TextView feeView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Shouxufei);
				TextView deadlineView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Huankuanri);
				// The total is amount plus fee, so 1000 and 25.5 show as 1025.50, without the
				// currency sign used on the other amounts.
				totalView.setText("第" + StringUtils.chineseNumeral(position) + "期总计："
						+ activity.amountFormat.format(info.getAmount() + info.getFee()));
				dueDaysView.setText(info.getGapday() + "天到期");
				principalView.setText("￥" + activity.amountFormat.format(info.getAmount()));
				feeView.setText("￥" + activity.amountFormat.format(info.getFee()));
				deadlineView.setText(info.getDeadlineDate());
			} else { // 未来
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqi).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqiyihuan).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yihuan).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Benqi).setVisibility(View.GONE);
				View detailView = activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Weilai);
				detailView.setVisibility(View.VISIBLE);
				TextView totalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Total);
				TextView dueDaysView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_DueDays);
				TextView principalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_YinghuanBenjin);
				TextView feeView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Shouxufei);
				TextView deadlineView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Huankuanri);
				totalView.setText("第" + StringUtils.chineseNumeral(position) + "期总计："
						+ activity.amountFormat.format(info.getAmount() + info.getFee()));
				dueDaysView.setText("未来");
				principalView.setText("￥" + activity.amountFormat.format(info.getAmount()));
				feeView.setText("￥" + activity.amountFormat.format(info.getFee()));
				deadlineView.setText(info.getDeadlineDate());
			}
		} else if (status == 1) { // 完成
			// A stage counts as paid late when, after hyphens are removed, the formatted pay date
			// is numerically greater than the expiry date. This ordering holds only if both share
			// the same fixed-width year-month-day layout. An empty expiry date falls to the plain
			// paid panel.
			String payedDate = StringUtils.formatDate(info.getPayeddate());
			String expireDate = StringUtils.formatDate(info.getExpiredate());
			if (!StringUtils.isEmpty(expireDate)
					&& Integer.valueOf(payedDate.replace("-", "")).intValue() > Integer.valueOf(expireDate.replace("-", "")).intValue()) { // 逾期后还清
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqi).setVisibility(View.GONE);
				View detailView = activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqiyihuan);
				detailView.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yihuan).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Benqi).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Weilai).setVisibility(View.GONE);
				TextView totalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Total);
				TextView dueDaysView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_DueDays);
				TextView principalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_YinghuanBenjin);
				TextView feeView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Shouxufei);
				TextView deadlineView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Huankuanri);
				TextView overdueDaysView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Yuqitianshu);
				TextView penaltyRateView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Yuqifaxi);
				TextView lateFeeView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Zhinajin);
				// Late-paid and overdue totals add the delay amount: amount + fee + delay amount.
				totalView.setText("第" + StringUtils.chineseNumeral(position) + "期总计："
						+ activity.amountFormat.format(info.getAmount() + info.getFee() + info.getDelayAmount()));
				dueDaysView.setText("已还(逾期)");
				principalView.setText("￥" + activity.amountFormat.format(info.getAmount()));
				feeView.setText("￥" + activity.amountFormat.format(info.getFee()));
				deadlineView.setText(info.getDeadlineDate());
				overdueDaysView.setText(info.getGapday() + "天");
				// delayfee is multiplied by 100 to show a daily percentage, so 0.0005 shows as
				// 0.05%.
				penaltyRateView.setText("每天" + activity.amountFormat.format(info.getDelayfee() * 100.0)
						+ "%的应还本金");
				lateFeeView.setText("￥" + activity.amountFormat.format(info.getDelayAmount()));
			} else {
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqi).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqiyihuan).setVisibility(View.GONE);
				View detailView = activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yihuan);
				detailView.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Benqi).setVisibility(View.GONE);
				activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Weilai).setVisibility(View.GONE);
				TextView totalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Total);
				TextView dueDaysView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_DueDays);
				TextView principalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_YinghuanBenjin);
				TextView feeView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Shouxufei);
				TextView deadlineView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Huankuanri);
				totalView.setText("第" + StringUtils.chineseNumeral(position) + "期总计："
						+ activity.amountFormat.format(info.getAmount() + info.getFee()));
				dueDaysView.setText("已还");
				principalView.setText("￥" + activity.amountFormat.format(info.getAmount()));
				feeView.setText("￥" + activity.amountFormat.format(info.getFee()));
				deadlineView.setText(info.getDeadlineDate());
			}
		} else if (status == 2) { // 逾期
			View detailView = activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqi);
			detailView.setVisibility(View.VISIBLE);
			activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yuqiyihuan).setVisibility(View.GONE);
			activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Yihuan).setVisibility(View.GONE);
			activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Benqi).setVisibility(View.GONE);
			activity.findViewById(R.id.LinearLayout_Loan_Order_Month_Detail_Weilai).setVisibility(View.GONE);
			TextView totalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Total);
			TextView dueDaysView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_DueDays);
			TextView principalView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_YinghuanBenjin);
			TextView feeView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Shouxufei);
			TextView deadlineView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Huankuanri);
			TextView overdueDaysView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Yuqitianshu);
			TextView penaltyRateView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Yuqifaxi);
			TextView lateFeeView = (TextView) detailView.findViewById(R.id.TextView_Loan_Order_Month_Zhinajin);
			totalView.setText("第" + StringUtils.chineseNumeral(position) + "期总计："
					+ activity.amountFormat.format(info.getAmount() + info.getFee() + info.getDelayAmount()));
			// Here gapday is shown as days overdue, while in the current-stage branch it is shown
			// as days left until due.
			dueDaysView.setText("逾期" + info.getGapday() + "天");
			principalView.setText("￥" + activity.amountFormat.format(info.getAmount()));
			feeView.setText("￥" + activity.amountFormat.format(info.getFee()));
			deadlineView.setText(info.getDeadlineDate());
			overdueDaysView.setText(info.getGapday() + "天");
			penaltyRateView.setText("每天" + activity.amountFormat.format(info.getDelayfee() * 100.0)
					+ "%的应还本金");
			lateFeeView.setText("￥" + activity.amountFormat.format(info.getDelayAmount()));
		}
	}
}
