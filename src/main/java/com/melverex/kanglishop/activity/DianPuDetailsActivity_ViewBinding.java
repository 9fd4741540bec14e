/*
 * Binds the views of DianPuDetailsActivity's layout into the activity's fields and wires the back
 * button to onClickBack; unbind undoes both. Construction looks up each required view by id and
 * throws, quoting the field description, if a view is missing or has the wrong type. The back
 * button view is also kept in btnBackView so unbind can detach its listener after the target's
 * fields are nulled. unbind may run only once per binding.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.NotScrollListView;

public class DianPuDetailsActivity_ViewBinding implements Unbinder {
  private DianPuDetailsActivity target;

  /**
   * Kept apart from target.btnBack because unbind nulls that field before it clears the listener.
   */
  private View btnBackView;

  @UiThread
  public DianPuDetailsActivity_ViewBinding(DianPuDetailsActivity target) {
    // Roots the lookup at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DianPuDetailsActivity_ViewBinding(final DianPuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the message names both the field and the method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a rapid double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NotScrollListView.class);
    target.linNorms = Utils.findRequiredViewAsType(source, R.id.lin_norms, "field 'linNorms'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DianPuDetailsActivity target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rlTitleLay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.listView = null;
    target.linNorms = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
