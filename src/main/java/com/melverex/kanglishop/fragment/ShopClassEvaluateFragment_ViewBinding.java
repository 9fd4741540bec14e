/*
 * Wires ShopClassEvaluateFragment's three view fields to views found by id in the given root, and
 * clears them again on unbind. Between unbind and the next bind those fields are null.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class ShopClassEvaluateFragment_ViewBinding implements Unbinder {
  private ShopClassEvaluateFragment target;

  @UiThread
  public ShopClassEvaluateFragment_ViewBinding(ShopClassEvaluateFragment target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes this lookup throw instead of
    // leaving the field null.
    target.lvEvaluate = Utils.findRequiredViewAsType(source, R.id.lv_evaluate, "field 'lvEvaluate'", ListView.class);
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassEvaluateFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEvaluate = null;
    target.tvDataError = null;
    target.linError = null;
  }
}
