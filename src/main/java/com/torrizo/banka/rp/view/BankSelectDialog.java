/*
 * Dialog that shows a bank's name as its title and a list built from bankInfo.getBankNames(). The
 * list's adapter also serves as its item click listener, and getAdapter exposes that adapter.
 */
package com.torrizo.banka.rp.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.torrizo.banka.rp.model.BankSiteInfo;
import com.torrizo.banka.rp.view.adapter.BankNumberAdapter;

/**
 * 选择号码的对话框
 *
 */
public final class BankSelectDialog extends Dialog {

    /**
     * TextView
     */
    private TextView titleView;

    /**
     * ListView
     */
    private ListView numberList;

    /**
     * 上下文的引用
     */
    private Context context;

    /**
     * 银行信息
     */
    private BankSiteInfo bankInfo;

    /**
     * 电话号码列表
     */
    private BankNumberAdapter adapter;

    /**
     * setContentView must run before the findViewById calls, which would otherwise find no views.
     */
    public BankSelectDialog(Context context, BankSiteInfo bankInfo) {
        super(context, R.style.RP_Activity_Dialog);
        this.setContentView(R.layout.banka_custom_dialog_rp);

        this.context = context;
        this.bankInfo = bankInfo;

        titleView = (TextView) findViewById(R.id.TextView_Name);
        numberList = (ListView) findViewById(R.id.ListView_Numbers);

        // With a null bankInfo the title keeps its layout text, no adapter is set, and getAdapter
        // returns null.
        if (this.bankInfo != null) {
            String title = this.bankInfo.getBankName();
            // A null or empty bank name falls back to a fixed prompt title.
            titleView.setText((!TextUtils.isEmpty(title)) ? title : "请选择号码");
            adapter = new BankNumberAdapter(this.context, this.bankInfo.getBankNames());
            numberList.setAdapter(adapter);
            numberList.setOnItemClickListener(adapter);
        }
    }

    /**
     * 获取Adapter
     *
     * @return {@link com.torrizo.banka.rp.view.adapter.BankNumberAdapter}
     */
    public final BankNumberAdapter getAdapter() {
        return adapter;
    }
}
