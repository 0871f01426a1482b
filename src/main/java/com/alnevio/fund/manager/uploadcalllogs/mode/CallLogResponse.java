package com.alnevio.fund.manager.uploadcalllogs.mode;

import java.io.Serializable;

/**
 * 通话记录上传结果，随事件 33 交给网页（BankaActivity → BankaJsBridge.callUploadCallSuccess）
 */
public class CallLogResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
