/*
 * A ButterKnife binder for ChangeMobileActivity. bind finds each of five required views by id on
 * the source and casts it into the matching field of the activity. unbind sets those same five
 * fields back to null.
 */
package com.alnevio.fund.activities.me.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.alnevio.fund.R;

public class ChangeMobileActivity$$ViewBinder<T extends ChangeMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks the id, so
    // layout and field must agree.
    view = finder.findRequiredView(source, R.id.EditText_Mobile_Bind, "field 'mEtMobile'");
    // castView casts to the declared field type, so a view of the wrong class fails here instead
    // of at first use.
    target.mEtMobile = finder.castView(view, R.id.EditText_Mobile_Bind, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.EditText_Mobile_Bind_Valid_Code, "field 'mEtValidCode'");
    target.mEtValidCode = finder.castView(view, R.id.EditText_Mobile_Bind_Valid_Code, "field 'mEtValidCode'");
    view = finder.findRequiredView(source, R.id.EditText_Mobile_Bind_Pwd, "field 'mEditTextPwd'");
    target.mEditTextPwd = finder.castView(view, R.id.EditText_Mobile_Bind_Pwd, "field 'mEditTextPwd'");
    view = finder.findRequiredView(source, R.id.Button_Mobile_Bind_Hint, "field 'mCounterDownButton'");
    target.mCounterDownButton = finder.castView(view, R.id.Button_Mobile_Bind_Hint, "field 'mCounterDownButton'");
    view = finder.findRequiredView(source, R.id.Button_Mobile_Bind_Submit_OK, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.Button_Mobile_Bind_Submit_OK, "field 'mBtnSubmit'");
  }

  /**
   * Clearing the fields drops the activity's references to the inflated views.
   */
  @Override public void unbind(T target) {
    target.mEtMobile = null;
    target.mEtValidCode = null;
    target.mEditTextPwd = null;
    target.mCounterDownButton = null;
    target.mBtnSubmit = null;
  }
}
