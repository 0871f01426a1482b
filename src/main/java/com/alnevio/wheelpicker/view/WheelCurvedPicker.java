package com.alnevio.wheelpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * 曲面滚轮：各项画在一个圆柱面上，离中间越远越扁、越淡；中间一项用选中颜色
 */
public class WheelCurvedPicker extends WheelCrossPicker {

    public WheelCurvedPicker(Context context) {
        super(context);
    }

    public WheelCurvedPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = getRowHeight();
        float top = getPaddingTop();
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (rowHeight <= 0 || radius <= 0) {
            return;
        }
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = top + radius;
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float delta = i - position;
            double angle = delta * rowHeight / radius;
            if (Math.abs(angle) >= Math.PI / 2) {
                continue;
            }
            float cos = (float) Math.cos(angle);
            float y = centerY + radius * (float) Math.sin(angle);
            textPaint.setColor(Math.abs(delta) < 0.5f ? selectedTextColor : textColor);
            textPaint.setAlpha((int) (255 * cos));
            canvas.save();
            canvas.scale(1f, cos, centerX, y);
            canvas.drawText(data.get(i), centerX, y + textOffset, textPaint);
            canvas.restore();
        }
    }
}
