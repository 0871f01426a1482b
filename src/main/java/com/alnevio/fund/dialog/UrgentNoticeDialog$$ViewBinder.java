/*
 * Wires UrgentNoticeDialog's six view fields to views from its layout through ButterKnife. bind
 * looks up each id in source, fails when a required view is absent, and casts the view to the
 * field's type. unbind clears the same fields so the dialog drops its view references.
 */
package com.alnevio.fund.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;
import com.alnevio.fund.widget.RoundCornerBorderButton;

public class UrgentNoticeDialog$$ViewBinder<T extends UrgentNoticeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field and is used in the error raised when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.TextView_Title, "field 'mTextViewTitle'");
    target.mTextViewTitle = finder.castView(view, R.id.TextView_Title, "field 'mTextViewTitle'");
    view = finder.findRequiredView(source, R.id.TextView_Content, "field 'mTextViewContent'");
    target.mTextViewContent = finder.castView(view, R.id.TextView_Content, "field 'mTextViewContent'");
    view = finder.findRequiredView(source, R.id.Button_Sumbit, "field 'mButtonSumbit'");
    target.mButtonSumbit = finder.castView(view, R.id.Button_Sumbit, "field 'mButtonSumbit'");
    view = finder.findRequiredView(source, R.id.TextView_Know, "field 'mTextViewKnow'");
    target.mTextViewKnow = finder.castView(view, R.id.TextView_Know, "field 'mTextViewKnow'");
    view = finder.findRequiredView(source, R.id.LinearLayout_Sumbit, "field 'mLinearLayoutSumbit'");
    target.mLinearLayoutSumbit = finder.castView(view, R.id.LinearLayout_Sumbit, "field 'mLinearLayoutSumbit'");
    view = finder.findRequiredView(source, R.id.Button_Know, "field 'mButtonKnow'");
    target.mButtonKnow = finder.castView(view, R.id.Button_Know, "field 'mButtonKnow'");
  }

  @Override public void unbind(T target) {
    target.mTextViewTitle = null;
    target.mTextViewContent = null;
    target.mButtonSumbit = null;
    target.mTextViewKnow = null;
    target.mLinearLayoutSumbit = null;
    target.mButtonKnow = null;
  }
}
