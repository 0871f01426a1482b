/*
 * Turns the response body of RPPayCodeScanUseCase into a LifeMerchantsInfo, copying eighteen
 * merchant fields one by one from a single JSON object.
 */
package com.alnevio.fund.api.usecase.rppay.deal;

import com.alnevio.fund.api.usecase.rxjava.transformer.RestTransformer;
import com.alnevio.fund.data.model.life.LifeMerchantsInfo;

import org.json.JSONObject;

/**
 * 付款二维码扫描参数解析
 *
 */
final class RPPayCodeScanParser extends RestTransformer {

	final RPPayCodeScanUseCase useCase;
	
	RPPayCodeScanParser(RPPayCodeScanUseCase useCase) {
		this.useCase = useCase;
	}
	
	@Override
	protected final Object parseData(String body_data) throws Exception {
		// The body must be one JSON object. Anything else makes the constructor throw, and
		// parseData passes that exception on.
		JSONObject json = new JSONObject(body_data);
		LifeMerchantsInfo lifeMerchantsInfo = new LifeMerchantsInfo();
		// Each field is copied only when isNull is false, so a missing key or a JSON null leaves
		// its setter uncalled and the field at its default. A value that cannot be converted to
		// the getter's type throws and aborts the whole parse, losing the fields already read.
		if(!json.isNull("acceptPaymentCode")){
			lifeMerchantsInfo.setAcceptPaymentCode(json.getString("acceptPaymentCode"));
		}
		if(!json.isNull("contactMobile")){
			lifeMerchantsInfo.setContactMobile(json.getString("contactMobile"));
		}
		if(!json.isNull("contactName")){
			lifeMerchantsInfo.setContactName(json.getString("contactName"));
		}
		if(!json.isNull("createTime")){
			lifeMerchantsInfo.setCreateTime(json.getString("createTime"));
		}
		if(!json.isNull("defaultBgColor")){
			lifeMerchantsInfo.setDefaultBgColor(json.getString("defaultBgColor"));
		}
		if(!json.isNull("freezedReason")){
			lifeMerchantsInfo.setFreezedReason(json.getString("freezedReason"));
		}
		if(!json.isNull("isFreezed")){
			// The JSON keys isFreezed and isGuarantee feed setFreezed and setGuarantee. getBoolean
			// also accepts the strings "true" and "false".
			lifeMerchantsInfo.setFreezed(json.getBoolean("isFreezed"));
		}
		if(!json.isNull("isGuarantee")){
			lifeMerchantsInfo.setGuarantee(json.getBoolean("isGuarantee"));
		}
		if(!json.isNull("lastModifyTime")){
			lifeMerchantsInfo.setLastModifyTime(json.getString("lastModifyTime"));
		}
		if(!json.isNull("locationInfo")){
			lifeMerchantsInfo.setLocationInfo(json.getString("locationInfo"));
		}
		if(!json.isNull("merchantsAddr")){
			lifeMerchantsInfo.setMerchantsAddr(json.getString("merchantsAddr"));
		}
		if(!json.isNull("merchantsAlias")){
			lifeMerchantsInfo.setMerchantsAlias(json.getString("merchantsAlias"));
		}
		if(!json.isNull("merchantsId")){
			// merchantsId is read as a long, while merchantsType and status below are ints. A
			// numeric string such as "12" is accepted by these getters too.
			lifeMerchantsInfo.setMerchantsId(json.getLong("merchantsId"));
		}
		if(!json.isNull("merchantsLogo")){
			lifeMerchantsInfo.setMerchantsLogo(json.getString("merchantsLogo"));
		}
		if(!json.isNull("merchantsName")){
			lifeMerchantsInfo.setMerchantsName(json.getString("merchantsName"));
		}
		if(!json.isNull("merchantsTel")){
			lifeMerchantsInfo.setMerchantsTel(json.getString("merchantsTel"));
		}
		if(!json.isNull("merchantsType")){
			lifeMerchantsInfo.setMerchantsType(json.getInt("merchantsType"));
		}
		if(!json.isNull("status")){
			lifeMerchantsInfo.setStatus(json.getInt("status"));
		}
		return lifeMerchantsInfo;
	}
}
