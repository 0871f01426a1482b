/*
 * Title bar view that inflates the title layout into itself and keeps references to its text and
 * image children. Each constructor runs the same initViews, so the references are set however the
 * view is created; setTitle shows the liveness title and getLeftImage exposes the left image.
 */
package com.alnevio.yitulivenessdetect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.fund.R;

/**
 * Description:自定义头部标题栏(包含返回)
 */
public class TitleLayout extends RelativeLayout {

    private TextView titleView;
    private TextView rightText;
    private TextView leftText;
    private TextView goBackText;
    private FontTextView rightFontText;
    private ImageView leftImage;
    private ImageView rightImage;
    private View titleLayout;


    public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TitleLayout(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // 加载title_layout.xml布局
        View view = LayoutInflater.from(context).inflate(R.layout.title_layout, this);



        titleView = (TextView) view.findViewById(R.id.TextView_Title);
        leftText = (TextView) view.findViewById(R.id.TextView_Left_Text);
        rightText = (TextView) view.findViewById(R.id.TextView_Right_Text);
        leftImage = (ImageView) view.findViewById(R.id.ImageView_Left);
        rightImage = (ImageView) view.findViewById(R.id.ImageView_Right);
        titleLayout = (View) view.findViewById(R.id.RelativeLayout_Title);
        rightFontText = (FontTextView) view.findViewById(R.id.TextView_Right_Font_Text);
        goBackText = (TextView) view.findViewById(R.id.go_back_tv);
    }


    public final void setTitle() {
        // Uses the fixed liveness title resource rather than any text given in XML.
        titleView.setText(R.string.liveness_detect_title);
    }





    public final ImageView getLeftImage() {
        return leftImage;
    }

}
