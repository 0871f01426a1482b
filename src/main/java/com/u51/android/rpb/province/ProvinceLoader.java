package com.u51.android.rpb.province;

import android.content.Context;

import com.alnevio.common.AssetReader;
import com.alnevio.json.JsonUtil;
import com.alnevio.rpapi.model.cmd.bean.response.identity.ProvinceEntity;

import java.util.List;

/**
 * 加载省份列表
 */
public final class ProvinceLoader
{

	/**
	 * Reads the bundled province.txt asset and parses it as a JSON list of provinces; what comes
	 * back on a missing or malformed asset is decided by AssetReader and JsonUtil.
	 */
	public static List<ProvinceEntity> loadProvinces(Context context)
	{
		String json = AssetReader.readAsset(context, "province.txt");
		return JsonUtil.fromJson(json, new ProvinceListToken());
	}
}
