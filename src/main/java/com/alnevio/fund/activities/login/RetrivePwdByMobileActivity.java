/*
 * Resets a password by mobile number: one button sends a verification code to an 11-character
 * number, and submit checks the number, code and new password before starting ResetPwdTask. The
 * static access$1900 handles the login result after a reset, storing the account and moving on to
 * contacts upload or mobile binding, while access$3600 shows a message toast. The mobile field is
 * written by both buttons and holds the number last read from the input.
 */
package com.alnevio.fund.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.uploadrenpin.UploadContactsActivity;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.c.AccountPrefs;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.account.LoginResult;
import com.alnevio.fund.data.model.account.UserProfile;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.CounterDownButton;
import com.alnevio.fund.widget.TitleLayout;

public class RetrivePwdByMobileActivity extends BaseActivity
  implements View.OnClickListener
{
  CounterDownButton getCodeButton;
  private EditText mobileInput;
  private EditText codeInput;
  private EditText passwordInput;
  private Button submitButton;
  /**
   * Submit is handled only while step is 0, and onCreate shows the code input for that step.
   */
  private int step = 0;
  private String mobile;

  // Logs the user in after a successful reset and continues to contacts upload or mobile binding
  static void access$1900(RetrivePwdByMobileActivity activity, LoginResult result,
      UserProfile userProfile)
  {
    // A null result shows a generic error toast and leaves the screen open.
    if (result == null)
    {
      UiHelper.showToast(activity, true, 2131099678);
    }
    else if (result.getCode() == 0)
    {
      UiHelper.dismissLoading(activity);
      AccountInfo accountInfo = result.getAccountInfo();
      if (accountInfo != null)
      {
        UiHelper.showToast(activity, true, 2131099748);
        // With a non-empty profile mobile, the account JSON and link info go to AccountPrefs and
        // AppServices before contacts upload opens with first_import 1; otherwise binding opens
        // with the account as the user_info extra and nothing is stored.
        if (userProfile != null && !StringUtils.isEmpty(userProfile.getMobile()))
        {
          AccountPrefs.saveSui(activity.getApplicationContext(), result.getAccountJson());
          AccountPrefs.saveUserLinkInfo(activity.getApplicationContext(), userProfile.toString());
          AppServices.getInstance().setAccountInfo(accountInfo);
          AppServices.getInstance().setUserProfile(userProfile);
          Intent intent = new Intent();
          intent.setClass(activity, UploadContactsActivity.class);
          intent.putExtra("first_import", 1);
          activity.startActivity(intent);
        }
        else
        {
          Intent intent = new Intent();
          intent.setClass(activity, BindMobileActivity.class);
          intent.putExtra("user_info", accountInfo);
          activity.startActivity(intent);
        }
        // Both branches set RESULT_OK and close this screen, so the caller sees the reset
        // succeeded.
        activity.setResult(-1);
        activity.finish();
      }
      else
      {
        UiHelper.showToast(activity, true, 2131099749);
      }
    }
    else
    {
      String message = result.getMessage();
      // The server message is shown when present, else the default failure string.
      UiHelper.showToast(activity, true, message == null ? activity.getString(2131099749) : message);
    }
  }

  static void access$3600(RetrivePwdByMobileActivity activity, String message)
  {
    UiHelper.showToast(activity, false, message);
  }

  @Override
  public void onClick(View v)
  {
    if (v.getId() == 2131165627)
    {
      if (this.step == 0)
      {
        this.mobile = this.mobileInput.getText().toString();
        String code;
        String pwd;
        ResetPwdTask resetPwdTask;
        // The number must be exactly 11 characters; a 10-character entry stops here with a toast.
        if (this.mobile.length() != 11)
        {
          UiHelper.showToast(this, true, 2131099758);
        }
        else
        {
          code = this.codeInput.getText().toString();
          if (StringUtils.isEmpty(code))
          {
            UiHelper.showToast(this, true, 2131099764);
          }
          else
          {
            pwd = this.passwordInput.getText().toString();
            // Checks run in order empty, contains a space, shorter than 4: "ab c" fails on the
            // space, "abc" on length, "abcd" passes.
            if (StringUtils.isEmpty(pwd))
            {
              UiHelper.showToast(this, true, 2131099756);
            }
            else if (pwd.contains(" "))
            {
              UiHelper.showToast(this, true, 2131099765);
            }
            else if (pwd.length() < 4)
            {
              UiHelper.showToast(this, true, 2131099766);
            }
            else
            {
              resetPwdTask = new ResetPwdTask(this);
              // Arguments go to the task as mobile, code, then password.
              resetPwdTask.startTask(new String[] { this.mobile, code, pwd });
            }

          }
        }
      }
    } else if (v.getId() == 2131165659) {
		// Reading the input again here keeps the mobile field equal to the number the code is
		// requested for.
		this.mobile = this.mobileInput.getText().toString();
		if (this.mobile.length() != 11) {
			UiHelper.showToast(this,true, 2131099758);
		} else {
			new SendCodeTask(this).startTask(new String[]{this.mobile});
		}

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903094);
    TitleLayout titleLayout = (TitleLayout)findViewById(2131165655);
    titleLayout.setCenterText(2131099772);
    titleLayout.setLeftIcon(2130837673);
    titleLayout.setRightIcon(2130837963);
    titleLayout.setBackgroundColor(getResources().getColor(2131296262));
    titleLayout.getLeftLayout().setOnClickListener(new RetrivePwdBackClickListener(this));
    this.mobileInput = ((EditText)findViewById(2131165657));

    this.codeInput = ((EditText)findViewById(2131165658));
    this.getCodeButton = ((CounterDownButton)findViewById(2131165659));
    this.passwordInput = ((EditText)findViewById(2131165660));
    this.submitButton = ((Button)findViewById(2131165627));
    if (this.step == 0)
    {
      // 0 is View.VISIBLE, so the code field is shown for the first step.
      this.codeInput.setVisibility(0);
      this.getCodeButton.setText(2131099752);
    }
    this.submitButton.setOnClickListener(this);
    // Both buttons go to onClick, which tells them apart by view id.
    this.getCodeButton.setOnClickListener(this);
  }
}
