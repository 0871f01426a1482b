/*
 * Turns a repayment detail JSON object into a RepaymentPlanInfo, copying the fee, amounts, status,
 * dates, gap days and delay fee. Each key is read only when present and not JSON null, so missing
 * keys keep the model's defaults. RepaymentInfoUseCase installs this parser as its response
 * transformer.
 */
package com.alnevio.fund.api.usecase.rppay.record;

import com.alnevio.fund.api.usecase.rxjava.transformer.CmdResponseTransformer;
import com.alnevio.fund.data.model.loan.RepaymentPlanInfo;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

/*******************************************************************************
 * 还款详情
 ******************************************************************************/

final class RepaymentInfoParser extends CmdResponseTransformer {

    final RepaymentInfoUseCase useCase;

    RepaymentInfoParser(RepaymentInfoUseCase useCase) {
        super();
        this.useCase = useCase;
    }

    @Override
    protected final Object parseData(String json) throws Exception {

        JSONObject obj = NBSJSONObjectInstrumentation.init(json);
        RepaymentPlanInfo baseInfo = new RepaymentPlanInfo();
        // isNull covers both a missing key and an explicit null. Money fields use getDouble, which
        // accepts numbers or numeric strings and throws JSONException for anything else.
        if (!obj.isNull("fee")) {
            baseInfo.setFee(obj.getDouble("fee"));
        }
        if (!obj.isNull("amount")) {
            baseInfo.setAmount(obj.getDouble("amount"));
        }
        if (!obj.isNull("delayamount")) {
            baseInfo.setDelayAmount(obj.getDouble("delayamount"));
        }
        if (!obj.isNull("status")) {
            // status and gapday go through getInt, which truncates fractions, so 2.9 is stored as
            // 2.
            baseInfo.setStatus(obj.getInt("status"));
        }
        if (!obj.isNull("deadlinedate")) {
            baseInfo.setDeadlineDate(obj.getString("deadlinedate"));
        }
        if (!obj.isNull("gapday")) {
            baseInfo.setGapday(obj.getInt("gapday"));
        }
        if (!obj.isNull("payeddate")) {
            baseInfo.setPayeddate(obj.getString("payeddate"));
        }
        if (!obj.isNull("expiredate")) {
            baseInfo.setExpiredate(obj.getString("expiredate"));
        }
        if (!obj.isNull("delayfee")) {
            baseInfo.setDelayfee(obj.getDouble("delayfee"));
        }
        // LoanOrderDetailParser reads this same key set for its nested repayment object; keep the
        // two in step.
        return baseInfo;
    }
}
