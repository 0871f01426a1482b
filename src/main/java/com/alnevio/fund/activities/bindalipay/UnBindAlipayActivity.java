/*
 * Shows the bound Alipay account (avatar, masked account tail, masked real name) and lets the user
 * unbind it. Card info comes from the "bank_info" entry of the saved state, or of the launch
 * intent on a fresh start. Person info comes from UserSession. When the session has none, a
 * BankCardInfoTask runs, and UnBindQueryCallback fills personInfo and calls refreshViews again.
 * The unbind button starts UnBindRequestTask, which closes this screen on success. The title-bar
 * help icon opens the help page through AlipayHelpClickListener.
 */
package com.alnevio.fund.activities.bindalipay;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.task.BankCardInfoTask;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.finance.BankCardPersonInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 删除支付宝账户信息
 */
public class UnBindAlipayActivity extends UserInfoActivity implements View.OnClickListener {

    private ImageView avatarView;
    private TextView nameView;
    private TextView accountView;

    /**
     * Not private, so UnBindQueryCallback can replace it after the background query finishes.
     */
    protected BankCardPersonInfo personInfo;

    /**
     * May be null when the bundle lacks "bank_info"; refreshViews then shows placeholders.
     */
    private BankCardInfo bankCardInfo;

    private com.novoda.imageloader.core.ImageManager imageLoader;

    private com.novoda.imageloader.core.model.ImageTagFactory avatarOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(this.getApplicationContext());
        this.avatarOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(this.getApplicationContext(), R.drawable.rp_avatar_default);

        // Saved state takes priority, so a recreated activity keeps the card it was showing
        // instead of re-reading the intent.
        Bundle bundle = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        bankCardInfo = (BankCardInfo)bundle.getSerializable("bank_info");

        setContentView(R.layout.activity_unbind_alipay);
        initTitle();

        TitleLayout titleLayout = getTitleLayout();
        titleLayout.setCenterText("支付宝账户信息");
        titleLayout.setRightIcon(R.drawable.rp_icon_title_qustion);
        titleLayout.getRightLayout().setOnClickListener(new AlipayHelpClickListener(this));

        this.avatarView = (ImageView)findViewById(R.id.ImageView_Avater);
        this.nameView = (TextView)findViewById(R.id.TextView_Name);
        this.accountView = (TextView)findViewById(R.id.TextView_Account);

        personInfo = UserSession.getInstance().getBankCardPersonInfo();
        // Fills the views at once with whatever data is available; the query below may refresh
        // them later.
        this.refreshViews();
        this.findViewById(R.id.Button_UnBind).setOnClickListener(this);

        //个人信息为空时，通过查询银行卡接口更新个人信息
        if (personInfo == null) {
            // Runs only when the session has no person info; its callback writes the result back
            // and redraws.
            BankCardInfoTask infoTask = new BankCardInfoTask(context);
            infoTask.setCallback(new UnBindQueryCallback(this));
            infoTask.execute(new String[0]);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key onCreate reads, so the card survives recreation.
        outState.putSerializable("bank_info", bankCardInfo);
    }

    /**
     * Called from onCreate and again from UnBindQueryCallback. Both branches load the avatar; with
     * no card, the image tag is built from the literal "empty", and the account line shows "--".
     */
    final void refreshViews() {
        if (bankCardInfo != null) {
            Object imageTag = this.avatarOptions.build(bankCardInfo != null ? bankCardInfo.getHeadPic() : "empty", this.getApplicationContext());
            this.avatarView.setTag(imageTag);
            this.imageLoader.getLoader().load(this.avatarView);

            // The account tail is masked before display.
            this.accountView.setText("帐号:"+StringUtils.maskPhone(bankCardInfo.getTail()));
        }else {
            Object imageTag = this.avatarOptions.build(bankCardInfo != null ? bankCardInfo.getHeadPic() : "empty", this.getApplicationContext());
            this.avatarView.setTag(imageTag);
            this.imageLoader.getLoader().load(this.avatarView);

            this.accountView.setText("帐号:--");
        }
        
        if (personInfo == null) {
            this.nameView.setText("姓名:--");
        }
        else {
            String name = personInfo.getRealName();
            // Keeps only the first character: a name "ABC" is shown as "姓名:A***". An empty name is
            // shown as "姓名:" with nothing after it.
            if (name != null && name.length() > 0) {
                StringBuffer sb = new StringBuffer();
                sb.append(name.substring(0, 1));
                sb.append("***");
                name = sb.toString();
            }
            this.nameView.setText("姓名:" + name);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Only the unbind button is handled; other views registered here do nothing.
        if (v.getId() == R.id.Button_UnBind) {
            //支付宝删除接口调用B000418
            CallbackTask.execute(context, new UnBindRequestTask(this));
        }
    }
}
