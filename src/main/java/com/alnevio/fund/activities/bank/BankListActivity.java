/*
 * Lists the user's bank cards. listType comes from the "type" extra and picks the title: 0 means
 * the user's own cards, any other value means selecting a card. LoadBankListTask fills the list
 * through BankListAdapter, and the back, add and item clicks go to listeners that receive this
 * activity. When listType is 0 and the "num" extra is 0 or missing, AddBankCardActivity opens at
 * once with request code 100. A RESULT_OK returned for that request reloads the list.
 */
package com.alnevio.fund.activities.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.core.AppServices;
import com.alnevio.fund.data.model.account.AccountInfo;
import com.alnevio.fund.widget.TitleLayout;

public class BankListActivity extends UserInfoActivity {

    int listType;
    private ListView listView;
    BankListAdapter adapter;
    /**
     * Created during construction, before onCreate, and handed this activity.
     */
    View.OnClickListener cardClickListener = new BankCardClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banklist);
        listType = getIntent().getIntExtra("type", 0);

        if(savedInstanceState != null){
        	// On recreation the value saved in onSaveInstanceState replaces the intent extra;
        	// getInt gives 0 if the key is absent.
        	listType = savedInstanceState.getInt("type");
        }
        
        TitleLayout titleLayout = (TitleLayout) findViewById(R.id.banklist_title_layout);
        if (listType == 0) {
            titleLayout.setCenterText("我的银行卡");
        } else {
            titleLayout.setCenterText("选择银行卡");
        }
        titleLayout.setLeftIcon(R.drawable.ic_back);
        titleLayout.getLeftLayout().setOnClickListener(new BankListBackClickListener(this));
        titleLayout.setRightIcon(R.drawable.ic_add_bank);
        titleLayout.getRightLayout().setOnClickListener(new BankListAddClickListener(this));
        listView = (ListView) findViewById(R.id.listview);
        adapter = new BankListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BankListItemClickListener(this));
        AccountInfo acc = AppServices.getInstance().getAccountInfo();
        LoadBankListTask execute = new LoadBankListTask(this);
        execute.executeTask(acc.getUserId(), acc.getSessionId());
        
        if( listType == 0){
        	// A missing "num" extra counts as 0 and opens the add screen.
        	int num = getIntent().getIntExtra("num", 0);
        	if( num == 0){
        		Intent i = new Intent();
				i.setClass(this, AddBankCardActivity.class);
				startActivityForResult(i, 100);
        	}
        }
        
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	outState.putInt("type", listType);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	// Only request 100 with RESULT_OK reloads. A cancelled add leaves the list as loaded in
    	// onCreate.
    	if(requestCode == 100 && resultCode == RESULT_OK){//直接刷新数据
    		AccountInfo acc = AppServices.getInstance().getAccountInfo();
            LoadBankListTask execute = new LoadBankListTask(this);
            execute.executeTask(acc.getUserId(), acc.getSessionId());
    	}
    }
}
