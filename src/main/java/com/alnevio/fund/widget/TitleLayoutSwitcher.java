/*
 * Draws a title bar with two tabs that act as a two-way switch between an expand mode and an
 * income mode. The mode field records the chosen tab, and setMode mirrors it onto the selected
 * state of the two tab texts. Tab clicks go through the inner listener classes, which ignore a
 * click on the tab that is already selected, switch the mode and only then call the caller's
 * listener. A programmatic setMode never calls those listeners. The left slot can show a back icon
 * and the right slot an action icon.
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

public class TitleLayoutSwitcher extends FrameLayout {
    private ImageView leftIcon;
    private ImageView rightIcon;
    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private TextView expandText;
    private TextView incomeText;
    private RelativeLayout placeLayout;
    private RelativeLayout titleLayout;
    public static final int MODE_EXPAND = 1;
    public static final int MODE_INCOME = 2;
    /**
     * Starts at MODE_EXPAND, matching the setMode call made during initViews.
     */
    int mode = MODE_EXPAND;
    View.OnClickListener expandClickListener;
    View.OnClickListener incomeClickListener;
    
    public TitleLayoutSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }
    
    public TitleLayoutSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public TitleLayoutSwitcher(Context context) {
        super(context);
        initViews();
    }
    
    class LeftTabClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // A click on the tab that is already selected does nothing, so the caller's listener
            // fires only on a real change.
            if(mode == MODE_EXPAND){
                return;
            }
            // The mode changes before the listener runs, so a listener that reads the mode sees
            // the new tab.
            setMode(MODE_EXPAND);
            if(expandClickListener != null){
                expandClickListener.onClick(v);
            }
        }
        
    }
    
    class RightTabClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Mirrors the left tab's rule: repeated clicks on the income tab are ignored.
            if(mode == MODE_INCOME){
                return;
            }
            setMode(MODE_INCOME);
            if(incomeClickListener != null){
                incomeClickListener.onClick(v);
            }
        }
        
    }
    
    private void initViews(){
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
        // The null root drops the layout's own layout_ attributes, as in
        // TitleLayoutSegmentedGroup.
        View view = inflater.inflate(R.layout.title_layout_switcher_rp, null);
        addView(view);
        
        leftIcon = (ImageView)findViewById(R.id.ImageView_Title_Left);
        rightIcon = (ImageView)findViewById(R.id.ImageView_Title_Right);
        leftLayout = (LinearLayout)findViewById(R.id.LinearLayout_Title_Left);
        rightLayout = (LinearLayout)findViewById(R.id.LinearLayout_Title_Right);
        placeLayout = (RelativeLayout)findViewById(R.id.RelativeLayout_Title_Place);
        expandText = (TextView)findViewById(R.id.switchExpand);
        incomeText = (TextView)findViewById(R.id.switchIncome);
        // Must run after both tab texts are looked up, because setMode calls setSelected on them.
        setMode(MODE_EXPAND);
        titleLayout = (RelativeLayout)findViewById(R.id.title_layout);
        
        expandText.setOnClickListener(new LeftTabClickListener());
        incomeText.setOnClickListener(new RightTabClickListener());

    }
    
    /**
     * Stores any int, but only the two MODE constants change the selection; other values leave
     * both tabs as they were.
     */
    public final void setMode(int mode){
        this.mode = mode;
        if(mode == MODE_EXPAND){
            expandText.setSelected(true);
            incomeText.setSelected(false);
        }else if(mode == MODE_INCOME){
            expandText.setSelected(false);
            incomeText.setSelected(true);
        }
    }
    
    /**
     * Changes only the image and the slot's visibility; the icon view's own visibility is left as
     * the layout set it.
     */
    public final void setLeftBackIcon() {
        leftIcon.setImageResource(R.drawable.rp_icon_back);
        leftLayout.setVisibility(View.VISIBLE);
    }

    public final LinearLayout getLeftLayout() {
        return this.leftLayout;
    }

    public final void setLeftTitle(String title) {
        expandText.setText(title);
    }

    public final void setRightTitle(String title) {
        incomeText.setText(title);
    }

    /**
     * Only shows the right tab; no method here hides it, so its starting visibility comes from the
     * layout.
     */
    public final void enableRightTab() {
        incomeText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the icon of the right slot and shows the slot; its click handler goes on getActionView.
     */
    public final void setActionIcon(int drawable) {
        rightIcon.setImageResource(drawable);
        rightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the whole right slot rather than the icon, so a listener set here responds to taps
     * anywhere in the slot.
     */
    public final View getActionView() {
        return this.rightLayout;
    }

    public final void setExpandClickListener(View.OnClickListener expandClickListener) {
        this.expandClickListener = expandClickListener;
    }

    public final void setIncomeClickListener(View.OnClickListener incomeClickListener) {
        this.incomeClickListener = incomeClickListener;
    }

}
