/*
 * Gives typed access to the stock_item_stock_market_stock layout: it exposes the image, name and
 * one text view as final fields and declares a bindable StockMarketStockItemViewModel. Each
 * subclass implements setViewModel to move the model's values into the views. The static inflate
 * and bind overloads create or attach the binding through ViewDataBinding with this layout id,
 * using DataBindingUtil's default component when none is given.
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
import com.dorrotix.stock.ui.fragment.market.stock.StockMarketStockItemViewModel;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StockItemStockMarketStockBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView itemStockMyGoodsPic;

  @NonNull
  public final TextView itemStockTvName;

  @NonNull
  public final TextView workTextview;

  /**
   * Holds the last model given to setViewModel. It is null until a model is set, and getViewModel
   * returns it unchanged.
   */
  @Bindable
  public StockMarketStockItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The three views are
   * taken from the inflated layout and kept as final fields.
   */
  public StockItemStockMarketStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView itemStockMyGoodsPic,
      TextView itemStockTvName,
      TextView workTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemStockMyGoodsPic = itemStockMyGoodsPic;
    this.itemStockTvName = itemStockTvName;
    this.workTextview = workTextview;
  }

  /**
   * Each implementation must store the model, mark the binding dirty and request a rebind so the
   * views pick up the new values.
   */
  public abstract void setViewModel(@Nullable StockMarketStockItemViewModel viewModel);

  @Nullable
  public StockMarketStockItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component to the four-argument overload. When attachToRoot is true, the
   * view is added to root.
   */
  @NonNull
  public static StockItemStockMarketStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMarketStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StockItemStockMarketStockBinding>inflateInternal(inflater, R.layout.stock_item_stock_market_stock, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the returned root view itself.
   */
  @NonNull
  public static StockItemStockMarketStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StockItemStockMarketStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StockItemStockMarketStockBinding>inflateInternal(inflater, R.layout.stock_item_stock_market_stock, null, false, component);
  }

  public static StockItemStockMarketStockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding by this layout id, so view is expected to be the root of a
   * stock_item_stock_market_stock layout.
   */
  @Deprecated
  public static StockItemStockMarketStockBinding bind(@NonNull View view, @Nullable Object component) {
    return (StockItemStockMarketStockBinding)bind(component, view, R.layout.stock_item_stock_market_stock);
  }
}
