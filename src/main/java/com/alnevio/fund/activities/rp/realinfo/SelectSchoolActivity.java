/*
 * Lets the user type a school name and returns it to the caller under school with RESULT_OK. The
 * title's right button, the list and the editor action are wired to listener classes in this
 * package. submitSchool hides the keyboard and returns non-empty input. SchoolSearchWatcher is
 * attached to the input only when the caller's education code is at least Education2's code. List
 * rows show the name column of the adapter's cursor.
 */
package com.alnevio.fund.activities.rp.realinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;

/**
 * 选择院校
 */
public class SelectSchoolActivity extends UserInfoActivity {
    
    /**
     * Package-private so the listener classes in this package can read it.
     */
    EditText schoolInput;
    
    private ListView schoolList;
    
    /**
     * Read from the education extra, and 0 when that extra is absent.
     */
    private int educationCode;
    
    SchoolCursorAdapter schoolAdapter;
    
    // 收起键盘，返回所填院校
    static void submitSchool(SelectSchoolActivity activity) {
        UiHelper.hideKeyboard(activity, activity.schoolInput);
        String school = activity.schoolInput.getText().toString();
        // Empty input keeps the screen open with no result set; the keyboard has already been
        // hidden by then.
        if (!StringUtils.isEmpty(school)) {
            Intent intent = new Intent();
            intent.putExtra("school", school);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
    
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_school_rp);
        educationCode = getIntent().getIntExtra("education", 0);
        super.initTitle();
        TitleLayout layout = super.getTitleLayout();
        layout.setCenterText("院校");
        layout.setRightText("确定");
        layout.getRightLayout().setOnClickListener(new SchoolBackClickListener(this));
        schoolInput = (EditText) findViewById(R.id.EditText_School);
        // Below Education2's code no watcher is attached, so typing alone does not trigger
        // SchoolSearchWatcher.
        if (educationCode >= Education.Education2.getCode()) {
            schoolInput.addTextChangedListener(new SchoolSearchWatcher(this));
        }
        schoolList = (ListView) findViewById(R.id.ListView_School);
        schoolAdapter = new SchoolCursorAdapter(this);
        schoolList.setAdapter(schoolAdapter);
        schoolList.setOnItemClickListener(new SchoolItemClickListener(this));
        schoolInput.setOnEditorActionListener(new SchoolEditorActionListener(this));
    }
    
    final class SchoolCursorAdapter extends CursorAdapter {

        public SchoolCursorAdapter(Context context) {
            // The adapter starts with no cursor and with auto-requery off, so the list is empty
            // until a cursor is supplied. Any cursor supplied must carry the _id column that
            // CursorAdapter requires.
            super(context, null, false);
        }

        @Override
        public final View newView(Context context, Cursor cursor, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            return inflater.inflate(R.layout.list_item_birth_date_rp, null);
        }
        
        @Override
        public final void bindView(View view, Context context, Cursor cursor) {
            TextView tv = (TextView) view.findViewById(R.id.TextView_BirthDate);
            ImageView iv = (ImageView) view.findViewById(R.id.ImageView_BirthDate);
            iv.setVisibility(View.INVISIBLE);
            // Reads the name column; a cursor without it gives index -1, and getString then fails.
            tv.setText(cursor.getString(cursor.getColumnIndex("name")));
        }

    }
}
