/*
 * Describes command B001010 on the v3 API path, which sends a plain CmdRequestEntity and expects a
 * HavePayPwdEntity back; the service passed to the constructor goes straight to CmdRequest.
 */
package com.alnevio.rpapi.account;

import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.constants.CmdConstants;
import com.alnevio.rpapi.model.cmd.CmdRequestEntity;
import com.alnevio.rpapi.model.cmd.CmdResponseEntity;
import com.alnevio.rpapi.model.cmd.bean.response.paypwd.HavePayPwdEntity;
import com.alnevio.rpapi.request.CmdRequest;
import com.alnevio.service.subscriber.Subscribable;
import com.google.gson.reflect.TypeToken;

/**
 * 判断是否已经设置支付密码
 */
public final class HavePayPwdQuery extends
        CmdRequest<CmdRequestEntity, HavePayPwdEntity> {

    public HavePayPwdQuery(Subscribable service) {
        super(service);
    }

    @Override
    public String getCmd() {
        return CmdConstants.B001010.name();
    }

    @Override
    public String getTag() {
        return AppConstants.ApiPath.v3Path;
    }

    /**
     * Returns a new TypeToken subclass so Gson can read the full generic type
     * CmdResponseEntity<HavePayPwdEntity> at runtime.
     */
    @Override
    public TypeToken<CmdResponseEntity<HavePayPwdEntity>> getTypeAdapter() {
        return new HavePayPwdQueryCall(this);
    }

}
