/*
 * Shows a dialog summarising the user's RP level: avatar, score, current level name, color and
 * badge, and a progress bar toward the next level with both levels' names, colors, badges and base
 * values. All views are filled once in onCreate from the MyDetailInfo given through setDetailInfo,
 * so that setter must be called before the dialog is first shown. When the current and next base
 * values are equal, the user is treated as at the top level: the progress section is hidden and a
 * gold cup block is shown instead. Tapping the improve button or the progress bar dismisses the
 * dialog and then notifies the matching optional listener.
 */
package com.alnevio.fund.activities.rp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnevio.fund.R;
import com.alnevio.fund.data.model.firend.MyDetailInfo;
import com.alnevio.fund.image.AvatarPicker;
import com.alnevio.fund.util.UiHelper;
import com.alnevio.fund.widget.CircleAvatarView;
import com.alnevio.fund.widget.CustomProgressBar;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public final class LevelDialog extends Dialog implements View.OnClickListener {

	/**
	 * Read only in onCreate; when it is null, the views keep their layout defaults and only the
	 * click handlers are wired.
	 */
	private MyDetailInfo detailInfo;

	private CircleAvatarView avatarView;
	private TextView rpValueText, currLevelValueText, nextLevelValueText;
	private ImageView levelImage, startLevelImage, endLevelImage;
	private TextView levelText, startLevelText, endLevelText;
	private CustomProgressBar progressBar;

	private ImproveClickListener improveListener;
	private ProgressClickListener progressListener;

	public LevelDialog(Context context) {
		super(context, R.style.RP_Custom_Dialog);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_my_level_rp);

		avatarView = (CircleAvatarView) findViewById(R.id.CircleAvatarView_Me_Avatar);
		rpValueText = (TextView) findViewById(R.id.TextView_Level_RPValue);
		levelImage = (ImageView) findViewById(R.id.ImageView_Me_Level);
		levelText = (TextView) findViewById(R.id.TextView_Me_Level);
		startLevelImage = (ImageView) findViewById(R.id.ImageView_Me_Level_Start);
		startLevelText = (TextView) findViewById(R.id.TextView_Me_Level_Start);
		endLevelImage = (ImageView) findViewById(R.id.ImageView_Me_Level_End);
		endLevelText = (TextView) findViewById(R.id.TextView_Me_Level_End);
		currLevelValueText = (TextView) findViewById(R.id.TextView_Level_CurrLevel_Value);
		nextLevelValueText = (TextView) findViewById(R.id.TextView_Level_NextLevel_Value);
		progressBar = (CustomProgressBar) findViewById(R.id.CustomProgressBar_Level);

		// Both clickable views route to this dialog's onClick, which tells them apart by view id.
		findViewById(R.id.Button_Level_Improve).setOnClickListener(this);
		findViewById(R.id.CustomProgressBar_Level).setOnClickListener(this);

		if (detailInfo == null) {
			return;
		}

		// Equal base values for the current and next level mark the top level; this also keeps the
		// percent calculation below from dividing by zero.
		boolean isMaxLevel = false;
		if (detailInfo.getCurrLevelBaseValue() == detailInfo
				.getNextLevelBaseValue()) {
			isMaxLevel = true;
		}

		AvatarPicker.loadAvatar(getContext(), avatarView,
				detailInfo.getHeadPic());
		rpValueText.setText(detailInfo.getScore() + "");

		com.novoda.imageloader.core.ImageManager lazyImageLoader = com.novoda.imageloader.core.ImageManager
				.getInstance(getContext().getApplicationContext());

		if (!isMaxLevel) {
			// Adding 0f forces float division, e.g. score 150, current base 100 and next base 200
			// give (150 - 100) / (200 - 100) = 0.5.
			float percent = (detailInfo.getScore()
					- detailInfo.getCurrLevelBaseValue() + 0f)
					/ (detailInfo.getNextLevelBaseValue() - detailInfo
							.getCurrLevelBaseValue());
			progressBar.setProgress(percent);
		}

		levelText.setText(detailInfo.getCurrLevel());
		// The color is stored without the leading hash; Color.parseColor throws
		// IllegalArgumentException if the joined string is not a valid color.
		levelText.setTextColor(Color.parseColor("#"
				+ detailInfo.getCurrLevelColor()));

		com.novoda.imageloader.core.model.ImageTagFactory levelLoader = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
				getContext(), R.drawable.rp_transparent_drawable);
		// The tag carries the badge URL and a transparent placeholder, and the novoda loader reads
		// it when load is called on this view.
		levelImage
				.setTag(levelLoader
						.build(detailInfo.getCurrLevelImgUrl(), getContext()
								.getApplicationContext()));
		lazyImageLoader.getLoader().load(levelImage);

		// The start and end markers and their RP base values are filled only below the top level,
		// where a next level exists to show.
		if (!isMaxLevel) {
			startLevelText.setText(detailInfo.getCurrLevel());
			int csi = Color.parseColor("#" + detailInfo.getCurrLevelColor());
			startLevelText.setTextColor(csi);
			currLevelValueText.setText(detailInfo.getCurrLevelBaseValue()
					+ "RP");
			currLevelValueText.setTextColor(csi);

			endLevelText.setText(detailInfo.getNextLevel());
			int nli = Color.parseColor("#" + detailInfo.getNextLevelColor());
			endLevelText.setTextColor(nli);
			nextLevelValueText.setText(detailInfo.getNextLevelBaseValue()
					+ "RP");
			nextLevelValueText.setTextColor(nli);

			com.novoda.imageloader.core.model.ImageTagFactory startLoader = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
					getContext(), R.drawable.rp_transparent_drawable);
			startLevelImage.setTag(startLoader.build(detailInfo
					.getCurrLevelImgUrl(), getContext()
					.getApplicationContext()));
			lazyImageLoader.getLoader().load(startLevelImage);

			com.novoda.imageloader.core.model.ImageTagFactory endLoader = com.novoda.imageloader.core.model.ImageTagFactory.newInstance(
					getContext(), R.drawable.rp_transparent_drawable);
			endLevelImage.setTag(endLoader.build(detailInfo
					.getNextLevelImgUrl(), getContext()
					.getApplicationContext()));
			lazyImageLoader.getLoader().load(endLevelImage);
		}

		// At the top level, the between-levels row and the bar are hidden and the gold cup block
		// is made visible.
		if (isMaxLevel) {
			findViewById(R.id.RelativeLayout_Level_Between)
					.setVisibility(View.GONE);
			progressBar.setVisibility(View.GONE);
			findViewById(R.id.RelativeLayout_Level_GoldCup).setVisibility(
					View.VISIBLE);
		}

	}

	@Override
	public final void onClick(View v) {
		NBSEventTrace.onClickEvent(v);
		// The dialog is dismissed before each listener runs, and a missing listener just leaves
		// the dismissal.
		if (v.getId() == R.id.Button_Level_Improve) {
			UiHelper.dismissDialog(this);
			if (improveListener != null) {
				improveListener.onClick();
			}
		} else if (v.getId() == R.id.CustomProgressBar_Level) {
			UiHelper.dismissDialog(this);
			if (progressListener != null) {
				progressListener.onClick();
			}
		}
	}

	public final void setImproveListener(ImproveClickListener improveListener) {
		this.improveListener = improveListener;
	}

	public final void setDetailInfo(MyDetailInfo detailInfo) {
		this.detailInfo = detailInfo;
	}

	public final void setProgressListener(
			ProgressClickListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * The callbacks take no arguments, so a listener must hold whatever state it needs itself.
	 */
	public interface ImproveClickListener {
		public void onClick();
	}

	public interface ProgressClickListener {
		public void onClick();
	}

}
