/*
 * Top-anchored dialog listing supported banks in a two-column grid. The constructor pins the
 * window to the top at 70% of the screen height, and onPostSetup installs the grid layout and
 * BankAdapter. requestSupportBanks sends a SupportBankCmd carrying the stored type, and
 * SupportBanksCallback fills banks and refreshes the grid. Builder sets tip and type and, on show,
 * requests the list before showing.
 */
package com.u51.android.rpb.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.common.ListUtil;
import com.alnevio.common.UrlUtil;
import com.alnevio.common.QueryUtil;
import com.alnevio.rptheme.ui.dialog.BaseDialog;
import com.alnevio.rpapi.constants.AppConstants;
import com.alnevio.rpapi.params.cmd.card.SupportBankCmd;
import com.alnevio.rpapi.model.cmd.bean.requst.card.SupportBankRequest;
import com.alnevio.rpapi.model.cmd.bean.response.card.SupportCardEntity;
import com.alnevio.ui.widget.titlebar.TitleToolbar;
import com.u51.android.image.ImageUtils;
import com.u51.android.rpb.R2;

import java.util.List;

public final class SupportBankDialog extends BaseDialog {

    /**
     * Null until SupportBanksCallback sets it from a response.
     */
    List<SupportCardEntity> banks;
    protected TextView tipView;
    protected RecyclerView bankList;

    protected TitleToolbar titleBar;
    BankAdapter adapter;
    /**
     * Sent in the request; stays 0 unless setType runs before requestSupportBanks.
     */
    private int type;

    private StaggeredGridLayoutManager layoutManager;

    /**
     * Only looks up views; onPostSetup later sets the title, layout manager and adapter using
     * these fields.
     */
    @Override
    public void initViews() {
        tipView = (TextView) findViewById(R2.id.tv_tip);
        bankList = (RecyclerView) findViewById(R2.id.recycler_view);
        titleBar = (TitleToolbar) findViewById(R2.id.title_toolbar);
    }

    @Override
    public void onPostSetup() {
        super.onPostSetup();
        titleBar.setTitle(R2.ErrorMessages.support_bank_title);
        titleBar.setNavIconVisible(false);
        // Two spans stacked vertically, so banks fill rows of two.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bankList.setLayoutManager(layoutManager);
        // Tells RecyclerView that item changes do not change the list's own size.
        bankList.setHasFixedSize(true);
        adapter = new BankAdapter();
        bankList.setAdapter(adapter);
    }

    public SupportBankDialog(Context context) {
        super(context, R2.style.TopDialogTheme);

        setContentView(R2.layout.dialog_support_bank);
        findViewById(R2.id.close).setOnClickListener(new SupportBankDismissListener(this));
        getWindow().setGravity(Gravity.TOP);
        // Example: a 1920-pixel-tall display gives 1344 pixels; the float is truncated when cast
        // to int.
        float height = getContext().getResources().getDisplayMetrics().heightPixels * 0.7f;
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.height = (int) height;
        window.setAttributes(attr);
    }

    /**
     * The request uses the type set at call time, so setType must come first; Builder.show keeps
     * that order.
     */
    public void requestSupportBanks() {
        SupportBankRequest request = new SupportBankRequest();
        request.setType(type);
        SupportBankCmd command = new SupportBankCmd(this);
        command.setData(request);
        command.subscribePrimary(new SupportBanksCallback(this));
    }

    /**
     * The support_bank_tip resource string is passed to UrlUtil.orDefault together with tip.
     */
    public void setTip(String tip) {
        tipView.setText(UrlUtil.orDefault(tip, getContext().getString(R2.ErrorMessages.support_bank_tip)));
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Creates the dialog up front and forwards the setters; show requests the bank list before
     * showing so the request carries the chosen type.
     */
    public static final class Builder {

        private SupportBankDialog dialog;

        public Builder(Context context) {
            dialog = new SupportBankDialog(context);
        }

        public void setTip(String tip) {
            dialog.setTip(tip);
        }

        public void setType(int type) {
            dialog.setType(type);
        }

        public void show() {
            dialog.requestSupportBanks();
            dialog.show();
        }
    }

    static final class BankViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView iconView;

        public BankViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R2.id.tv_name);
            iconView = (ImageView) itemView.findViewById(R2.id.iv_icon);
        }
    }

    public final class BankAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BankViewHolder viewHolder = (BankViewHolder) holder;
            // A position with no entity leaves the holder's old content in place.
            SupportCardEntity card = ListUtil.getOrNull(banks, position);
            if (card != null) {
                // The icon path is joined onto AppConstants.baseUrl before loading, with
                // default_bank_icon as placeholder.
                ImageUtils.with(getContext()).load(QueryUtil.joinPath(AppConstants.baseUrl, card.getIcon()))
                        .placeholder(R2.drawable.default_bank_icon).into(viewHolder.iconView);
                viewHolder.nameView.setText(card.getBankName());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with the parent but attachToRoot false gives the row its layout params and
            // leaves attaching it to RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R2.layout.item_support_bank,
                    viewGroup, false);
            return new BankViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return ListUtil.size(banks);
        }
    }
}
