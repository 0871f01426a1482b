/*
 * Draws a title bar by inflating a fixed layout into itself, caching its child views and applying
 * the blue preset before any caller code runs. Callers then set the centre title and fill the left
 * and right slots. Each slot shows either an icon or a text: setting one makes the slot visible
 * and hides the other. The preset style methods overwrite the background, text colours and text
 * sizes, so a colour set earlier with setRightTextColor is lost if a style is applied afterwards.
 * Getters expose the child views so callers can attach click listeners.
 */
package com.alnevio.fund.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevio.fund.R;

public class TitleLayout extends FrameLayout {
    private TextView centerText; 
    private ImageView leftIcon;
    private ImageView rightIcon;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;

    private TextView rightText;
    private TextView leftText;
    
    private RelativeLayout placeLayout;
    private RelativeLayout titleLayout;
    
    private ImageView titleIcon;

    
    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every constructor ends in initViews, so all cached views exist before any public setter
        // can be called.
        initViews();
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    public TitleLayout(Context context) {
        super(context);
        initViews();
    }
    
    private void initViews(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        // Inflated against this FrameLayout without attaching, so the root's 48dp height holds.
        View view =  inflater.inflate(R.layout.title_layout_rp, this, false);
        addView(view);
        
        centerText = (TextView)findViewById(R.id.TextView_Title_Center_Text);
        leftIcon = (ImageView)findViewById(R.id.ImageView_Title_Left);
        rightIcon = (ImageView)findViewById(R.id.ImageView_Title_Right);
        
        leftText = (TextView)findViewById(R.id.TextView_Title_Left_Text);
        rightText = (TextView)findViewById(R.id.TextView_Title_Right_Text);
        titleIcon = (ImageView)findViewById(R.id.ImageView_Title_Icon);
        
        leftLayout = (LinearLayout)findViewById(R.id.LinearLayout_Title_Left);
        rightLayout = (LinearLayout)findViewById(R.id.LinearLayout_Title_Right);
        
        placeLayout = (RelativeLayout)findViewById(R.id.RelativeLayout_Title_Place);
        
        // Looked up on the inflated root rather than on this; both search the same subtree, so
        // either finds the same view.
        titleLayout = (RelativeLayout)view.findViewById(R.id.title_layout);
        // Applying a preset here gives every instance a complete look; a later call to another
        // style method replaces it.
        setBlueStyle();
    }
    
    /**
     * The int overload takes a string resource id, while the String overload below takes literal
     * text.
     */
    public final void setCenterText(int centerText){
        this.centerText.setText(centerText);
    }
    
    /**
     * 设置基本属性------start
     */
    
    public final void setCenterTextColor(int color){
        centerText.setTextColor(color);
    }
    
    public final void setCenterText(String txt){
        centerText.setText(txt);
    }
    
    /**
     * Shows the slot with the icon and hides the left text, so the slot never shows both.
     */
    public final void setLeftIcon(int drawable){
        leftIcon.setImageResource(drawable);
        leftIcon.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
    }    
    
    public final void setLeftText(String text){
        leftText.setText(text);
        leftLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
    }

    /**
     * Same visibility switch as setLeftText, but the text comes from a string resource.
     */
    public final void setLeftCancel() {
        leftText.setText(R.string.rp_cancel);
        leftLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
    }

    public final void setRightText(String text) {
        rightText.setText(text);
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
    }

    /**
     * Same visibility switch as setRightText, but the text comes from a string resource.
     */
    public final void setRightSelect() {
        rightText.setText(R.string.loan_title_select);
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
    }
    
    public final void setRightIcon(int drawable){   
        rightIcon.setImageResource(drawable);
        rightIcon.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
    }
    
    public final void setRightTextColor(int color){
        rightText.setTextColor(color);
    }
    
    public final void setTitleBackground(int resId){
        titleLayout.setBackgroundResource(resId);
    }
    
    /**
     * Shared by all four style methods, so the two side slots always get the same button
     * background.
     */
    private void setButtonBackgrounds() {
        leftLayout.setBackgroundResource(R.drawable.rp_title_btn_bg_new);
        rightLayout.setBackgroundResource(R.drawable.rp_title_btn_bg_new);
    }
    
    /**
     * 设置基本属性------end
     */
    
    /**
     * 设置常用样式-------start
     */
    public final void setGrayStyle(){
        setTitleBackground(R.drawable.rp_gray_title_drawable);
        setCenterTextColor(Color.BLACK);
        setButtonBackgrounds();
        findViewById(R.id.ImageView_Title_BottomLine).setVisibility(View.VISIBLE);
        
        rightText.setTextColor(0xff666666);
        leftText.setTextColor(0xff666666);
        // The single-argument setTextSize uses scaled sp units, unlike the 14dip sizes set by the
        // other three styles.
        rightText.setTextSize(16);
        leftText.setTextSize(16);
    }
    
    public final void setBlueStyle(){
        // Uses the same background drawable as setGrayStyle; only the side text colour and size
        // differ.
        setTitleBackground(R.drawable.rp_gray_title_drawable);
        setCenterTextColor(Color.BLACK);
        setButtonBackgrounds();
        findViewById(R.id.ImageView_Title_BottomLine).setVisibility(View.VISIBLE);
        
        rightText.setTextColor(0xff007aff);
        leftText.setTextColor(0xff007aff);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }
    
    public final void setRedStyle(){
        setTitleBackground(R.drawable.rp_title_red_bg);
        setCenterTextColor(Color.WHITE);
        setButtonBackgrounds();
        // Only the red style hides the bottom divider; the other three make it visible.
        findViewById(R.id.ImageView_Title_BottomLine).setVisibility(View.GONE);
        
        rightText.setTextColor(0xffffffff);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        leftText.setTextColor(0xffffffff);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }
    
    public final void setOrangeStyle(){
        setTitleBackground(R.drawable.rp_title_orange_bg);
        setCenterTextColor(Color.WHITE);
        setButtonBackgrounds();
        findViewById(R.id.ImageView_Title_BottomLine).setVisibility(View.VISIBLE);
        
        rightText.setTextColor(0xffffffff);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        leftText.setTextColor(0xffffffff);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    public final TextView getCenterText() {
        return centerText;
    }


    public final ImageView getLeftIcon() {
        return leftIcon;
    }


    public final LinearLayout getLeftLayout() {
        return leftLayout;
    }


    public final LinearLayout getRightLayout() {
        return rightLayout;
    }


    public final TextView getRightText() {
        return rightText;
    }

    /**
     * Returns the title icon view under the name used by callers for the arrow.
     */
    public final ImageView getArrowView() {
        return titleIcon;
    }
}
