/*
 * Recomputes three amounts from a slider value and writes each to a fragment text view with digit
 * grouping: the value itself, seven days of earnings at the home page's fee rate, and earnings at
 * a fixed factor.
 */
package com.alnevio.fund.activities.invest;

import com.alnevio.fund.data.model.loan.InvestHomePageInfo;
import com.alnevio.fund.util.Logger;
import com.alnevio.fund.util.NumberFormatUtil;

final class SlidePositionRunnable implements Runnable
{
    final SlideLineListener host;
    final float rate;
    
    SlidePositionRunnable(final SlideLineListener host, final float rate)
    {
        this.host = host;
        this.rate = rate;
    }
    
    @Override
    public final void run()
    {
        // Default used when home-page data or its page-one info is missing, or when reading the
        // rate throws.
        float bankRate = 0.081f;
        if (this.host.fragment.homePageInfo != null)
        {
            final InvestHomePageInfo.PageOneInfo pageOneInfo = this.host.fragment.homePageInfo.getPageOneInfo();
            if (pageOneInfo != null) try
            {
                // The fee value is divided by 100, so 4.5 becomes 0.045.
                bankRate = (float)(pageOneInfo.getFeerpb() / 100.0);
            }
            catch (final Exception exception)
            {
                Logger.logException(this.host.fragment, exception);
            }
        }
        this.host.fragment.investAmountText.setText(NumberFormatUtil.formatWithGrouping(this.rate));
        // Example: with the default 0.081 and a value of 10000, 0.081 * 7 / 365 * 10000 gives
        // about 15.53.
        final float rpbExpectAmount = bankRate * 7.0f / 365.0f * this.rate;
        this.host.fragment.sevenDayExpectAmountText.setText(NumberFormatUtil.formatWithGrouping(rpbExpectAmount));
        // earnings at the fixed reference rate
        final float bankExpectAmount = 6.712329e-05f * this.rate;
        // For a value of 10000 the fixed factor gives about 0.67.
        this.host.fragment.bankExpectAmountText.setText(NumberFormatUtil.formatWithGrouping(bankExpectAmount));
    }
}
