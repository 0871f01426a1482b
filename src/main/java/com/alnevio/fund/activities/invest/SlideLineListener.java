/*
 * Forwards slide-line value changes to a SlidePositionRunnable posted on the fragment's root view,
 * so the text updates run from the UI thread's queue.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.widget.InvestSlideLineView;

final class SlideLineListener implements InvestSlideLineView.OnValueChangedListener
{
    final InvestFragment fragment;
    
    SlideLineListener(final InvestFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public final void onValueChanged(final float rate)
    {
        this.fragment.rootView.post(new SlidePositionRunnable(this, rate));
    }
}
