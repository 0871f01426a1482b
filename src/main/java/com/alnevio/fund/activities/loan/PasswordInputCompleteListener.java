package com.alnevio.fund.activities.loan;

import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.widget.girdpassword.GridPasswordView;

 /**
  * Fires when the password grid is full and starts server verification.
  */
 final class PasswordInputCompleteListener implements GridPasswordView.OnPasswordChangedListener {
	 final PasswordVerifyDialog dialog;

	 PasswordInputCompleteListener(PasswordVerifyDialog dialog) {
		 this.dialog = dialog;
     }

     @Override
     public final void onInputFinish(String input) {
		 String password = dialog.passwordView.getPassWord();
         UserInfo userInfo = UserSession.getInstance().getUserInfo();
         // Takes the user id and token from the session; the array order must match what the
         // task's doInBackground reads.
         dialog.new PasswordVerifyTask(dialog.getContext()).execute(new String[]{userInfo.getUserId(), userInfo.getToken(), password});
     }
 }
