/*
 * Gives typed access to the sale order screen: a search field with its search trigger, an included
 * title bar, a refresh container and a tab strip, plus the view model that drives them. Instances
 * come from inflate, which builds the stock_activity_order_sale layout, or from bind, which wraps
 * an existing root. setViewModel is left to the concrete subclass, which records the model, marks
 * its bindings dirty and requests a rebind.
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
import com.dorrotix.stock.ui.stock.sale.order.page.StockOrderSaleViewModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StockActivityOrderSaleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding for the included title layout, not a plain view; the subclass registers it as
   * a contained binding so it is invalidated and executed with this one.
   */
  @NonNull
  public final StockIncludeTitleTransBinding orderTitle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  public StockOrderSaleViewModel mViewModel;

  /**
   * The subclass passes a local field count of 3, one for each observable slot it tracks.
   */
  public StockActivityOrderSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, StockIncludeTitleTransBinding orderTitle,
      SmartRefreshLayout refresh, TabLayout tablayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.orderTitle = orderTitle;
    this.refresh = refresh;
    this.tablayout = tablayout;
    this.tvSearch = tvSearch;
  }

  public abstract void setViewModel(@Nullable StockOrderSaleViewModel viewModel);

  @Nullable
  public StockOrderSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivityOrderSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep their usual LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivityOrderSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityOrderSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the overloads that take root let the caller
    // choose both values but use the same layout id.
    return ViewDataBinding.<StockActivityOrderSaleBinding>inflateInternal(inflater, R.layout.stock_activity_order_sale, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StockActivityOrderSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockActivityOrderSaleBinding>inflateInternal(inflater, R.layout.stock_activity_order_sale, root, attachToRoot, component);
  }

  public static StockActivityOrderSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivityOrderSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the general binding returned by the runtime is
    // cast to this type.
    return (StockActivityOrderSaleBinding)bind(component, view, R.layout.stock_activity_order_sale);
  }
}
