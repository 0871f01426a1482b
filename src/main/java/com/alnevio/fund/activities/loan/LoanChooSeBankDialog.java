/*
 * Shows a bottom-anchored, full-width dialog listing bank cards, with title and row layout chosen
 * by the Action given to setAction. Callers pass cards to setBankCards, which sorts them with
 * BankCardComparator, refreshes BankAdapter and shows the add-card footer only when the cached
 * RpConfig reports multiple cards. BankAdapter reads the shared bankCards list and the current
 * action each time a row is bound, so changing either and notifying the adapter redraws every row.
 * Tapping the footer dismisses the dialog and starts AddBankCardActivity for a result; row taps go
 * to BankChooserItemClickListener.
 */
package com.alnevio.fund.activities.loan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.BaseActivity;
import com.alnevio.fund.activities.bank.card.AddBankCardActivity;
import com.alnevio.fund.api.ApiUrls;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.RpConfig;
import com.alnevio.fund.data.model.mulitebank.BankCardInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.TitleLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 多银行卡选择
 */
public final class LoanChooSeBankDialog extends Dialog implements View.OnClickListener
{
	/**
	 * Decides the title text and which row views are visible; CHONGZHI is the default in the field
	 * initializer and in setAction when given null.
	 */
	public enum Action { CHONGZHI, QUXIAN }
	
	/**
	 * Never null: setBankCards clears and refills this same instance, and getBankCards hands it
	 * out directly.
	 */
	private List<BankCardInfo> bankCards = new ArrayList<BankCardInfo>();
	Action action = Action.CHONGZHI;
	private TitleLayout titleLayout;
	BankAdapter adapter;
	private View footerView;
	AdapterView.OnItemClickListener itemClickListener;
	View.OnClickListener clickListener;
	View contentView;
	private ListView listView;
	private com.novoda.imageloader.core.model.ImageTagFactory bankIconLoader;
	com.novoda.imageloader.core.ImageManager imageLoader;
	RpConfig rpConfig;

	public LoanChooSeBankDialog(Context context)
	{
		super(context, R.style.RP_Custom_Dialog);
		
		setContentView(R.layout.dialog_loan_chongzhi_bank);
		
		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams av = window.getAttributes();
		av.alpha = 1f;
		// The gravity set on the attributes replaces the CENTER set on the window just above, so
		// the dialog sits at the bottom; its width is forced to the full screen width in pixels.
		av.gravity = Gravity.BOTTOM;
		DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
		av.width = metrics.widthPixels;
		window.setAttributes(av);

		imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(getContext());
		// Every icon tag built from this factory falls back to rp_default_bank_icon.
		bankIconLoader = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(getContext(), R.drawable.rp_default_bank_icon);
		titleLayout = (TitleLayout) findViewById(R.id.TitleLayout);
		contentView = findViewById(R.id.Content);
		
		// 标题部分
		titleLayout.setLeftIcon(R.drawable.rp_icon_back_black);
		titleLayout.getLeftLayout().setOnClickListener(new DismissDialogClickListener(LoanChooSeBankDialog.this));
		
		listView = (ListView) findViewById(R.id.ListView);
		footerView = getLayoutInflater().inflate(R.layout.list_item_choose_mulite_bank_footer_rp, null);
		// The footer is added with isSelectable false, so it is not treated as a list item; its
		// inner layout gets its own click handler below, which routes to onClick.
		listView.addFooterView(footerView, null, false);
		// The adapter exists before setAction runs at the end of the constructor, so that call
		// both sets the initial title and notifies the adapter.
		adapter = new BankAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BankChooserItemClickListener(LoanChooSeBankDialog.this));
		footerView.findViewById(R.id.LinearLayout_Renpin_Loading).setOnClickListener(LoanChooSeBankDialog.this);
		// 设置标题
		setAction(action);
	}
	
	/**
	 * 设置动作
	 */
	public void setAction(Action action)
	{
		// Null falls back to CHONGZHI, so action is never null afterwards; rows reread action in
		// getView, so notifying redraws them for the new mode.
		if (action == null)
			this.action = Action.CHONGZHI;
		else this.action = action;
		if (this.action == Action.CHONGZHI)
			titleLayout.setCenterText("选择充值银行卡");
		else titleLayout.setCenterText("选择取现银行卡");
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}
	
	/**
	 * 设置银行卡数据
	 */
	public void setBankCards(List<BankCardInfo> data)
	{
		// Copies the caller's cards into the owned list; null input leaves it empty, so the list
		// then shows only the footer, if that is visible.
		bankCards.clear();
		if (data != null)
			bankCards.addAll(data);
		// Sorting before notifying makes rows appear in comparator order, for example a card with
		// withdraw 0 above one with withdraw 1.
		Collections.sort(bankCards, new BankCardComparator());
		adapter.notifyDataSetChanged();
		
		// 多卡时显示添加银行卡入口
		final RpConfig cfg = ObjectCache.get(getContext(), RpConfig.class);
		// Footer visibility comes from the RpConfig in ObjectCache, not from the rpConfig field
		// set by setRpConfig; both the inner layout and the footer view are toggled together.
		if (RpConfig.isMultiCard(cfg)) {
			footerView.findViewById(R.id.LinearLayout_Renpin_Loading).setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
		} else {
			footerView.findViewById(R.id.LinearLayout_Renpin_Loading).setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void show()
	{
		// Y moves from 1 to 0 in units of the content view's own height, so the content slides up
		// from one full height below its resting place over 400 ms, and fill-after keeps it at the
		// end position.
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
		animation.setDuration(400);
		animation.setFillAfter(true);
		animation.setFillEnabled(true);
		contentView.startAnimation(animation);
		animation.setAnimationListener(new AnimationEndListener(
				LoanChooSeBankDialog.this));
		super.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Lets the back key cancel the dialog.
		setCancelable(true);
	}

	public void onClick(View v)
	{
		NBSEventTrace.onClickEvent(v);
		switch (v.getId())
		{
			// Only the footer's add-card layout is handled here; other ids do nothing.
			case R.id.LinearLayout_Renpin_Loading:
			{
				// 添加银行卡
				if (getOwnerActivity() instanceof BaseActivity)
					((BaseActivity)getOwnerActivity()).trackEvent("RP030");
				// The dialog is dismissed before anything is launched; the tracking event is sent
				// only when the owner is a BaseActivity, and nothing is started when there is no
				// owner activity.
				UiHelper.dismissDialog(LoanChooSeBankDialog.this);
				Activity activity = getOwnerActivity();
				if (activity != null)
				{
					Intent intent = new Intent();
					intent.setClass(getContext(), AddBankCardActivity.class);
					// Request code 100 is the code LoanCompleteInfoActivity.onActivityResult
					// branches on.
					activity.startActivityForResult(intent, 100);
				}
				break;
			}
		}
	}
	
	final class BankAdapter extends BaseAdapter
	{
		final LoanChooSeBankDialog dialog = LoanChooSeBankDialog.this;

		public int getCount()
		{
			// The footer is not counted here; ListView adds it on its own.
			return bankCards == null ? 0 : bankCards.size();
		}

		public Object getItem(int position)
		{
			// Returns null past the end, and getView then leaves that row unbound.
			return bankCards != null && position < bankCards.size() ? bankCards.get(position) : null;
		}

		public long getItemId(int position)
		{
			return position;
		}
		
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Child views are looked up once per inflated row and reused through the tag on later
			// binds.
			if (convertView == null)
			{
				convertView = getLayoutInflater().inflate(R.layout.list_item_choose_mulite_bank, null);
				BankViewHolder holder = new BankViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.TextView_Bank_Name);
				holder.cardNoView = (TextView) convertView.findViewById(R.id.TextView_Bank_CardNo);
				holder.gouView = (ImageView) convertView.findViewById(R.id.ImageView_Bank_Gou);
				holder.iconView = (ImageView) convertView.findViewById(R.id.ImageView_Bank_Icon);
				holder.extrasView = (TextView) convertView.findViewById(R.id.TextView_Bank_Extras_Info);
				convertView.setTag(holder);
			}
			BankViewHolder holder = (BankViewHolder) convertView.getTag();
			BankCardInfo bankCard = (BankCardInfo) getItem(position);
			if (bankCard != null)
			{
				// 显示限额
				if (bankCard.getMaintain() == 0) {
					// With maintain 0 the limit is shown under a dark name; otherwise the maintain
					// tip, or the limit when the tip is empty, is shown and both texts are grey.
					holder.cardNoView.setText(StringUtils.nullToEmpty(bankCard.getLimit()));
					holder.nameView.setTextColor(0xFF313131);
					holder.cardNoView.setTextColor(0xFFA0A0A0);
				} else {
					String maintainTip = bankCard.getMaintainTip();
					if (StringUtils.isEmpty(maintainTip)) {
						maintainTip = bankCard.getLimit();
					}
					holder.cardNoView.setText(StringUtils.nullToEmpty(maintainTip));
					holder.nameView.setTextColor(0xFFA0A0A0);
					holder.cardNoView.setTextColor(0xFFA0A0A0);
				}
				// 显示银行名称
				if (bankCard.getType() != 2) {
					// A type other than 2 shows name, card type and tail, e.g. "X", "Y", "1234"
					// gives "XY (1234)"; type 2 with a positive id drops the card type, and type 2
					// with id 0 or less shows "添加" followed by the name.
					holder.nameView.setText(StringUtils.nullToEmpty(bankCard.getName())
							+ StringUtils.nullToEmpty(bankCard.getCardType())
							+ " (" + StringUtils.nullToEmpty(bankCard.getTail()) + ")");
				} else if (bankCard.getId() > 0) {
					holder.nameView.setText(StringUtils.nullToEmpty(bankCard.getName())
							+ " (" + StringUtils.nullToEmpty(bankCard.getTail()) + ")");
				} else {
					holder.nameView.setText("添加" + StringUtils.nullToEmpty(bankCard.getName()));
				}
				
				// Reset on every bind because a recycled row may still be VISIBLE from an earlier
				// card.
				holder.extrasView.setVisibility(View.GONE);
				// In QUXIAN mode the card-number text and check mark are hidden and the extras
				// text appears only when withdraw is 0; in CHONGZHI mode the number shows and the
				// check mark appears when isdefaultCard is 0.
				if (action == Action.QUXIAN) {
					holder.cardNoView.setVisibility(View.GONE);
					holder.gouView.setVisibility(View.GONE);
					// 显示附加信息
					if (bankCard.getWithdraw() == 0) {
						holder.extrasView.setVisibility(View.VISIBLE);
					}
				} else if (action == Action.CHONGZHI) {
					holder.cardNoView.setVisibility(View.VISIBLE);
					if (bankCard.getIsdefaultCard() == 0)
						holder.gouView.setVisibility(View.VISIBLE);
					else holder.gouView.setVisibility(View.GONE);
				}
				String id = StringUtils.nullToEmpty(bankCard.getIcon());
				// The icon URL is rpdServiceUrl followed by the card's icon value, or
				// rpdServiceUrl alone when that is null; the tag is set on the view before
				// LoanChooseBankRunnable is posted.
				holder.iconView.setTag(bankIconLoader.build(ApiUrls.rpdServiceUrl + id, getContext()));
				holder.iconView.post(new LoanChooseBankRunnable(this, holder));
			}
			return convertView;
		}
		
	}
	
	final class BankCardComparator implements Comparator
	{
		/**
		 * Orders by withdraw ascending and breaks ties by id ascending, except that a type-2 card
		 * with id -1 on the left returns Integer.MAX_VALUE and so sorts after the other card.
		 * Example: withdraw 0 against 1 gives -1; equal withdraw with ids 5 and 3 gives 2, so id 3
		 * comes first.
		 */
		public int compare(Object object1, Object object2)
		{
			BankCardInfo info1 = (BankCardInfo) object1;
			BankCardInfo info2 = (BankCardInfo) object2;
			double diff = info1.getWithdraw() - info2.getWithdraw();
			if (diff > 0)
			{
				return 1;
			}
			else if (diff < 0)
			{
				return -1;
			}
			else
			{
				if (info1.getType() == 2 && info1.getId() == -1)
					return Integer.MAX_VALUE;
				return info1.getId() - info2.getId();
			}
		}
	}
	
	/**
	 * Holds a row's child views so getView can bind them without repeated findViewById calls.
	 */
	static final class BankViewHolder
	{
		ImageView gouView;
		TextView cardNoView;
		TextView nameView;
		ImageView iconView;
		TextView extrasView;
	}

	/**
	 * 设置监听器
	 * @param listener 监听器
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener listener)
	{
		this.itemClickListener = listener;
	}

	/**
	 * 设置配置信息
	 */
	public void setRpConfig(RpConfig item)
	{
		this.rpConfig = item;
	}

	/**
	 * 设置对话框的点击事件
	 */
	public void setClickListener(View.OnClickListener listener)
	{
		this.clickListener = listener;
	}

	/**
	 * 返回当前的银行卡集合
	 */
	public List<BankCardInfo> getBankCards()
	{
		// Returns the internal list rather than a copy, so callers see later setBankCards updates
		// and any change they make alters what the adapter shows.
		return bankCards;
	}
	
}
