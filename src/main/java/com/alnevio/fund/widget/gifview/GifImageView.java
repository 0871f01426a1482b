package com.alnevio.fund.widget.gifview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnevio.fund.R;

import java.io.InputStream;

/**
 * ImageView that plays the GIF named by its gifSource attribute (a raw resource); without one it
 * shows its image as usual.
 */
public class GifImageView extends ImageView {

	private int gifResId;
	private Movie movie;
	private long startTime;
	private boolean playing;

	public GifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GifImageView);
		gifResId = a.getResourceId(R.styleable.GifImageView_gifSource, 0);
		a.recycle();
	}

	/**
	 * Movie drawing needs a software layer.
	 */
	public void initGif() {
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		playing = false;
		startTime = 0;
	}

	public void loadGif() {
		if (gifResId == 0) {
			return;
		}
		InputStream in = getResources().openRawResource(gifResId);
		movie = Movie.decodeStream(in);
		requestLayout();
	}

	public void playGif() {
		if (!playing) {
			playing = true;
			startTime = SystemClock.uptimeMillis();
			invalidate();
		}
	}

	public void stopGif() {
		playing = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (movie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null) {
			super.onDraw(canvas);
			return;
		}
		int duration = movie.duration() > 0 ? movie.duration() : 1000;
		int time = playing ? (int) ((SystemClock.uptimeMillis() - startTime) % duration) : 0;
		movie.setTime(time);
		float scale = Math.min((float) getWidth() / Math.max(1, movie.width()), (float) getHeight() / Math.max(1, movie.height()));
		canvas.save();
		canvas.scale(scale, scale);
		movie.draw(canvas, (getWidth() / scale - movie.width()) / 2, (getHeight() / scale - movie.height()) / 2);
		canvas.restore();
		if (playing) {
			postInvalidateOnAnimation();
		}
	}
}
