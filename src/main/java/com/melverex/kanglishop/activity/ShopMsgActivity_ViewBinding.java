/*
 * Binds ShopMsgActivity's annotated views by id and wires each @OnClick handler through debouncing
 * listeners rooted at the activity's decor view. unbind nulls the activity's view fields, then
 * detaches every listener it attached. A second unbind call throws, because the first one clears
 * the target.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;

public class ShopMsgActivity_ViewBinding implements Unbinder {
  private ShopMsgActivity target;

  /**
   * Views with click handlers are kept so their listeners can be removed in unbind.
   */
  private View imBackView;
  private View imServiceView;
  private View imShopCarView;
  private View tvBuyView;
  private View tvAddShopCarView;
  private View linCollectionView;
  /**
   * tv_dianpu is bound only for its click; the activity has no field for it, so only this
   * reference holds it.
   */
  private View tvDianpuView;

  @UiThread
  public ShopMsgActivity_ViewBinding(ShopMsgActivity target) {
    // The decor view root requires the activity's layout to be set first, since every lookup here
    // is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMsgActivity_ViewBinding(final ShopMsgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onClickBack'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.im_service, "field 'imService' and method 'onClickServices'");
    target.imService = Utils.castView(view, R.id.im_service, "field 'imService'", ImageView.class);
    imServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickServices();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_shop_car, "field 'imShopCar' and method 'onClickShopCar'");
    target.imShopCar = Utils.castView(view, R.id.im_shop_car, "field 'imShopCar'", ImageView.class);
    imShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShopCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClickBuy'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuy();
      }
    });
    // Routes to the activity's no-argument onClick, which adds the item to the cart.
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onClick'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    tvAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imCollection = Utils.findRequiredViewAsType(source, R.id.im_collection, "field 'imCollection'", ImageView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.lin_collection, "field 'linCollection' and method 'onClickCollection'");
    target.linCollection = Utils.castView(view, R.id.lin_collection, "field 'linCollection'", LinearLayout.class);
    linCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollection();
      }
    });
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
    // The description names only the method, because no field is bound for this view.
    view = Utils.findRequiredView(source, R.id.tv_dianpu, "method 'onClickBuydianpu'");
    tvDianpuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuydianpu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so repeated calls hit the null check and throw.
    ShopMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tablayout = null;
    target.imService = null;
    target.imShopCar = null;
    target.tvBuy = null;
    target.tvAddShopCar = null;
    target.imCollection = null;
    target.viewPage = null;
    target.linCollection = null;
    target.tvRedDot = null;

    // Listeners are detached because each one captures the activity and would keep it reachable
    // from the views.
    imBackView.setOnClickListener(null);
    imBackView = null;
    imServiceView.setOnClickListener(null);
    imServiceView = null;
    imShopCarView.setOnClickListener(null);
    imShopCarView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvAddShopCarView.setOnClickListener(null);
    tvAddShopCarView = null;
    linCollectionView.setOnClickListener(null);
    linCollectionView = null;
    tvDianpuView.setOnClickListener(null);
    tvDianpuView = null;
  }
}
