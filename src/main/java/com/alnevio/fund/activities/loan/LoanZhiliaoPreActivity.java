/*
 * Shows a checklist of four authorizations (contacts, e-commerce, carrier, bank import) and
 * enables loan submission only when the record says enough of them are complete. onCreate loads
 * the shared userInfo record from LocalDataStore, binds the views and calls refreshStatus, which
 * redraws every status label and button from that record. onClick starts the matching flow: a
 * contacts upload, or an activity launched for a result under request code 102, 103 or 104.
 * onActivityResult updates and saves userInfo for e-commerce and carrier results and redraws,
 * while a bank import result starts a background runnable and a LoadInfoTask instead.
 */
package com.alnevio.fund.activities.loan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.h5.DianshangAuthActivity;
import com.alnevio.fund.activities.h5.ImportEbankActivity;
import com.alnevio.fund.activities.h5.YunyingshangAuthActivity;
import com.alnevio.fund.activities.uploadrenpin.ContactUploader;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.local.LocalDataStore;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.data.model.credit.ImproveTaskInfo;
import com.alnevio.json.JsonUtil;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.torrizo.banka.rp.model.BankaPrefs;

public class LoanZhiliaoPreActivity extends UserInfoActivity
  implements View.OnClickListener
{
  private Button btnBankImport;
  private Button btnCarrierAuth;
  private Button btnContactsAuth;
  private Button btnEcommerceAuth;
  private Button btnSubmitLoan;
  /**
   * Shared progress record: loaded in onCreate, read by refreshStatus, and changed and saved in
   * onActivityResult; it is null only when loading found nothing, and the activity then finishes.
   */
  public ImproveTaskInfo userInfo;
  private TextView tvBankStatus;
  private TextView tvCarrierStatus;
  private TextView tvContactsStatus;
  private TextView tvEcommerceStatus;

  /**
   * Redraws the checklist with both failure flags cleared, for code that holds only an instance.
   */
  static void access$1000(LoanZhiliaoPreActivity activity)
  {
    activity.refreshStatus(false, false);
  }

  /**
   * Every row is first reset to the pending text with no drawable and an enabled button, then
   * later checks override earlier ones, so their order decides the result. For example, an
   * e-commerce step that is both finished and overdue first gets the done drawable and a disabled
   * button, then the overdue check clears the drawable, shows the update text and re-enables it. A
   * failure flag applies only to an unfinished step, and since it runs after the overdue check it
   * replaces the update text there.
   */
  final void refreshStatus(boolean isSetEcommerceFailed, boolean isSetCarrierFailed)
  {
    this.btnContactsAuth.setEnabled(true);
    this.btnEcommerceAuth.setEnabled(true);
    this.btnCarrierAuth.setEnabled(true);
    this.btnBankImport.setEnabled(true);
    // Submit starts disabled and is enabled only by the final check, which needs userInfo to be
    // present.
    this.btnSubmitLoan.setEnabled(false);
    this.tvContactsStatus.setText("未完成");
    this.tvEcommerceStatus.setText("未完成");
    this.tvCarrierStatus.setText("未完成");
    this.tvBankStatus.setText("未完成");
    this.tvContactsStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    this.tvEcommerceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    this.tvCarrierStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    this.tvBankStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    if (this.userInfo != null)
    {
      // Contacts count as added only for the exact string "1"; any other value, null included,
      // leaves the row pending.
      if ("1".equals(this.userInfo.getIsAddContact()))
      {
        this.tvContactsStatus.setText("");
        // This non-zero left drawable marks a completed step; the same id is used for all four
        // rows, and 0 removes it.
        this.tvContactsStatus.setCompoundDrawablesWithIntrinsicBounds(2130837972, 0, 0, 0);
        this.btnContactsAuth.setEnabled(false);
      }
      if (this.userInfo.isDianShangFinish())
      {
        this.tvEcommerceStatus.setText("");
        this.tvEcommerceStatus.setCompoundDrawablesWithIntrinsicBounds(2130837972, 0, 0, 0);
        this.btnEcommerceAuth.setEnabled(false);
      }
      if (this.userInfo.isDianshangOverdue())
      {
        this.tvEcommerceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvEcommerceStatus.setText("请更新");
        this.btnEcommerceAuth.setEnabled(true);
      }
      if ((!this.userInfo.isDianShangFinish()) && (isSetEcommerceFailed))
      {
        this.tvEcommerceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvEcommerceStatus.setText("认证失败");
        this.btnEcommerceAuth.setEnabled(true);
      }
      if (this.userInfo.isYunYingFinish())
      {
        this.tvCarrierStatus.setText("");
        this.tvCarrierStatus.setCompoundDrawablesWithIntrinsicBounds(2130837972, 0, 0, 0);
        this.btnCarrierAuth.setEnabled(false);
      }
      if (this.userInfo.isYunYingOverdue())
      {
        this.tvCarrierStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvCarrierStatus.setText("请更新");
        this.btnCarrierAuth.setEnabled(true);
      }
      if ((!this.userInfo.isYunYingFinish()) && (isSetCarrierFailed))
      {
        this.tvCarrierStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvCarrierStatus.setText("认证失败");
        this.btnCarrierAuth.setEnabled(true);
      }
      if (this.userInfo.isFinancialFinish())
      {
        this.tvBankStatus.setText("");
        this.tvBankStatus.setCompoundDrawablesWithIntrinsicBounds(2130837972, 0, 0, 0);
        this.btnBankImport.setEnabled(false);
      }
      if (this.userInfo.isFinancialOverdue())
      {
        this.tvBankStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.tvBankStatus.setText("请更新");
        this.btnBankImport.setEnabled(true);
      }
      this.userInfo.isFinancialFinish();
      // The bank import is not required for submitting the loan
      boolean booleanValue = (("1".equals(this.userInfo.getIsAddContact())) && (this.userInfo.isDianShangFinish()) && (!this.userInfo.isDianshangOverdue()) && (this.userInfo.isYunYingFinish()) && (!this.userInfo.isYunYingOverdue()));
      // Example: contacts "1", e-commerce finished and not overdue, carrier finished but overdue
      // gives false, so submit stays disabled until the carrier step is redone.
      if (booleanValue)
        this.btnSubmitLoan.setEnabled(true);
      else
        this.btnSubmitLoan.setEnabled(false);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    LocalDataStore localDataStore;
    // Request codes match those passed to startActivityForResult in onClick; -1 is
    // Activity.RESULT_OK.
    if (requestCode == 102)
    {
      if (resultCode == -1)
      {
        // Marking the step finished and not overdue and saving it lets a later loadUserInfo see
        // the new state; refreshStatus then shows the done drawable.
        this.userInfo.setDianShangFinish(true);
        this.userInfo.setDianshangOverdue(false);
        localDataStore = new LocalDataStore(getApplicationContext());
        localDataStore.saveUserInfo(this.userInfo);
        refreshStatus(false, false);
      }
      else
      {
        // Any other result code shows the e-commerce failure text, unless the record already says
        // that step is finished.
        refreshStatus(true, false);
      }
    }
    else if (requestCode == 103)
      if (resultCode == -1)
      {
        this.userInfo.setYunYingFinish(true);
        this.userInfo.setYunYingOverdue(false);
        localDataStore = new LocalDataStore(getApplicationContext());
        localDataStore.saveUserInfo(this.userInfo);
        refreshStatus(false, false);
      }
      else
      {
        refreshStatus(false, true);
      }
    else if (requestCode == 104)
    {
      // This branch pairs with the requestCode 103 test because the braceless inner if above
      // already has its else; it runs for any result code, and neither the runnable nor the task
      // here touches userInfo directly.
      AccountInfo localAccountInfo2 = AppServices.getInstance().getAccountInfo();
      String userId1 = localAccountInfo2.getUserId();
      String token1 = localAccountInfo2.getToken();
      new Thread(new ZhiliaoRefreshRunnable(this, userId1, token1)).start();
      LoadInfoTask localLoadInfoTask = new LoadInfoTask(this, this);
      // The task gets the user id first and the token second.
      String[] arrayOfStrings = new String[2];
      arrayOfStrings[0] = localAccountInfo2.getUserId();
      arrayOfStrings[1] = localAccountInfo2.getToken();
      localLoadInfoTask.startTask(arrayOfStrings);
    }
  }

  @Override
  public void onClick(View v)
  {
    // Ids are compared one by one; each branch matches a view registered in onCreate.
    int id = v.getId();
    if (id == 2131165568)
    {
      AccountInfo accountInfo = AppServices.getInstance().getAccountInfo();
      // Without account info the click does nothing; otherwise the upload outcome goes to
      // ContactsAuthCallback.
      if (accountInfo != null)
      {
        String userId = accountInfo.getUserId();
        String token = accountInfo.getToken();
        ContactUploader loadAuthTask = new ContactUploader(this);
        loadAuthTask.setListener(new ContactsAuthCallback(this));
        loadAuthTask.upload();
      }
    }
    else
    {
      Intent intent;
      if (id == 2131165570)
      {
        AccountInfo accountInfo2 = AppServices.getInstance().getAccountInfo();
        // The account is stored as JSON plus its user id and token under the same three BankaPrefs
        // keys before launch, as the carrier and bank branches also do.
        BankaPrefs.saveBankaValue(this, "CurrentUserInfo", JsonUtil.toJson(accountInfo2));
        BankaPrefs.saveBankaValue(this, "UserId", accountInfo2.getUserId());
        BankaPrefs.saveBankaValue(this, "Token", accountInfo2.getToken());
        intent = new Intent();
        intent.setClass(this, DianshangAuthActivity.class);
        intent.putExtra("back_key_finish", 2);
        // Request code 102 sends the result to the e-commerce branch of onActivityResult.
        startActivityForResult(intent, 102);
      }
      else
      {
        AccountInfo accountInfo3;
        if (id == 2131165572)
        {
          accountInfo3 = AppServices.getInstance().getAccountInfo();
          BankaPrefs.saveBankaValue(this, "CurrentUserInfo", JsonUtil.toJson(accountInfo3));
          BankaPrefs.saveBankaValue(this, "UserId", accountInfo3.getUserId());
          BankaPrefs.saveBankaValue(this, "Token", accountInfo3.getToken());
          intent = new Intent();
          intent.setClass(this, YunyingshangAuthActivity.class);
          intent.putExtra("back_key_finish", 2);
          // Request code 103 sends the result to the carrier branch of onActivityResult.
          startActivityForResult(intent, 103);
        }
        else if (id == 2131165577)
        {
          intent = new Intent();
          intent.setClass(this, LoanOnlineActivity.class);
          // No result is expected here; the button can only be clicked after refreshStatus has
          // enabled it.
          startActivity(intent);
        }
        else
        {
          AccountInfo accountInfo;
          if (id == 2131165576)
          {
            accountInfo = AppServices.getInstance().getAccountInfo();
            BankaPrefs.saveBankaValue(this, "CurrentUserInfo", JsonUtil.toJson(accountInfo));
            BankaPrefs.saveBankaValue(this, "UserId", accountInfo.getUserId());
            BankaPrefs.saveBankaValue(this, "Token", accountInfo.getToken());
            if (accountInfo != null)
            {
              Intent localIntent = new Intent();
              localIntent.setClass(this, ImportEbankActivity.class);
              // Request code 104 leads to the reload path in onActivityResult, whatever the result
              // code.
              startActivityForResult(localIntent, 104);
            }
          }
          else
          {
            if (id == 2131165574)
            {
              intent = new Intent();
              intent.setClass(this, LoanZhiliaoQustionActivity.class);
              startActivity(intent);
            }
          }
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(2130903082);
    TitleLayout titleLayout = (TitleLayout)findViewById(2131165211);
    titleLayout.getLeftLayout().setVisibility(View.VISIBLE);
    titleLayout.setCenterText("完善资料");
    titleLayout.setLeftIcon(2130837673);
    titleLayout.getLeftLayout().setOnClickListener(new ZhiliaoBackClickListener(this));

    // Buttons and status views are found by fixed ids; onClick compares against the same button
    // ids.
    this.btnContactsAuth = ((Button)findViewById(2131165568));
    this.btnEcommerceAuth = ((Button)findViewById(2131165570));
    this.btnCarrierAuth = ((Button)findViewById(2131165572));
    this.btnBankImport = ((Button)findViewById(2131165576));
    this.btnSubmitLoan = ((Button)findViewById(2131165577));

    this.tvContactsStatus = ((TextView)findViewById(2131165569));
    this.tvEcommerceStatus = ((TextView)findViewById(2131165571));
    this.tvCarrierStatus = ((TextView)findViewById(2131165573));
    this.tvBankStatus = ((TextView)findViewById(2131165575));

    this.btnContactsAuth.setOnClickListener(this);
    this.btnEcommerceAuth.setOnClickListener(this);
    this.btnCarrierAuth.setOnClickListener(this);
    this.btnBankImport.setOnClickListener(this);
    this.btnSubmitLoan.setOnClickListener(this);
    // This view has no field; its clicks open LoanZhiliaoQustionActivity.
    findViewById(2131165574).setOnClickListener(this);
    LocalDataStore localDataStore = new LocalDataStore(this);
    this.userInfo = localDataStore.loadUserInfo();
    // With no stored record a toast is shown and the activity finishes; refreshStatus below still
    // runs, but its null guard leaves only the default pending state.
    if (this.userInfo == null)
    {
      UiHelper.showToast(this, false, "网络数据有问题，请重试");
      finish();
    }
    refreshStatus(false, false);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
  }
}
