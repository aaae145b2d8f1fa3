/*
 * Gives callers a typed binding for the stock_item_stock_market_stock_popup layout, with one
 * bindable view model that a subclass turns into view updates. The inflate overloads that take no
 * component fill in DataBindingUtil's default component and then reach inflateInternal. The bind
 * overloads work the same way through ViewDataBinding.bind. All these paths use the same layout
 * id. Callers either inflate a fresh view tree or wrap a root that is already inflated, and then
 * pass a view model to setViewModel.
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
import com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockPopupItemViewModel;

public abstract class StockItemStockMarketStockPopupBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; getViewModel returns it as is, and the subclass reads it in
   * its binding pass.
   */
  @Bindable
  public StockMarketStockPopupItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass passes
   * 1.
   */
  public StockItemStockMarketStockPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StockItemStockMarketStockPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemStockMarketStockPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMarketStockPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_market_stock_popup, null, false, component);
  }

  /**
   * The view must be a root inflated from this layout, because the lookup is keyed by the layout
   * id.
   */
  public static StockItemStockMarketStockPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemStockMarketStockPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (StockItemStockMarketStockPopupBinding)ViewDataBinding.bind(component, view, R.layout.stock_item_stock_market_stock_popup);
  }

  @NonNull
  @Deprecated
  public static StockItemStockMarketStockPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_stock_market_stock_popup, root, attachToRoot, component);
  }

  @Nullable
  public StockMarketStockPopupItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind instead of touching the
   * views at once.
   */
  public abstract void setViewModel(@Nullable StockMarketStockPopupItemViewModel viewModel);
}
