/*
 * Declares the typed handle for the stock_activity_order layout: public fields for the search
 * field, included title binding, refresh layout, tab layout and search button, the order view
 * model as a bindable property, and static factories that either inflate that layout or bind an
 * existing view of it, all through ViewDataBinding.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.order.StockOrderViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final StockIncludeTitleTransBinding orderTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Takes views already looked up by a subclass; the field count tells the base class how many
   * observable fields may be registered.
   */
  public StockActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, StockIncludeTitleTransBinding orderTitle, SmartRefreshLayout refresh,
      TabLayout tablayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.orderTitle = orderTitle;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.tvSearch = tvSearch;
  }

  @Nullable
  public StockOrderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable StockOrderViewModel viewModel);

  @Bindable
  public StockOrderViewModel mViewModel;

  @NonNull
  public static StockActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false gives a layout added to no view group.
    return ViewDataBinding.<StockActivityOrderBinding>inflateInternal(inflater, R.layout.stock_activity_order, null, false, component);
  }

  @NonNull
  public static StockActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockActivityOrderBinding>inflateInternal(inflater, R.layout.stock_activity_order, root, attachToRoot, component);
  }

  public static StockActivityOrderBinding bind(@NonNull View view) {
    // Binds a view already inflated from stock_activity_order, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to come from this layout.
    return (StockActivityOrderBinding)bind(component, view, R.layout.stock_activity_order);
  }
}
