/*
 * Circular refresh spinner built on ImageView that shows its own MaterialProgressDrawable. The
 * public setImageDrawable and setImageResource ignore their argument, so callers cannot swap it
 * out. Attributes are read once in init. Each onLayout derives the diameter, adds a shadow
 * background the first time, and pushes sizes, colors and indeterminate mode into the drawable, so
 * several setters only take effect at the next layout. onDraw can paint the progress as a
 * percentage over the drawable. startSpinning, hide and the attach callbacks start and stop the
 * drawable.
 */
package com.alnevio.ui.widget.refresh;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.alnevio.rptheme.ThemeResources;

/**
 * 圆形刷新进度条
 *
 */
public class CircleProgressBar extends ImageView {

    /**
     * Set in init and reinstalled through super on every layout.
     */
    public MaterialProgressDrawable drawable;
    @SuppressWarnings("FieldCanBeLocal")
    private int radius;
    /**
     * Colors handed to the drawable; init replaces the black default with the single progressColor
     * attribute.
     */
    private int[] colorScheme = new int[]{Color.BLACK};
    private int primaryColor;
    private int secondaryColor;
    /**
     * Printed by onDraw as a percentage; it is not scaled by max.
     */
    private int progress;
    private int max;
    private int arrowWidth;
    private int textSize;
    private int arrowHeight;
    private int textColor;
    private int strokeWidth;
    private int diameter;
    private Paint paint;
    private Animation.AnimationListener animationListener;
    private boolean showText;
    private boolean indeterminate;
    private boolean drawShadow;

    //Only used for < API 21
    private int shadowWidth;
    /**
     * Created the first time onLayout finds no background while drawShadow is on; after that the
     * background is set and the branch is skipped.
     */
    private ShapeDrawable shadowBackground;

    /**
     * Pre-Lollipop shadow shape. It draws a larger circle filled with a radial fade from
     * translucent black to transparent, then the background circle on top, both centered in the
     * view. At density 2 with an 80 px view, shadowWidth is 7 and the passed diameter 66, so the
     * fade circle has radius 40 and the fill circle radius 33.
     */
    private final class ShadowOvalShape extends OvalShape {
        private int shadowWidth;
        private RadialGradient shadowGradient;
        private Paint shadowPaint;
        private int diameter;

        public ShadowOvalShape(int shadowWidth, int diameter) {
            shadowPaint = new Paint();
            this.shadowWidth = shadowWidth;
            this.diameter = diameter;
            shadowGradient = new RadialGradient(this.diameter / 2, this.diameter / 2,
                    this.shadowWidth, new int[]{0x3D000000, Color.TRANSPARENT}, null,
                    Shader.TileMode.CLAMP);
            shadowPaint.setShader(shadowGradient);
        }

        @Override
        public final void draw(Canvas canvas, Paint paint) {
            int viewWidth = CircleProgressBar.this.getWidth();
            int viewHeight = CircleProgressBar.this.getHeight();
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2 +
                    shadowWidth, shadowPaint);
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, diameter / 2, paint);
        }
    }

    public CircleProgressBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // The defaults in the reads below apply to any attribute that the set, style and theme do
        // not supply.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                ThemeResources.StyleableRes.CircleProgressBar, defStyle, 0);
        float density = getContext().getResources().getDisplayMetrics().density;

        primaryColor = typedArray.getColor(ThemeResources.StyleableRes.CircleProgressBar_primaryColor, 0xFFFAFAFA);

        secondaryColor = typedArray.getColor(ThemeResources.StyleableRes.CircleProgressBar_progressColor, 0xFFFAFAFA);
        colorScheme = new int[]{secondaryColor};

        // The -1 defaults for radius, arrowWidth and arrowHeight tell onLayout to derive those
        // sizes from the stroke width.
        radius = typedArray.getDimensionPixelOffset(ThemeResources.StyleableRes.CircleProgressBar_innerRadius, -1);
        // The default stroke is 3dp, which is 6 px at density 2.
        strokeWidth = typedArray.getDimensionPixelOffset(ThemeResources.StyleableRes.CircleProgressBar_strokeWidth, (int)
                (3f * density));
        arrowWidth = typedArray.getDimensionPixelOffset(ThemeResources.StyleableRes.CircleProgressBar_arrowWidth, -1);
        arrowHeight = typedArray.getDimensionPixelOffset(ThemeResources.StyleableRes.CircleProgressBar_arrowHeight, -1);
        // The default text size is 9dp, which is 18 px at density 2.
        textSize = typedArray.getDimensionPixelOffset(ThemeResources.StyleableRes.CircleProgressBar_textSize, (int) (9f *
                density));
        textColor = typedArray.getColor(ThemeResources.StyleableRes.CircleProgressBar_textColor, Color.BLACK);

        indeterminate = typedArray.getBoolean(ThemeResources.StyleableRes.CircleProgressBar_indeterminate, false);
        drawShadow = typedArray.getBoolean(ThemeResources.StyleableRes.CircleProgressBar_showShadow, true);

        progress = typedArray.getInt(ThemeResources.StyleableRes.CircleProgressBar_progress, 0);
        max = typedArray.getInt(ThemeResources.StyleableRes.CircleProgressBar_max, 100);
        // Only the default mode 1 hides the text; any other value turns the percentage text on.
        int textMode = typedArray.getInt(ThemeResources.StyleableRes.CircleProgressBar_textVisibility, 1);
        if (textMode != 1) {
            showText = true;
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        typedArray.recycle();

        //Set up the stuff we need for animating
        drawable = new MaterialProgressDrawable(getContext(), this);
        drawable.setScale(0.75f);
        // Goes to super because this class's own setImageDrawable ignores every call.
        super.setImageDrawable(drawable);
    }

    /**
     * 设置主色调
     *
     * @param color 要设置的颜色
     */
    public final void setPrimaryColor(int color) {
        // The drawable picks this up as its background at the next onLayout. The shadow
        // background's paint takes it only when that background is first created.
        primaryColor = color;
        invalidate();
    }

    /**
     * 设置文字颜色
     *
     * @param color 要设置的颜色
     */
    public final void setTextColor(int color) {
        textColor = color;
        paint.setColor(textColor);
        invalidate();
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // From Lollipop the shadow comes from elevation, which draws outside the view bounds, so
        // no extra size is added.
        if (isLollipopOrLater()) {
            return;
        }
        //Set the extra space for the shadow
        setMeasuredDimension(getMeasuredWidth() + (shadowWidth * 2), getMeasuredHeight() +
                (shadowWidth * 2));
    }

    /**
     * 设置进度条宽度
     *
     * @param width strokeWidth
     */
    public final void setStrokeWidth(int width) {
        // Takes dp and converts to px, so 2 at density 3 becomes 6 px. The drawable only sees it
        // at the next onLayout, since setSizeParameters is called only there.
        strokeWidth = (int) (width * getContext().getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float density = getContext().getResources().getDisplayMetrics().density;

        diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // The fallback is 40dp: 60 px at density 1.5, 80 px at density 2.
        if (diameter <= 0) {
            diameter = (int) (density * 40);
        }

        // Runs only while there is no background, so the shadow is built once. Changing drawShadow
        // afterwards does not add or remove it.
        if (getBackground() == null && drawShadow) {
            final int shadowYOffset = (int) (density * 1.75f);
            final int shadowXOffset = (int) (density * 0.0f);
            // Truncated toward zero: 7 px at density 2, 5 px at density 1.5.
            shadowWidth = (int) (density * 3.5f);
            if (isLollipopOrLater()) {
                shadowBackground = new ShapeDrawable(new OvalShape());
                setElevation(density * 4f);
            } else {
                // The shape's circle is the diameter minus the shadow on both sides. The same
                // width is added as padding so the drawable sits inside the shadow ring.
                shadowBackground = new ShapeDrawable(new ShadowOvalShape(shadowWidth, diameter -
                        shadowWidth * 2));
                // setShadowLayer on shapes needs software rendering on these older releases, so
                // the view switches to a software layer.
                setLayerType(LAYER_TYPE_SOFTWARE, shadowBackground.getPaint());
                shadowBackground.getPaint().setShadowLayer(shadowWidth, shadowXOffset,
                        shadowYOffset, 0x1E000000);
                final int padding = shadowWidth;
                setPadding(padding, padding, padding, padding);
            }
            shadowBackground.getPaint().setColor(primaryColor);
            setBackgroundDrawable(shadowBackground);
        }

        drawable.setBackgroundColor(primaryColor);
        drawable.setColorSchemeColors(colorScheme);
        // Sizes derived when no attribute was given: inner radius is (diameter - 2*stroke)/4,
        // arrow width 4*stroke and arrow height 2*stroke. An 80 px diameter with a 6 px stroke
        // gives a radius of 17 and a 24 by 12 arrow.
        drawable.setSizeParameters(diameter, diameter, radius <= 0 ? ((diameter - strokeWidth * 2) / 4) : radius,
                strokeWidth, arrowWidth < 0 ? (float) (strokeWidth * 4) : arrowWidth, arrowHeight <
                        0 ? (float) (strokeWidth * 2) : arrowHeight);
        // When the mode is on, each layout pass resets, prepares and restarts the indeterminate
        // animation.
        if (indeterminate) {
            drawable.resetForIndeterminate();

            drawable.prepareIndeterminate();

            drawable.startIndeterminate();
        }

        // Clearing first makes ImageView treat the drawable as new, so it re-reads the size just
        // given by setSizeParameters.
        super.setImageDrawable(null);

        super.setImageDrawable(drawable);

        drawable.setAlpha(255);

        if (getVisibility() == VISIBLE) {
            // A visible bar is scaled to 0.8; a bar laid out while not visible keeps its previous
            // scale, 0.75 from init on the first pass.
            drawable.setScale(0.8f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showText) {
            // Progress 45 gives "45%". The x offset takes half the text width as length * textSize
            // / 4. So "45%" at textSize 18 in an 80 px view starts at 40 - 13 = 27, with the
            // baseline at 40 + 4 = 44.
            String text = String.format("%s%%", progress);
            canvas.drawText(text, getWidth() / 2 - text.length() * textSize / 4, getHeight() / 2 +
                    textSize / 4, paint);
        }
    }

    @Override
    public final void setImageResource(int resId) {
    }

    /**
     * 设置为不定模式
     *
     * @param indeterminate 是否为不定模式
     */
    public final void setIndeterminate(boolean indeterminate) {
        // Read only in onLayout, so turning it on starts the animation at the next layout pass,
        // not at this invalidate.
        this.indeterminate = indeterminate;
        invalidate();
    }

    @Override
    public final void setImageURI(Uri uri) {
        super.setImageURI(uri);
    }

    /**
     * Ignored; init and onLayout install the progress drawable through super instead.
     */
    @Override
    public final void setImageDrawable(Drawable drawable) {
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    /**
     * 设置进度条的颜色
     *
     * @param colorResId 颜色
     */
    public final void setColorScheme(int... colorResId) {
        // The array is kept as given, handed to the drawable at once, and handed again at every
        // onLayout.
        colorScheme = colorResId;
        if (drawable != null) {
            drawable.setColorSchemeColors(colorScheme);
        }
    }

    @Override
    public void setBackgroundColor(int colorRes) {
        if (getBackground() instanceof ShapeDrawable) {
            final Resources res = getResources();
            ((ShapeDrawable) getBackground()).getPaint().setColor(res.getColor(colorRes));
        }
    }

    /**
     * 是否要显示进度文本，为true显示
     *
     * @param showText 为true显示，否则不显示
     */
    public final void setShowText(boolean showText) {
        // Read by onDraw. There is no invalidate here, so the change shows at the next redraw.
        this.showText = showText;
    }

    /**
     * 设置进度的最大值
     *
     * @param max 要设置的最大值
     */
    public final void setMax(int max) {
        // Only checked by setProgress for being positive; it does not scale the displayed value.
        this.max = max;
    }

    /**
     * 设置进度条进度
     *
     * @param progress 要设置的进度
     */
    public final void setProgress(int progress) {
        // With max at zero or below the new value is dropped, but the view still redraws.
        if (max > 0) {
            this.progress = progress;
        }
        invalidate();
    }

    /**
     * 控制是否绘制阴影
     *
     * @param drawShadow 为true绘制，其他则不绘制
     */
    public final void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        invalidate();
    }

    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stops any spin left running and makes the drawable's visibility match the view's.
        if (drawable != null) {
            drawable.stop();
            drawable.setVisible(getVisibility() == VISIBLE, false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawable != null) {
            drawable.stop();
            drawable.setVisible(false, false);
        }
    }

    /**
     * 停止刷新并隐藏
     */
    public final void hide() {
        // Stops the spin before hiding. INVISIBLE keeps the bar's space in the layout.
        if (drawable != null) {
            drawable.stop();
        }
        setVisibility(INVISIBLE);
    }

    /**
     * 开始刷新
     */
    public final void startSpinning() {
        // Only starts the drawable; the view's visibility is not changed, so a hidden bar must be
        // made visible separately.
        if (drawable != null) {
            drawable.start();
        }
    }
}
