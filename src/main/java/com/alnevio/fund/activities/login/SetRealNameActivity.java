/*
 * Asks a newly registered user to pick a real name from radio buttons built at runtime, then opens
 * the first contacts import and closes itself. The user info comes from the launch intent, falls
 * back to the saved state when the intent has none, and is written back on each save so it
 * survives recreation. The listed names are placed ahead of the layout's own hand-input button.
 * Only a listed name lets the user continue, and the back key is ignored.
 */
package com.alnevio.fund.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.uploadrenpin.UploadContactsActivity;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

public class SetRealNameActivity extends BaseActivity implements View.OnClickListener {
    private UserInfo userInfo;
    private RadioGroup choicesGroup;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        
        if (userInfo == null && savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable("user_info");
        }
        
        setContentView(R.layout.activity_set_real_name_rp);
        
        super.setTitle(R.string.login_set_real_name_title);
        
        choicesGroup = (RadioGroup) findViewById(R.id.RadioGroup_RealName_Choices);
        
        findViewById(R.id.Button_RealName_NextStep).setOnClickListener(this);
        findViewById(R.id.RadioButton_RealName_HandInput).setOnClickListener(this);
        
        List<String> choices = new ArrayList<String>();
        
        choices.add("张三");
        choices.add("李四");
        
        addRadioButtons(choices);
        
        // Each generated button's id is its index in the list, so checking id 0 selects the first
        // name.
        choicesGroup.check(0);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        outState.putSerializable("user_info", userInfo);
    }
    
    /**
     * Leaving the body empty, without calling super, keeps the user on this screen.
     */
    @Override
    public void onBackPressed() {
        // 不允许返回
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        if(view.getId() == R.id.Button_RealName_NextStep) {
            String realName = null;
            int checkedRadioId = choicesGroup.getCheckedRadioButtonId();
            
            // When the hand-input button is checked, realName stays null, so the check below shows
            // the hint toast instead of moving on.
            if (checkedRadioId != R.id.RadioButton_RealName_HandInput) {
                realName = ((RadioButton) choicesGroup.findViewById(checkedRadioId))
                        .getText().toString();
                Logger.debug();
            }
            
            if (StringUtils.isEmpty(realName)) {
                UiHelper.showToast(this, true, R.string.login_pls_input_real_name_hint);
            } else {
                Intent intent = new Intent();
                intent.setClass(this, UploadContactsActivity.class);
                intent.putExtra("first_import", 1);
                startActivity(intent);
                finish();
            }
        }
        else if(view.getId() == R.id.RadioButton_RealName_HandInput) {
            // 自行输入
            Logger.debug();
        }
    }
    
    /**
     * Adds one radio button per name in list order, placed before any buttons the layout already
     * holds; an empty list adds nothing.
     */
    private void addRadioButtons(List<String> choices) {
        if (!choices.isEmpty()) {
            int size = choices.size();
            float density = getResources().getDisplayMetrics().density;
            
            // Walking backwards and inserting each button at index 0 keeps list order. For names A
            // and B, B goes in first, then A goes in front of it, giving A, B and then the
            // layout's own buttons.
            for (int i = size - 1; i >= 0; i--) {
                String text = choices.get(i);
                
                RadioButton radioButton = new RadioButton(this);
                radioButton.setId(i);
                radioButton.setText(text);
                radioButton.setTextColor(getResources().getColor(R.color.rp_text_color_purple));
                radioButton.setTextSize(14F);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The margin is 5 density-independent pixels converted to pixels, for example 10
                // px at density 2.0.
                params.rightMargin = (int) (5F * density);
                
                choicesGroup.addView(radioButton, 0, params);
            }
        }
    }
    
}
