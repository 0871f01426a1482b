/*
 * Sends a CmdRequest on the v3 tag whose command is chosen at call time from the mode field,
 * either B000233 or B000234. The request and parsed response types stay the same for both
 * commands.
 */
package com.alnevio.rpapi.invest;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.requst.invest.InvestRecordDetailRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestRecordDetailResponse;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 标的详情
 */
public final class InvestRecordDetailApi extends CmdRequest<InvestRecordDetailRequest, InvestRecordDetailResponse> {

    /** 决定 getCmd 返回哪个 cmd */
    private int mode = 2; // 默认是2


    public InvestRecordDetailApi(Subscribable subscribable) {
        super(subscribable);
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    /**
     * mode 为 2 时返回 B000234，其余返回 B000233
     * @return cmd值
     */
    @Override
    public String getCmd() {
        // Worked case: setMode(1) and setMode(7) both give B000233, while an instance whose mode
        // was never changed gives B000234.
        if (1 == mode) {
            return CmdConstants.B000233.name();
        } else if (2 == mode) {
            return CmdConstants.B000234.name();
        } else {
            return CmdConstants.B000233.name();
        }
    }

    /**
     * getCmd reads mode on every call, so setMode only affects commands read after it. No value is
     * rejected, because any value other than 2 falls through to B000233.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public TypeToken<CmdResponseEntity<InvestRecordDetailResponse>> getTypeAdapter() {
        return new InvestRecordDetailTypeToken(this);
    }
}
