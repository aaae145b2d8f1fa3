/*
 * Declares the typed view handles and factory methods for the stock_item_order_details layout,
 * which binds a StockOrderDetailsItemViewModel to one ShapeableImageView and four TextViews. The
 * constructor stores the views a subclass resolves and passes them up. Every inflate and bind
 * overload without a component forwards DataBindingUtil.getDefaultComponent() to a deprecated
 * overload, which inflates or binds R.layout.stock_item_order_details.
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
import com.dorrotix.stock.ui.stock.supply.order.details.StockOrderDetailsItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  @NonNull
  public final TextView stockTextview6;

  @NonNull
  public final TextView workTextview;

  @NonNull
  public final TextView workTextview2;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  public StockOrderDetailsItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks and is passed straight
   * to ViewDataBinding.
   */
  public StockItemOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic, TextView itemStockTvName, TextView stockTextview6,
      TextView workTextview, TextView workTextview2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
    this.stockTextview6 = stockTextview6;
    this.workTextview = workTextview;
    this.workTextview2 = workTextview2;
  }

  public abstract void setViewModel(@Nullable StockOrderDetailsItemViewModel viewModel);

  @Nullable
  public StockOrderDetailsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StockItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StockItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<StockItemOrderDetailsBinding>inflateInternal(inflater, R.layout.stock_item_order_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StockItemOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is not attached and gets no parent layout params.
    return ViewDataBinding.<StockItemOrderDetailsBinding>inflateInternal(inflater, R.layout.stock_item_order_details, null, false, component);
  }

  public static StockItemOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StockItemOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a stock_item_order_details layout for the cast to hold.
    return (StockItemOrderDetailsBinding)bind(component, view, R.layout.stock_item_order_details);
  }
}
