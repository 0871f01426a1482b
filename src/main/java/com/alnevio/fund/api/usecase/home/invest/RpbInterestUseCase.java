/*
 * Requests one page of earnings records, starting after lastEarnDay with rowCount entries, as a
 * POST command, and turns the reply into chart points. The constructor fixes the whole request
 * body, so each instance serves one page. subscribe inserts InterestResultMapper so that
 * handleResult runs on each response before the subscriber sees it. getInvestInterestInfo and
 * getGraphicList return null until a response has been handled.
 */
package com.alnevio.fund.api.usecase.home.invest;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdJsonBuilder;
import com.alnevio.fund.api.usecase.rxjava.RPCmdUseCase;
import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestInterestInfo;
import com.alnevio.fund.data.model.invest.InvestInterestInfo.EarnDetailEntity;
import com.alnevio.fund.data.model.invest.InvestInterestInfo.EarnFeeRate;
import com.alnevio.fund.data.model.invest.InvestInterestInfo.EarnListEntity;
import com.alnevio.fund.widget.chartview.LineTrendChartView.DateComparator;
import com.alnevio.fund.widget.chartview.LineTrendChartView.TrendPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 闲钱宝收益对账
 */
public class RpbInterestUseCase extends RPCmdUseCase<InvestInterestInfo> {

	private List<TrendPoint> graphicList;
	private InvestInterestInfo investInterestInfo;

	/**
	 * 闲钱宝收益对账
	 * 
	 * @param lastEarnDay
	 *            上一次分页最后一条数据日期
	 * @param rowCount
	 *            加载数量
	 */
	public RpbInterestUseCase(String userId, String token, String lastEarnDay,
			int rowCount) {
		super(null);
		super.setBaseUrl(ApiUrls.rpXv3Url);
		super.setMethodPost(true);
		List<NameValuePair> bodyList = new ArrayList<NameValuePair>();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("last_earn_day", lastEarnDay);
			jsonObject.put("page_size", rowCount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String data = CmdJsonBuilder.buildRequest(userId, token, "B000424", "1.0.0",
				jsonObject);
		bodyList.add(new BasicNameValuePair("data", data));
		super.setBodyList(bodyList);
		setResponseTransformer(new CmdResponseTransformer<InvestInterestInfo>(new InterestInfoTypeToken(
				this)));
	}

	public List<TrendPoint> getGraphicList() {
		return graphicList;
	}

	public InvestInterestInfo getInvestInterestInfo() {
		return investInterestInfo;
	}

	@Override
	public rx.Subscription subscribe(
			Observable<CmdResponse<InvestInterestInfo>> observable,
			Subscriber<CmdResponse<InvestInterestInfo>> subscriber) {
		Observable<CmdResponse<InvestInterestInfo>> o1 = observable
				.map(new InterestResultMapper(this));
		return super.subscribe(o1, subscriber);
	}

	/**
	 * Returns the number after the separator character when the title splits into exactly two
	 * parts, else 0; for example a label, the separator and " 12.50" give 12.5, and a non-numeric
	 * second part throws NumberFormatException to the caller.
	 */
	private double parseEarnDetail(String detailStr) {
		double profit = 0d;
		String[] split = detailStr.split("\uffe5");
		if (split.length == 2) {
			String profitStr = split[1].trim();
			profit = Double.parseDouble(profitStr);
		}
		return profit;
	}

	final void handleResult(
			CmdResponse<InvestInterestInfo> response) {
		investInterestInfo = response.getData();
		if (investInterestInfo != null) {
			// A fresh list is built on each response, so points from an earlier call are dropped.
			graphicList = new ArrayList<TrendPoint>();
			List<EarnFeeRate> earnList = investInterestInfo.getFeeday7List();
			// 没有7日年化数据时，根据每日收益明细自行计算年化收益率
			if (earnList == null || earnList.isEmpty()) {
				List<EarnListEntity> moneyList = investInterestInfo
						.getTotalEarnlist();
				SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd",
						Locale.getDefault());
				SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd",
						Locale.getDefault());
				for (int i = 0; i < moneyList.size(); i++) {
					EarnListEntity earnInfo = moneyList.get(i);
					TrendPoint trendPoint = new TrendPoint();
					List<EarnDetailEntity> detailList = earnInfo
							.getEarnDetailList();
					// An entry without details keeps the TrendPoint's default value but is still
					// added.
					if (detailList != null && !detailList.isEmpty()) {
						double profit;
						// Only the first two details are summed; any further ones are ignored.
						if (detailList.size() > 1) {
							String title1 = detailList.get(0).getEarnTitle();
							String title2 = detailList.get(1).getEarnTitle();
							profit = parseEarnDetail(title1);
							profit += parseEarnDetail(title2);
						} else {
							String title = detailList.get(0).getEarnTitle();
							profit = parseEarnDetail(title);
						}
						// Worked example: an earn amount of 1.5 with detail amounts 5000 and 3000
						// gives profit 8000 and value 36500 * 1.5 / 8000 = 6.84375.
						double rate = 36500 * earnInfo.getEarnAmountValue()
								/ profit;
								
						trendPoint.value = rate;
					}
					try {
						// Reformats a year-month-day time to month-day; when parsing fails the
						// error is printed and the point is added without a date.
						Date date = sdf1.parse(earnInfo.getEarnTime());
						trendPoint.date = sdf2.format(date);
					} catch (Exception e) {
						e.printStackTrace();
					}
					graphicList.add(trendPoint);
				}
			} else {
				// When the feeday7 list has entries, each day and value is copied as it is, with
				// no computation.
				for (EarnFeeRate earnFeeRate : earnList) {
					TrendPoint trendPoint = new TrendPoint();
					trendPoint.date = earnFeeRate.dayTime;
					trendPoint.value = earnFeeRate.value;
					graphicList.add(trendPoint);
				}
			}
			// Both branches end sorted by DateComparator, so the order the server sent does not
			// matter.
			Collections.sort(graphicList, new DateComparator());
		}
	}

}
