/*
 * Binds EvaluateActivity's title bar, rating bar, text input and commit button into its fields,
 * and wires the back and commit views to onClickBack and onClickCommit. Each view is looked up by
 * id under the given root and must exist with the stated type, or construction throws. The two
 * clickable views are also kept in private fields so unbind can remove their listeners after
 * nulling the target's fields. unbind works once and throws on any later call.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  private View btnBackView;
  /**
   * Held, like btnBackView, so unbind can still reach the view after target.tvClickCommit is set
   * to null.
   */
  private View tvClickCommitView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the decor view as the root, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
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
    target.ratbarScore = Utils.findRequiredViewAsType(source, R.id.ratbar_score, "field 'ratbarScore'", RatingBar.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    // `view` is reused for the second clickable view; its listener is attached before the
    // constructor ends, so commit clicks work only once binding is complete.
    view = Utils.findRequiredView(source, R.id.tv_click_commit, "field 'tvClickCommit' and method 'onClickCommit'");
    target.tvClickCommit = Utils.castView(view, R.id.tv_click_commit, "field 'tvClickCommit'", TextView.class);
    tvClickCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    // Guards against double unbind: the first call nulls target, so a repeat throws instead of
    // failing on the listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.imRight = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.rlTitleLay = null;
    target.ratbarScore = null;
    target.edtContent = null;
    target.tvClickCommit = null;

    // Both listeners are cleared so neither view keeps the activity reachable through its click
    // handler.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvClickCommitView.setOnClickListener(null);
    tvClickCommitView = null;
  }
}
