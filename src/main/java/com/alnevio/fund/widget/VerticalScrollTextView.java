/*
 * Draws text the normal TextView way while its line list is empty, and otherwise draws the lines
 * itself. A single line is drawn still, ellipsized to the view width. Two or more lines scroll
 * upward without stopping: each draw raises them by 0.3 pixels and schedules the next frame, and
 * the offset wraps back to zero once the last line has passed the top.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextView{
    private List<String> texts;
    private float scrollOffset = 0;
    
    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        texts = new ArrayList<String>();
        getPaint().setColor(0xffef7824);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void onDraw(Canvas canvas){
        if(texts.size() == 0){
            super.onDraw(canvas);
        }else if(texts.size() == 1){
            String ellipsis = (String)TextUtils.ellipsize(texts.get(0), getPaint(), getWidth(), TruncateAt.END);
            // The baseline at 70% of the height roughly centres one line vertically; the text
            // starts at x = 0.
            canvas.drawText(ellipsis, 0, getHeight() * 0.7f, getPaint());
        }else{
            for(int i = 0; i < texts.size(); i++) {
                String ellipsis = (String)TextUtils.ellipsize(texts.get(i), getPaint(), getWidth(), TruncateAt.END);
                canvas.drawText(ellipsis, 0, getHeight() + i * getPaint().getTextSize() * 1.5f - scrollOffset, getPaint());
            }
            
            // Invalidating from onDraw asks for another frame, which keeps the scroll running for
            // as long as there are two or more lines.
            invalidate();
            scrollOffset = scrollOffset + 0.3f;
            int textSize = texts.size() > 1 ? texts.size() - 1 : texts.size();
            // The offset resets when the last line's baseline reaches y = 0. With height 40, size
            // 20 and 3 lines that happens at 40 + 2 × 30 = 100.
            if(scrollOffset >= getHeight() + textSize * getPaint().getTextSize() * 1.5){
                scrollOffset = 0;
            }
        }
    }
}
