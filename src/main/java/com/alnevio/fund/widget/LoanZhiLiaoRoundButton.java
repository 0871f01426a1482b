/*
 * A Button whose background and text colors come from its own styled attributes. The attribute
 * constructor reads per-state stroke and fill colors, stroke widths, corner radii and a button
 * type. onFinishInflate turns these into a state-based text color list and a StateListDrawable of
 * RoundStateDrawable layers. The button type decides which states get layers and what inset
 * rectangle each one receives. When a left compound drawable is set, onDraw shifts the canvas so
 * the drawable and text are centered together.
 */
package com.alnevio.fund.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.alnevio.fund.R;

public class LoanZhiLiaoRoundButton extends Button {
    private int normalStrokeColor;
    private int focusedStrokeColor;
    private int pressedStrokeColor;
    private int disabledStrokeColor;

    private int normalFillColor;
    private int focusedFillColor;
    private int pressedFillColor;
    private int disabledFillColor;

    private int defaultTextColor;
    private int focusedTextColor;
    private int pressedTextColor;
    private int disabledTextColor;

    private int strokeWidth;
    private int focusedStrokeWidth;
    private int pressedStrokeWidth;

    private int cornerRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int bottomLeftRadius;

    /**
     * Set only by the attribute constructor, and createBackground switches on it, so
     * onFinishInflate needs a button created with attributes.
     */
    private LoanButtonType buttonType;

    public LoanZhiLiaoRoundButton(Context context) {
        super(context);
    }

    public LoanZhiLiaoRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoanZhiLiaoRoundButton);

        normalStrokeColor = a.getColor(0, 0);
        // Focused, pressed and disabled stroke colors fall back to the normal one, while fill
        // colors fall back to 0, which is fully transparent.
        focusedStrokeColor = a.getColor(1, normalStrokeColor);
        pressedStrokeColor = a.getColor(2, normalStrokeColor);
        disabledStrokeColor = a.getColor(3, normalStrokeColor);

        normalFillColor = a.getColor(4, 0);
        focusedFillColor = a.getColor(5, 0);
        pressedFillColor = a.getColor(6, 0);
        disabledFillColor = a.getColor(7, 0);

        // State text colors default to the color the base Button already resolved.
        defaultTextColor = getTextColors().getDefaultColor();
        focusedTextColor = a.getColor(13, defaultTextColor);
        pressedTextColor = a.getColor(14, defaultTextColor);
        disabledTextColor = a.getColor(15, defaultTextColor);

        strokeWidth = a.getDimensionPixelSize(16, 0);
        // Focused and pressed widths default to strokeWidth.
        focusedStrokeWidth = a.getDimensionPixelSize(17, strokeWidth);
        pressedStrokeWidth = a.getDimensionPixelSize(18, strokeWidth);

        cornerRadius = a.getDimensionPixelSize(8, 0);
        // Each corner defaults to cornerRadius, e.g. cornerRadius 8 with only the top-left set to
        // 0 rounds the other three corners by 8 px.
        topLeftRadius = a.getDimensionPixelSize(9, cornerRadius);
        topRightRadius = a.getDimensionPixelSize(10, cornerRadius);
        bottomRightRadius = a.getDimensionPixelSize(11, cornerRadius);
        bottomLeftRadius = a.getDimensionPixelSize(12, cornerRadius);

        buttonType = LoanButtonType.fromValue(a.getInt(19, 0));
        a.recycle();
    }

    private Drawable createBackground() {
        // Eight values, one x/y pair per corner, clockwise from top-left.
        float[] radius = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};

        // StateListDrawable uses the first added state set that matches, so pressed wins over
        // focused and disabled. The empty set matches everything, so it must be added last or it
        // hides the later states.
        StateListDrawable drawable = new StateListDrawable();

        RoundStateDrawable rsd;
        switch (buttonType) {
            case btAll:
                // Each state gets its own fill, stroke color and width, with a zero inset
                // rectangle.
                rsd = new RoundStateDrawable(this, radius, pressedFillColor, pressedStrokeColor, pressedStrokeWidth, new Rect(0, 0, 0, 0));
                drawable.addState(new int[]{android.R.attr.state_pressed}, rsd);

                rsd = new RoundStateDrawable(this, radius, focusedFillColor, focusedStrokeColor, focusedStrokeWidth, new Rect(0, 0, 0, 0));
                drawable.addState(new int[]{android.R.attr.state_focused}, rsd);

                rsd = new RoundStateDrawable(this, radius, disabledFillColor, disabledStrokeColor, strokeWidth, new Rect(0, 0, 0, 0));
                drawable.addState(new int[]{-android.R.attr.state_enabled}, rsd);

                rsd = new RoundStateDrawable(this, radius, normalFillColor, normalStrokeColor, strokeWidth, new Rect(0, 0, 0, 0));
                drawable.addState(new int[]{}, rsd);
                break;
            case btLeftRight:
                // Pressed keeps the normal strokeWidth, focused looks the same as normal, there is
                // no disabled layer, and top and bottom get minus the stroke width.
                rsd = new RoundStateDrawable(this, radius, pressedFillColor, pressedStrokeColor, strokeWidth, new Rect(0, -strokeWidth, 0, -strokeWidth));
                drawable.addState(new int[]{android.R.attr.state_pressed}, rsd);

                rsd = new RoundStateDrawable(this, radius, normalFillColor, normalStrokeColor, strokeWidth, new Rect(0, -strokeWidth, 0, -strokeWidth));
                drawable.addState(new int[]{android.R.attr.state_focused}, rsd);

                rsd = new RoundStateDrawable(this, radius, normalFillColor, normalStrokeColor, strokeWidth, new Rect(0, -strokeWidth, 0, -strokeWidth));
                drawable.addState(new int[]{}, rsd);
                break;
            case btTopBottom:
                // Same as btLeftRight, but left and right get minus the stroke width.
                rsd = new RoundStateDrawable(this, radius, pressedFillColor, pressedStrokeColor, strokeWidth, new Rect(-strokeWidth, 0, -strokeWidth, 0));
                drawable.addState(new int[]{android.R.attr.state_pressed}, rsd);

                rsd = new RoundStateDrawable(this, radius, normalFillColor, normalStrokeColor, strokeWidth, new Rect(-strokeWidth, 0, -strokeWidth, 0));
                drawable.addState(new int[]{android.R.attr.state_focused}, rsd);

                rsd = new RoundStateDrawable(this, radius, normalFillColor, normalStrokeColor, strokeWidth, new Rect(-strokeWidth, 0, -strokeWidth, 0));
                drawable.addState(new int[]{}, rsd);
                break;
        }

        // Any other type returns a StateListDrawable with no states.
        return drawable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the left compound drawable changes the centering.
        Drawable [] drawables = getCompoundDrawables();
        // left drawable
        if(drawables!=null && drawables[0]!=null){
            float textSize = this.getPaint().measureText(this.getText().toString());
            // Icon, text and the gap between them, measured as one group.
            float drawableWidth = drawables[0].getIntrinsicWidth() + textSize + getCompoundDrawablePadding() ;
            int rightPadding = (int) (this.getWidth() - drawableWidth);
            // Right padding equal to the leftover width lays the group out from the left edge, and
            // the canvas shift then centers it. Example: width 300, icon 24, text 100 and padding
            // 8 give a group of 132, right padding 168 and a shift of 84 px.
            this.setPadding(0, 0, rightPadding, 0);
            float moveRight = (this.getWidth() - drawableWidth)/2;
            //移动画布至文字居中
            canvas.translate(moveRight, 0);
        }

        super.onDraw(canvas);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onFinishInflate() {
        super.onFinishInflate();

        // ColorStateList also takes the first matching state set, so the order matches the btAll
        // background and the empty set must stay last.
        int[][] states = new int[][]{
                new int[]{ android.R.attr.state_pressed},
                new int[]{ android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };

        int[] colors = new int[]{
                pressedTextColor,
                focusedTextColor,
                disabledTextColor,
                defaultTextColor
        };

        setTextColor(new ColorStateList(states, colors));

        // setBackground exists from API 16; older versions use setBackgroundDrawable, and the
        // NewApi suppression covers this guarded call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(createBackground());
        } else {
            setBackgroundDrawable(createBackground());
        }
    }
}
