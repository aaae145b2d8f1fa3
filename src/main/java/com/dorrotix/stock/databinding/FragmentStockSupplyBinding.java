/*
 * Abstract binding for the stock supply fragment layout. It exposes the included title binding and
 * the bindable view model. All inflate and bind entry points resolve to
 * R.layout.fragment_stock_supply. The overloads without a component use DataBindingUtil's default
 * component.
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
import com.dorrotix.stock.ui.fragment.StockSupplyViewModel;

public abstract class FragmentStockSupplyBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout; the concrete class forwards invalidation, pending checks
   * and the lifecycle owner to it.
   */
  @NonNull
  public final StockIncludeTitleBinding stockInclude;

  /**
   * Written by the subclass's setViewModel, which also marks the views dirty; assigning the field
   * directly does not trigger a rebind.
   */
  @Bindable
  public StockSupplyViewModel mViewModel;

  public FragmentStockSupplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StockIncludeTitleBinding stockInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockInclude = stockInclude;
  }

  public abstract void setViewModel(@Nullable StockSupplyViewModel viewModel);

  @Nullable
  public StockSupplyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStockSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStockSupplyBinding>inflateInternal(inflater, R.layout.fragment_stock_supply, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentStockSupplyBinding>inflateInternal(inflater, R.layout.fragment_stock_supply, null, false, component);
  }

  public static FragmentStockSupplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockSupplyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one; the cast
    // assumes the view came from fragment_stock_supply.
    return (FragmentStockSupplyBinding)bind(component, view, R.layout.fragment_stock_supply);
  }
}
