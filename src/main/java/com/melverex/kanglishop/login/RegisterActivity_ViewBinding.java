/*
 * Wires RegisterActivity's views and clicks. The constructor finds nine views under a root and
 * stores each in the matching activity field. Five of them (back, right title text, commit, login
 * link, code image) are hooked to their handler methods through debouncing listeners, while the
 * four text fields are only looked up. unbind clears the nine fields and the five listeners, and
 * it throws if called a second time.
 */
package com.melverex.kanglishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; that null is what makes a repeat unbind throw.
   */
  private RegisterActivity target;

  /**
   * One field per clickable view, held only so unbind can detach its listener; the activity's own
   * fields are nulled first, so these copies are the only remaining way back to the views.
   */
  private View btnBackView;
  private View tvRightView;
  private View btnCommitView;
  private View tvClickLoginView;
  private View ivCodeView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Looks the views up from the decor view, which contains them only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // btn_back stops binding at this point.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickRight'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRight();
      }
    });
    // Plain field bindings with no listener.
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordSure = Utils.findRequiredViewAsType(source, R.id.edt_password_sure, "field 'edtPasswordSure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClickCommit'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_login, "field 'tvClickLogin' and method 'onClickLogin'");
    target.tvClickLogin = Utils.castView(view, R.id.tv_click_login, "field 'tvClickLogin'", TextView.class);
    tvClickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    // Bound to the field named iv_code; a click on the image calls onClickGetCode.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClickGetCode'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws here instead of failing later on the views that were already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvRight = null;
    target.edtPhoneNum = null;
    target.edtCode = null;
    target.edtPassword = null;
    target.edtPasswordSure = null;
    target.btnCommit = null;
    target.tvClickLogin = null;
    target.iv_code = null;

    // Listeners are removed so the views no longer hold the anonymous classes that refer to the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    tvClickLoginView.setOnClickListener(null);
    tvClickLoginView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
  }
}
