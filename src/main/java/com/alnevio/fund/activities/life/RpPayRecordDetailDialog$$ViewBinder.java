/*
 * Binds the detail dialog's five annotated row fields to views in its inflated layout, and clears
 * them again. bind looks up each id in the given source through the finder and casts it to the
 * field's declared type; the finder reports the quoted field description if a view is missing or
 * of the wrong type.
 */
package com.alnevio.fund.activities.life;

import android.view.View;

import butterknife.ButterKnife;

import com.cabe.lib.ui.rowview.HorizontalRowView;
import com.alnevio.fund.R;
import com.u51.lib.ui.widget.cardtable.TableRowTwo;

public class RpPayRecordDetailDialog$$ViewBinder<T extends RpPayRecordDetailDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, and each lookup is followed at once by the cast
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.dialog_life_pay_order_info_row_cash, "field 'rowCash'");
    target.rowCash = (TableRowTwo) finder.castView(view, R.id.dialog_life_pay_order_info_row_cash, "field 'rowCash'");
    view = finder.findRequiredView(source, R.id.dialog_life_pay_order_info_row_red_packet, "field 'rowRedPacket'");
    target.rowRedPacket = (TableRowTwo) finder.castView(view, R.id.dialog_life_pay_order_info_row_red_packet, "field 'rowRedPacket'");
    view = finder.findRequiredView(source, R.id.dialog_life_pay_order_info_row_limit, "field 'rowLimit'");
    target.rowLimit = (TableRowTwo) finder.castView(view, R.id.dialog_life_pay_order_info_row_limit, "field 'rowLimit'");
    view = finder.findRequiredView(source, R.id.dialog_life_pay_order_info_row_overdue, "field 'rowOverdue'");
    target.rowOverdue = (TableRowTwo) finder.castView(view, R.id.dialog_life_pay_order_info_row_overdue, "field 'rowOverdue'");
    view = finder.findRequiredView(source, R.id.dialog_life_pay_order_info_row_doc, "field 'rowDoc'");
    target.rowDoc = (HorizontalRowView) finder.castView(view, R.id.dialog_life_pay_order_info_row_doc, "field 'rowDoc'");
  }

  /**
   * Every bound field is nulled, so the dialog stops referencing the views; the rows must not be
   * used after this until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rowCash = null;
    target.rowRedPacket = null;
    target.rowLimit = null;
    target.rowOverdue = null;
    target.rowDoc = null;
  }
}
