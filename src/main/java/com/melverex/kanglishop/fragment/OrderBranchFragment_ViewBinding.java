/*
 * Binds the list and error text views of an order branch fragment from a source view, and nulls
 * them again on unbind.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class OrderBranchFragment_ViewBinding implements Unbinder {
  private OrderBranchFragment target;

  @UiThread
  public OrderBranchFragment_ViewBinding(OrderBranchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBranchFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tvDataError = null;
  }
}
