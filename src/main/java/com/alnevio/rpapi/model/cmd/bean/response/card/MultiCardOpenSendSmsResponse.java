package com.alnevio.rpapi.model.cmd.bean.response.card;

import com.alnevio.rpapi.model.BaseEntity;

/**
 * 开通多卡发送短信验证码的响应
 */
public class MultiCardOpenSendSmsResponse extends BaseEntity {
}
