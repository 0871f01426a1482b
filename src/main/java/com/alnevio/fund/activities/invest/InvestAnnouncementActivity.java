/*
 * Shows one announcement text passed in under the "anounment_tips" key. When the intent has no
 * extras, the text is read from the saved state instead. onSaveInstanceState writes the text back
 * under the same key, so it survives the activity being recreated.
 */
package com.alnevio.fund.activities.invest;

import android.os.Bundle;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.TitleLayout;

public class InvestAnnouncementActivity extends UserInfoActivity {

    private String tips = "";
    
    private TextView tipsText;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getExtras();
        // Intent extras take priority; the saved bundle is used only when the intent carries none.
        if (data == null && savedInstanceState != null) {
            data = savedInstanceState;
        }
        if (data != null) {
            // If the key is absent this yields null, which replaces the "" default.
            this.tips = data.getString("anounment_tips");
        }
        setContentView(R.layout.invest_announcement_activity);
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.setCenterText("公告");
        titleLayout.setLeftIcon(R.drawable.title_close);
        titleLayout.getLeftLayout().setOnClickListener(new AnnouncementButtonListener(this));
        tipsText = (TextView) findViewById(R.id.text_tips);
        tipsText.setText(StringUtils.nullToEmpty(tips));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, which is what lets a restored activity find its
        // text.
        outState.putString("anounment_tips", tips);
    }
    
}
