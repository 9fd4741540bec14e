/*
 * Finds the product-list screen's views in its layout by id, casts them to the expected widget
 * types, stores them in the activity's fields and routes their clicks to the activity's handlers.
 * The constructor must run after the activity's layout is set, because every lookup is required
 * and fails if the id is absent. unbind reverses the binding: it clears the activity's fields,
 * then detaches the listeners from the views it kept. A second unbind call throws, since the first
 * one clears the stored target.
 */
package com.melverex.kanglishop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.NotScrollGridView;

public class ShopClassByTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a non-null value means the bindings are live.
   */
  private ShopClassByTypeActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach their listeners after the
   * activity's fields have been nulled.
   */
  private View btnBackView;
  private View tvTotalSortView;
  private View tvClassifyView;
  private View tvSaleLevelView;
  private View gridGoodsView;

  @UiThread
  public ShopClassByTypeActivity_ViewBinding(ShopClassByTypeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content tree
    // can be found once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopClassByTypeActivity_ViewBinding(final ShopClassByTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.rlTitleLay = Utils.findRequiredViewAsType(source, R.id.rl_title_lay, "field 'rlTitleLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_total_sort, "field 'tvTotalSort' and method 'onClick'");
    target.tvTotalSort = Utils.castView(view, R.id.tv_total_sort, "field 'tvTotalSort'", TextView.class);
    tvTotalSortView = view;
    // The three sort and filter headers share onClick(View), passing the clicked view so the
    // handler can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imArrowsTotal = Utils.findRequiredViewAsType(source, R.id.im_arrows_total, "field 'imArrowsTotal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tvClassify' and method 'onClick'");
    target.tvClassify = Utils.castView(view, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    tvClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imArrowsType = Utils.findRequiredViewAsType(source, R.id.im_arrows_type, "field 'imArrowsType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sale_level, "field 'tvSaleLevel' and method 'onClick'");
    target.tvSaleLevel = Utils.castView(view, R.id.tv_sale_level, "field 'tvSaleLevel'", TextView.class);
    tvSaleLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grid_goods, "field 'gridGoods' and method 'onItemClick'");
    target.gridGoods = Utils.castView(view, R.id.grid_goods, "field 'gridGoods'", NotScrollGridView.class);
    gridGoodsView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
    target.tvDataError = Utils.findRequiredViewAsType(source, R.id.tv_data_error, "field 'tvDataError'", TextView.class);
    target.linError = Utils.findRequiredViewAsType(source, R.id.lin_error, "field 'linError'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a second unbind hits
    // the null check and throws.
    ShopClassByTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.rlTitleLay = null;
    target.tvTotalSort = null;
    target.imArrowsTotal = null;
    target.tvClassify = null;
    target.imArrowsType = null;
    target.tvSaleLevel = null;
    target.gridGoods = null;
    target.tvDataError = null;
    target.linError = null;

    // The listeners are removed because each anonymous listener holds the activity, and the views
    // would otherwise keep it reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvTotalSortView.setOnClickListener(null);
    tvTotalSortView = null;
    tvClassifyView.setOnClickListener(null);
    tvClassifyView = null;
    tvSaleLevelView.setOnClickListener(null);
    tvSaleLevelView = null;
    ((AdapterView<?>) gridGoodsView).setOnItemClickListener(null);
    gridGoodsView = null;
  }
}
