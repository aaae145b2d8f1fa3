/*
 * Declares the typed binding for the shop-list-sale layout, holding the included title binding and
 * the bindable view model. Its static inflate and bind methods create an instance for the layout
 * stock_activity_shop_list_sale or attach one to an existing view. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which do the actual inflation or binding. setViewModel is left to a subclass that reacts to the
 * change.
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
import com.dorrotix.stock.ui.stock.sale.shop.StockShopListSaleViewModel;

public abstract class StockActivityShopListSaleBinding extends ViewDataBinding {
  @NonNull
  public final StockIncludeTitleBinding includeTitle;

  @Bindable
  public StockShopListSaleViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  public StockActivityShopListSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StockIncludeTitleBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
  }

  public abstract void setViewModel(@Nullable StockShopListSaleViewModel viewModel);

  @Nullable
  public StockShopListSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivityShopListSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivityShopListSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivityShopListSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<StockActivityShopListSaleBinding>inflateInternal(inflater, R.layout.stock_activity_shop_list_sale, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StockActivityShopListSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockActivityShopListSaleBinding>inflateInternal(inflater, R.layout.stock_activity_shop_list_sale, root, attachToRoot, component);
  }

  public static StockActivityShopListSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivityShopListSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (StockActivityShopListSaleBinding)bind(component, view, R.layout.stock_activity_shop_list_sale);
  }
}
