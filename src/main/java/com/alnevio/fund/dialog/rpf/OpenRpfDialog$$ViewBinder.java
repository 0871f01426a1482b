/*
 * Binds OpenRpfDialog's title and content text views and sends clicks on the submit button to
 * onSubmit through a debouncing listener. unbind clears only the two fields and leaves the click
 * listener on the view.
 */
package com.alnevio.fund.dialog.rpf;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;

public class OpenRpfDialog$$ViewBinder<T extends OpenRpfDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.TextView_Title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.TextView_Title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.TextView_Content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.TextView_Content, "field 'mTvContent'");
    // The submit view is looked up but not stored in a field; only its listener keeps a reference
    // to the dialog.
    view = finder.findRequiredView(source, R.id.dialog_open_rpf_btn_submit, "method 'onSubmit'");
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
