/*
 * Posts command B000232 with no parameters to the rpXv3 endpoint in the background. When the reply
 * code is "0", it stores the parsed InvestWrMaintainInfo in ObjectCache under the given context. A
 * null or failed reply leaves the cache unchanged. doInBackground always returns null, so callers
 * read the result from the cache.
 */
package com.alnevio.fund.activities.invest;

import android.content.Context;

import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.CmdRequest;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.invest.InvestWrMaintainInfo;
import com.alnevio.fund.global.AsyncTask;

import java.util.HashMap;
import java.util.Map;

/***
 * 拉取维护信息并缓存
 */
public final class MaintainInfoTask extends AsyncTask {

	
	private Context context;

	public MaintainInfoTask(Context mContext) {
		this.context = mContext;
	}
	
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	
	@Override
	protected final Object doInBackground(Object... params) {
		// The map stays empty because this command takes no extra parameters.
		Map<String,String> map = new HashMap<String,String>();
		CmdResponse response = CmdRequest.postCommand(ApiUrls.rpXv3Url, "B000232",map,InvestWrMaintainInfo.class);
		if(response!=null&& "0".equals(response.getCode())){
			InvestWrMaintainInfo data = (InvestWrMaintainInfo) response.getData();
			ObjectCache.put(this.context, data);
		}
		return null;
	}

	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((CmdResponse)result);
	}

	
}
