/*
 * Declares the typed binding for the stock_activity_supply_goods_in_shop layout. It exposes the
 * included title binding and the amount TextView, holds a StockGoodsInShopViewModel, and offers
 * static factories for creating it. The inflate overloads without a component pass
 * DataBindingUtil's default component on, and the layout id reaches
 * ViewDataBinding.inflateInternal. bind attaches to a view that is already inflated. Subclasses
 * supply setViewModel.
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
import com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopViewModel;

public abstract class StockActivitySupplyGoodsInShopBinding extends ViewDataBinding {
  @NonNull
  public final StockIncludeTitleTransBinding myGoodsTitle;

  @NonNull
  public final TextView tvAmount;

  @Bindable
  public StockGoodsInShopViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's observable slots; the implementation passes 2.
   */
  public StockActivitySupplyGoodsInShopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StockIncludeTitleTransBinding myGoodsTitle, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myGoodsTitle = myGoodsTitle;
    this.tvAmount = tvAmount;
  }

  public abstract void setViewModel(@Nullable StockGoodsInShopViewModel viewModel);

  @Nullable
  public StockGoodsInShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockActivitySupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root; with false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<StockActivitySupplyGoodsInShopBinding>inflateInternal(inflater, R.layout.stock_activity_supply_goods_in_shop, root, attachToRoot, component);
  }

  @NonNull
  public static StockActivitySupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockActivitySupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<StockActivitySupplyGoodsInShopBinding>inflateInternal(inflater, R.layout.stock_activity_supply_goods_in_shop, null, false, component);
  }

  public static StockActivitySupplyGoodsInShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockActivitySupplyGoodsInShopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view already inflated from this layout id and casts it to this type.
    return (StockActivitySupplyGoodsInShopBinding)bind(component, view, R.layout.stock_activity_supply_goods_in_shop);
  }
}
