/*
 * Gson TypeToken subclass that keeps the generic List<ProvinceEntity> type for ProvinceLoader's
 * JSON parsing.
 */
package com.u51.android.rpb.province;

import com.alnevio.rpapi.model.cmd.bean.response.identity.ProvinceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 省份列表泛型类型
 */
final class ProvinceListToken extends TypeToken<List<ProvinceEntity>>
{

	ProvinceListToken()
	{
		super();
	}
}
