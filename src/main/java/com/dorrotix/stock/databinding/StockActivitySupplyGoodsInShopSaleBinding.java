/*
 * Declares the typed binding for the stock_activity_supply_goods_in_shop_sale layout. It exposes
 * the included title binding and a bindable StockGoodsInShopSaleViewModel, and offers static
 * inflate and bind entry points. Every inflate overload ends in inflateInternal with this layout
 * id, and both bind overloads end in the base bind, so the data binding runtime picks the concrete
 * subclass that is returned. setViewModel is left abstract for that subclass.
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
import com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleViewModel;

public abstract class StockActivitySupplyGoodsInShopSaleBinding extends ViewDataBinding {
  @NonNull
  public final StockIncludeTitleBinding includeTitle;

  /**
   * Current view model, possibly null; getViewModel reads it and the subclass's setViewModel
   * writes it.
   */
  @Bindable
  public StockGoodsInShopSaleViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass may register through
   * updateRegistration.
   */
  public StockActivitySupplyGoodsInShopSaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StockIncludeTitleBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
  }

  public abstract void setViewModel(@Nullable StockGoodsInShopSaleViewModel viewModel);

  @Nullable
  public StockGoodsInShopSaleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivitySupplyGoodsInShopSaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in the default binding component, then delegates to the overload that takes no parent
    // and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockActivitySupplyGoodsInShopSaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyGoodsInShopSaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates this layout under root. With attachToRoot true the new view is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<StockActivitySupplyGoodsInShopSaleBinding>inflateInternal(inflater, R.layout.stock_activity_supply_goods_in_shop_sale, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyGoodsInShopSaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<StockActivitySupplyGoodsInShopSaleBinding>inflateInternal(inflater, R.layout.stock_activity_supply_goods_in_shop_sale, null, false, component);
  }

  public static StockActivitySupplyGoodsInShopSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivitySupplyGoodsInShopSaleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds only for views of that layout
    // id.
    return (StockActivitySupplyGoodsInShopSaleBinding)bind(component, view, R.layout.stock_activity_supply_goods_in_shop_sale);
  }
}
