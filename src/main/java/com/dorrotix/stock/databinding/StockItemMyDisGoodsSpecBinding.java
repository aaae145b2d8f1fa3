/*
 * Holds the view and view model for a specification row: one text view, tvSpecname, from layout
 * stock_item_my_dis_goods_spec, and the StockMyDisGoodsDetailsItemSpecViewModel that feeds it.
 * Rows are created by the static inflate overloads from that resource, or by bind on an existing
 * view of it. They receive their model through the abstract setViewModel.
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
import com.dorrotix.stock.ui.dis.supply.goods.details.StockMyDisGoodsDetailsItemSpecViewModel;

public abstract class StockItemMyDisGoodsSpecBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpecname;

  /**
   * Null until a model is set; getViewModel returns this field unchanged.
   */
  @Bindable
  public StockMyDisGoodsDetailsItemSpecViewModel mViewModel;

  public StockItemMyDisGoodsSpecBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSpecname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpecname = tvSpecname;
  }

  /**
   * Declared without a body; a concrete subclass decides how the model reaches tvSpecname.
   */
  public abstract void setViewModel(@Nullable StockMyDisGoodsDetailsItemSpecViewModel viewModel);

  @Nullable
  public StockMyDisGoodsDetailsItemSpecViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemMyDisGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the row is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemMyDisGoodsSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemMyDisGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, fixed to the spec layout id.
    return ViewDataBinding.<StockItemMyDisGoodsSpecBinding>inflateInternal(inflater, R.layout.stock_item_my_dis_goods_spec, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockItemMyDisGoodsSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StockItemMyDisGoodsSpecBinding>inflateInternal(inflater, R.layout.stock_item_my_dis_goods_spec, null, false, component);
  }

  public static StockItemMyDisGoodsSpecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemMyDisGoodsSpecBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from stock_item_my_dis_goods_spec.
    return (StockItemMyDisGoodsSpecBinding)bind(component, view, R.layout.stock_item_my_dis_goods_spec);
  }
}
