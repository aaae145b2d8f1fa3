/*
 * Declares the handles for the shop goods-details row layout: sixteen views and a view-model slot.
 * It also provides static factories that inflate or bind that layout. The concrete subclass passes
 * the located views into the constructor, which only stores them in final fields. setViewModel is
 * left abstract so the subclass can record the change and schedule a rebind. Every inflate and
 * bind overload ends in inflateInternal or bind with the stock_item_goods_in_shop_details layout
 * id; the overloads without a component use DataBindingUtil's default component.
 */
package com.dorrotix.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrotix.stock.R;
import com.dorrotix.stock.ui.stock.supply.shop.goods.details.StockGoodsInShopDetailsItemViewModel;

public abstract class StockItemGoodsInShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button itemMyStockGoodsDetailsBtnSubmit;

  @NonNull
  public final CheckBox itemMyStockGoodsDetailsCheckboxArrow;

  @NonNull
  public final LinearLayout itemMyStockGoodsDetailsLlDetails;

  @NonNull
  public final RelativeLayout itemMyStockGoodsDetailsRlLockDay;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvFreezeRatio;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvFreezeTotal;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvLockDay;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvLockLimit;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvRetailAmount;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvSoldNum;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvStartDate;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvState;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvStockAmount;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvStockNum;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvTotalAmount;

  @NonNull
  public final TextView itemMyStockGoodsDetailsTvUnfreeze;

  /**
   * Holds the current view model; null until setViewModel is called. The subclass writes it, and
   * getViewModel only reads it.
   */
  @Bindable
  public StockGoodsInShopDetailsItemViewModel mViewModel;

  public StockItemGoodsInShopDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button itemMyStockGoodsDetailsBtnSubmit,
      CheckBox itemMyStockGoodsDetailsCheckboxArrow, LinearLayout itemMyStockGoodsDetailsLlDetails,
      RelativeLayout itemMyStockGoodsDetailsRlLockDay, TextView itemMyStockGoodsDetailsTvFreezeRatio,
      TextView itemMyStockGoodsDetailsTvFreezeTotal, TextView itemMyStockGoodsDetailsTvLockDay,
      TextView itemMyStockGoodsDetailsTvLockLimit, TextView itemMyStockGoodsDetailsTvRetailAmount,
      TextView itemMyStockGoodsDetailsTvSoldNum, TextView itemMyStockGoodsDetailsTvStartDate,
      TextView itemMyStockGoodsDetailsTvState, TextView itemMyStockGoodsDetailsTvStockAmount,
      TextView itemMyStockGoodsDetailsTvStockNum, TextView itemMyStockGoodsDetailsTvTotalAmount,
      TextView itemMyStockGoodsDetailsTvUnfreeze) {
    // _localFieldCount sizes the listener slots for observable fields; the implementation passes
    // 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMyStockGoodsDetailsBtnSubmit = itemMyStockGoodsDetailsBtnSubmit;
    this.itemMyStockGoodsDetailsCheckboxArrow = itemMyStockGoodsDetailsCheckboxArrow;
    this.itemMyStockGoodsDetailsLlDetails = itemMyStockGoodsDetailsLlDetails;
    this.itemMyStockGoodsDetailsRlLockDay = itemMyStockGoodsDetailsRlLockDay;
    this.itemMyStockGoodsDetailsTvFreezeRatio = itemMyStockGoodsDetailsTvFreezeRatio;
    this.itemMyStockGoodsDetailsTvFreezeTotal = itemMyStockGoodsDetailsTvFreezeTotal;
    this.itemMyStockGoodsDetailsTvLockDay = itemMyStockGoodsDetailsTvLockDay;
    this.itemMyStockGoodsDetailsTvLockLimit = itemMyStockGoodsDetailsTvLockLimit;
    this.itemMyStockGoodsDetailsTvRetailAmount = itemMyStockGoodsDetailsTvRetailAmount;
    this.itemMyStockGoodsDetailsTvSoldNum = itemMyStockGoodsDetailsTvSoldNum;
    this.itemMyStockGoodsDetailsTvStartDate = itemMyStockGoodsDetailsTvStartDate;
    this.itemMyStockGoodsDetailsTvState = itemMyStockGoodsDetailsTvState;
    this.itemMyStockGoodsDetailsTvStockAmount = itemMyStockGoodsDetailsTvStockAmount;
    this.itemMyStockGoodsDetailsTvStockNum = itemMyStockGoodsDetailsTvStockNum;
    this.itemMyStockGoodsDetailsTvTotalAmount = itemMyStockGoodsDetailsTvTotalAmount;
    this.itemMyStockGoodsDetailsTvUnfreeze = itemMyStockGoodsDetailsTvUnfreeze;
  }

  /**
   * Implementations must store the value in mViewModel and mark the bindings dirty so the views
   * pick it up.
   */
  public abstract void setViewModel(
      @Nullable StockGoodsInShopDetailsItemViewModel viewModel);

  @Nullable
  public StockGoodsInShopDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StockItemGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; either way the binding for the
    // new view is returned.
    return ViewDataBinding.<StockItemGoodsInShopDetailsBinding>inflateInternal(inflater, R.layout.stock_item_goods_in_shop_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StockItemGoodsInShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater creates no layout params for the root from the parent, so
    // the caller must supply them when adding the view.
    return ViewDataBinding.<StockItemGoodsInShopDetailsBinding>inflateInternal(inflater, R.layout.stock_item_goods_in_shop_details, null, false, component);
  }

  public static StockItemGoodsInShopDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemGoodsInShopDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from stock_item_goods_in_shop_details.
    return (StockItemGoodsInShopDetailsBinding)bind(component, view, R.layout.stock_item_goods_in_shop_details);
  }
}
