/*
 * Shows a dialog that lists supported banks in a two-column staggered grid. The constructor reads
 * the session user's id and token, sizes the window to full width and 70% of the screen height,
 * and attaches the adapter to bankCards. Each show() slides the list in and runs LoadBanksTask.
 * That task reads userId, token and actionType straight from this dialog, then refills bankCards
 * in place and notifies the adapter.
 */
package com.alnevio.fund.activities.bank;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.api.task.callback.CallbackTask;
import com.alnevio.fund.data.model.account.UserInfo;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.global.UserSession;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog listing supported banks in a two-column grid; the list is requested when the dialog is
 * shown, with the actionType set by then.
 */
public final class BankSupportDialog extends Dialog implements View.OnClickListener {
	/**
	 * Sent as a decimal string in the bank list request; it stays 0 unless setActionType is
	 * called.
	 */
	int actionType;
	private com.novoda.imageloader.core.ImageManager imageLoader;
	private com.novoda.imageloader.core.model.ImageTagFactory iconLoader;
	private TitleLayout titleLayout;
	private ImageView closeButton;
	private TextView unsupportedText;
	/**
	 * Read by position in the adapter and cleared and refilled by LoadBanksTask; it stays empty
	 * until the first response arrives.
	 */
	List<BankCardInfo> bankCards = new ArrayList<BankCardInfo>();
	BankAdapter adapter;
	/**
	 * Both stay null when no user is in the session, and are then passed as null to the list
	 * request.
	 */
	String userId;
	String token;
	View listLayout;

	public BankSupportDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
		setContentView(R.layout.dialog_support_bank);
		UserInfo user = UserSession.getInstance().getUserInfo();
		if (user != null) {
			userId = user.getUserId();
			token = user.getToken();
		}
		listLayout = (View) findViewById(R.id.LinearLayout_Support_Bank_List);
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.alpha = 1.0f;
		// This overrides the CENTER set above because these attributes are applied afterwards, so
		// the dialog is placed at the top.
		wl.gravity = Gravity.TOP;
		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		wl.width = metrics.widthPixels;
		// For example, a 1920-pixel-tall screen gives a 1344-pixel dialog; the cast drops any
		// fraction.
		wl.height = (int) (metrics.heightPixels * 0.7f);
		window.setAttributes(wl);
		imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getContext());
		// The default bank drawable is the image the factory falls back on for each icon.
		iconLoader = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getContext(), R.drawable.rp_default_bank_icon);
		titleLayout = (TitleLayout) findViewById(R.id.TitleLayout);
		closeButton = (ImageView) findViewById(R.id.ImageView_Bank_Dialog_Close);
		unsupportedText = (TextView) findViewById(R.id.TextView_Unable_Support_Bank);
		closeButton.setOnClickListener(this);
		
		titleLayout.setCenterText("支持银行");
		// The title's left area dismisses the dialog too, via CloseClickListener.
		titleLayout.getLeftLayout().setOnClickListener(new CloseClickListener(this));
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.RecyclerView);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setHasFixedSize(true);
		adapter = new BankAdapter();
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void show() {
		// Slide the bank list in from above its own position
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(400L);
		// Together with setFillEnabled, this keeps the list at its end offset of 0 once the slide
		// finishes.
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		listLayout.startAnimation(animation);
		animation.setAnimationListener(new SlideInAnimationListener(this));
		// The grid is replaced only when LoadBanksTask's onResult runs, so each show requests the
		// list again.
		CallbackTask.execute(getContext(), new LoadBanksTask(this));
		super.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the back key dismiss the dialog.
		setCancelable(true);
	}

	@Override
	public void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// Only the close image is registered with this listener; the title's left area uses
		// CloseClickListener.
		if (v.getId() == R.id.ImageView_Bank_Dialog_Close) {
			UiHelper.dismissDialog(BankSupportDialog.this);
		}
	}

	/**
	 * Caches the name and icon views of one grid cell so binding skips the lookups.
	 */
	static final class BankItemHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private ImageView iconView;
		
		public BankItemHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.TextView_Bank_Name);
			iconView = (ImageView) itemView.findViewById(R.id.ImageView_Bank_Icon);
		}
	}
	
	public final class BankAdapter extends RecyclerView.Adapter {
		@Override
	    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			BankItemHolder bankHolder = (BankItemHolder) holder;
			BankCardInfo bankCardInfo = null;
			// If the position has no entry, nothing is set and the holder keeps whatever it last
			// showed.
			if (bankCards != null && position < bankCards.size()) {
				bankCardInfo = bankCards.get(position);
			}
			if (bankCardInfo != null) {
				bankHolder.nameView.setText(StringUtils.nullToEmpty(bankCardInfo.getName()));
				// The icon URL is the service base URL plus the bank's icon path. The loader reads
				// the tag set on the view, so setTag must come before load.
				bankHolder.iconView.setTag(iconLoader.build(ApiUrls.rpdServiceUrl + bankCardInfo.getIcon(), getContext()));
				imageLoader.getLoader().load(bankHolder.iconView);
			}
	    }

	    @Override
	    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_support_bank, parent, false);
	        return new BankItemHolder(view);
	    }

	    @Override
	    public int getItemCount() {
			// A null list counts as empty.
			return bankCards == null ? 0 : bankCards.size();
	    }
	}

	public void setUnsupportedText(String text) {
		// Null or empty text falls back to the default apology message.
		if (!StringUtils.isEmpty(text)) {
			unsupportedText.setText(text);
		} else {
			unsupportedText.setText("非常抱歉，我们暂不支持该银行卡");
		}
	}

	/**
	 * Takes effect for the request that show() sends.
	 */
	public void setActionType(int actionType) {
		this.actionType = actionType;
	}
}
