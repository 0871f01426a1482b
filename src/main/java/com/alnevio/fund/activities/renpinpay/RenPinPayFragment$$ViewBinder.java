package com.alnevio.fund.activities.renpinpay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnevio.fund.R;

/**
 * Binds the contacts amount and button, and routes the upload, auth and ad banner clicks to the
 * fragment through debounced listeners.
 */
public class RenPinPayFragment$$ViewBinder<T extends RenPinPayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frag_rp_pay_upload_contacts_amount, "field 'mTvUploadContactsAmount'");
    target.mTvUploadContactsAmount = finder.castView(view, R.id.frag_rp_pay_upload_contacts_amount, "field 'mTvUploadContactsAmount'");
    view = finder.findRequiredView(source, R.id.frag_rp_pay_upload_contacts_btn, "field 'mBtnUploadContacts' and method 'onClickUploadContacts'");
    target.mBtnUploadContacts = view;
    view.setOnClickListener(new UploadContactsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frag_rp_pay_ad_banner, "field 'mAdBanner' and method 'onClickAdBanner'");
    target.mAdBanner = view;
    view.setOnClickListener(new AdBannerClickListener(this, target));
    view = finder.findRequiredView(source, R.id.frag_rp_pay_goto_auth, "method 'onClickGotoAuth'");
    view.setOnClickListener(new GotoAuthClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvUploadContactsAmount = null;
    target.mBtnUploadContacts = null;
    target.mAdBanner = null;
  }
}
