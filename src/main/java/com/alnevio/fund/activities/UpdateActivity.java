/*
 * Shows an update prompt built from the UpdateResponse in the "update_info" extra: the version
 * goes in the title and the contents in the body. The cancel and confirm views get listeners that
 * receive this activity, and confirm also receives the update data.
 */
package com.alnevio.fund.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.account.UpdateResponse;

public class UpdateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        UpdateResponse updateInfo = (UpdateResponse) getIntent().getSerializableExtra("update_info");
        // Without update data there is nothing to display, so the screen closes and the return
        // skips the view lookups.
        if (updateInfo == null) {
            finish();
            return;
        }

        TextView titleText = (TextView) findViewById(R.id.update_title);
        titleText.setText(updateInfo.getVersion());
        TextView contentText = (TextView) findViewById(R.id.update_content);
        contentText.setText(updateInfo.getContents());
        View cancel = findViewById(R.id.update_no);
        cancel.setOnClickListener(new UpdateCancelClickListener(this));
        View confirm = findViewById(R.id.update_ok);
        confirm.setOnClickListener(new UpdateConfirmClickListener(this, updateInfo));
    }
}
