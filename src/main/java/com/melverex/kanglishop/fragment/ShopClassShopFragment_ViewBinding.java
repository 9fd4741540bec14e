/*
 * Binds ShopClassShopFragment's views into its fields, and wires the add and reduce buttons to the
 * fragment's onClick. The constructor finds each view by id under the root. It keeps the two
 * clickable views in fields of its own so unbind can detach their listeners. unbind clears target
 * first, then nulls every field, and a repeated call throws.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopClassShopFragment_ViewBinding implements Unbinder {
  private ShopClassShopFragment target;

  /**
   * Held here because unbind nulls the fragment's fields before it removes the listeners.
   */
  private View tvReduceView;

  private View tvAddView;

  @UiThread
  public ShopClassShopFragment_ViewBinding(final ShopClassShopFragment target, View source) {
    this.target = target;

    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopStockBlue = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock_blue, "field 'tvShopStockBlue'", TextView.class);
    target.tvShopSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_sale_num, "field 'tvShopSaleNum'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.idTagFlowSize = Utils.findRequiredViewAsType(source, R.id.id_tag_flow_size, "field 'idTagFlowSize'", TagFlowLayout.class);
    target.tvShopStockGray = Utils.findRequiredViewAsType(source, R.id.tv_shop_stock_gray, "field 'tvShopStockGray'", TextView.class);
    View view;
    // The view is looked up once, then both cast into the field and given the listener. The
    // message names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_reduce, "field 'tvReduce' and method 'onClick'");
    target.tvReduce = Utils.castView(view, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    tvReduceView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before its previous
    // click has been released, so a very fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same method, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'edtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scrollView_root, "field 'scrollViewRoot'", ScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_old_price, "field 'tvShopOldPrice'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.tvPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_price_three, "field 'tvPriceThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassShopFragment target = this.target;
    // this.target doubles as the flag that the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvShopStockBlue = null;
    target.tvShopSaleNum = null;
    target.tvExpressPrice = null;
    target.tvDiscount = null;
    target.idTagFlowSize = null;
    target.tvShopStockGray = null;
    target.tvReduce = null;
    target.edtNum = null;
    target.tvAdd = null;
    target.scrollViewRoot = null;
    target.banner = null;
    target.tvShopOldPrice = null;
    target.tvPriceOne = null;
    target.tvPriceTwo = null;
    target.tvPriceThree = null;

    // Removing the listeners stops the views from keeping this binding and the fragment reachable
    // after unbind.
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
