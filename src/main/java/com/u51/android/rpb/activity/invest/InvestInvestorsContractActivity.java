/*
 * Shows the contracts for one tender, read by its "autoId". onCreate builds the list and
 * ContractAdapter, sets ContractItemClickListener for taps, and sends an InvestContractsApi
 * request with tenderId; ContractListCallback gets the result. Each row shows a fixed label, the
 * contract number and a fixed action text, and its icon is tinted gray when it holds a bitmap.
 * buildRequestJson is a static helper that turns a command envelope and extra parameters into a
 * JSON string.
 */
package com.u51.android.rpb.activity.invest;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.rpapi.invest.InvestContractsApi;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestContractsRequest;
import com.alnevio.rpapi.model.cmd.bean.response.invest.LoanDetailContractEntity;
import com.alnevio.rptheme.activity.TitleBarActivity;
import com.alnevio.ui.widget.adapter.ArrayListAdapter;
import com.alnevio.ui.widget.drawable.DrawableTintHelper;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.u51.android.rpb.R;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestInvestorsContractActivity extends TitleBarActivity {

    /**
     * Created in onCreate; the list reads rows from it.
     */
    ContractAdapter contractAdapter;
    long tenderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest_contract);
        final ListView listView = (ListView) findViewById(R.id.lv_list);
        contractAdapter = new ContractAdapter();
        listView.setAdapter(contractAdapter);
        listView.setOnItemClickListener(new ContractItemClickListener(this));

        InvestContractsRequest request = new InvestContractsRequest();
        // The request takes whatever tenderId holds when onCreate reaches this line. It stays 0
        // unless initFromBundle or handleIntentData has run before this.
        request.setTenderId(tenderId);
        InvestContractsApi contractApi = new InvestContractsApi(this);
        contractApi.setData(request);
        contractApi.subscribePrimary(new ContractListCallback(this, this));
    }

    @Override
    public final void initFromBundle(Bundle bundle) {
        // Unlike the investors screen, a missing "autoId" gives 0 here, not -1.
        tenderId = bundle.getLong("autoId", 0);
    }

    @Override
    public final void handleIntentData(Uri data) {
        tenderId = getQueryLong(data, "autoId");
    }

    /**
     * Puts cmd, userId, token and version first, then each paramMap entry, and serializes the
     * object with the instrumentation helper. A paramMap key such as "cmd" therefore replaces the
     * fixed value put before it. paramMap must not be null, or entrySet throws. A JSONException is
     * printed and makes the method return null.
     */
    public static String buildRequestJson(String userId, String token, String cmd, String version, Map<String, String>
            paramMap) {
        String jsonStr = null;
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmd", cmd);
            jsonObject.put("userId", userId);
            jsonObject.put("token", token);
            jsonObject.put("version", version);
            for (Map.Entry<String, String> entry : paramMap.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            // The JSON text comes from the instrumentation helper, not from JSONObject.toString.
            jsonStr = NBSJSONObjectInstrumentation.toString(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    @Override
    public final void initTitleBar() {
        super.initTitleBar();
        titleToolbar.setTitle("查看合同");
    }

    @Override
    public final void initContent() {

    }

    @Override
    public final void onResumeHook() {

    }

    final class ContractAdapter extends ArrayListAdapter<LoanDetailContractEntity> {

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // The holder made for a new view is only attached as the tag. The holder used below
            // always comes from getTag, for new and recycled views alike.
            ContractViewHolder holder = null;
            if (convertView == null) {
                holder = new ContractViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_invest_contract, parent, false);
                holder.labelView = (TextView) convertView.findViewById(R.id.tv_contract_label);
                holder.contractNoView = (TextView) convertView.findViewById(R.id.tv_contract_no);
                holder.actionView = (TextView) convertView.findViewById(R.id.tv_contract_action);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_contract_icon);
                convertView.setTag(holder);
            }

            holder = (ContractViewHolder) convertView.getTag();
            LoanDetailContractEntity entity = getItem(position);
            // When the entity is null, nothing is set, and a recycled row keeps the text of the
            // row it last showed.
            if (entity != null) {
                // The label and action texts are the same on every row; only the contract number
                // changes with the item.
                holder.labelView.setText("标单元编号");
                holder.contractNoView.setText(entity.getContractNo());
                holder.actionView.setText("查看");

                ImageView iconView = holder.iconView;
                Drawable drawable = iconView.getDrawable();
                // Tinting happens only when the icon currently holds a BitmapDrawable; any other
                // drawable type is left as it is.
                if (drawable instanceof BitmapDrawable) {
                    iconView.setImageDrawable(DrawableTintHelper.tint(drawable, Color.GRAY));
                }
            }

            return convertView;
        }

        final class ContractViewHolder {
            TextView labelView;
            TextView contractNoView;
            TextView actionView;
            ImageView iconView;
        }
    }
}
