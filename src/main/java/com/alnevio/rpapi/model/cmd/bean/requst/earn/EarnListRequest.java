package com.alnevio.rpapi.model.cmd.bean.requst.earn;

import com.alnevio.rpapi.model.BaseEntity;

/**
 * 收益列表请求
 */
public class EarnListRequest extends BaseEntity {
}
