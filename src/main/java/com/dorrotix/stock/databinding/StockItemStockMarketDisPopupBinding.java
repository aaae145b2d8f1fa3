/*
 * Gives typed access to the stock_item_stock_market_dis_popup layout. It exposes no view fields,
 * only a StockMarketDisPopupItemViewModel variable, and each subclass implements setViewModel
 * while keeping the views private. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.fragment.market.dis.StockMarketDisPopupItemViewModel;

public abstract class StockItemStockMarketDisPopupBinding extends ViewDataBinding {
  /**
   * Holds the last model given to setViewModel. It is null until a model is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  public StockMarketDisPopupItemViewModel mViewModel;

  /**
   * Takes only the slot count, because the subclass, not this class, holds the layout's views.
   */
  public StockItemStockMarketDisPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StockMarketDisPopupItemViewModel viewModel);

  @Nullable
  public StockMarketDisPopupItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
   * added to root.
   */
  @NonNull
  public static StockItemStockMarketDisPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMarketDisPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockItemStockMarketDisPopupBinding>inflateInternal(inflater, R.layout.stock_item_stock_market_dis_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller decides where the root view goes.
   */
  @NonNull
  public static StockItemStockMarketDisPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMarketDisPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockItemStockMarketDisPopupBinding>inflateInternal(inflater, R.layout.stock_item_stock_market_dis_popup, null, false, component);
  }

  public static StockItemStockMarketDisPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding by the popup layout id, so view is expected to be the root of that layout.
   */
  @Deprecated
  public static StockItemStockMarketDisPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockItemStockMarketDisPopupBinding)bind(component, view, R.layout.stock_item_stock_market_dis_popup);
  }
}
