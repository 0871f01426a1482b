/*
 * Draws a title bar whose centre holds a segmented control, inflating a different layout from
 * TitleLayout. It caches the side slots and texts and applies a fixed gray background, button
 * backgrounds, bottom divider and orange side-text colour once, in initViews. None of the fields
 * has a getter or setter, so the look set at construction is the only one this class applies. It
 * has no Context-only constructor, so it can only be built with an AttributeSet.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.fund.R;

public class TitleLayoutSegmentedGroup extends FrameLayout {
    private SegmentedGroup segmentedGroup;
    private ImageView leftIcon;
    private ImageView rightIcon;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView rightText;
    private TextView leftText;
    private RelativeLayout placeLayout;
    private RelativeLayout titleLayout;
    
    public TitleLayoutSegmentedGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    public TitleLayoutSegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    private void initViews(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        // With a null root the inflated view's own layout_ attributes are dropped, and addView
        // gives it the FrameLayout default of match_parent in both directions.
        View view =  inflater.inflate(R.layout.title_layout_switch_rp, null);
        addView(view);
        // The view with id RadioGroup_Type must be a SegmentedGroup; otherwise construction fails
        // with a ClassCastException.
        segmentedGroup = (SegmentedGroup)findViewById(R.id.RadioGroup_Type);
        leftIcon = (ImageView)findViewById(R.id.ImageView_Title_Left);
        rightIcon = (ImageView)findViewById(R.id.ImageView_Title_Right);
        
        leftText = (TextView)findViewById(R.id.TextView_Title_Left_Text);
        rightText = (TextView)findViewById(R.id.TextView_Title_Right_Text);
        
        leftLayout = (LinearLayout)findViewById(R.id.LinearLayout_Title_Left);
        rightLayout = (LinearLayout)findViewById(R.id.LinearLayout_Title_Right);
        
        placeLayout = (RelativeLayout)findViewById(R.id.RelativeLayout_Title_Place);
        
        titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
        titleLayout.setBackgroundResource(R.drawable.rp_gray_title_drawable);
        leftLayout.setBackgroundResource(R.drawable.rp_title_btn_bg_new);
        rightLayout.setBackgroundResource(R.drawable.rp_title_btn_bg_new);
        findViewById(R.id.ImageView_Title_BottomLine).setVisibility(View.VISIBLE);
        
        rightText.setTextColor(0xffef7824);
        leftText.setTextColor(0xffef7824);
    }
}
