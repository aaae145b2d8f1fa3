/*
 * Declares the data-binding surface for the sale version of a goods-in-shop list item, holding the
 * goods image view, the name text view and a bindable StockGoodsInShopSaleItemViewModel.
 * setViewModel is abstract and is supplied by a concrete binding. The static inflate overloads
 * create the stock_item_supply_goods_in_shop_sale layout and the bind overloads attach to an
 * existing view. Both use the default binding component unless one is passed.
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
import com.dorrotix.stock.ui.stock.sale.shop.goods.StockGoodsInShopSaleItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemSupplyGoodsInShopSaleBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  @Bindable
  public StockGoodsInShopSaleItemViewModel mViewModel;

  /**
   * The subclass passes in the views it found in the inflated layout, along with its observable
   * field count.
   */
  public StockItemSupplyGoodsInShopSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName) {
    // _localFieldCount sizes the base class's listener slots for observable fields.
    super((Object) _bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
  }

  public abstract void setViewModel(@Nullable StockGoodsInShopSaleItemViewModel viewModel);

  @Nullable
  public StockGoodsInShopSaleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemSupplyGoodsInShopSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemSupplyGoodsInShopSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockItemSupplyGoodsInShopSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_supply_goods_in_shop_sale, null, false, component);
  }

  @Deprecated
  @NonNull
  public static StockItemSupplyGoodsInShopSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root as well as being bound.
    return ViewDataBinding.inflateInternal(inflater, R.layout.stock_item_supply_goods_in_shop_sale, root, attachToRoot, component);
  }

  public static StockItemSupplyGoodsInShopSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemSupplyGoodsInShopSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from the sale layout, because the base bind selects
    // the binding class by that layout id.
    return (StockItemSupplyGoodsInShopSaleBinding)bind(component, view, R.layout.stock_item_supply_goods_in_shop_sale);
  }
}
