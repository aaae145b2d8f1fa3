/*
 * Declares an order row layout's four views (ivPic, tv1, tvName, tvTime) and its
 * StockOrderItemViewModel slot, along with static factories. bind wraps an existing view, while
 * inflate builds R.layout.stock_item_stock_order through a LayoutInflater. The short overloads
 * supply DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding. A subclass supplies the views through the constructor and implements
 * setViewModel.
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
import com.dorrotix.stock.ui.stock.supply.order.StockOrderItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemStockOrderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivPic;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Bindable and public so a subclass can set it and observers can be notified. getViewModel
   * returns it unchanged.
   */
  @Bindable
  public StockOrderItemViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass can register.
   */
  public StockItemStockOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivPic, TextView tv1, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.tv1 = tv1;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public static StockItemStockOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemStockOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is stock_item_stock_order.
    return (StockItemStockOrderBinding)ViewDataBinding.bind(component, view, R.layout.stock_item_stock_order);
  }

  @NonNull
  public static StockItemStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemStockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StockItemStockOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockItemStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent and is not attached, so the caller must place it.
    return (StockItemStockOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_order, null, false, component);
  }

  @Nullable
  public StockOrderItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * An implementation must store the view model and trigger a rebind so the row shows its values.
   */
  public abstract void setViewModel(@Nullable StockOrderItemViewModel viewModel);
}
