/*
 * Declares the typed handle for the stock_item_my_dis_goods_spec_sale layout. It exposes
 * tvSpecname, holds the bound StockMyDisGoodsDetailsItemSpecSaleViewModel, and leaves setViewModel
 * to a subclass. Overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated ones, which ask ViewDataBinding to inflate or bind this layout and
 * cast the result.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.dis.sale.goods.details.StockMyDisGoodsDetailsItemSpecSaleViewModel;

public abstract class StockItemMyDisGoodsSpecSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpecname;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel, which gives null until a
   * model is set.
   */
  @Bindable
  public StockMyDisGoodsDetailsItemSpecSaleViewModel mViewModel;

  public StockItemMyDisGoodsSpecSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSpecname) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpecname = tvSpecname;
  }

  public abstract void setViewModel(@Nullable StockMyDisGoodsDetailsItemSpecSaleViewModel viewModel);

  @Nullable
  public StockMyDisGoodsDetailsItemSpecSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemMyDisGoodsSpecSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemMyDisGoodsSpecSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemMyDisGoodsSpecSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockItemMyDisGoodsSpecSaleBinding>inflateInternal(inflater, R.layout.stock_item_my_dis_goods_spec_sale, null, false, component);
  }

  @NonNull
  @Deprecated
  public static StockItemMyDisGoodsSpecSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockItemMyDisGoodsSpecSaleBinding>inflateInternal(inflater, R.layout.stock_item_my_dis_goods_spec_sale, root, attachToRoot, component);
  }

  public static StockItemMyDisGoodsSpecSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemMyDisGoodsSpecSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is stock_item_my_dis_goods_spec_sale.
    return (StockItemMyDisGoodsSpecSaleBinding)ViewDataBinding.bind(component, view, R.layout.stock_item_my_dis_goods_spec_sale);
  }
}
