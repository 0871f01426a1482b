/*
 * Screen showing one person's avatar, name and head tip, a countdown text, a horizontal strip of
 * notice avatars and a recharge button. onCreate starts the gif and an endless shake animation,
 * shows whatever SocialBombInfo is cached, then fetches fresh data through GenericDataTask with a
 * callback holding this activity. bindBombInfo reads the cache, rebuilds the list adapter and
 * restarts the countdown. When the remaining time is zero or less, or the timer finishes,
 * showBombSuccess swaps in a randomly placed avatar grid with a pop-in animation. onDestroy
 * cancels the timer and animator.
 */
package com.alnevio.fund.activities.life;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.activities.UserInfoActivity;
import com.alnevio.fund.activities.life.pay.GenericDataTask;
import com.alnevio.fund.data.cache.ObjectCache;
import com.alnevio.fund.data.model.life.SocialBombInfo;
import com.alnevio.fund.util.StringUtils;
import com.alnevio.fund.widget.RandomLayout;
import com.alnevio.fund.widget.gifview.GifImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.u51.android.rpb.activity.RechargeLauncher;

import java.util.List;

/**
 * 社交炸弹页面
 */
public class SocialBombActivity extends UserInfoActivity implements View.OnClickListener{
	private NoticeAdapter noticeAdapter;	
	private com.novoda.imageloader.core.ImageManager imageLoader;
	private com.novoda.imageloader.core.model.ImageTagFactory avatarImageOptions;
	private RecyclerView recyclerView;
	private LinearLayoutManager layoutManager;
	private ImageView avatarView;
	private TextView nameView;
	private TextView debtView;
	private TextView refreshTimeView;
	private RefreshCountDownTimer countDownTimer;
	private View bombSuccessView;
	private RandomLayout randomLayout;
	private GifImageView gifView; 
	/**
	 * Last record read from the cache; both adapters and the submit button read it at use time, so
	 * null means empty lists and a recharge amount of 0.0.
	 */
	private SocialBombInfo bombInfo;
	private View overdueAvatarLayout;
	private ValueAnimator animator;
	View bombView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loader and tag factory must exist before bindBombInfo, which builds the avatar tags with
		// them.
		imageLoader = com.novoda.imageloader.core.ImageManager.getInstance(context);
		avatarImageOptions = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(context, R.drawable.rp_icon_social_default_avater);
		setContentView(R.layout.activity_social_bomb);
		super.setTitleText("社交炸弹");
		avatarView = (ImageView)findViewById(R.id.ImageView_OverDue_Avater);
		nameView = (TextView)findViewById(R.id.TextView_OverDue_Name);
		debtView = (TextView)findViewById(R.id.TextView_OverDue_Debt);
		refreshTimeView = (TextView)findViewById(R.id.TextView_Refresh_Time);
		recyclerView = (RecyclerView)findViewById(R.id.RecyclerView);
		bombSuccessView = findViewById(R.id.RelativeLayout_Bomb_Success);
		bombView = findViewById(R.id.RelativeLayout_Bomb);
		randomLayout = (RandomLayout)findViewById(R.id.RandomLayout);
		overdueAvatarLayout = findViewById(R.id.LinearLayout_Over_Due_Avater);
		gifView = (GifImageView)findViewById(R.id.GifImageView);
		gifView.initGif();
		gifView.loadGif();
		gifView.playGif();
        // Animator running 0 to 1 over one second and repeating forever; it only drives the shake
        // listener's updates until onDestroy cancels it.
        animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new BombShakeListener(this));
        animator.start();
		findViewById(R.id.Button_Sumbit).setOnClickListener(this);
		// Cached data is shown before the network fetch, so the screen fills at once when a cache
		// entry exists.
		bindBombInfo();
		GenericDataTask.fetchData(context, SocialBombInfo.class, new SocialBombDialogCallback(this));
	}

	@Override
	public void onClick(View view) {
		NBSEventTrace.onClickEvent(view);
		switch (view.getId()) {
		case R.id.Button_Sumbit:
			RechargeLauncher.startRecharge(SocialBombActivity.this,String.valueOf(bombInfo != null ? bombInfo.getTotal() : 0.0), "", "",
					2000);
			break;
		default:
			break;
		}
	}

	/**
	 * Safe to call again after new data is cached: it replaces the adapter and cancels any running
	 * timer before starting a new one, so only one timer writes the time text.
	 */
	public final void bindBombInfo(){
		bombInfo = ObjectCache.get(context, SocialBombInfo.class);
		layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		noticeAdapter = new NoticeAdapter();
		recyclerView.setAdapter(noticeAdapter);
		if(bombInfo != null){
			long remainMills = 10*60*1000;
			if(bombInfo != null){
				// Remaining time is multiplied by 1000 and used as milliseconds, so it is read as
				// seconds, e.g. 90 gives 90000.
				remainMills = bombInfo.getRemainTime()*1000;
			}
			if(countDownTimer != null){
				countDownTimer.cancel();
			}
			countDownTimer = new RefreshCountDownTimer(refreshTimeView, remainMills);
			countDownTimer.start();
			// The avatar is loaded only for a non-empty URL; otherwise the view keeps its current
			// image.
			if(!StringUtils.isEmpty(bombInfo.getHeadpic())){
				avatarView.setTag(avatarImageOptions.build(bombInfo.getHeadpic(), getApplicationContext()));
				imageLoader.getLoader().load(avatarView);
			}
			nameView.setText(bombInfo.getRealname());
			debtView.setText(bombInfo.getHeadTip());
			if(bombInfo.getRemainTime() <= 0){
				showBombSuccess();
			}else{
				gifView.playGif();
				bombView.setVisibility(View.VISIBLE);
				bombSuccessView.setVisibility(View.GONE);
				overdueAvatarLayout.setVisibility(View.VISIBLE);
			}
		}
	}
	
	/**
	 * Hides the countdown area, stops the gif and scatters the notice avatars over a 15 by 15
	 * grid, then scales and fades the success view in over 150 ms.
	 */
	private void showBombSuccess(){
		overdueAvatarLayout.setVisibility(View.GONE);
		gifView.stopGif();
		randomLayout.setGridSize(15, 15);
		randomLayout.setAdapter(new AvatarRandomAdapter(context));
		randomLayout.populate();
		bombView.setVisibility(View.GONE);
		bombSuccessView.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
        		ObjectAnimator.ofFloat(bombSuccessView, "scaleX", 0.0f, 1.1f, 1.3f, 1.0f),
        		ObjectAnimator.ofFloat(bombSuccessView, "scaleY", 0.0f, 1.1f, 1.3f, 1.0f),
        		ObjectAnimator.ofFloat(bombSuccessView, "alpha", 0.0f, 1.1f, 1.3f, 1.0f)
        );
        set.setDuration(150);
        set.start();
	}
	
	 /**
	  * Splits the milliseconds into days, hours, minutes and seconds, each with the earlier parts
	  * subtracted. Day, hour and minute parts are added only when above zero, but seconds are
	  * always added: 65000 gives 1 minute then 5 seconds, 3600000 gives 1 hour then 0 seconds, and
	  * 0 gives only 0 seconds.
	  */
	 public static String formatRemainTime(long remainMills){
	        StringBuffer strb = new StringBuffer();
	        float f = remainMills / 24 / 60 / 60 / 1000.0f;
	        long day = (long)f;//天
	        long hour = (long) (remainMills / 60 / 60 / 1000.0f - day * 24);//小时
	        long minute = (long) (remainMills / 60 / 1000.0f - day * 24 * 60 - hour * 60);//分钟
	        long second = (remainMills / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);//相差的秒数    
	        if(day > 0){
	        	strb.append(day+"天");
	        }
	        if(hour > 0){
	        	strb.append(hour+"小时");
	        }
	        if(minute > 0){
	        	strb.append(minute+"分钟");
	        }
	        strb.append(second+"秒");
	        return strb.toString();
	    }
	  
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer and the animator stops countdown ticks and shake updates from
		// reaching this activity's views after it is destroyed.
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
		if(animator != null){
			animator.removeAllUpdateListeners();
			animator.cancel();
		}
	}
	
	 
	/**
	 * Holds the avatar image and the name text of one inflated notice item.
	 */
	final class AvatarViewHolder extends RecyclerView.ViewHolder{
     	private ImageView avatarImage;
     	private TextView avatarName;

     	public AvatarViewHolder(View itemView) {
		 super(itemView);
		 avatarImage = (ImageView)itemView.findViewById(R.id.ImageView_Avatar);
       	 avatarName = (TextView)itemView.findViewById(R.id.TextView_Avatar);
		}
	}
	
	/**
	 * Reads bombInfo at bind time instead of keeping its own list, so when bombInfo changes the
	 * adapter must be notified or replaced, as bindBombInfo does.
	 */
	public final class NoticeAdapter extends RecyclerView.Adapter<AvatarViewHolder>{

		@Override
		public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        // Inflated with a null parent, so the layout params in the item's XML are not applied
	        // for the RecyclerView.
	        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_avater_social_bomb, null,false);
	    	AvatarViewHolder h = new AvatarViewHolder(v);
	        return h;
		}

		@Override
		public void onBindViewHolder(AvatarViewHolder holder,int position) {
			List<SocialBombInfo.NoticeListEntity> list = null;
			if(bombInfo != null){
				list = bombInfo.getNoticeList();
			}
			SocialBombInfo.NoticeListEntity e = null;
			// The position is checked against the current list, so a position beyond it leaves the
			// holder's old content in place instead of throwing.
			if(list != null && position >= 0 && position < list.size()){
				e = list.get(position);
			}
			if(e != null){
				holder.avatarImage.setTag(avatarImageOptions.build(e.getHeadpic(), context));
				imageLoader.getLoader().load(holder.avatarImage);
				holder.avatarName.setText(StringUtils.nullToEmpty(e.getName()));
			}
		}
		
		@Override
		public int getItemCount() {
			if(bombInfo != null && bombInfo.getNoticeList() != null){
				return bombInfo.getNoticeList().size();
			}
			return 0;
		}
		
	}
	
	/**
	 * Ticks every 1000 ms, writing the formatted remaining time into the given view, and switches
	 * to the success state when it finishes.
	 */
	final class RefreshCountDownTimer extends CountDownTimer{
		private TextView timeView;
		public RefreshCountDownTimer(TextView timeView, long millisInFuture) {
			super(millisInFuture, 1000);
			this.timeView = timeView;
		}
		
		@Override
		public void onFinish() {
			showBombSuccess();
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			timeView.setText(formatRemainTime(millisUntilFinished));
		}
	}
	
	/**
	 * Gives the random layout one newly inflated item per notice entry; the count and each item's
	 * data are read from bombInfo when they are requested.
	 */
	final class AvatarRandomAdapter implements RandomLayout.ViewAdapter{
		private Context context;
		public AvatarRandomAdapter(Context context){
			this.context = context;
		}

		@Override
		public int getCount() {
			if(bombInfo != null && bombInfo.getNoticeList() != null){
				return bombInfo.getNoticeList().size();
			}
			return 0;
		}

		@Override
		public View getView(int position) {
			View v = LayoutInflater.from(SocialBombActivity.this.context).inflate(R.layout.list_item_avater_social_bomb, null,false);
			ImageView avatarImage = (ImageView)v.findViewById(R.id.ImageView_Avatar);
			TextView avatarName = (TextView)v.findViewById(R.id.TextView_Avatar);
			List<SocialBombInfo.NoticeListEntity> list = null;
			if(bombInfo != null){
				list = bombInfo.getNoticeList();
			}
			SocialBombInfo.NoticeListEntity e = null;
			if(list != null && position >= 0 && position < list.size()){
				e = list.get(position);
			}
			if(e != null){
				avatarImage.setTag(avatarImageOptions.build(e.getHeadpic(), SocialBombActivity.this.context));
				imageLoader.getLoader().load(avatarImage);
				avatarName.setText(StringUtils.nullToEmpty(e.getName()));
			}
			return v;
		}
		
	}

}
