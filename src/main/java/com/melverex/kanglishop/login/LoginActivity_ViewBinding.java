/*
 * Wires LoginActivity's views and clicks. The constructor looks up the two input fields, the login
 * button and the register link under a root view and stores each in the matching activity field.
 * It also hooks the two clickable views to onClickLogin and onClickRegister through debouncing
 * listeners. unbind undoes all of this, clearing the activity's fields and the listeners, and can
 * succeed only once per binding.
 */
package com.melverex.kanglishop.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; finding it null is how a second unbind is
   * detected.
   */
  private LoginActivity target;

  private View btnLoginView;
  private View tvClickRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhoneNum = Utils.findRequiredViewAsType(source, R.id.edt_phone_num, "field 'edtPhoneNum'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClickLogin'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    // Kept so unbind can remove the listener after the activity's own field has been nulled.
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_click_register, "field 'tvClickRegister' and method 'onClickRegister'");
    target.tvClickRegister = Utils.castView(view, R.id.tv_click_register, "field 'tvClickRegister'", TextView.class);
    tvClickRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhoneNum = null;
    target.edtPassword = null;
    target.btnLogin = null;
    target.tvClickRegister = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvClickRegisterView.setOnClickListener(null);
    tvClickRegisterView = null;
  }
}
