/*
 * Dispatches taps on TestActivity's menu by adapter position. Positions 0, 1, 7 and 8 open
 * dialogs, and 1, 7 and 8 wire those dialogs to listeners in this package. Positions 2 to 5 and 9
 * start other activities, and 6 sends a withdraw card-list request whose answer CardListCallback
 * turns into a bank-choice dialog. The positions must follow the order of the labels added in
 * TestActivity.onCreate, since nothing else links a tile to its action. Positions outside 0 to 9
 * do nothing.
 */
package com.u51.android.rpb.activity.test;

import android.content.Intent;
import android.widget.EditText;

import com.alnevio.rpapi.model.cmd.bean.requst.card.CardListRequest;
import com.alnevio.rpapi.params.cmd.card.CardListCmd;
import com.alnevio.rptheme.ui.dialog.MessageDialog;
import com.alnevio.ui.widget.RecyclerItemClickListener;
import com.u51.android.rpb.activity.card.AddCardActivity;
import com.u51.android.rpb.activity.card.CardManageActivity;
import com.u51.android.rpb.activity.identity.IdentityAuthActivity;
import com.u51.android.rpb.activity.recharge.RechargeActivity;
import com.u51.android.rpb.activity.withdraw.WithDrawActivity;
import com.u51.android.rpb.ui.dialog.PayPasswordDialog;
import com.u51.android.rpb.ui.dialog.SupportBankDialog;
import com.u51.android.rpb.ui.dialog.location.LocationDialog;

/**
 * 菜单项点击监听器
 */
final class MenuItemClickListener implements RecyclerItemClickListener.ItemClickListener {

    /**
     * Starts the other activities; its testActivity field, set in onCreate, is the context for
     * dialogs and commands.
     */
    final TestActivity activity;

    MenuItemClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {

        if (position == 0) {
            // 支持的银行卡
            SupportBankDialog.Builder exampleDialog = new SupportBankDialog.Builder(activity.testActivity);
            exampleDialog.setType(1);
            exampleDialog.show();
        } else if (position == 1) {
            LocationDialog locationDialog = new LocationDialog(activity.testActivity);

            // The listener keeps the dialog so it can read the chosen province and city when the
            // button is pressed.
            locationDialog.setRightButtonListener(new DialogConfirmListener(this, locationDialog));

            locationDialog.show();
        } else if (position == 2) {
            activity.startActivity(new Intent(activity.testActivity, IdentityAuthActivity.class));
        } else if (position == 3) {
            activity.startActivity(new Intent(activity.testActivity, AddCardActivity.class));
        } else if (position == 4) {
            activity.startActivity(new Intent(activity.testActivity, RechargeActivity.class));
        } else if (position == 5) {
            activity.startActivity(new Intent(activity.testActivity, WithDrawActivity.class));
        } else if (position == 6) {
            CardListCmd cmd = new CardListCmd(activity.testActivity);

            CardListRequest request = new CardListRequest();
            // The withdraw type matches the WITHDRAW action that CardListCallback sets on the
            // dialog it shows for this response.
            request.setType(CardListRequest.TYPE_WITHDRAW);

            cmd.setData(request);

            // testActivity is also passed as the DialogProvider that the callback's superclass
            // takes.
            cmd.subscribePrimary(new CardListCallback(this, activity.testActivity));

        } else if (position == 7) {
            // 打开网页
            final EditText editText = new EditText(activity.testActivity);
            final MessageDialog messageDialog = new MessageDialog(activity.testActivity);

            messageDialog.setTitleText("打开网页");
            messageDialog.setCustomView(editText);
            messageDialog.setRightButtonText("确定");
            // The listener opens the text typed in the EditText as a link, reading it only when
            // confirm is pressed.
            messageDialog.setRightButtonListener(new PasswordConfirmListener(this, editText));

            messageDialog.show();
        } else if (position == 8) {
            //验证交易密码
            PayPasswordDialog dialog = new PayPasswordDialog(activity.testActivity);
            dialog.setPasswordListener(new PasswordInputListener(this));
            dialog.show();
        } else if (position == 9) {
            // Unlike the other branches, this one takes its context from getActivity() rather than
            // testActivity.
            activity.startActivity(new Intent(activity.getActivity(), CardManageActivity.class));
        }

    }
}
