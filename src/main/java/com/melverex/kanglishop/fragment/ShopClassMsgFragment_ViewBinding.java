/*
 * Binds the views of a ShopClassMsgFragment layout into the fragment's fields and clears them
 * again. The constructor finds each view by resource id under the given root and stores it on the
 * target. unbind nulls all of those fields, and a second unbind throws because target is already
 * cleared.
 */
package com.melverex.kanglishop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melverex.kanglishop.R;
import com.melverex.kanglishop.view.NotScrollListView;

public class ShopClassMsgFragment_ViewBinding implements Unbinder {
  private ShopClassMsgFragment target;

  @UiThread
  public ShopClassMsgFragment_ViewBinding(ShopClassMsgFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted field name appears only in that error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", NotScrollListView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvPackSize = Utils.findRequiredViewAsType(source, R.id.tv_pack_size, "field 'tvPackSize'", TextView.class);
    target.tvCreateLocal = Utils.findRequiredViewAsType(source, R.id.tv_create_local, "field 'tvCreateLocal'", TextView.class);
    target.tvSaveMethod = Utils.findRequiredViewAsType(source, R.id.tv_save_method, "field 'tvSaveMethod'", TextView.class);
    target.tvChineseNo = Utils.findRequiredViewAsType(source, R.id.tv_chinese_no, "field 'tvChineseNo'", TextView.class);
    target.linNorms = Utils.findRequiredViewAsType(source, R.id.lin_norms, "field 'linNorms'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets only the first unbind go through. The fields are then
    // nulled through the local copy.
    this.target = null;

    target.listView = null;
    target.tvBrand = null;
    target.tvPackSize = null;
    target.tvCreateLocal = null;
    target.tvSaveMethod = null;
    target.tvChineseNo = null;
    target.linNorms = null;
  }
}
