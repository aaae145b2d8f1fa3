/*
 * Data-binding base for a shop row in a stock supply list that shows a picture and a shop name. It
 * holds one StockShopListItemViewModel in mViewModel. StockItemSupplyShopListBindingImpl stores
 * that value through setViewModel and writes its data into the views. The static inflate and bind
 * factories create an instance from the stock_item_supply_shop_list layout, either by inflating it
 * or by wrapping an already inflated view.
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
import com.dorrotix.stock.ui.stock.supply.shop.StockShopListItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemSupplyShopListBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel, so the two stay in
   * step.
   */
  @Bindable
  public StockShopListItemViewModel mViewModel;

  /**
   * The subclass passes the two views it picked out of its mapped bindings array at indices 1 and
   * 2, and the base keeps them as public fields.
   */
  public StockItemSupplyShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic,
      TextView itemStockTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
  }

  public abstract void setViewModel(@Nullable StockShopListItemViewModel viewModel);

  @Nullable
  public StockShopListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemSupplyShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The overloads without a component fall back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemSupplyShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockItemSupplyShopListBinding>inflateInternal(inflater, R.layout.stock_item_supply_shop_list, root, attachToRoot, component);
  }

  @NonNull
  public static StockItemSupplyShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemSupplyShopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the inflated row is not attached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<StockItemSupplyShopListBinding>inflateInternal(inflater, R.layout.stock_item_supply_shop_list, null, false, component);
  }

  public static StockItemSupplyShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemSupplyShopListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the generic bind is cast to this type, so the view must come from the
    // stock_item_supply_shop_list layout.
    return (StockItemSupplyShopListBinding)bind(component, view, R.layout.stock_item_supply_shop_list);
  }
}
