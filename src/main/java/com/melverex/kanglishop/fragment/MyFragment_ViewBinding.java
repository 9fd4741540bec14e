/*
 * Connects MyFragment's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each id in the source view, assigns the fragment's fields and installs
 * listeners that call the fragment's handler methods. unbind reverses this by nulling those fields
 * and removing the listeners. The fragment keeps this object as its Unbinder, calls unbind from
 * onDestroyView, and a second unbind throws.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These views are kept only so unbind can detach the listeners set on them. The three lin_ views
   * have no field in the fragment at all.
   */
  private View imSettingView;
  private View gridViewView;
  private View balanceView;
  private View couponView;
  private View collectionView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.imUserPhoto = Utils.findRequiredViewAsType(source, R.id.im_user_photo, "field 'imUserPhoto'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // findRequiredView throws when the id is missing from the layout, and the text passed here
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.im_setting, "field 'imSetting' and method 'onClickSetting'");
    target.imSetting = Utils.castView(view, R.id.im_setting, "field 'imSetting'", ImageView.class);
    imSettingView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread's next posted
    // frame, so a quick double tap starts the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'onGridItemClick'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", GridView.class);
    gridViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onGridItemClick(p2);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The balance, coupon and collection rows only receive click handlers, because the fragment
    // declares no field for them.
    view = Utils.findRequiredView(source, R.id.lin_balance, "method 'onClickBalance'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_coupon, "method 'onClickCoupon'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collection, "method 'onClickCollection'");
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // target is cleared before the fields are, so a repeated unbind hits this check instead of
    // touching a fragment that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imUserPhoto = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.imSetting = null;
    target.tvBalance = null;
    target.tvCoupon = null;
    target.tvCollection = null;
    target.gridView = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous listener's reference to the fragment along with
    // it.
    imSettingView.setOnClickListener(null);
    imSettingView = null;
    ((AdapterView<?>) gridViewView).setOnItemClickListener(null);
    gridViewView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
  }
}
