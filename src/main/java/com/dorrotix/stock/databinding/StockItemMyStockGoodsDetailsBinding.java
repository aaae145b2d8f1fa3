/*
 * Declares the typed handle for the stock_item_my_stock_goods_details layout. It holds references
 * to its button, check box, two layouts and twelve text views, plus the bound
 * StockMyGoodsDetailsSaleItemViewModel. setViewModel is left to a subclass, which decides how the
 * model fills these views. The static inflate and bind methods are the way in: overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones, which
 * ask ViewDataBinding to inflate or bind this layout and cast the result.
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
import com.dorrotix.stock.ui.stock.sale.goods.details.StockMyGoodsDetailsSaleItemViewModel;

public abstract class StockItemMyStockGoodsDetailsBinding extends ViewDataBinding {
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
   * Holds whatever the subclass's setViewModel last stored; getViewModel returns it and gives null
   * before any model is set.
   */
  @Bindable
  public StockMyGoodsDetailsSaleItemViewModel mViewModel;

  /**
   * The subclass must pass the views in exactly this order. Twelve of them share the TextView
   * type, so a swapped pair would still compile but bind the wrong views.
   */
  public StockItemMyStockGoodsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button itemMyStockGoodsDetailsBtnSubmit,
      CheckBox itemMyStockGoodsDetailsCheckboxArrow, LinearLayout itemMyStockGoodsDetailsLlDetails,
      RelativeLayout itemMyStockGoodsDetailsRlLockDay,
      TextView itemMyStockGoodsDetailsTvFreezeRatio,
      TextView itemMyStockGoodsDetailsTvFreezeTotal, TextView itemMyStockGoodsDetailsTvLockDay,
      TextView itemMyStockGoodsDetailsTvLockLimit, TextView itemMyStockGoodsDetailsTvRetailAmount,
      TextView itemMyStockGoodsDetailsTvSoldNum, TextView itemMyStockGoodsDetailsTvStartDate,
      TextView itemMyStockGoodsDetailsTvState, TextView itemMyStockGoodsDetailsTvStockAmount,
      TextView itemMyStockGoodsDetailsTvStockNum, TextView itemMyStockGoodsDetailsTvTotalAmount,
      TextView itemMyStockGoodsDetailsTvUnfreeze) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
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

  public abstract void setViewModel(@Nullable StockMyGoodsDetailsSaleItemViewModel viewModel);

  @Nullable
  public StockMyGoodsDetailsSaleItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemMyStockGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemMyStockGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no layout parameters from a container until
    // the caller adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemMyStockGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id fixes which binding class inflateInternal returns, and the cast relies on it
    // being this type.
    return ViewDataBinding.<StockItemMyStockGoodsDetailsBinding>inflateInternal(inflater, R.layout.stock_item_my_stock_goods_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static StockItemMyStockGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockItemMyStockGoodsDetailsBinding>inflateInternal(inflater, R.layout.stock_item_my_stock_goods_details, root, attachToRoot, component);
  }

  /**
   * This is for a view that is already inflated, such as one inflated without data binding.
   */
  public static StockItemMyStockGoodsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemMyStockGoodsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is stock_item_my_stock_goods_details.
    return (StockItemMyStockGoodsDetailsBinding)ViewDataBinding.bind(component, view, R.layout.stock_item_my_stock_goods_details);
  }
}
