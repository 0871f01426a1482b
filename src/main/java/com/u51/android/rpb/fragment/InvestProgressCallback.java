/*
 * Shows the progress of a pending tender or withdrawal on the fragment's progress card. Each
 * progress entity is kept on the fragment; a finished one stops the poller and leaves the card
 * hidden. Otherwise the card is shown when the tender or the withdrawal is still incomplete, with
 * a formatted percent text and an arrow view rotated 0 degrees for a tender or 180 for a
 * withdrawal. The three fund totals are also refreshed from the property data.
 */
package com.u51.android.rpb.fragment;

import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestCompleteEntity;
import com.alnevio.rpapi.model.cmd.bean.response.invest.InvestProgressEntity;
import com.alnevio.rpapi.subscriber.CmdSubscriber;
import com.alnevio.rptheme.util.FormatUtils;
import com.u51.android.rpb.R2;

final class InvestProgressCallback extends CmdSubscriber
{

    InvestProgressCallback(InvestFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onData(Object obj)
    {
        InvestProgressEntity investprogressentity = (InvestProgressEntity)obj;
        fragment.progressEntity = investprogressentity;
        if (investprogressentity.isFinished())
        {
            fragment.progressPoller.stop();
        }
        InvestFragment investfragment = fragment;
        // View.INVISIBLE (4) hides the card first, so it stays hidden unless one of the incomplete
        // branches below sets it back to VISIBLE (0).
        investfragment.progressCard.setVisibility(4);
        if (investprogressentity != null && !investprogressentity.isFinished())
        {
            InvestCompleteEntity withdrawentity = investprogressentity.getWithdraw();
            InvestCompleteEntity investcompleteentity = investprogressentity.getTender();
            InvestProgressEntity.PropertyEntity propertyentity = investprogressentity.getProperty();
            if (investcompleteentity != null && !investcompleteentity.isComplete())
            {
                String s = investfragment.getString(R2.ErrorMessages.tender_progress, new Object[] {
                    FormatUtils.formatPercent(investcompleteentity.getPercent())
                });
                investfragment.feeRateText.setText(s);
                investfragment.progressAnimView.setRotation(0.0F);
                investfragment.progressAnimView.setVisibility(0);
                investfragment.progressCard.setVisibility(0);
            }
            // Checked after the tender branch, so when both are incomplete the withdrawal's text
            // and 180-degree rotation overwrite the tender's.
            if (withdrawentity != null && !withdrawentity.isComplete())
            {
                String s = investfragment.getString(R2.ErrorMessages.withdraw_progress, new Object[] {
                    FormatUtils.formatPercent(withdrawentity.getPercent())
                });
                investfragment.feeRateText.setText(s);
                investfragment.progressAnimView.setRotation(180F);
                investfragment.progressAnimView.setVisibility(0);
                investfragment.progressCard.setVisibility(0);
            }
            // Fund totals are updated even when neither tender nor withdrawal is pending, as long
            // as the entity itself is unfinished.
            if (propertyentity != null)
            {
                investfragment.fundAllText.setText(FormatUtils.formatAmount(propertyentity.getFundall()));
                investfragment.fundRpbText.setText(FormatUtils.formatAmount(propertyentity.getFundrpb()));
                investfragment.fundPotText.setText(FormatUtils.formatAmount(propertyentity.getFundpot()));
            }
        }
    }

    final InvestFragment fragment;
}
