/*
 * Turns a loan order detail JSON string into a LoanOrderDetailInfo. The result carries a nested
 * current repayment plan and a list of repayment entries. LoanOrderDetailUseCase creates this
 * parser and installs it as its response transformer, and parseData overrides the
 * CmdResponseTransformer hook that receives the JSON text. Each key is copied only when it is
 * present and not JSON null, so absent keys leave the model's own defaults.
 */
package com.alnevio.fund.api.usecase.rppay.record;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.loan.LoanOrderDetailInfo;
import com.alnevio.fund.data.model.loan.LoanRepaymentListInfo;
import com.alnevio.fund.data.model.loan.RepaymentPlanInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*******************************************************************************
 * 借款历史记录订单详情
 ******************************************************************************/

final class LoanOrderDetailParser extends CmdResponseTransformer {

    final LoanOrderDetailUseCase useCase;

    LoanOrderDetailParser(LoanOrderDetailUseCase useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    protected final Object parseData(String json) throws Exception {

        // Parses the whole text as one JSON object; every read below is made against this root.
        JSONObject obj = NBSJSONObjectInstrumentation.init(json);
        LoanOrderDetailInfo baseInfo = new LoanOrderDetailInfo();
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // skips the setter.
        if (!obj.isNull("autoid")) {
            baseInfo.setAutoId(obj.getString("autoid"));
        }
        if (!obj.isNull("creditamount")) {
            // getDouble accepts a number or a numeric string; any other value throws
            // JSONException, which parseData lets propagate.
            baseInfo.setCreditAmount(obj.getDouble("creditamount"));
        }
        if (!obj.isNull("remaineddividetimes")) {
            // getInt truncates a fractional number, so 3.7 is stored as 3.
            baseInfo.setRemainDivideTimes(obj.getInt("remaineddividetimes"));
        }
        if (!obj.isNull("creditdate")) {
            baseInfo.setCreditDate(obj.getString("creditdate"));
        }
        if (!obj.isNull("remainedamount")) {
            baseInfo.setRemainAmount(obj.getDouble("remainedamount"));
        }
        if (!obj.isNull("remainedfee")) {
            baseInfo.setRemainFee(obj.getDouble("remainedfee"));
        }
        if (!obj.isNull("deadlinedate")) {
            baseInfo.setDeadlineDate(obj.getString("deadlinedate"));
        }
        if (!obj.isNull("currrepaymentid")) {
            baseInfo.setCurrPaymentId(obj.getString("currrepaymentid"));
        }
        // The nested repayment object is read with the same keys as RepaymentInfoParser and
        // becomes the current repayment plan; a value that is not an object throws JSONException.
        if (!obj.isNull("repayment")) {
            JSONObject infoObj = obj.getJSONObject("repayment");
            RepaymentPlanInfo repayment = new RepaymentPlanInfo();
            if (!infoObj.isNull("fee")) {
                repayment.setFee(infoObj.getDouble("fee"));
            }
            if (!infoObj.isNull("amount")) {
                repayment.setAmount(infoObj.getDouble("amount"));
            }
            if (!infoObj.isNull("delayamount")) {
                repayment.setDelayAmount(infoObj.getDouble("delayamount"));
            }
            if (!infoObj.isNull("status")) {
                repayment.setStatus(infoObj.getInt("status"));
            }
            // This deadlinedate belongs to the nested plan and is separate from the order-level
            // deadlinedate read above.
            if (!infoObj.isNull("deadlinedate")) {
                repayment.setDeadlineDate(infoObj.getString("deadlinedate"));
            }
            if (!infoObj.isNull("gapday")) {
                repayment.setGapday(infoObj.getInt("gapday"));
            }
            if (!infoObj.isNull("expiredate")) {
                repayment.setExpiredate(infoObj.getString("expiredate"));
            }
            if (!infoObj.isNull("payeddate")) {
                repayment.setPayeddate(infoObj.getString("payeddate"));
            }
            if (!infoObj.isNull("delayfee")) {
                repayment.setDelayfee(infoObj.getDouble("delayfee"));
            }
            baseInfo.setCurrRepaymentPlanInfo(repayment);
        }
        // Every array element must be an object, and entries keep the array's order; an empty
        // array still sets an empty list rather than leaving the list unset.
        if (!obj.isNull("repaymentlist")) {
            JSONArray infoArr = obj.getJSONArray("repaymentlist");
            List<LoanRepaymentListInfo> list = new ArrayList<LoanRepaymentListInfo>();
            for (int i = 0; i < infoArr.length(); i++) {
                JSONObject infoObj = infoArr.getJSONObject(i);
                LoanRepaymentListInfo paymentList = new LoanRepaymentListInfo();
                if (!infoObj.isNull("divideno")) {
                    paymentList.setDivideNo(infoObj.getInt("divideno"));
                }
                if (!infoObj.isNull("status")) {
                    paymentList.setStatus(infoObj.getInt("status"));
                }
                if (!infoObj.isNull("month")) {
                    paymentList.setMonth(infoObj.getString("month"));
                }
                if (!infoObj.isNull("autoid")) {
                    paymentList.setAutoId(infoObj.getString("autoid"));
                }
                list.add(paymentList);
            }
            baseInfo.setRepaymenList(list);
        }
        // If the plan or the list is missing from the JSON, it stays at whatever the model object
        // defaults to.
        return baseInfo;
    }
}
