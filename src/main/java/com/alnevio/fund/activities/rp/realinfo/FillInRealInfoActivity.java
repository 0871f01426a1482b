/*
 * Collects a user's name, gender, birth year, industry, company, position, education, school and
 * loan-or-invest intention. onCreate restores a draft from UserDataCache, and onDestroy writes the
 * draft back for the next visit. Birth year, industry, education and school come from picker
 * screens (request codes 100 to 103) and are read back in onActivityResult. The industry decides
 * whether company and position are enabled and required, and a known education unlocks the school
 * picker. Submit validates the fields and asks for confirmation; SubmitConfirmListener then runs
 * RealInfoSubmitTask, which closes the screen with RESULT_OK when the server answers code "0".
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.api.UserProfileApi;
import com.alnevio.fund.data.model.CmdResponse;
import com.alnevio.fund.data.model.UserRealInfo;
import com.alnevio.fund.data.b.UserDataCache;
import com.alnevio.fund.global.AsyncTask;
import com.alnevio.fund.util.AppUtils;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CommonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * 贷款、投资用户填写真实信息
 */
public class FillInRealInfoActivity extends UserInfoActivity implements View.OnClickListener {
    
    private EditText nameInput;
    
    /**
     * These are package-private so CheckBoxLinkListener can compare the changed box with them and
     * flip its partner.
     */
    CheckBox maleBox, femaleBox;
    
    private RelativeLayout birthDateLayout;
    
    private TextView birthDateText;
    
    private RelativeLayout industryLayout;
    
    private TextView industryText;
    
    private RelativeLayout positionLayout;
    
    private TextView positionText;
    
    private RelativeLayout companyLayout;
    
    private TextView companyText;
    
    private RelativeLayout educationLayout;
    
    private TextView educationText;
    
    private RelativeLayout schoolLayout;
    
    private TextView schoolText;
    
    /**
     * Of the loan/invest pair, whether loan is checked decides the intention: 1 for loan,
     * otherwise 2.
     */
    CheckBox loanBox, investBox;
    
    /**
     * Holds the code of the picked industry, or -1 while none is chosen; -1 maps to no Industry
     * constant. This code also decides whether company and position are required.
     */
    private int industryCode = -1;
    
    /**
     * Holds the code of the picked education, or -1 until one is chosen or restored. It is passed
     * to both the education picker and the school picker.
     */
    private int educationCode = -1;
    
    /**
     * One listener is shared by all four checkboxes; it tells them apart by comparing the changed
     * view with these fields.
     */
    private CompoundButton.OnCheckedChangeListener checkedListener = new CheckBoxLinkListener(this);
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_realinfo_rp);
        super.setTitleText("填写真实信息");
        nameInput = (EditText) findViewById(R.id.EditText_RealInfo_Name);
        maleBox = (CheckBox) findViewById(R.id.CheckBox_RealInfo_Male);
        femaleBox = (CheckBox) findViewById(R.id.CheckBox_RealInfo_Female);
        birthDateLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_RealInfo_BirthDate);
        birthDateText = (TextView) findViewById(R.id.TextView_RealInfo_BirthDate);
        industryLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_RealInfo_Hangye);
        industryText = (TextView) findViewById(R.id.TextView_RealInfo_Hangye);
        positionLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_RealInfo_Zhiwei);
        positionText = (TextView) findViewById(R.id.TextView_RealInfo_Zhiwei);
        companyLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_RealInfo_Company);
        companyText = (TextView) findViewById(R.id.TextView_RealInfo_Company);
        educationLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_RealInfo_Xueli);
        educationText = (TextView) findViewById(R.id.TextView_RealInfo_Xueli);
        schoolLayout = (RelativeLayout) findViewById(R.id.RelativeLayout_RealInfo_Yuanxiao);
        schoolText = (TextView) findViewById(R.id.TextView_RealInfo_Yuanxiao);
        loanBox = (CheckBox) findViewById(R.id.CheckBox_RealInfo_Loan);
        investBox = (CheckBox) findViewById(R.id.CheckBox_RealInfo_Invest);

        // Each checkbox gets 10 dp more left padding, converted to pixels, and its other three
        // paddings are kept as they are.
        maleBox.setPadding(maleBox.getPaddingLeft()
                + AppUtils.dpToPx(getApplicationContext(), 10),
                maleBox.getPaddingTop(), maleBox.getPaddingRight(),
                maleBox.getPaddingBottom());
        femaleBox.setPadding(femaleBox.getPaddingLeft()
                + AppUtils.dpToPx(getApplicationContext(), 10),
                femaleBox.getPaddingTop(), femaleBox.getPaddingRight(),
                femaleBox.getPaddingBottom());
        loanBox.setPadding(loanBox.getPaddingLeft()
                + AppUtils.dpToPx(getApplicationContext(), 10), loanBox
                .getPaddingTop(), loanBox.getPaddingRight(), loanBox
                .getPaddingBottom());
        investBox.setPadding(investBox.getPaddingLeft()
                + AppUtils.dpToPx(getApplicationContext(), 10), investBox
                .getPaddingTop(), investBox.getPaddingRight(), investBox
                .getPaddingBottom());

        
        maleBox.setOnCheckedChangeListener(checkedListener);
        femaleBox.setOnCheckedChangeListener(checkedListener);
        loanBox.setOnCheckedChangeListener(checkedListener);
        investBox.setOnCheckedChangeListener(checkedListener);
        // Company, position and school start disabled, and restored data below may enable them. A
        // disabled layout delivers no clicks, so the school picker can only be opened once an
        // education is known.
        companyLayout.setEnabled(false);
        positionLayout.setEnabled(false);
        schoolLayout.setEnabled(false);
        companyText.setEnabled(false);
        positionText.setEnabled(false);
        
        // Clicks from these four layouts and from the submit button all arrive in onClick, which
        // branches on the view id.
        birthDateLayout.setOnClickListener(this);
        industryLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        schoolLayout.setOnClickListener(this);
        findViewById(R.id.Button_RealInfo_Submit).setOnClickListener(this);
        
        // If a draft exists it is restored. Without one the form stays blank and no checkbox is
        // checked, which submit reads as gender 0 and intention 2.
        UserDataCache dataCache = new UserDataCache(getApplicationContext());
        UserRealInfo realInfo = dataCache.getRealInfo();
        if (realInfo != null) {
            nameInput.setText(realInfo.getRealName());
            // Gender 1 checks male and any other value checks female, matching the 1-or-0 that
            // onDestroy writes.
            boolean male = realInfo.getGender() == 1;
            maleBox.setChecked(male);
            femaleBox.setChecked(!male);
            birthDateText.setText(realInfo.getBirthYear());
            
            industryCode = realInfo.getIndustryCode();
            Industry industry = Industry.getIndustryByCode(industryCode);
            if (industry != null) {
                industryText.setText(industry.getDesc());
                // The codes of Industry11 and Industry1 (11 and 1) need no company or position, so
                // those fields are disabled; any other known code enables them. The same rule
                // appears in onActivityResult and in the submit validation, so the three places
                // must stay in step.
                if (industryCode == Industry.Industry11.getCode() || industryCode == Industry.Industry1.getCode()) {
                    companyLayout.setEnabled(false);
                    positionLayout.setEnabled(false);
                    companyText.setEnabled(false);
                    positionText.setEnabled(false);
                }
                else {
                    companyLayout.setEnabled(true);
                    positionLayout.setEnabled(true);
                    companyText.setEnabled(true);
                    positionText.setEnabled(true);
                }
            }
            // Company and position text is restored even when those fields end up disabled.
            companyText.setText(realInfo.getCompany());
            positionText.setText(realInfo.getPosition());
            
            // The restored code is kept even if no Education matches it, and in that case the
            // school field stays disabled.
            educationCode = realInfo.getEducationCode();
            Education education = Education.getEducationByCode(educationCode);
            if (education != null) {
                educationText.setText(education.getDesc());
                schoolLayout.setEnabled(true);
            }
            
            schoolText.setText(realInfo.getSchool());
            
            // Intention 1 checks loan and any other value checks invest, matching the 1-or-2 that
            // onDestroy writes.
            boolean loan = realInfo.getIntention() == 1;
            loanBox.setChecked(loan);
            investBox.setChecked(!loan);
        }
        
        // 启动线程初始化数据库
        new Thread(new DatabaseInitRunnable(this)).start();
    }
    
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // These request codes must match the ones in onClick: 100 birth year, 101 industry, 102
        // education, 103 school. A result that is not RESULT_OK leaves the fields unchanged.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                // The year arrives as an int and is shown as text; a missing extra would show 0.
                int year = result.getIntExtra("birth_year", 0);
                birthDateText.setText(String.valueOf(year));
            }
        }
        else if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                int code = result.getIntExtra("industry_code", 0);
                // An unknown code is ignored, so the previous industry text, code and field states
                // all stay.
                Industry industry = Industry.getIndustryByCode(code);
                if (industry != null) {
                    industryText.setText(industry.getDesc());
                    industryCode = industry.getCode();
                    if (industryCode == Industry.Industry11.getCode() || industryCode == Industry.Industry1.getCode()) {
                        companyLayout.setEnabled(false);
                        positionLayout.setEnabled(false);
                        companyText.setEnabled(false);
                        positionText.setEnabled(false);
                    }
                    else {
                        companyLayout.setEnabled(true);
                        positionLayout.setEnabled(true);
                        companyText.setEnabled(true);
                        positionText.setEnabled(true);
                    }
                }
            }
        }
        else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                int code = result.getIntExtra("edu_code", 0);
                Education education = Education.getEducationByCode(code);
                if (education != null) {
                    // educationCode changes only for a recognised code, and picking one unlocks
                    // the school field.
                    educationCode = code;
                    educationText.setText(education.getDesc());
                    schoolLayout.setEnabled(true);
                }
            }
        }
        else if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                String school = result.getStringExtra("school");
                schoolText.setText(school);
            }
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 保存至本地
        UserDataCache dataCache = new UserDataCache(getApplicationContext());
        // The draft is built from the views' current text and the two code fields, and it is saved
        // on every destroy, including after a successful submit.
        UserRealInfo realInfo = new UserRealInfo();
        String realName = nameInput.getText().toString();
        // Gender is 1 for male and 0 otherwise; intention is 1 for loan and 2 otherwise. onCreate
        // reads these same mappings back.
        int gender = maleBox.isChecked() ? 1 : 0;
        String birthYear = birthDateText.getText().toString();
        String company = companyText.getText().toString();
        String position = positionText.getText().toString();
        String school = schoolText.getText().toString();
        int intention = loanBox.isChecked() ? 1 : 2;
        
        realInfo.setRealName(realName);
        realInfo.setGender(gender);
        realInfo.setBirthYear(birthYear);
        realInfo.setIndustryCode(industryCode);
        realInfo.setCompany(company);
        realInfo.setPosition(position);
        realInfo.setEducationCode(educationCode);
        realInfo.setSchool(school);
        realInfo.setIntention(intention);
        
        dataCache.setRealInfo(realInfo);
    }
    
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.RelativeLayout_RealInfo_BirthDate) {
            Intent intent = new Intent();
            intent.setClass(this, BirthDateActivity.class);
            String birthYearText = birthDateText.getText().toString();
            // An empty year sends 0 to the birth-year picker; otherwise the shown text is parsed
            // as an int.
            int birthYear = !StringUtils.isEmpty(birthYearText) ? Integer.parseInt(birthYearText) : 0;
            intent.putExtra("birth_year", birthYear);
            startActivityForResult(intent, 100);
        }
        else if (v.getId() == R.id.RelativeLayout_RealInfo_Hangye) {
            Intent intent = new Intent();
            intent.setClass(this, IndustryActivity.class);
            // The current industryCode is passed, -1 if none is chosen, so the picker can mark the
            // chosen row.
            intent.putExtra("industry_code", industryCode);
            startActivityForResult(intent, 101);
        }
        else if (v.getId() == R.id.RelativeLayout_RealInfo_Company || v.getId() == R.id.RelativeLayout_RealInfo_Zhiwei) {
            // 公司、职位栏点击不做处理
        }
        else if (v.getId() == R.id.RelativeLayout_RealInfo_Xueli) {
            Intent intent = new Intent();
            intent.setClass(this, EducationActivity.class);
            intent.putExtra("edu_code", educationCode);
            startActivityForResult(intent, 102);
        }
        else if (v.getId() == R.id.RelativeLayout_RealInfo_Yuanxiao) {
            Intent intent = new Intent();
            intent.setClass(this, SelectSchoolActivity.class);
            // The education code goes to the school picker under the key education, where it
            // decides whether typing triggers the search watcher.
            intent.putExtra("education", educationCode);
            startActivityForResult(intent, 103);
        }
        else if (v.getId() == R.id.Button_RealInfo_Submit) {
            // Validation stops at the first missing field and shows a toast. The order is name,
            // birth year, industry, company and position (only when required), education, then
            // school.
            String realName = nameInput.getText().toString();
            if (StringUtils.isEmpty(realName)) {
                UiHelper.showToast(this, true, "请填写真实姓名");
                return;
            }
            
            // With no gender box checked, gender counts as 0, the same as in onDestroy.
            int gender = maleBox.isChecked() ? 1 : 0;
            
            String birthYear = birthDateText.getText().toString();
            if (StringUtils.isEmpty(birthYear)) {
                UiHelper.showToast(this, true, "请选择出生年份");
                return;
            }
            
            // The industry and education sent to the server are the displayed descriptions, not
            // their codes.
            String industry = industryText.getText().toString();
            if (StringUtils.isEmpty(industry)) {
                UiHelper.showToast(this, true, "请选择行业");
                return;
            }
            
            String company = companyText.getText().toString();
            String position = positionText.getText().toString();
            // Company and position are required unless industryCode is that of Industry11 or
            // Industry1; this is the same rule that disables those fields.
            if (industryCode != Industry.Industry11.getCode() && industryCode != Industry.Industry1.getCode()) {
                if (StringUtils.isEmpty(company)) {
                    UiHelper.showToast(this, true, "请输入公司");
                    return;
                }
                if (StringUtils.isEmpty(position)) {
                    UiHelper.showToast(this, true, "请输入职位");
                    return;
                }
            }
            
            String education = educationText.getText().toString();
            if (StringUtils.isEmpty(education)) {
                UiHelper.showToast(this, true, "请选择学历");
                return;
            }
            
            String school = schoolText.getText().toString();
            if (StringUtils.isEmpty(school)) {
                UiHelper.showToast(this, true, "请输入院校");
                return;
            }
            
            // With neither intention box checked, the intention falls back to 2.
            int intention = loanBox.isChecked() ? 1 : 2;
            
            // The validated values are copied into SubmitConfirmListener, so edits made while the
            // dialog is open are not what gets sent.
            CommonDialog dialog = new CommonDialog(this);
            dialog.setMessage("当您确认提交后，您所填写的真实信息将不可修改。");
            dialog.setLeftButtonText("提交");
            dialog.setRightButtonText("修改");
            dialog.setOnButtonClickListener(new SubmitConfirmListener(this, realName, gender, birthYear, industry, company, position, education, school, intention));
            dialog.show();
        }
    }
    
    /**
     * The task is a non-static inner class so onPostExecute can call the activity's setResult and
     * finish; SubmitConfirmListener creates it through owner.new.
     */
    final class RealInfoSubmitTask extends AsyncTask {
        
        private String realName;
        private int gender;
        private String birthYear;
        private String industry;
        private String company;
        private String position;
        private String education;
        private String school;
        private int intention;
        
        /**
         * The progress dialog is created in onPreExecute and dismissed at the start of
         * onPostExecute.
         */
        private Dialog progressDialog;
        
        public RealInfoSubmitTask(String realName, int gender, String birthYear, String industry, String company, String position, String education, String school, int intention) {
            this.realName = realName;
            this.gender = gender;
            this.birthYear = birthYear;
            this.industry = industry;
            this.company = company;
            this.position = position;
            this.education = education;
            this.school = school;
            this.intention = intention;
        }
        
        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = UiHelper.showProgressDialog(FillInRealInfoActivity.this, null, "正在提交数据，请稍后...");
        }
        
        @Override
        protected final Object doInBackground(Object[] params) {
            // params must be the String array built in SubmitConfirmListener, with the user id at
            // index 0 and the token at index 1.
            String[] args = (String[]) params;
            String userId = args[0];
            String token = args[1];
            return UserProfileApi.updateUserProfile(userId, token, realName, gender, birthYear, industry, company, position, education, school, intention);
        }
        
        protected final void onPostExecute(Object result) {
            CmdResponse resp = (CmdResponse) result;
            super.onPostExecute(resp);
            // The progress dialog is dismissed before any branch runs, whatever the outcome.
            UiHelper.dismissDialog(progressDialog);
            // A null response counts as a network failure. Code "0" means success and closes the
            // form with RESULT_OK; any other code shows the server's message and keeps the form
            // open.
            if (resp == null) {
                UiHelper.showToast(FillInRealInfoActivity.this, true, R.string.rp_network_error);
            }
            else if ("0".equals(resp.getCode())) {
                UiHelper.showToast(FillInRealInfoActivity.this, true, "数据提交成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
            else {
                UiHelper.showToast(FillInRealInfoActivity.this, true, resp.getMsg());
            }
        }
    }
}
