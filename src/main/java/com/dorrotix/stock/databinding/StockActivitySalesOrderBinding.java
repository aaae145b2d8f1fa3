/*
 * Gives typed access to the sales order screen: a search field with its search trigger, an
 * included title bar, a refresh container and a tab strip, plus the view model that drives them. A
 * caller either inflates stock_activity_sales_order through an inflate overload or wraps an
 * existing root with bind. Both routes end in the data binding runtime, which returns the concrete
 * subclass. setViewModel is abstract, so storing the model and requesting a rebind are the
 * subclass's job.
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
import com.dorrotix.stock.ui.stock.sale.saleorder.page.StockSalesOrderViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivitySalesOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * Exposed as the included title layout's own binding, so its views are reached through that
   * object rather than directly.
   */
  @NonNull
  public final StockIncludeTitleTransBinding orderTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Bindable field behind getViewModel; assigning it directly bypasses any rebind that the
   * subclass's setViewModel performs.
   */
  @Bindable
  public StockSalesOrderViewModel mViewModel;

  public StockActivitySalesOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, StockIncludeTitleTransBinding orderTitle,
      SmartRefreshLayout refresh, TabLayout tablayout, TextView tvSearch) {
    // _localFieldCount tells the base class how many observable slots the subclass tracks; each
    // view argument is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.orderTitle = orderTitle;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable StockSalesOrderViewModel viewModel);

  @Nullable
  public StockSalesOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivitySalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivitySalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the returned view is not attached to any
    // container.
    return ViewDataBinding.<StockActivitySalesOrderBinding>inflateInternal(inflater, R.layout.stock_activity_sales_order, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StockActivitySalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockActivitySalesOrderBinding>inflateInternal(inflater, R.layout.stock_activity_sales_order, root, attachToRoot, component);
  }

  public static StockActivitySalesOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivitySalesOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of stock_activity_sales_order; the general binding returned by the
    // runtime is cast to this type.
    return (StockActivitySalesOrderBinding)bind(component, view, R.layout.stock_activity_sales_order);
  }
}
