/*
 * Declares the data-binding surface for a goods-in-shop list item: the goods image view, the name
 * text view and a bindable mViewModel, leaving setViewModel to a concrete subclass. The static
 * inflate overloads create the stock_item_supply_goods_in_shop layout, and the bind overloads wrap
 * a view that is already inflated. Each overload falls back to the default binding component when
 * none is given.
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
import com.dorrotix.stock.ui.stock.supply.shop.goods.StockGoodsInShopItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemSupplyGoodsInShopBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  @Bindable
  public StockGoodsInShopItemViewModel mViewModel;

  /**
   * The two views are supplied by the subclass after it has looked them up in the inflated layout.
   */
  public StockItemSupplyGoodsInShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName) {
    // _localFieldCount tells the base class how many observable fields the subclass will register
    // listeners on.
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
  }

  public abstract void setViewModel(@Nullable StockGoodsInShopItemViewModel viewModel);

  @Nullable
  public StockGoodsInShopItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemSupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload using the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemSupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockItemSupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater ignores the layout parameters from the root's XML. Use
    // the overload that takes a parent when those parameters matter.
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_supply_goods_in_shop, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StockItemSupplyGoodsInShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_supply_goods_in_shop, root, attachToRoot, component);
  }

  public static StockItemSupplyGoodsInShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemSupplyGoodsInShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout, because the base bind resolves the binding
    // class by that layout id.
    return (StockItemSupplyGoodsInShopBinding)bind(component, view, R.layout.stock_item_supply_goods_in_shop);
  }
}
