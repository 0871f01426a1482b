/*
 * Wires LifePayVerifyActivity's views and click handlers. bind fills six view fields and attaches
 * click listeners that call countDown and submit, and unbind nulls those six fields. A missing id
 * makes findRequiredView throw, and the description string names the field or method in that
 * error.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alnevio.fund.R;

public class LifePayVerifyActivity$$ViewBinder<T extends LifePayVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.EditText_Valid_Code, "field 'mEditTextValidCode'");
    target.mEditTextValidCode = finder.castView(view, R.id.EditText_Valid_Code, "field 'mEditTextValidCode'");
    // The countdown button is both a field and a click target, so its view is cast into the field
    // and then reused for the listener.
    view = finder.findRequiredView(source, R.id.Button_CounterDown, "field 'mButtonCounterDown' and method 'countDown'");
    target.mButtonCounterDown = finder.castView(view, R.id.Button_CounterDown, "field 'mButtonCounterDown'");
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive in quick succession, so a
    // double tap calls countDown once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.countDown();
      }
    });
    view = finder.findRequiredView(source, R.id.Imagview_Merchants_Icon, "field 'mImagviewMerchantsIcon'");
    target.mImagviewMerchantsIcon = finder.castView(view, R.id.Imagview_Merchants_Icon, "field 'mImagviewMerchantsIcon'");
    view = finder.findRequiredView(source, R.id.TextView_MerchantsName, "field 'mTextViewMerchantsName'");
    target.mTextViewMerchantsName = finder.castView(view, R.id.TextView_MerchantsName, "field 'mTextViewMerchantsName'");
    view = finder.findRequiredView(source, R.id.TextView_Amount, "field 'mTextViewAmount'");
    target.mTextViewAmount = finder.castView(view, R.id.TextView_Amount, "field 'mTextViewAmount'");
    view = finder.findRequiredView(source, R.id.activity_life_pay_verify_phone_label, "field 'mLabelPhone'");
    target.mLabelPhone = finder.castView(view, R.id.activity_life_pay_verify_phone_label, "field 'mLabelPhone'");
    // The submit button is bound only to a method, so it has no field and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.Button_Submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEditTextValidCode = null;
    target.mButtonCounterDown = null;
    target.mImagviewMerchantsIcon = null;
    target.mTextViewMerchantsName = null;
    target.mTextViewAmount = null;
    target.mLabelPhone = null;
  }
}
